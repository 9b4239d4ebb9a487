package com.calmeto.smarthelper.mesh.model;

import com.telink.ble.mesh.foundation.Event;

/**
 * Tells the screens that a node's on/off state, lum or temperature changed.
 */
public class NodeStatusChangedEvent extends Event<String> {
    public static final String EVENT_TYPE_NODE_STATUS_CHANGED = "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED";

    private final NodeInfo nodeInfo;

    public NodeStatusChangedEvent(Object sender, String type, NodeInfo nodeInfo) {
        super(sender, type);
        this.nodeInfo = nodeInfo;
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }
}
