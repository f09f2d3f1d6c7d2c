package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Base of the stand-in servers: an HTTP server on this machine's loopback address and a free port.
 * It keeps every request it receives, so a test can check what the app sent.
 */
public abstract class LocalServer {
    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());

    /**
     * A request as the server received it.
     */
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        public final String remoteAddress;

        Received(String method, String path, Map<String, String> query, String body, String remoteAddress) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.remoteAddress = remoteAddress;
        }
    }

    /**
     * A status and a JSON (or empty) body.
     */
    protected static class Answer {
        final int status;
        final String body;

        protected Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    protected LocalServer() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", exchange -> handle(exchange));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /**
     * The requests received so far whose path starts with pathPrefix, oldest first.
     */
    public List<Received> received(String pathPrefix) {
        List<Received> found = new ArrayList<>();
        synchronized (received) {
            for (Received request : received) {
                if (request.path.startsWith(pathPrefix)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    protected abstract Answer answer(Received request) throws Exception;

    protected static Answer error(int status, String message) {
        return new Answer(status, "{\"message\":\"" + message + "\"}");
    }

    /**
     * A form body's fields, or a query string's.
     */
    protected static Map<String, String> decode(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }

    protected static String readResource(String name) {
        try (InputStream in = LocalServer.class.getResourceAsStream(name)) {
            return read(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Received request = new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                decode(exchange.getRequestURI().getRawQuery()), read(exchange.getRequestBody()),
                exchange.getRemoteAddress().getAddress().getHostAddress());
        received.add(request);
        Answer answer;
        try {
            answer = answer(request);
        } catch (Exception e) {
            answer = error(400, String.valueOf(e.getMessage()).replace('"', '\''));
        }
        byte[] body = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
