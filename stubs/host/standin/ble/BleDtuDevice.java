// Stand-in of a BLE DTU / data collector (the real device is not here): its settings and what it answers.
// It takes the ASCII AT commands and the C</R< simulation frames written to characteristic 53300001 and
// answers from its own state, by notification on 53300005 and as the value read from 53300001.
package standin.ble;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BleDtuDevice {

    private static final Pattern AT = Pattern.compile("AT\\+([A-Z0-9]+)(\\?|=(.*))", Pattern.DOTALL);
    private static final Pattern FRAME = Pattern.compile("([CR])<([A-Z0-9])(([A-Z]);.*)([0-9A-F]{4})>", Pattern.DOTALL);

    public final String name;
    public final String mac;
    /** The PN carried in the advertisement's manufacturer data; null for none. */
    public final String advertisedPn;

    /** A device that does not answer still takes writes, but sends nothing back. */
    public volatile boolean answering = true;
    /** A device that refuses the GATT link. */
    public volatile boolean connectable = true;

    private final Map<String, String> params = new LinkedHashMap<>();
    /** Simulated values: model letter + group letter -> id -> "value[,unit]". */
    private final Map<String, Map<String, String>> simulated = new LinkedHashMap<>();
    /** Routers the device can see: SSID -> password. */
    private final Map<String, String> routers = new LinkedHashMap<>();
    private final List<String> received = new ArrayList<>();
    private final Deque<String> reads = new ArrayDeque<>();
    private String readValue = "---";
    private int reboots;
    private String router;
    private boolean cloud = true;

    public BleDtuDevice(String name, String mac, String advertisedPn) {
        this.name = name;
        this.mac = mac;
        this.advertisedPn = advertisedPn;
        restore();
    }

    /** Factory settings. */
    private void restore() {
        params.clear();
        params.put("DTUPN", advertisedPn != null ? advertisedPn : name);
        params.put("HWVER", "V2.1");
        params.put("FWVER", "1.0.3");
        params.put("ENCLDSRV1", "1");
        params.put("UART", "9600,8,1,NONE");
        params.put("HTBT", "60");
        params.put("CLDSRVHOST1", "TCP,cloud.invalid,10000");
        params.put("ENUPMODE", "YES");
        params.put("UP2BLE", "OFF");
        params.put("UPMODE", "NONE");
        simulated.clear();
        router = null;
    }

    public synchronized void addRouter(String ssid, String password) {
        routers.put(ssid, password);
    }

    public synchronized void setCloudReachable(boolean reachable) {
        cloud = reachable;
    }

    public synchronized String param(String code) {
        return params.get(code);
    }

    public synchronized String router() {
        return router;
    }

    public synchronized int reboots() {
        return reboots;
    }

    /** Every command and frame taken, in order. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** The simulated values of one group, id -> "value[,unit]". */
    public synchronized Map<String, String> simulated(String model, String group) {
        Map<String, String> values = simulated.get(model + group);
        return values == null ? Collections.emptyMap() : new LinkedHashMap<>(values);
    }

    /** The value a read of the read/write characteristic gives now. */
    synchronized byte[] read() {
        if (!reads.isEmpty()) {
            readValue = reads.poll();
        }
        return readValue.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * One whole command as written. Returns the notifications the device sends back, in order.
     */
    synchronized List<String> take(String command) {
        received.add(command);
        List<String> replies = new ArrayList<>();
        Matcher frame = FRAME.matcher(command);
        Matcher at = AT.matcher(command);
        if (frame.matches()) {
            frame(frame, replies);
        } else if (at.matches()) {
            at(at.group(1), at.group(3), replies);
        } else {
            replies.add("ERROR");
        }
        if (!replies.isEmpty()) {
            readValue = replies.get(replies.size() - 1);
        }
        return answering ? replies : Collections.<String>emptyList();
    }

    private void at(String code, String value, List<String> replies) {
        if (value == null) {
            switch (code) {
                case "INTPARA49":
                    // The routers in sight, then "------" to end the list; all by reads.
                    StringBuilder list = new StringBuilder("AT+INTPARA:49,");
                    int rssi = -40;
                    for (String ssid : routers.keySet()) {
                        list.append('[').append(ssid).append(',').append(rssi).append("],");
                        rssi -= 7;
                    }
                    reads.clear();
                    reads.add(routers.isEmpty() ? "-----" : list.substring(0, list.length() - 1));
                    reads.add("------");
                    return;
                case "INTPARA48":
                    // phone<->collector, collector<->router, router<->cloud; "1" then "0" mean fine.
                    replies.add("AT+INTPARA:48,1," + (router != null ? "0" : "1") + "," + (router != null && cloud ? "0" : "1"));
                    return;
                default:
                    String held = params.get(code);
                    replies.add(held != null ? "AT+" + code + ":" + held : "AT+" + code + ":R001");
                    return;
            }
        }
        switch (code) {
            case "RESET":
            case "RESTORE":
                if (!"S".equals(value)) {
                    replies.add("AT+" + code + ":W001");
                    return;
                }
                if (code.equals("RESTORE")) {
                    restore();
                }
                reboots++;
                replies.add("AT+" + code + ":W000");
                return;
            case "WFLKAP": {
                // ssid,AES,WPA2_PSK,password: joined once the router is in sight and the password fits.
                String[] parts = value.split(",", 4);
                boolean joined = parts.length == 4 && routers.containsKey(parts[0]) && routers.get(parts[0]).equals(parts[3]);
                router = joined ? parts[0] : null;
                reads.clear();
                reads.add("---");
                reads.add("AT+WFLKAP:" + (joined ? "W000" : "W002"));
                return;
            }
            case "INTPARA":
                if ("29,1".equals(value)) {
                    reboots++;
                    replies.add("AT+INTPARA:W000");
                } else {
                    replies.add("AT+INTPARA:W001");
                }
                return;
            default:
                if (!params.containsKey(code)) {
                    replies.add("AT+" + code + ":W001");
                    return;
                }
                params.put(code, value);
                replies.add("AT+" + code + ":W000");
        }
    }

    private void frame(Matcher frame, List<String> replies) {
        String kind = frame.group(1);
        String model = frame.group(2);
        String body = frame.group(3);
        String group = frame.group(4);
        if (!crc(body).equals(frame.group(5))) {
            replies.add("ERROR");
            return;
        }
        // Simulation frames are handled only once uploads go to BLE (AT+UP2BLE=ON).
        if (!"ON".equals(params.get("UP2BLE"))) {
            return;
        }
        if (kind.equals("C")) {
            Map<String, String> values = simulated.get(model + group);
            if (values == null) {
                values = new LinkedHashMap<>();
                simulated.put(model + group, values);
            }
            String[] items = body.split(";");
            for (int i = 1; i < items.length; i++) {
                String[] item = items[i].split(",", 2);
                if (item.length == 2) {
                    values.put(item[0], item[1]);
                }
            }
            replies.add("OK");
        } else {
            StringBuilder reply = new StringBuilder(group).append(';');
            for (Map.Entry<String, String> value : simulated(model, group).entrySet()) {
                reply.append(value.getKey()).append(',').append(value.getValue()).append(';');
            }
            replies.add("S<" + model + reply + crc(reply.toString()) + ">");
        }
    }

    /** CRC-16/MODBUS of the text, as four hex digits, high byte first. */
    static String crc(String text) {
        int crc = 0xFFFF;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return String.format("%04X", crc);
    }
}
