/*
 * Stand-in for the servers the app reads (feeds, market data, comments, search, portfolio, sign-in and the
 * hosts the master feed hands out), which can't be had here. It serves the files of one folder by request
 * path, over http and https, for every host: a request for https://news.example/feeds/home.cms?x=1 is
 * answered from <folder>/news.example/feeds/home.cms (or, when that file is missing, <folder>/feeds/home.cms).
 * A file named with the query (home.cms?x=1) is preferred to the plain one. Other methods than GET (POST, PUT)
 * get the same file, so a form post finds its canned-by-the-try answer; a missing file is a 404.
 *
 * The hosts are pointed at this machine by a JVM setting, not by the code: `-Djdk.net.hosts.file=<file>`
 * (written by .ci/feed-server.sh from the hosts the sources name) and `-Djavax.net.ssl.trustStore=<keystore>`
 * for the https side. Start: `java -cp target/classes feedserver.FeedServer <folder> [httpPort] [httpsPort]
 * [keystore] [password]`; tests start it in-process with FeedServer.start(...).
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FeedServer implements HttpHandler {

    private final File root;
    private final List<HttpServer> servers = new ArrayList<>();

    private FeedServer(File root) {
        this.root = root;
    }

    /** Serves {@code root} on the given ports (0 = a free one; -1 = not at all). */
    public static FeedServer start(File root, int httpPort, int httpsPort, File keyStore, String password)
            throws IOException {
        FeedServer feedServer = new FeedServer(root);
        try {
            if (httpPort >= 0) {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
                feedServer.serve(http);
            }
            if (httpsPort >= 0) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore, password)));
                feedServer.serve(https);
            }
        } catch (IOException e) {
            // the http port let go again when the https one is taken, so a later try can have both
            feedServer.stop();
            throw e;
        }
        return feedServer;
    }

    private void serve(HttpServer server) {
        server.createContext("/", this);
        // each exchange (its TLS handshake too) on a thread of its own: with the default executor one slow
        // connection held up every other client's request, and their timeouts failed them
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "feed-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        servers.add(server);
    }

    /** The port the server listens on: index 0 is http (or https alone), 1 is https. */
    public int port(int index) {
        return servers.get(index).getAddress().getPort();
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    private static SSLContext sslContext(File keyStore, String password) throws IOException {
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(in, password.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException("keystore " + keyStore + ": " + e, e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        File file = find(exchange);
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private File find(HttpExchange exchange) {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.indexOf(':') > 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        String[] bases = host == null ? new String[] {""} : new String[] {host.toLowerCase(Locale.ROOT), ""};
        for (String base : bases) {
            File dir = base.isEmpty() ? root : new File(root, base);
            if (query != null) {
                File withQuery = new File(dir, path + "?" + query);
                if (inside(withQuery) && withQuery.isFile()) {
                    return withQuery;
                }
            }
            File plain = new File(dir, path);
            if (inside(plain) && plain.isFile()) {
                return plain;
            }
        }
        return null;
    }

    private boolean inside(File file) {
        try {
            return file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".json")) return "application/json; charset=utf-8";
        if (lower.endsWith(".xml")) return "text/xml; charset=utf-8";
        if (lower.endsWith(".html") || lower.endsWith(".htm")) return "text/html; charset=utf-8";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        // the feeds (.cms and the rest) are JSON
        return "application/json; charset=utf-8";
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: FeedServer <folder> [httpPort=80] [httpsPort=443] [keystore] [password]");
            System.exit(2);
        }
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        int httpsPort = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        File keyStore = args.length > 3 ? new File(args[3]) : null;
        if (keyStore == null) {
            httpsPort = -1;
        }
        String password = args.length > 4 ? args[4] : "changeit";
        FeedServer server = start(new File(args[0]), httpPort, httpsPort, keyStore, password);
        System.out.println("FeedServer: serving " + args[0] + " on http " + server.port(0)
                + (httpsPort >= 0 ? ", https " + server.port(1) : ""));
    }
}
