/*
 * Holds the whole mesh network as one Serializable object that saveOrUpdate writes to a single
 * file through FileSystem. createNewMesh builds a fresh network, and convertToConfiguration copies
 * its keys, IV index, sequence number and local address into the library's MeshConfiguration. Node
 * lookup, removal and online counting all scan the nodes list by primary address. provisionIndex
 * moves forward only through increaseProvisionIndex, which the caller invokes after provisioning
 * each node.
 */
package com.calmeto.smarthelper.mesh.model;

import android.content.Context;
import android.util.SparseArray;

import com.telink.ble.mesh.foundation.MeshConfiguration;
import com.telink.ble.mesh.util.FileSystem;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * The mesh network this phone manages: keys, IV index, sequence number, the phone's own address
 * and the provisioned nodes. Kept as one serialised object.
 */
public class MeshInfo implements Serializable {

    /** the file name under which the network is stored */
    public static final String FILE_NAME = "com.telink.ble.mesh.demo.STORAGE";

    /**
     * 16 bytes; createNewMesh fills it with random bytes.
     */
    public byte[] networkKey;

    public int netKeyIndex;

    /**
     * The first entry is the default key that getDefaultAppKeyIndex returns.
     */
    public List<AppKey> appKeyList;

    public int ivIndex;

    public int sequenceNumber;

    /** the phone's own unicast address */
    public int localAddress;

    /** next unicast address given to a provisioned node */
    public int provisionIndex;

    public List<NodeInfo> nodes = new ArrayList<>();

    /**
     * An application key, its index and the network key index it is bound to.
     */
    public static class AppKey implements Serializable {
        public int index;
        public byte[] key;
        public int boundNetKeyIndex;

        public AppKey(int index, byte[] key, int boundNetKeyIndex) {
            this.index = index;
            this.key = key;
            this.boundNetKeyIndex = boundNetKeyIndex;
        }
    }

    /**
     * A new network with random network and application keys; the phone takes address 1.
     */
    public static MeshInfo createNewMesh(Context context) {
        MeshInfo meshInfo = new MeshInfo();
        // The network and app keys come from SecureRandom, a cryptographic generator.
        SecureRandom random = new SecureRandom();
        meshInfo.networkKey = new byte[16];
        random.nextBytes(meshInfo.networkKey);
        meshInfo.netKeyIndex = 0;
        byte[] appKey = new byte[16];
        random.nextBytes(appKey);
        meshInfo.appKeyList = new ArrayList<>();
        meshInfo.appKeyList.add(new AppKey(0, appKey, 0));
        meshInfo.ivIndex = 0;
        meshInfo.sequenceNumber = 0;
        // The phone holds address 1, so the first provisioned node starts at 2.
        meshInfo.localAddress = 0x0001;
        meshInfo.provisionIndex = 0x0002;
        meshInfo.nodes = new ArrayList<>();
        return meshInfo;
    }

    public boolean saveOrUpdate(Context context) {
        return FileSystem.writeAsObject(context, FILE_NAME, this);
    }

    /**
     * Matches primary addresses only. For a node at 0x0005 with two elements, 0x0006 finds
     * nothing. Returns null for a null list or when nothing matches.
     */
    public NodeInfo getDeviceByMeshAddress(int meshAddress) {
        if (this.nodes == null) {
            return null;
        }
        for (NodeInfo info : nodes) {
            if (info.meshAddress == meshAddress) {
                return info;
            }
        }
        return null;
    }

    /**
     * Counts nodes whose state is ON or OFF; only OFFLINE ones are left out.
     */
    public int getOnlineCountInAll() {
        if (this.nodes == null) {
            return 0;
        }
        int count = 0;
        for (NodeInfo info : nodes) {
            if (!info.isOffline()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the index stored in the first key, which need not be 0. Returns 0 for a null or
     * empty list.
     */
    public int getDefaultAppKeyIndex() {
        if (appKeyList == null || appKeyList.size() == 0) {
            return 0;
        }
        return appKeyList.get(0).index;
    }

    /**
     * The next node takes provisionIndex; its elements use the addresses after it.
     */
    public void increaseProvisionIndex(int elementCount) {
        // Example: provisionIndex 0x0002 and a node with 3 elements, so the node uses 2, 3 and 4,
        // and the next node starts at 5.
        provisionIndex += elementCount;
    }

    public void removeDeviceByMeshAddress(int meshAddress) {
        // Only the first node with that primary address is removed.
        NodeInfo node = getDeviceByMeshAddress(meshAddress);
        if (node != null) {
            nodes.remove(node);
        }
    }

    public MeshConfiguration convertToConfiguration() {
        MeshConfiguration meshConfiguration = new MeshConfiguration();
        meshConfiguration.netKeyIndex = netKeyIndex;
        meshConfiguration.networkKey = networkKey;
        meshConfiguration.appKeyMap = new SparseArray<>();
        // The map is keyed by index, so two keys with the same index leave only the later one.
        for (AppKey appKey : appKeyList) {
            meshConfiguration.appKeyMap.put(appKey.index, appKey.key);
        }
        meshConfiguration.ivIndex = ivIndex;
        meshConfiguration.sequenceNumber = sequenceNumber;
        meshConfiguration.localAddress = localAddress;
        return meshConfiguration;
    }

    @Override
    public String toString() {
        // Prints the node count rather than the nodes, with addresses as four hex digits;
        // localAddress 1 appears as 0001.
        return "MeshInfo{" +
                "nodes=" + (nodes == null ? 0 : nodes.size()) +
                ", netKeyIndex=" + netKeyIndex +
                ", ivIndex=" + String.format("%08X", ivIndex) +
                ", sequenceNumber=" + String.format("%06X", sequenceNumber) +
                ", localAddress=" + String.format("%04X", localAddress) +
                ", provisionIndex=" + String.format("%04X", provisionIndex) +
                '}';
    }
}
