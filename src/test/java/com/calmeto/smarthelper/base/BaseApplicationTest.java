package com.calmeto.smarthelper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calmeto.smarthelper.mesh.model.MeshInfo;
import com.telink.ble.mesh.foundation.event.NetworkInfoUpdateEvent;
import com.telink.ble.mesh.util.FileSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void applicationStartsWithStoredMeshAndPersistsNetworkUpdates() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        BaseApplication app = BaseApplication.getInstance();
        assertSame(app, RuntimeEnvironment.getApplication());
        assertNotNull(FileSystem.readAsObject(app, "com.telink.ble.mesh.demo.STORAGE"));

        app.onEventHandle(new NetworkInfoUpdateEvent(this, NetworkInfoUpdateEvent.EVENT_TYPE_NETWORKD_INFO_UPDATE, 0x123, 2));
        MeshInfo stored = (MeshInfo) FileSystem.readAsObject(app, "com.telink.ble.mesh.demo.STORAGE");
        assertEquals(0x123, stored.sequenceNumber);
        assertEquals(2, stored.ivIndex);
    }
}
