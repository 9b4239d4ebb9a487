// Stand-in: the web server of the policy documents (host policy.example in PolicyDetailActivity and
// SplashActivity). A small HTTP/HTTPS server on loopback that serves the files of a folder on this
// machine. The app's URL stays as it is: JVM settings (proxy or hosts file, trust store) send the
// app's requests here.
package standin.policy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * One port on 127.0.0.1 answers three ways:
 * <ul>
 * <li>as an HTTP proxy: "CONNECT policy.example:443" is accepted and the tunnel is answered with
 * TLS (certificate for the served host names), then the GET inside it; "GET http://host/path"
 * is answered in plain HTTP. A JVM with https.proxyHost/https.proxyPort (and http.*) pointing
 * here sends the app's requests here whatever the host name;</li>
 * <li>as the host itself: a TLS handshake or a plain "GET /path" straight to the port (for a
 * run where the hosts file -Djdk.net.hosts.file maps policy.example to 127.0.0.1 and the server
 * listens on 443 or 80).</li>
 * </ul>
 * A GET of /a/b.txt answers the file docRoot/a/b.txt (200, or 404 if there is none); every answer
 * closes the connection. The key and a trust store holding its certificate are made with the
 * JDK's keytool in keyDir on first start.
 */
public class PolicyWebServer {

    public static final String DEFAULT_HOST = "policy.example";
    public static final String STORE_PASSWORD = "policy-standin";
    private static final String KEY_ALIAS = "policy";

    private final File docRoot;
    private final File keyDir;
    private final String[] hostNames;
    private final ServerSocket serverSocket;
    private final SSLContext sslContext;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "policy-web-server");
        thread.setDaemon(true);
        return thread;
    });
    private final List<String> requestedPaths = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> savedProperties = new HashMap<>();
    private volatile boolean running = true;

    private PolicyWebServer(File docRoot, int port, File keyDir, String... hostNames) throws Exception {
        this.docRoot = docRoot.getCanonicalFile();
        this.keyDir = keyDir.getAbsoluteFile();
        this.hostNames = hostNames.length == 0 ? new String[]{DEFAULT_HOST} : hostNames;
        this.sslContext = createSslContext();
        this.serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread acceptThread = new Thread(this::acceptLoop, "policy-web-server-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /**
     * Serves docRoot on a free loopback port, keys in target/policy-server, for policy.example.
     */
    public static PolicyWebServer start(File docRoot) throws Exception {
        return start(docRoot, 0, new File("target/policy-server"), DEFAULT_HOST);
    }

    /**
     * port 0 takes a free port. hostNames go into the certificate (policy.example if none).
     */
    public static PolicyWebServer start(File docRoot, int port, File keyDir, String... hostNames) throws Exception {
        return new PolicyWebServer(docRoot, port, keyDir, hostNames);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * The trust store (PKCS12, password STORE_PASSWORD) that holds the server's certificate.
     */
    public File getTrustStore() {
        return new File(keyDir, "policy-truststore.p12");
    }

    /**
     * The paths asked for so far, in order (e.g. "/bin/PrivacyPolicy/.../x_en.txt").
     */
    public List<String> getRequestedPaths() {
        synchronized (requestedPaths) {
            return new ArrayList<>(requestedPaths);
        }
    }

    /**
     * Points this JVM's HTTP clients (OkHttp, HttpURLConnection) at the server: proxy properties
     * and the trust store. Call it before the app's first request (OkHttp reads the trust store
     * when its client is built). resetJvm() puts the earlier values back.
     */
    public void pointJvmHere() {
        String port = String.valueOf(getPort());
        setProperty("http.proxyHost", "127.0.0.1");
        setProperty("http.proxyPort", port);
        setProperty("https.proxyHost", "127.0.0.1");
        setProperty("https.proxyPort", port);
        setProperty("javax.net.ssl.trustStore", getTrustStore().getPath());
        setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public void resetJvm() {
        synchronized (savedProperties) {
            for (Map.Entry<String, String> entry : savedProperties.entrySet()) {
                if (entry.getValue() == null) {
                    System.clearProperty(entry.getKey());
                } else {
                    System.setProperty(entry.getKey(), entry.getValue());
                }
            }
            savedProperties.clear();
        }
    }

    private void setProperty(String key, String value) {
        synchronized (savedProperties) {
            if (!savedProperties.containsKey(key)) {
                savedProperties.put(key, System.getProperty(key));
            }
        }
        System.setProperty(key, value);
    }

    /**
     * The flags that point another JVM here (proxy mode).
     */
    public String jvmFlags() {
        return "-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + getPort()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + getPort()
                + " -Djavax.net.ssl.trustStore=" + getTrustStore().getPath()
                + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD
                + " -Djavax.net.ssl.trustStoreType=PKCS12";
    }

    /**
     * Stops listening; the JVM settings stay, so clients now find the server unreachable.
     */
    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        workers.shutdownNow();
    }

    // ---------------------------------------------------------------- keys

    private SSLContext createSslContext() throws Exception {
        File keyStoreFile = new File(keyDir, "policy-server.p12");
        File hostsMark = new File(keyDir, "policy-server.hosts");
        String hostsLine = String.join(",", hostNames);
        if (!keyStoreFile.isFile() || !hostsMark.isFile()
                || !hostsLine.equals(new String(Files.readAllBytes(hostsMark.toPath()), StandardCharsets.UTF_8))) {
            generateKeys(keyStoreFile, hostsLine);
            Files.write(hostsMark.toPath(), hostsLine.getBytes(StandardCharsets.UTF_8));
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        }
        writeTrustStore(keyStore.getCertificate(KEY_ALIAS));
        writeHostsFile();
        // The JVM's default TLS provider: under Robolectric that is Conscrypt, and the JDK's own
        // one then fails to start.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void generateKeys(File keyStoreFile, String hostsLine) throws Exception {
        if (!keyDir.isDirectory() && !keyDir.mkdirs()) {
            throw new IOException("cannot create " + keyDir);
        }
        Files.deleteIfExists(keyStoreFile.toPath());
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : hostsLine.split(",")) {
            san.append("dns:").append(host).append(',');
        }
        san.append("ip:127.0.0.1");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", KEY_ALIAS,
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + hostNames[0], "-ext", san.toString(),
                "-keystore", keyStoreFile.getPath(), "-storetype", "PKCS12",
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD, "-noprompt")
                .redirectErrorStream(true).start();
        String output = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    private void writeTrustStore(Certificate certificate) throws Exception {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry(KEY_ALIAS, certificate);
        try (OutputStream out = new FileOutputStream(getTrustStore())) {
            trustStore.store(out, STORE_PASSWORD.toCharArray());
        }
    }

    /**
     * keyDir/hosts maps the served host names to 127.0.0.1, for -Djdk.net.hosts.file.
     */
    private void writeHostsFile() throws IOException {
        StringBuilder hosts = new StringBuilder();
        for (String host : hostNames) {
            hosts.append("127.0.0.1 ").append(host).append('\n');
        }
        Files.write(new File(keyDir, "hosts").toPath(), hosts.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- serving

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                workers.execute(() -> handle(socket));
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            } catch (java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket raw = socket) {
            raw.setSoTimeout(15000);
            InputStream in = raw.getInputStream();
            int first = in.read();
            if (first < 0) {
                return;
            }
            if (first == 0x16) {
                // A TLS ClientHello straight to the port: this server is the host itself.
                serveTls(raw, new byte[]{(byte) first});
                return;
            }
            List<String> head = readHead(in, first);
            if (head.isEmpty()) {
                return;
            }
            String[] requestLine = head.get(0).split(" ");
            if (requestLine.length >= 2 && "CONNECT".equalsIgnoreCase(requestLine[0])) {
                OutputStream out = raw.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                serveTls(raw, null);
            } else {
                serveRequest(head, raw.getOutputStream());
            }
        } catch (IOException ignored) {
            // The client went away or spoke something else; the connection is closed.
        }
    }

    private void serveTls(Socket raw, byte[] consumed) throws IOException {
        Socket under = consumed == null ? raw : new PrefixedSocket(raw, consumed);
        SSLSocket ssl = (SSLSocket) sslContext.getSocketFactory().createSocket(under, null, raw.getPort(), true);
        ssl.setUseClientMode(false);
        ssl.startHandshake();
        InputStream in = ssl.getInputStream();
        int first = in.read();
        if (first < 0) {
            return;
        }
        List<String> head = readHead(in, first);
        if (!head.isEmpty()) {
            serveRequest(head, ssl.getOutputStream());
        }
        ssl.close();
    }

    /**
     * The request line and header lines up to the empty line, read byte by byte so nothing after
     * them is taken from the stream.
     */
    private static List<String> readHead(InputStream in, int first) throws IOException {
        List<String> lines = new ArrayList<>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b = first;
        while (b >= 0) {
            if (b == '\n') {
                String text = new String(line.toByteArray(), StandardCharsets.ISO_8859_1).trim();
                if (text.isEmpty()) {
                    return lines;
                }
                lines.add(text);
                line.reset();
            } else if (b != '\r') {
                line.write(b);
            }
            b = in.read();
        }
        return lines;
    }

    private void serveRequest(List<String> head, OutputStream out) throws IOException {
        String[] requestLine = head.get(0).split(" ");
        if (requestLine.length < 2) {
            respond(out, 400, "Bad Request", "text/plain", "bad request".getBytes(StandardCharsets.US_ASCII), true);
            return;
        }
        String method = requestLine[0].toUpperCase(Locale.ROOT);
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            respond(out, 405, "Method Not Allowed", "text/plain", "method not allowed".getBytes(StandardCharsets.US_ASCII), true);
            return;
        }
        String path;
        try {
            path = URI.create(requestLine[1]).getPath();
        } catch (IllegalArgumentException e) {
            respond(out, 400, "Bad Request", "text/plain", "bad request".getBytes(StandardCharsets.US_ASCII), true);
            return;
        }
        if (path == null || path.isEmpty()) {
            path = "/";
        }
        requestedPaths.add(path);
        File file = new File(docRoot, path).getCanonicalFile();
        boolean inside = file.getPath().startsWith(docRoot.getPath() + File.separator);
        if (!inside || !file.isFile()) {
            respond(out, 404, "Not Found", "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8),
                    "GET".equals(method));
            return;
        }
        respond(out, 200, "OK", contentType(file.getName()), Files.readAllBytes(file.toPath()), "GET".equals(method));
    }

    private static void respond(OutputStream out, int code, String reason, String type, byte[] body,
                                boolean withBody) throws IOException {
        String head = "HTTP/1.1 " + code + " " + reason + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        if (withBody) {
            out.write(body);
        }
        out.flush();
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".html") || lower.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        if (lower.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        }
        if (lower.endsWith(".css")) {
            return "text/css; charset=utf-8";
        }
        if (lower.endsWith(".js")) {
            return "application/javascript; charset=utf-8";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    /**
     * A connected socket whose input starts with bytes already read from it, so TLS can be layered
     * over it after the first byte was looked at.
     */
    private static final class PrefixedSocket extends Socket {

        private final Socket socket;
        private final InputStream input;

        PrefixedSocket(Socket socket, byte[] prefix) throws IOException {
            this.socket = socket;
            this.input = new SequenceInputStream(new ByteArrayInputStream(prefix), socket.getInputStream());
        }

        @Override
        public InputStream getInputStream() {
            return input;
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return socket.getOutputStream();
        }

        @Override
        public boolean isConnected() {
            return socket.isConnected();
        }

        @Override
        public boolean isClosed() {
            return socket.isClosed();
        }

        @Override
        public InetAddress getInetAddress() {
            return socket.getInetAddress();
        }

        @Override
        public int getPort() {
            return socket.getPort();
        }

        @Override
        public int getLocalPort() {
            return socket.getLocalPort();
        }

        @Override
        public java.net.SocketAddress getRemoteSocketAddress() {
            return socket.getRemoteSocketAddress();
        }

        @Override
        public void setSoTimeout(int timeout) throws java.net.SocketException {
            socket.setSoTimeout(timeout);
        }

        @Override
        public int getSoTimeout() throws java.net.SocketException {
            return socket.getSoTimeout();
        }

        @Override
        public void shutdownOutput() throws IOException {
            socket.shutdownOutput();
        }

        @Override
        public synchronized void close() throws IOException {
            socket.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * PolicyWebServer DOC_ROOT [PORT [KEY_DIR]]: serves until killed and prints the JVM flags
     * that point another JVM here.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: PolicyWebServer DOC_ROOT [PORT [KEY_DIR]]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        File keyDir = new File(args.length > 2 ? args[2] : "target/policy-server");
        PolicyWebServer server = start(new File(args[0]), port, keyDir, DEFAULT_HOST);
        System.out.println("policy web server on 127.0.0.1:" + server.getPort() + " serving " + server.docRoot);
        System.out.println("proxy mode JVM flags: " + server.jvmFlags());
        System.out.println("hosts-file mode (port 443): -Djdk.net.hosts.file=" + new File(keyDir, "hosts").getAbsolutePath()
                + " plus the trust store flags");
        Thread.currentThread().join();
    }
}
