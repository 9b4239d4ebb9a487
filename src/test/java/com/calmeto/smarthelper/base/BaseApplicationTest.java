/*
 * Checks the running BaseApplication under Robolectric: it is the Application singleton, it has a
 * stored MeshInfo and rewrites it when network info changes, status events update a NodeInfo and
 * raise NodeStatusChangedEvent to listeners, and AppManager tracks live activities by class. Every
 * test works on the shared BaseApplication and AppManager instances, so nodes and listeners added
 * here stay with those singletons.
 */
package com.calmeto.smarthelper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calmeto.smarthelper.mesh.model.MeshInfo;
import com.calmeto.smarthelper.mesh.model.NodeInfo;
import com.calmeto.smarthelper.mesh.model.NodeStatusChangedEvent;
import com.calmeto.smarthelper.mesh.model.OnlineState;
import com.calmeto.smarthelper.ui.activity.PolicyDetailActivity;
import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.message.generic.LevelStatusMessage;
import com.telink.ble.mesh.entity.CompositionData;
import com.telink.ble.mesh.entity.OnlineStatusInfo;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.telink.ble.mesh.foundation.event.NetworkInfoUpdateEvent;
import com.telink.ble.mesh.foundation.event.OnlineStatusEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.util.FileSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void applicationStartsWithStoredMeshAndPersistsNetworkUpdates() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        BaseApplication app = BaseApplication.getInstance();
        assertSame(app, RuntimeEnvironment.getApplication());
        // A stored MeshInfo must already exist at startup, before any event has been handled.
        assertNotNull(FileSystem.readAsObject(app, MeshInfo.FILE_NAME));

        // The update carries sequence number 0x123 and IV index 2. The file is read straight
        // afterwards, which shows the handler writes MeshInfo to storage before it returns.
        app.onEventHandle(new NetworkInfoUpdateEvent(this, NetworkInfoUpdateEvent.EVENT_TYPE_NETWORKD_INFO_UPDATE, 0x123, 2));
        MeshInfo stored = (MeshInfo) FileSystem.readAsObject(app, MeshInfo.FILE_NAME);
        assertEquals(0x123, stored.sequenceNumber);
        assertEquals(2, stored.ivIndex);
    }

    @Test
    public void statusEventsUpdateNodesAndNotifyListeners() {
        BaseApplication app = BaseApplication.getInstance();
        NodeInfo node = new NodeInfo();
        node.meshAddress = 2;
        node.compositionData = new CompositionData();
        // The first element is left empty and the second holds the CTL temperature server. With
        // the node at address 2, the temperature element is therefore at address 3, the source
        // used for the level notification below.
        node.compositionData.elements.add(new CompositionData.Element());
        CompositionData.Element tempElement = new CompositionData.Element();
        tempElement.sigModels.add(MeshSigModel.SIG_MD_LIGHT_CTL_TEMP_S.modelId);
        node.compositionData.elements.add(tempElement);
        app.getMeshInfo().nodes.add(node);
        List<Event<String>> changes = new ArrayList<>();
        app.addEventListener(NodeStatusChangedEvent.EVENT_TYPE_NODE_STATUS_CHANGED, changes::add);

        OnlineStatusInfo info = new OnlineStatusInfo();
        info.address = 2;
        info.sn = 1;
        // Per the assertions, the first status byte becomes lum (40) and the node is marked ON.
        info.status = new byte[]{40, 20, 0};
        app.onEventHandle(new OnlineStatusEvent(this, Collections.singletonList(info)));
        assertEquals(OnlineState.ON, node.getOnlineState());
        assertEquals(40, node.lum);
        // The status update gives one listener call; the level notification below makes it two.
        assertEquals(1, changes.size());

        // a level status from the element with the CTL temperature server sets the temperature
        NotificationMessage level = new NotificationMessage(3, new LevelStatusMessage(0, 0, false));
        app.onEventHandle(new StatusNotificationEvent(this, LevelStatusMessage.class.getName(), level));
        // A level of 0 is the middle of the signed 16-bit generic level range, and the expected
        // temperature for it is 50.
        assertEquals(50, node.temp);
        assertSame(node, ((NodeStatusChangedEvent) changes.get(1)).getNodeInfo());

        // A mesh disconnect sets the node OFFLINE even though no status for it arrived.
        app.onEventHandle(new MeshEvent(this, MeshEvent.EVENT_TYPE_DISCONNECTED, "disconnected"));
        assertEquals(OnlineState.OFFLINE, node.getOnlineState());
    }

    @Test
    public void destroyedScreensLeaveTheStackAndScreensAreRemovedByClass() {
        AppManager manager = AppManager.getInstance();
        // AppManager is a singleton, so any PolicyDetailActivity left over from an earlier test is
        // cleared first.
        manager.removeActivity(PolicyDetailActivity.class);
        ActivityController<PolicyDetailActivity> first = Robolectric.buildActivity(PolicyDetailActivity.class).setup();
        assertSame(first.get(), manager.getActivity(PolicyDetailActivity.class));
        // Destroying the activity takes it off the stack without an explicit remove.
        first.destroy();
        assertNull(manager.getActivity(PolicyDetailActivity.class));

        PolicyDetailActivity second = Robolectric.buildActivity(PolicyDetailActivity.class).setup().get();
        assertSame(second, manager.getActivity(PolicyDetailActivity.class));
        // Removing by class also finishes the activity, which isFinishing confirms below.
        manager.removeActivity(PolicyDetailActivity.class);
        assertNull(manager.getActivity(PolicyDetailActivity.class));
        assertTrue(second.isFinishing());
    }
}
