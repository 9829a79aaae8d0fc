package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for the app's backend, which can't be had: an in-process HTTP server on a free loopback
 * port. The app names placeholder hosts; with the JVM proxy properties pointed here (see
 * {@link #startAsProxy()}) every request arrives in absolute form and is dispatched on its path.
 * Each reply is computed from the request and the in-memory {@link Store}.
 */
public class StubServer {
    private static StubServer instance;

    public final Store store = new Store();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    /** Starts the shared server once and points the JVM's HTTP proxy at it. */
    public static synchronized StubServer startAsProxy() {
        if (instance == null) {
            instance = new StubServer();
            instance.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        return instance;
    }

    public StubServer() {
        AccountApi.register(this);
        FundApi.register(this);
        BaitiaoApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        Pictures.register(this);
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        System.out.println("[stub] listening on 127.0.0.1:" + port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** A domain's own state object, kept once per server (e.g. the catalogue and carts). */
    public <T> T part(Class<T> type, java.util.function.Supplier<T> create) {
        return type.cast(parts.computeIfAbsent(type, k -> create.get()));
    }

    /**
     * Registers a handler for a request path such as "app/login.json"; a byte[] reply is served as a file.
     * A path ending in "/" serves that folder's files; a null reply is answered as an unknown path.
     */
    public void on(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        Object reply;
        int code = 200;
        try {
            Req req = new Req(ex);
            Function<Req, Object> h = routes.getOrDefault(req.path, routes.get(req.path.substring(0, req.path.lastIndexOf('/') + 1)));
            reply = null;
            if (h != null) {
                synchronized (store) {
                    reply = h.apply(req);
                }
            }
            if (reply == null) {
                code = 404;
                reply = fail("no such path: " + req.path);
            }
        } catch (Refuse e) {
            reply = fail(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(String.valueOf(e.getMessage()));
        }
        // A handler returning byte[] serves a file; anything else is sent as JSON.
        boolean file = reply instanceof byte[];
        byte[] body = file ? (byte[]) reply : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> "
                + (file ? body.length + " bytes" : new String(body, StandardCharsets.UTF_8)));
        ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The path a request for this URL is dispatched on: host and leading slashes dropped. */
    public static String path(String url) {
        return URI.create(url).getPath().replaceAll("^/+", "");
    }

    /** A refusal inside a handler; answered as fail(message). */
    public static class Refuse extends RuntimeException {
        public Refuse(String msg) {
            super(msg, null, false, false);
        }
    }

    // Envelopes: Basebean ("1" ok, "0" refused, "-4" log in again) and Basebean2 ("200" ok).
    public static Map<String, Object> ok(Object data) {
        return envelope("1", "成功", data);
    }

    public static Map<String, Object> fail(String msg) {
        return envelope("0", msg, null);
    }

    public static Map<String, Object> relogin() {
        return envelope("-4", "请重新登录", null);
    }

    public static Map<String, Object> ok2(Object data) {
        return envelope("200", "成功", data);
    }

    public static Map<String, Object> fail2(String status, String msg) {
        return envelope(status, msg, null);
    }

    private static Map<String, Object> envelope(String status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** One request: its path (host and leading slashes dropped) and its query and form values. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final byte[] body;
        public final String contentType;

        Req(HttpExchange ex) throws IOException {
            path = path(ex.getRequestURI().toString());
            parse(ex.getRequestURI().getRawQuery());
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                body = buf.toByteArray();
            }
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }
}
