// Stand-in of the Telink SIG-mesh SDK (not served): scan progress and result, with the device it concerns.
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.foundation.Event;

public class ScanEvent extends Event<String> {
    public static final String EVENT_TYPE_DEVICE_FOUND = "com.telink.ble.mesh.EVENT_TYPE_DEVICE_FOUND";
    public static final String EVENT_TYPE_SCAN_TIMEOUT = "com.telink.ble.mesh.EVENT_TYPE_SCAN_TIMEOUT";

    private final AdvertisingDevice advertisingDevice;

    public ScanEvent(Object sender, String type, AdvertisingDevice advertisingDevice) {
        super(sender, type);
        this.advertisingDevice = advertisingDevice;
    }

    public AdvertisingDevice getAdvertisingDevice() {
        return advertisingDevice;
    }
}
