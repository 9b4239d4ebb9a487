// Stand-in of the Telink SIG-mesh SDK (not served): Bluetooth SIG model identifiers of the server
// models the simulated nodes host.
package com.telink.ble.mesh.core.message;

public enum MeshSigModel {
    SIG_MD_G_ONOFF_S(0x1000),
    SIG_MD_G_LEVEL_S(0x1002),
    SIG_MD_LIGHTNESS_S(0x1300),
    SIG_MD_LIGHT_CTL_S(0x1303),
    SIG_MD_LIGHT_CTL_TEMP_S(0x1306);

    public final int modelId;

    MeshSigModel(int modelId) {
        this.modelId = modelId;
    }
}
