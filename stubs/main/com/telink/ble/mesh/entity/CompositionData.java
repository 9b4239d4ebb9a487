// Stand-in of the Telink SIG-mesh SDK (not served): a node's composition data page 0 (company,
// product, version, features and the models hosted by each element).
package com.telink.ble.mesh.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompositionData implements Serializable {
    public int cid;
    public int pid;
    public int vid;
    public int crpl;
    public int features;
    public List<Element> elements = new ArrayList<>();

    public static class Element implements Serializable {
        public int location;
        public List<Integer> sigModels = new ArrayList<>();
        public List<Integer> vendorModels = new ArrayList<>();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("cid-%04X pid-%04X vid-%04X crpl-%04X features-%04X", cid, pid, vid, crpl, features));
        for (int i = 0; i < elements.size(); i++) {
            sb.append("\nelement ").append(i).append(" sig models:");
            for (int modelId : elements.get(i).sigModels) {
                sb.append(String.format(" %04X", modelId));
            }
        }
        return sb.toString();
    }
}
