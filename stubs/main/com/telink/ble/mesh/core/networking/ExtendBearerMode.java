// Stand-in of the Telink SIG-mesh SDK (not served): which extended bearer the service uses beside GATT.
package com.telink.ble.mesh.core.networking;

public enum ExtendBearerMode {
    NONE(0),
    GATT(1),
    GATT_ADV(2);

    public final int mode;

    ExtendBearerMode(int mode) {
        this.mode = mode;
    }

    public static ExtendBearerMode getByMode(int mode) {
        for (ExtendBearerMode bearerMode : values()) {
            if (bearerMode.mode == mode) {
                return bearerMode;
            }
        }
        return NONE;
    }
}
