package com.calmeto.smarthelper.mesh.model;

import com.telink.ble.mesh.entity.CompositionData;

import java.io.Serializable;

/**
 * A provisioned node of the mesh: its primary address, keys, composition and last known state.
 */
public class NodeInfo implements Serializable {

    /** primary element address */
    public int meshAddress;

    public byte[] deviceUUID;

    public String macAddress;

    public int elementCnt;

    /** true once the app key is bound to its models */
    public boolean bound = false;

    public byte[] deviceKey;

    public CompositionData compositionData;

    /** 0..100 */
    public int lum = 100;

    /** 0..100 */
    public int temp = 0;

    private OnlineState onlineState = OnlineState.OFFLINE;

    public OnlineState getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(OnlineState onlineState) {
        this.onlineState = onlineState;
    }

    public boolean isOffline() {
        return this.onlineState == OnlineState.OFFLINE;
    }

    /**
     * Address of the first element that hosts the model, or -1.
     */
    public int getTargetEleAdr(int modelId) {
        if (compositionData == null) {
            return -1;
        }
        int eleAdr = meshAddress;
        for (CompositionData.Element element : compositionData.elements) {
            if (element.sigModels.contains(modelId)) {
                return eleAdr;
            }
            eleAdr++;
        }
        return -1;
    }
}
