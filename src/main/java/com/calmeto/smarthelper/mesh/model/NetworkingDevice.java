package com.calmeto.smarthelper.mesh.model;

import com.telink.ble.mesh.entity.AdvertisingDevice;

/**
 * A device found by the provisioning scan and how far it got into the network.
 */
public class NetworkingDevice {

    public enum State {
        IDLE,
        PROVISIONING,
        PROVISION_FAIL,
        BINDING,
        BIND_FAIL,
        BIND_SUCCESS
    }

    public final AdvertisingDevice advertisingDevice;

    public State state = State.IDLE;

    /** set once provisioned */
    public NodeInfo nodeInfo;

    public NetworkingDevice(AdvertisingDevice advertisingDevice) {
        this.advertisingDevice = advertisingDevice;
    }
}
