package com.calmeto.wifi.collector;

import com.calmeto.wifi.modbus.HeartBeatReq;
import com.calmeto.wifi.modbus.HeartBeatRsp;
import com.calmeto.wifi.modbus.ModBus;
import com.calmeto.wifi.modbus.ModBusHeader;
import com.calmeto.wifi.modbus.ModBusMsg;
import com.calmeto.wifi.util.L;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The TCP link to one collector, reached at the DHCP server address of its hotspot. A link thread
 * connects, reconnects after a loss and sends a heartbeat when the link has been quiet for
 * HEARTBEAT_INTERVAL seconds; the first answered heartbeat makes the collector ready. A request
 * that finds the link closed by the collector links again and is sent once more. Frame
 * exchanges run one at a time on their own thread: the request goes out with the next tid and
 * frames are read until the one with that tid comes back. The socket is read only during an
 * exchange, so between exchanges the AT replies stay in the receive stream for the DTU screens.
 */
public class Collector {

    private static final String TAG = "Collector";
    public static final int CONNECT_TIMEOUT = 3000;
    public static final int RETRY_INTERVAL = 2000;
    public static final int REPLY_TIMEOUT = 5000;
    /** Seconds; also told to the collector in the heartbeat. */
    public static final int HEARTBEAT_INTERVAL = 30;
    private static final int MAX_FRAME_LEN = 4096;

    private final String ssid;
    private final String phoneIp;
    private final String serverIp;
    private final int port;
    private final ExecutorService exchanges = Executors.newSingleThreadExecutor();
    private final Thread linker;

    private volatile Socket socket;
    private volatile OutputStream sendStream;
    private volatile InputStream receiveStream;
    private volatile boolean ready;
    private volatile boolean closed;
    private volatile long lastActivity;
    private volatile String pn;
    private short tid;

    public Collector(String ssid, String phoneIp, String serverIp, int port) {
        this.ssid = ssid;
        this.phoneIp = phoneIp;
        this.serverIp = serverIp;
        this.port = port;
        linker = new Thread(this::keepLink, "collector-link-" + ssid);
        linker.setDaemon(true);
        linker.start();
    }

    public boolean isSame(String ssid, String serverIp) {
        return this.ssid.equals(ssid) && this.serverIp.equals(serverIp);
    }

    public boolean isConnected() {
        Socket s = socket;
        return !closed && s != null && s.isConnected() && !s.isClosed();
    }

    /** Connected and the collector has answered a heartbeat. */
    public boolean isReady() {
        return ready && isConnected();
    }

    /** The serial number the collector gave in its heartbeat reply, null before. */
    public String getPn() {
        return pn;
    }

    public OutputStream getSendStream() {
        return sendStream;
    }

    public InputStream getReceiveStream() {
        return receiveStream;
    }

    /**
     * Queues one request. False when the link is down (nothing is sent); otherwise the handler
     * gets the reply or the failure later.
     */
    public boolean write(ModBusMsg request, DefaultResponseHandler handler) {
        if (!isConnected()) {
            return false;
        }
        exchanges.execute(() -> {
            if (!isConnected()) {
                handler.onFailed(DefaultResponseHandler.ERR_BUSY);
                return;
            }
            try {
                byte[] reply;
                try {
                    reply = exchange(request);
                } catch (IOException e) {
                    // The collector closed the link (it restarts after a reboot or apply): link
                    // again at once and send the request once more.
                    L.e(TAG, "link lost, linking again: " + e);
                    drop();
                    connect();
                    if (!isConnected()) {
                        throw e;
                    }
                    reply = exchange(request);
                }
                if (reply == null) {
                    handler.onFailed(DefaultResponseHandler.ERR_TIMEOUT);
                    return;
                }
                ModBusMsg rsp = ModBus.decodeRsp(reply, 0, reply.length);
                if (rsp == null || rsp.header.fcode != request.header.fcode) {
                    handler.onFailed(DefaultResponseHandler.ERR_STATUS);
                } else {
                    handler.onResponse(rsp);
                }
            } catch (IOException e) {
                L.e(TAG, "link lost: " + e);
                drop();
                handler.onFailed(DefaultResponseHandler.ERR_BUSY);
            }
        });
        return true;
    }

    public void close() {
        closed = true;
        exchanges.shutdownNow();
        linker.interrupt();
        drop();
    }

    private void keepLink() {
        while (!closed) {
            if (!isConnected()) {
                connect();
            } else if (System.currentTimeMillis() - lastActivity >= HEARTBEAT_INTERVAL * 1000L) {
                lastActivity = System.currentTimeMillis();
                exchanges.execute(this::heartBeat);
            }
            try {
                Thread.sleep(RETRY_INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private synchronized void connect() {
        if (isConnected() || closed) {
            return;
        }
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(serverIp, port), CONNECT_TIMEOUT);
            s.setKeepAlive(true);
            s.setTcpNoDelay(true);
            receiveStream = s.getInputStream();
            sendStream = new FilterOutputStream(s.getOutputStream()) {
                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    lastActivity = System.currentTimeMillis();
                    out.write(b, off, len);
                    out.flush();
                }
            };
            ready = false;
            socket = s;
            L.d(TAG, "linked to " + ssid + " at " + serverIp + ":" + port + " from " + phoneIp);
            lastActivity = System.currentTimeMillis();
            exchanges.execute(this::heartBeat);
        } catch (IOException e) {
            L.e(TAG, "no link to " + serverIp + ":" + port + ": " + e);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        } catch (java.util.concurrent.RejectedExecutionException e) {
            drop();
        }
    }

    private void heartBeat() {
        if (!isConnected()) {
            return;
        }
        Calendar c = Calendar.getInstance();
        HeartBeatReq req = new HeartBeatReq();
        req.header = new ModBusHeader();
        req.y = (byte) (c.get(Calendar.YEAR) - 2000);
        req.m = (byte) (c.get(Calendar.MONTH) + 1);
        req.d = (byte) c.get(Calendar.DAY_OF_MONTH);
        req.h = (byte) c.get(Calendar.HOUR_OF_DAY);
        req.mi = (byte) c.get(Calendar.MINUTE);
        req.s = (byte) c.get(Calendar.SECOND);
        req.interval = HEARTBEAT_INTERVAL;
        try {
            byte[] reply = exchange(req);
            ModBusMsg rsp = reply == null ? null : ModBus.decodeRsp(reply, 0, reply.length);
            if (rsp instanceof HeartBeatRsp) {
                pn = ((HeartBeatRsp) rsp).pn;
                ready = true;
            }
        } catch (IOException e) {
            L.e(TAG, "heartbeat: " + e);
            drop();
        }
    }

    /**
     * Sends the request with the next tid and returns the reply frame with that tid, null when
     * none comes within REPLY_TIMEOUT. Runs on the exchange thread only.
     */
    private byte[] exchange(ModBusMsg request) throws IOException {
        request.header.tid = ++tid;
        byte[] frame = request.bytes();
        request.header.fcode = frame[ModBusHeader.MODBUS_HEADER_LEN - 1];
        Socket s = socket;
        if (s == null) {
            throw new IOException("not linked");
        }
        sendStream.write(frame);
        long deadline = System.currentTimeMillis() + REPLY_TIMEOUT;
        InputStream in = receiveStream;
        while (true) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            s.setSoTimeout((int) left);
            byte[] head = new byte[ModBusHeader.MODBUS_HEADER_LEN];
            try {
                if (!readFully(in, head, 0, head.length)) {
                    throw new IOException("closed by the collector");
                }
                ModBusHeader header = ModBus.decodeHeader(head, 0, head.length);
                int len = ModBus.frameLen(header);
                if (len < head.length || len > MAX_FRAME_LEN) {
                    // Not a frame (AT text or noise): skip what has arrived.
                    in.skip(in.available());
                    continue;
                }
                byte[] reply = new byte[len];
                System.arraycopy(head, 0, reply, 0, head.length);
                if (!readFully(in, reply, head.length, len - head.length)) {
                    throw new IOException("closed by the collector");
                }
                lastActivity = System.currentTimeMillis();
                if (header.tid == request.header.tid) {
                    return reply;
                }
                L.d(TAG, "late reply, tid " + header.tid);
            } catch (SocketTimeoutException e) {
                return null;
            }
        }
    }

    private static boolean readFully(InputStream in, byte[] buf, int off, int len) throws IOException {
        while (len > 0) {
            int n = in.read(buf, off, len);
            if (n < 0) {
                return false;
            }
            off += n;
            len -= n;
        }
        return true;
    }

    private void drop() {
        ready = false;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
