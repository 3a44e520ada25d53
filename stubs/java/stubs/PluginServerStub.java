package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A stand-in for the MobileFlow plug-in's server (the address in PluginStateServiceImpl.baseUrl, which
 * the host app names in its manifest meta-data "com.evberel.mobileflow.SERVER_URL"): a small HTTPS
 * server on this machine (loopback only), serving only the paths the plug-in calls, one handler per path.
 * Its self-signed certificate (for localhost) is made once with the JDK's keytool and kept in
 * target/plugin-server-stub.p12; a client trusts it through {@link #trustInThisJvm()}, or in another
 * JVM with -Djavax.net.ssl.trustStore=target/plugin-server-stub.p12 -Djavax.net.ssl.trustStorePassword=changeit.
 * The licence is never confirmed here: /data/auth/validate always refuses the token.
 * Run alone: {@code java ... stubs.PluginServerStub [port]} (default 8443).
 */
public final class PluginServerStub {
    private static final File KEY_STORE = Paths.get("target", "plugin-server-stub.p12").toFile();
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final HttpsServer server;
    private final KeyStore keyStore;

    /** What /data/flag answers: whether the plug-in is enabled. */
    public volatile boolean flag = true;

    private PluginServerStub(int port) throws Exception {
        keyStore = keyStore();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));

        // One handler per path the plug-in calls.
        handle("/data/auth/validate", exchange -> respond(exchange, 401, "{\"status\":401}"));
        handle("/data/flag", exchange -> respond(exchange, 200, "{\"flag\":" + flag + "}"));

        server.start();
    }

    /** Starts the stand-in on the given port (0: any free port). */
    public static PluginServerStub start(int port) throws Exception {
        return new PluginServerStub(port);
    }

    /** The address to give the plug-in as its server. */
    public String baseUrl() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    public void handle(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** Makes HTTPS connections of this JVM trust the stand-in's certificate. */
    public void trustInThisJvm() throws Exception {
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagers.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    public void stop() {
        server.stop(0);
    }

    public static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized KeyStore keyStore() throws Exception {
        if (!KEY_STORE.isFile()) {
            KEY_STORE.getParentFile().mkdirs();
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-keystore", KEY_STORE.getPath(),
                    "-storetype", "PKCS12", "-storepass", new String(PASSWORD), "-alias", "stub", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                    "-ext", "SAN=dns:localhost,ip:127.0.0.1").inheritIO().start();
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            keyStore.load(in, PASSWORD);
        }
        return keyStore;
    }

    public static void main(String[] args) throws Exception {
        PluginServerStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Plug-in server stand-in at " + stub.baseUrl());
    }
}
