// Stand-in of the radio world around the phone for the simulated Telink SDK: the SIG-mesh devices
// in range. A run or a test offers devices here; the MeshService stand-in scans, provisions and
// talks to them.
package com.telink.ble.mesh.simulation;

import java.util.ArrayList;
import java.util.List;

public class SimulatedMesh {

    private static final List<SimulatedDevice> devices = new ArrayList<>();

    /** puts a new unprovisioned device in range of the phone */
    public static synchronized SimulatedDevice offerDevice(String macAddress, int pid, int elementCount) {
        SimulatedDevice device = new SimulatedDevice(macAddress, pid, elementCount);
        devices.add(device);
        return device;
    }

    /** removes every device (a fresh radio world) */
    public static synchronized void clear() {
        devices.clear();
    }

    public static synchronized List<SimulatedDevice> getDevices() {
        return new ArrayList<>(devices);
    }

    public static synchronized SimulatedDevice findByUUID(byte[] deviceUUID) {
        for (SimulatedDevice device : devices) {
            if (java.util.Arrays.equals(device.deviceUUID, deviceUUID)) {
                return device;
            }
        }
        return null;
    }
}
