// Stand-in of a Bluetooth SIG-mesh device (a light, or a remote panel with pid 0x0301) for the
// simulated Telink SDK: it keeps its own provisioning data and light state and answers the access
// messages addressed to it.
package com.telink.ble.mesh.simulation;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.message.config.NodeResetMessage;
import com.telink.ble.mesh.core.message.config.NodeResetStatusMessage;
import com.telink.ble.mesh.core.message.generic.OnOffGetMessage;
import com.telink.ble.mesh.core.message.generic.OnOffSetMessage;
import com.telink.ble.mesh.core.message.generic.OnOffStatusMessage;
import com.telink.ble.mesh.core.message.lighting.LightnessSetMessage;
import com.telink.ble.mesh.core.message.lighting.LightnessStatusMessage;
import com.telink.ble.mesh.core.message.time.TimeSetMessage;
import com.telink.ble.mesh.entity.CompositionData;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimulatedDevice {
    /** product id of a remote control panel: its elements hold OnOff clients only */
    public static final int PID_REMOTE = 0x0301;
    private static final int SIG_MD_G_ONOFF_C = 0x1001;

    public final String macAddress;
    public final byte[] deviceUUID;
    public final int pid;
    public final int elementCount;

    private boolean inRange = true;

    private byte[] networkKey;
    private int unicastAddress;
    private byte[] deviceKey;
    private final Map<Integer, byte[]> appKeys = new HashMap<>();

    private boolean onOff = true;
    private int lightness = 0xFFFF;
    private long taiSeconds;
    private int zoneOffset;

    SimulatedDevice(String macAddress, int pid, int elementCount) {
        this.macAddress = macAddress;
        this.pid = pid;
        this.elementCount = elementCount;
        this.deviceUUID = new byte[16];
        new SecureRandom().nextBytes(deviceUUID);
    }

    public synchronized boolean isInRange() {
        return inRange;
    }

    /** a device out of range neither advertises nor answers */
    public synchronized void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    public synchronized boolean isProvisioned() {
        return networkKey != null;
    }

    public synchronized int getUnicastAddress() {
        return unicastAddress;
    }

    public synchronized boolean isOn() {
        return onOff;
    }

    /** seconds since the TAI epoch, as last set by a Time Set; 0 before */
    public synchronized long getTaiSeconds() {
        return taiSeconds;
    }

    public synchronized boolean isAppKeyBound() {
        return !appKeys.isEmpty();
    }

    /** a remote panel is a low power node: it is no proxy for the phone */
    public boolean isProxy() {
        return pid != PID_REMOTE;
    }

    public synchronized boolean belongsTo(byte[] networkKey) {
        return this.networkKey != null && java.util.Arrays.equals(this.networkKey, networkKey);
    }

    public synchronized boolean hasElementAddress(int address) {
        return isProvisioned() && address >= unicastAddress && address < unicastAddress + elementCount;
    }

    public synchronized byte[] provision(byte[] networkKey, int unicastAddress) {
        this.networkKey = networkKey;
        this.unicastAddress = unicastAddress;
        this.deviceKey = new byte[16];
        new SecureRandom().nextBytes(deviceKey);
        return deviceKey;
    }

    public synchronized void bindAppKey(int appKeyIndex, byte[] appKey) {
        appKeys.put(appKeyIndex, appKey);
    }

    private synchronized void reset() {
        networkKey = null;
        unicastAddress = 0;
        deviceKey = null;
        appKeys.clear();
    }

    public CompositionData getCompositionData() {
        CompositionData compositionData = new CompositionData();
        compositionData.cid = 0x0211;
        compositionData.pid = pid;
        compositionData.vid = 0x0001;
        compositionData.crpl = 0x0100;
        compositionData.features = isProxy() ? 0x03 : 0x08;
        for (int i = 0; i < elementCount; i++) {
            CompositionData.Element element = new CompositionData.Element();
            if (pid == PID_REMOTE) {
                element.sigModels.add(SIG_MD_G_ONOFF_C);
            } else if (i == 0) {
                element.sigModels.add(MeshSigModel.SIG_MD_G_ONOFF_S.modelId);
                element.sigModels.add(MeshSigModel.SIG_MD_G_LEVEL_S.modelId);
                element.sigModels.add(MeshSigModel.SIG_MD_LIGHTNESS_S.modelId);
                element.sigModels.add(MeshSigModel.SIG_MD_LIGHT_CTL_S.modelId);
            } else {
                element.sigModels.add(MeshSigModel.SIG_MD_G_LEVEL_S.modelId);
                element.sigModels.add(MeshSigModel.SIG_MD_LIGHT_CTL_TEMP_S.modelId);
            }
            compositionData.elements.add(element);
        }
        return compositionData;
    }

    /**
     * Handles a message that reached this device (dst is one of its addresses or a group /
     * broadcast address) and returns the status messages it sends back.
     */
    public synchronized List<NotificationMessage> receive(MeshMessage message) {
        List<NotificationMessage> answers = new ArrayList<>();
        int dst = message.getDestinationAddress();
        // group and broadcast messages are answered from the primary element
        int answerSrc = hasElementAddress(dst) ? dst : unicastAddress;
        byte[] params = message.getParams();
        if (message.getOpcode() == NodeResetMessage.OPCODE_RESET) {
            if (dst != unicastAddress) {
                return answers;
            }
            answers.add(new NotificationMessage(answerSrc, new NodeResetStatusMessage()));
            reset();
            return answers;
        }
        // access messages need the app key the sender used; a remote panel hosts clients only
        if (!appKeys.containsKey(message.getAppKeyIndex()) || pid == PID_REMOTE) {
            return answers;
        }
        switch (message.getOpcode()) {
            case OnOffSetMessage.OPCODE_SET:
            case OnOffSetMessage.OPCODE_SET_UNACK:
                onOff = params[0] != 0;
                if (onOff && lightness == 0) {
                    lightness = 0xFFFF;
                }
                break;
            case OnOffGetMessage.OPCODE_GET:
                break;
            case LightnessSetMessage.OPCODE_SET:
            case LightnessSetMessage.OPCODE_SET_UNACK:
                lightness = (params[0] & 0xFF) | ((params[1] & 0xFF) << 8);
                onOff = lightness > 0;
                if (message.isAck()) {
                    answers.add(new NotificationMessage(answerSrc,
                            new LightnessStatusMessage(onOff ? lightness : 0, 0, false)));
                }
                return answers;
            case TimeSetMessage.OPCODE_SET:
                long tai = 0;
                for (int i = 4; i >= 0; i--) {
                    tai = (tai << 8) | (params[i] & 0xFF);
                }
                taiSeconds = tai;
                zoneOffset = (params[9] & 0xFF) - 0x40;
                return answers;
            default:
                return answers;
        }
        if (message.isAck()) {
            answers.add(new NotificationMessage(answerSrc,
                    new OnOffStatusMessage((byte) (onOff ? 1 : 0), (byte) 0, false)));
        }
        return answers;
    }
}
