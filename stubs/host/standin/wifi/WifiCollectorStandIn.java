// Stand-in of a Wi-Fi data collector / DTU (the real device is not here): the TCP server of its
// hotspot on 127.0.0.1, port ModbusTCPService.PORT. It answers the collector frames (heartbeat, item
// queries and sets) with the app's own ModBus codec and the AT lines of the DTU settings screens,
// all from its own state: version, protocol list, routers in sight, the router it was given, its
// AT parameters. Setting SSID (41), password (43) and apply (29) joins the router when it is in
// sight and the password fits; apply and AT+RESET/AT+RESTORE reboot it (the link drops).
package standin.wifi;

import com.calmeto.wifi.modbus.CollectorStatus;
import com.calmeto.wifi.modbus.HeartBeatReq;
import com.calmeto.wifi.modbus.ModBus;
import com.calmeto.wifi.modbus.ModBusHeader;
import com.calmeto.wifi.modbus.QueryCollectorReq;
import com.calmeto.wifi.modbus.SetCollectorReq;
import com.calmeto.wifi.service.ModbusTCPService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a loopback TCP server whose acceptor thread starts one daemon thread per link. Each link
 * thread collects incoming bytes and passes them to take, which splits off one whole ModBus frame
 * or one newline-ended line at a time and routes it to frame, at or error. Those handlers and the
 * public setters and getters all lock the object, so state shared across links (params, routers,
 * the given SSID and password, received) changes one message at a time. Apply (29) picks the
 * joined router from the SSID and password already given, so 41 and 43 must come first. A reboot
 * closes only the open sockets and the server stays bound, so the app can reconnect; start must
 * run before the app connects.
 */
public class WifiCollectorStandIn {

    private static final Pattern AT = Pattern.compile("AT\\+([A-Z0-9]+)(\\?|=(.*))");

    public final String pn;
    /** A collector that does not answer still takes frames and lines, but sends nothing back. */
    public volatile boolean answering = true;
    private String version = "V2.1.0";
    /** Device protocols behind the collector, "TYPE,VER#TYPE,VER#". */
    private String protocols = "0230,1.0.5#0986,1.0.2#";
    private boolean needsReboot;
    private boolean cloud = true;
    /** Routers in sight: SSID -> {password, rssi}. */
    private final Map<String, String[]> routers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private String givenSsid;
    private String givenPassword;
    private String router;
    private int reboots;
    private final List<String> received = new ArrayList<>();

    private ServerSocket server;
    private final List<Socket> links = new ArrayList<>();

    public WifiCollectorStandIn(String pn) {
        this.pn = pn;
        restore();
    }

    private void restore() {
        params.clear();
        params.put("DTUPN", pn);
        params.put("HWVER", "V2.1");
        params.put("ENCLDSRV1", "1");
        params.put("UART", "9600,8,1,NONE");
        params.put("HTBT", "60");
        params.put("CLDSRVHOST1", "TCP,cloud.invalid,10000");
    }

    public synchronized void addRouter(String ssid, String password, int rssi) {
        routers.put(ssid, new String[]{password, String.valueOf(rssi)});
    }

    public synchronized void setVersion(String version) {
        this.version = version;
    }

    public synchronized void setCloudReachable(boolean reachable) {
        cloud = reachable;
    }

    public synchronized void setNeedsReboot(boolean needsReboot) {
        this.needsReboot = needsReboot;
    }

    /** The router it is joined to, null for none. */
    public synchronized String router() {
        return router;
    }

    public synchronized String givenSsid() {
        return givenSsid;
    }

    public synchronized String givenPassword() {
        return givenPassword;
    }

    public synchronized String param(String code) {
        return params.get(code);
    }

    public synchronized int reboots() {
        return reboots;
    }

    /** Every AT line and frame taken, in order (frames as the codec prints them). */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Listens on 127.0.0.1, the service's port. */
    public synchronized WifiCollectorStandIn start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), ModbusTCPService.PORT));
        Thread acceptor = new Thread(this::accept, "wifi-collector-standin");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public synchronized void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        dropLinks();
    }

    private void accept() {
        ServerSocket s = server;
        while (!s.isClosed()) {
            try {
                Socket link = s.accept();
                synchronized (this) {
                    links.add(link);
                }
                Thread t = new Thread(() -> serve(link), "wifi-collector-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private synchronized void dropLinks() {
        for (Socket link : links) {
            try {
                link.close();
            } catch (IOException ignored) {
            }
        }
        links.clear();
    }

    /** Reads what comes in and answers each whole AT line or frame; other text ending a line gets ERROR. */
    private void serve(Socket link) {
        byte[] buf = new byte[0];
        try {
            InputStream in = link.getInputStream();
            OutputStream out = link.getOutputStream();
            byte[] chunk = new byte[1024];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf = Arrays.copyOf(buf, buf.length + n);
                System.arraycopy(chunk, 0, buf, buf.length - n, n);
                int used;
                while (buf.length > 0 && (used = take(buf, out)) > 0) {
                    buf = Arrays.copyOfRange(buf, used, buf.length);
                }
            }
        } catch (IOException ignored) {
        }
        synchronized (this) {
            links.remove(link);
        }
    }

    /** Handles the first whole message of buf; returns its length, 0 when more bytes are needed. */
    private int take(byte[] buf, OutputStream out) throws IOException {
        boolean text = buf.length >= 2 && buf[0] == 'A' && buf[1] == 'T' && (buf.length < 3 || buf[2] != 0);
        if (!text && buf.length >= ModBusHeader.MODBUS_HEADER_LEN) {
            ModBusHeader header = ModBus.decodeHeader(buf, 0, buf.length);
            int len = ModBus.frameLen(header);
            if (header.fcode >= ModBus.FCODE_HEART_BEAT && header.fcode <= ModBus.FCODE_FORWARD_2_DEVICE
                    && len >= ModBusHeader.MODBUS_HEADER_LEN && len < 4096) {
                if (buf.length < len) {
                    return 0;
                }
                byte[] reply = frame(Arrays.copyOf(buf, len));
                if (answering) {
                    send(out, reply);
                }
                return len;
            }
        }
        int end = indexOf(buf, (byte) '\n');
        if (end < 0) {
            return 0;
        }
        String line = new String(buf, 0, end + 1, StandardCharsets.UTF_8).trim();
        String reply = text ? at(line) : error(line);
        send(out, (reply + "\r\n").getBytes(StandardCharsets.UTF_8));
        if (reply.startsWith("AT+RESET:W000") || reply.startsWith("AT+RESTORE:W000")) {
            dropLinks();
        }
        return end + 1;
    }

    private static int indexOf(byte[] buf, byte b) {
        for (int i = 0; i < buf.length; i++) {
            if (buf[i] == b) {
                return i;
            }
        }
        return -1;
    }

    private static void send(OutputStream out, byte[] bytes) throws IOException {
        if (bytes != null) {
            out.write(bytes);
            out.flush();
        }
    }

    private synchronized String error(String line) {
        received.add(line);
        return "ERROR";
    }

    private synchronized String at(String line) {
        received.add(line);
        Matcher m = AT.matcher(line);
        if (!m.matches()) {
            return "ERROR";
        }
        String code = m.group(1);
        String value = m.group(3);
        if (value == null) {
            String held = params.get(code);
            return held != null ? "AT+" + code + ":" + held : "AT+" + code + ":R001";
        }
        switch (code) {
            case "RESET":
            case "RESTORE":
                if (!"S".equals(value)) {
                    return "AT+" + code + ":W001";
                }
                if (code.equals("RESTORE")) {
                    restore();
                }
                reboots++;
                return "AT+" + code + ":W000";
            default:
                if (!params.containsKey(code)) {
                    return "AT+" + code + ":W001";
                }
                params.put(code, value);
                return "AT+" + code + ":W000";
        }
    }

    private synchronized byte[] frame(byte[] f) {
        ModBusHeader h = ModBus.decodeHeader(f, 0, f.length);
        switch (h.fcode) {
            case ModBus.FCODE_HEART_BEAT: {
                HeartBeatReq req = ModBus.decodeHeartBeatReq(f, 0, f.length);
                received.add(String.valueOf(req));
                return ModBus.encodeHeartBeatRsp(h.tid, h.devcode, h.devaddr, pn);
            }
            case ModBus.FCODE_QUERY_COLLECTOR: {
                QueryCollectorReq req = ModBus.decodeQueryCollectorReq(f, 0, f.length);
                received.add(String.valueOf(req));
                byte par = req != null && req.pars.length > 0 ? req.pars[0] : 0;
                String dat = item(par);
                byte code = (byte) (dat == null ? CollectorStatus.STATUS_UNSUPPORTED : par == 0x1E && needsReboot ? 1 : 0);
                return ModBus.encodeQueryCollectorRsp(h.tid, h.devcode, h.devaddr, code, par,
                        dat == null ? null : dat.getBytes(StandardCharsets.UTF_8));
            }
            case ModBus.FCODE_SET_COLLECTOR: {
                SetCollectorReq req = ModBus.decodeSetCollectorReq(f, 0, f.length);
                received.add(String.valueOf(req));
                byte status = req == null ? CollectorStatus.STATUS_ILLEGAL : set(req.par, req.val);
                byte[] reply = ModBus.encodeSetCollectorRsp(h.tid, h.devcode, h.devaddr,
                        req == null ? 0 : req.par, status);
                if (req != null && req.par == 29 && status == CollectorStatus.STATUS_SUCCESS) {
                    // Applying reboots the collector: the reply goes out, then the link drops.
                    Thread reboot = new Thread(() -> {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException ignored) {
                        }
                        dropLinks();
                    });
                    reboot.setDaemon(true);
                    reboot.start();
                }
                return reply;
            }
            default:
                received.add("fcode " + h.fcode);
                // Another message kind: answered with status "unsupported" in a query reply.
                return ModBus.encodeQueryCollectorRsp(h.tid, h.devcode, h.devaddr, CollectorStatus.STATUS_UNSUPPORTED, (byte) 0, null);
        }
    }

    /** The text of one queried item, null for an item it does not know. */
    private String item(byte par) {
        switch (par) {
            case 0x05:
                return version;
            case 0x0E:
                return protocols;
            case 0x1E:
                return needsReboot ? "1" : "0";
            case 0x30:
                // phone<->collector, collector<->router, router<->cloud: "1" then "0" mean fine.
                return "1," + (router != null ? "0" : "1") + "," + (router != null && cloud ? "0" : "1");
            case 0x31: {
                StringBuilder list = new StringBuilder();
                for (Map.Entry<String, String[]> e : routers.entrySet()) {
                    if (list.length() > 0) {
                        list.append(',');
                    }
                    list.append('[').append(e.getKey()).append(',').append(e.getValue()[1]).append(']');
                }
                return list.toString();
            }
            default:
                return null;
        }
    }

    private byte set(byte par, String val) {
        switch (par) {
            case 41:
                givenSsid = val;
                return CollectorStatus.STATUS_SUCCESS;
            case 43:
                givenPassword = val;
                return CollectorStatus.STATUS_SUCCESS;
            case 29:
                if (!"1".equals(val)) {
                    return CollectorStatus.STATUS_ILLEGAL;
                }
                String[] seen = givenSsid == null ? null : routers.get(givenSsid);
                router = seen != null && seen[0].equals(givenPassword) ? givenSsid : null;
                needsReboot = false;
                reboots++;
                return CollectorStatus.STATUS_SUCCESS;
            default:
                return CollectorStatus.STATUS_UNSUPPORTED;
        }
    }
}
