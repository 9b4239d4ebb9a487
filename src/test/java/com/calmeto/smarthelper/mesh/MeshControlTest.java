/*
 * Tests MeshMainActivity and its child screens against SimulatedMesh devices. Devices are offered
 * to SimulatedMesh, provisioned through the toolbar's add screen, then controlled from the grid
 * and the setting screens. Each check reads state both from SimulatedDevice and from the grid
 * icons. Started child screens are not launched on their own, so the helpers take each started
 * intent and build the activity from it. Time passes only through idleFor on the main looper,
 * which is why provisioning and key binding get long idles.
 */
package com.calmeto.smarthelper.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.mesh.Activity.DeviceProvisionActivity;
import com.calmeto.smarthelper.mesh.Activity.DeviceSettingActivity;
import com.calmeto.smarthelper.mesh.Activity.KeyBindActivity;
import com.calmeto.smarthelper.mesh.Activity.MeshMainActivity;
import com.calmeto.smarthelper.mesh.Activity.RemoteControlSettingActivity;
import com.calmeto.smarthelper.mesh.model.MeshInfo;
import com.calmeto.smarthelper.ui.activity.MainActivity;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.simulation.SimulatedDevice;
import com.telink.ble.mesh.simulation.SimulatedMesh;
import com.telink.ble.mesh.util.FileSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MeshControlTest {

    /**
     * The mesh main screen stays alive for the whole test; pause and resume make it reload and log
     * in again.
     */
    private ActivityController<MeshMainActivity> main;

    @Before
    public void setUp() {
        // SimulatedMesh and MeshService are shared across tests, so both are cleared before the
        // screen is built.
        SimulatedMesh.clear();
        MeshService.getInstance().clear();
        main = Robolectric.buildActivity(MeshMainActivity.class).setup();
    }

    @Test
    public void provisionedDevicesShowInGridAndFollowTapAndAllOnOff() {
        SimulatedDevice first = SimulatedMesh.offerDevice("A4:C1:38:00:00:01", 0x0101, 2);
        SimulatedDevice second = SimulatedMesh.offerDevice("A4:C1:38:00:00:02", 0x0101, 2);
        provisionAll();
        assertEquals(2, grid().getAdapter().getItemCount());
        assertEquals(R.drawable.ic_bulb_on, icon(0));
        assertEquals(R.drawable.ic_bulb_on, icon(1));
        // after login the time goes to every node
        assertTrue(second.getTaiSeconds() > 0);

        // A tap on a lit bulb turns that node off, and its icon follows.
        item(0).performClick();
        idleFor(100);
        assertFalse(first.isOn());
        assertEquals(R.drawable.ic_bulb_off, icon(0));

        // tv_off and tv_on switch all nodes at once.
        main.get().findViewById(R.id.tv_off).performClick();
        idleFor(100);
        assertFalse(second.isOn());
        assertEquals(R.drawable.ic_bulb_off, icon(1));
        main.get().findViewById(R.id.tv_on).performClick();
        idleFor(100);
        assertTrue(first.isOn() && second.isOn());
        assertEquals(R.drawable.ic_bulb_on, icon(0));
        // the link drops: the grid shows the nodes offline
        MeshService.getInstance().idle(true);
        idleFor(100);
        assertEquals(R.drawable.ic_bulb_offline, icon(0));

        // the network is stored: a restart loads both nodes, bound
        MeshInfo stored = (MeshInfo) FileSystem.readAsObject(BaseApplication.getInstance(), MeshInfo.FILE_NAME);
        assertEquals(2, stored.nodes.size());
        // bound is stored with each node, so the second node comes back bound.
        assertTrue(stored.nodes.get(1).bound);
    }

    @Test
    public void deviceSettingControlsAndRemovesNode() {
        SimulatedDevice first = SimulatedMesh.offerDevice("A4:C1:38:00:00:01", 0x0101, 2);
        SimulatedMesh.offerDevice("A4:C1:38:00:00:02", 0x0101, 2);
        provisionAll();
        // The address is kept to check that the node has left MeshInfo after the kick.
        int address = first.getUnicastAddress();

        DeviceSettingActivity setting = openByLongPress(0, DeviceSettingActivity.class);
        // switch_ele toggles the node; it was on after provisioning, so it goes off.
        setting.findViewById(R.id.switch_ele).performClick();
        idleFor(100);
        assertFalse(first.isOn());

        ((ViewPager) setting.findViewById(R.id.vp_setting)).setCurrentItem(1);
        idleFor(100);
        setting.findViewById(R.id.btn_kick).performClick();
        idleFor(100);
        assertTrue(setting.isFinishing());
        // The kick unprovisions the device, removes the node from MeshInfo and finishes the
        // setting screen.
        assertFalse(first.isProvisioned());
        assertNull(BaseApplication.getInstance().getMeshInfo().getDeviceByMeshAddress(address));
        // Pause and resume make the grid reload, now with one node.
        main.pause().resume();
        idleFor(100);
        assertEquals(1, grid().getAdapter().getItemCount());
    }

    @Test
    public void unboundNodeGetsItsKeyBound() {
        SimulatedDevice device = SimulatedMesh.offerDevice("A4:C1:38:00:00:03", 0x0101, 2);
        DeviceProvisionActivity provision = openProvisioning();
        item((RecyclerView) provision.findViewById(R.id.rv_devices), 0).findViewById(R.id.btn_add).performClick();
        // 1 s gets provisioning under way before the device leaves range.
        idleFor(1000);
        // out of range while the key is bound: the node joins the network unbound
        device.setInRange(false);
        idleFor(1000);
        device.setInRange(true);
        // Back in range, the stored node is still marked unbound.
        assertFalse(BaseApplication.getInstance().getMeshInfo().nodes.get(0).bound);

        // A long press on an unbound node opens KeyBindActivity rather than the setting screen;
        // openByLongPress checks the class.
        KeyBindActivity keyBind = openByLongPress(0, KeyBindActivity.class);
        keyBind.findViewById(R.id.tv_bind).performClick();
        idleFor(1000);
        assertTrue(device.isAppKeyBound());
        assertTrue(BaseApplication.getInstance().getMeshInfo().nodes.get(0).bound);
        // A successful bind updates both the device and the stored node, then closes the screen.
        assertTrue(keyBind.isFinishing());
    }

    @Test
    public void remotePanelShowsItsElements() {
        SimulatedMesh.offerDevice("A4:C1:38:00:00:04", 0x0101, 2);
        SimulatedMesh.offerDevice("A4:C1:38:00:00:05", 0x0301, 4);
        provisionAll();
        // The second offered device shows the remote icon, and its long press opens the remote
        // panel.
        assertEquals(R.drawable.ic_rmt, icon(1));

        RemoteControlSettingActivity remote = openByLongPress(1, RemoteControlSettingActivity.class);
        RecyclerView elements = remote.findViewById(R.id.rv_rmt_ele);
        assertEquals(4, elements.getAdapter().getItemCount());
    }

    @Test
    public void homeTestListOpensMeshControl() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tests = home.findViewById(R.id.csRecyclerView);
        // Every row whose text matches is clicked with no break, and only the first started intent
        // is checked.
        for (int i = 0; i < tests.getAdapter().getItemCount(); i++) {
            TextView content = item(tests, i).findViewById(R.id.tv_content);
            if (content.getText().toString().equals(home.getString(R.string.mesh_control))) {
                item(tests, i).performClick();
            }
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MeshMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** "+" in the toolbar, "Add all", then back to the grid, which logs in again */
    private void provisionAll() {
        DeviceProvisionActivity provision = openProvisioning();
        provision.findViewById(R.id.btn_add_all).performClick();
        // Idles 2 s per offered device so Add all can finish each one.
        idleFor(2000 * SimulatedMesh.getDevices().size());
        provision.finish();
        // Pause and resume bring the grid back, and 2 s lets the login complete.
        main.pause().resume();
        idleFor(2000);
    }

    private DeviceProvisionActivity openProvisioning() {
        Toolbar toolbar = main.get().findViewById(R.id.title_bar);
        // The add item is fired through the toolbar menu rather than by a view click.
        toolbar.getMenu().performIdentifierAction(R.id.item_add, 0);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        DeviceProvisionActivity provision = Robolectric.buildActivity(DeviceProvisionActivity.class, intent).setup().get();
        idleFor(500);
        return provision;
    }

    private <T extends android.app.Activity> T openByLongPress(int position, Class<T> expected) {
        item(position).performLongClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The started screen must be the expected class before it is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idleFor(100);
        return activity;
    }

    private RecyclerView grid() {
        return main.get().findViewById(R.id.rv_online_devices);
    }

    private View item(int position) {
        return item(grid(), position);
    }

    private static View item(RecyclerView recyclerView, int position) {
        // Measuring at 1080 by 1920 and laying out ensures the holder for the position exists;
        // assertNotNull fails the test if it still does not.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private int icon(int position) {
        ImageView icon = item(position).findViewById(R.id.img_icon);
        // The shadow gives the resource id the drawable was created from, so icons compare
        // directly against R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
