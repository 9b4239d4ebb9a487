// Stand-in of the Telink SIG-mesh SDK (not served): Config Composition Data Status.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.StatusMessage;
import com.telink.ble.mesh.entity.CompositionData;

public class CompositionDataStatusMessage extends StatusMessage {
    private final int page;
    private final CompositionData compositionData;

    public CompositionDataStatusMessage(int page, CompositionData compositionData) {
        this.page = page;
        this.compositionData = compositionData;
    }

    public int getPage() {
        return page;
    }

    public CompositionData getCompositionData() {
        return compositionData;
    }
}
