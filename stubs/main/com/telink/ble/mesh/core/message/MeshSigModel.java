// Stand-in of the Telink SIG-mesh SDK (not served): Bluetooth SIG model identifiers of the server
// models the simulated nodes host.
package com.telink.ble.mesh.core.message;

public enum MeshSigModel {
    SIG_MD_G_ONOFF_S(0x1000, "generic on off server"),
    SIG_MD_G_LEVEL_S(0x1002, "generic level server"),
    SIG_MD_LIGHTNESS_S(0x1300, "light lightness server"),
    SIG_MD_LIGHT_CTL_S(0x1303, "light ctl server"),
    SIG_MD_LIGHT_CTL_TEMP_S(0x1306, "light ctl temperature server");

    public final int modelId;
    public final String modelName;

    MeshSigModel(int modelId, String modelName) {
        this.modelId = modelId;
        this.modelName = modelName;
    }
}
