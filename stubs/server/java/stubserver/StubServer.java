// Stand-in for the company backend (the app's ApiService under .../API/) and for the company-data API
// (http://api.qichacha.com/..., reached through the JVM proxy settings http.proxyHost/http.proxyPort):
// one small HTTP server on 127.0.0.1 with in-memory state and one seed data file (stubs/server/seed.json).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stand-in server. Routes under /API/ answer with the backend's envelope {code, data, msg};
 * requests for host api.qichacha.com (or under /qichacha/) answer with the company-data API's
 * envelope {Status, Message, Result, Paging, GroupItems}. It also serves /img/*.png placeholders,
 * /uploads/* (images sent by the app) and /Wap/Article/article/id/N.html pages.
 */
public final class StubServer {

    static final String OK = "0000", NOT_LOGGED_IN = "1000", INVALID = "1001", NOT_FOUND = "1002",
            WRONG_STATE = "1003";
    static final String QCC_HOST = "api.qichacha.com";

    /** A handler returns the envelope's data (any Gson-serialisable value) or throws ApiError. */
    interface Handler {
        Object handle(Req r);
    }

    /** An error answer: code and message, always sent with "data": null. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static ApiError err(String code, String msg) {
        return new ApiError(code, msg);
    }

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Seed seed;
    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, String> methods = new HashMap<>();
    private final Map<String, Handler> apiRoutes = new HashMap<>();
    private final Map<String, Handler> qccRoutes = new HashMap<>();
    private final Map<String, byte[]> pngCache = new HashMap<>();

    private StubServer(int port, Path seedFile) throws IOException {
        seed = new Seed(seedFile);
        store = new Store(seed);
        AccountApi.register(this);
        CatalogApi.register(this);
        ShopApi.register(this);
        CompanyApi.register(this);
        QccApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    // ---------------------------------------------------------------- public API (start, tests)

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed file stubs/server/seed.json (relative to the cwd). */
    public static StubServer start(int port) {
        return start(port, Paths.get("stubs", "server", "seed.json"));
    }

    public static StubServer start(int port, Path seed) {
        try {
            StubServer s = new StubServer(port, seed);
            log("listening on " + s.baseUrl() + " (seed " + seed + ")");
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's RetrofitClient takes (system property api.base.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/API/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the last SMS code "sent" to this phone (the server sends no SMS), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    void get(String path, Handler h) {
        route("GET", path, h);
    }

    void post(String path, Handler h) {
        route("POST", path, h);
    }

    private void route(String method, String path, Handler h) {
        if (apiRoutes.put(path, h) != null) throw new IllegalStateException("duplicate route " + path);
        methods.put(path, method);
    }

    void qcc(String path, Handler h) {
        qccRoutes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String host = uri.getHost() != null ? uri.getHost()
                    : hostHeader == null ? "127.0.0.1" : hostHeader.replaceFirst(":\\d+$", "");
            String origin = "http://" + (hostHeader != null ? hostHeader : "127.0.0.1:" + port());
            String path = uri.getRawPath() == null ? "/" : decode(uri.getRawPath());
            Map<String, String> query = parseForm(uri.getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = body.length == 0 ? Collections.<String, String>emptyMap()
                    : parseForm(new String(body, StandardCharsets.UTF_8));
            Req r = new Req(this, ex.getRequestMethod(), path, query, form, ex.getRequestHeaders(), origin);

            if (QCC_HOST.equalsIgnoreCase(host) || path.startsWith("/qichacha/")) {
                serveQcc(ex, r, path.startsWith("/qichacha/") ? path.substring("/qichacha/".length()) : path.substring(1));
            } else if (path.startsWith("/API/")) {
                serveApi(ex, r, path.substring("/API/".length()));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", placeholderPng(path));
            } else if (path.startsWith("/uploads/")) {
                Store.Upload up;
                synchronized (store) {
                    up = store.uploads.get(path);
                }
                if (up == null) sendText(ex, 404, "text/plain", "not found");
                else send(ex, 200, up.contentType, up.bytes);
            } else if (path.matches("/Wap/Article/article/id/\\d+\\.html")) {
                String html = CatalogApi.articlePage(this, path.replaceAll("\\D", ""));
                if (html == null) sendText(ex, 404, "text/plain", "not found");
                else sendText(ex, 200, "text/html; charset=utf-8", html.replace("{origin}", origin));
            } else {
                sendText(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendText(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, Req r, String route) throws IOException {
        Handler h = apiRoutes.get(route);
        Map<String, Object> env = new LinkedHashMap<>();
        int status = 200;
        if (h == null) {
            status = 404;
            env.put("code", NOT_FOUND);
            env.put("data", null);
            env.put("msg", "接口不存在: " + route);
        } else if (!methods.get(route).equals(r.method)) {
            status = 405;
            env.put("code", INVALID);
            env.put("data", null);
            env.put("msg", route + " expects " + methods.get(route));
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = h.handle(r);
                }
                env.put("code", OK);
                env.put("data", data);
                env.put("msg", "成功");
            } catch (ApiError e) {
                env.put("code", e.code);
                env.put("data", null);
                env.put("msg", e.getMessage());
            }
        }
        log(r.method + " /API/" + route + " -> " + env.get("code")
                + (OK.equals(env.get("code")) ? "" : " " + env.get("msg")));
        sendJson(ex, status, env, r.origin);
    }

    private void serveQcc(HttpExchange ex, Req r, String route) throws IOException {
        Handler h = qccRoutes.get(route);
        Object out;
        int status = 200;
        if (h == null) {
            status = 404;
            out = QccApi.envelope("404", "接口不存在: " + route, null, null, null);
        } else if (isBlank(r.header("Token")) || isBlank(r.header("Timespan")) || isBlank(r.p("key"))) {
            out = QccApi.envelope("101", "缺少请求参数key或签名头Token/Timespan", null, null, null);
        } else {
            synchronized (store) {
                out = h.handle(r);
            }
        }
        log(r.method + " http://" + QCC_HOST + "/" + route + " -> Status " + ((Map<?, ?>) out).get("Status"));
        sendJson(ex, status, out, r.origin);
    }

    // ---------------------------------------------------------------- request

    /** One request: query and form parameters (form first), headers, and the origin for absolute URLs. */
    static final class Req {
        final StubServer s;
        final String method, path, origin;
        final Map<String, String> query, form;
        final Headers headers;

        Req(StubServer s, String method, String path, Map<String, String> query, Map<String, String> form,
            Headers headers, String origin) {
            this.s = s;
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.headers = headers;
            this.origin = origin;
        }

        String p(String k) {
            String v = form.get(k);
            return v != null ? v : query.get(k);
        }

        /** The trimmed parameter, or def when it is missing or blank. */
        String opt(String k, String def) {
            String v = p(k);
            return isBlank(v) ? def : v.trim();
        }

        /** The trimmed parameter; a missing or blank one is a validation error with this message. */
        String need(String k, String msg) {
            String v = p(k);
            if (isBlank(v)) throw err(INVALID, msg);
            return v.trim();
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String token() {
            return opt("token", "");
        }

        /** The logged-in user, or null for a guest (or a stale token). */
        Store.User optUser() {
            return s.store.userByToken(token());
        }

        /** The logged-in user; otherwise code 1000. */
        Store.User user() {
            if (token().isEmpty()) throw err(NOT_LOGGED_IN, "请先登录");
            Store.User u = optUser();
            if (u == null) throw err(NOT_LOGGED_IN, "登录已失效，请重新登录");
            return u;
        }

        int page() {
            return intParam("page", 1, 1, Integer.MAX_VALUE);
        }

        int pageSize() {
            return intParam("page_size", 10, 1, 500);
        }

        int intParam(String k, int def, int min, int max) {
            String v = opt(k, null);
            if (v == null) return def;
            try {
                return Math.max(min, Math.min(max, Integer.parseInt(v)));
            } catch (NumberFormatException e) {
                throw err(INVALID, k + " 格式错误");
            }
        }

        /** A phone number parameter, checked against the mainland mobile format. */
        String phone(String k) {
            String v = need(k, "请输入手机号");
            if (!v.matches("1\\d{10}")) throw err(INVALID, "手机号格式错误");
            return v;
        }

        /** Makes a server path (/img/.., /uploads/..) absolute for this request's host. */
        String abs(String pathOrUrl) {
            if (pathOrUrl == null || pathOrUrl.isEmpty()) return pathOrUrl;
            return pathOrUrl.startsWith("/") ? origin + pathOrUrl : pathOrUrl.replace("{origin}", origin);
        }
    }

    // ---------------------------------------------------------------- helpers

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A map from alternating keys and values, in that order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decodeForm(k), decodeForm(v));
        }
        return out;
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String decode(String rawPath) {
        return decodeForm(rawPath.replace("+", "%2B"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, int status, Object body, String origin) throws IOException {
        String json = gson.toJson(body).replace("{origin}", origin);
        sendText(ex, status, "application/json; charset=utf-8", json);
    }

    private static void sendText(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
        System.out.flush();
    }

    /** A plain PNG for seed pictures: a colour taken from the name, with a lighter frame. */
    private byte[] placeholderPng(String path) {
        synchronized (pngCache) {
            byte[] cached = pngCache.get(path);
            if (cached != null) return cached;
            int w = 320, h = 200, hash = path.hashCode();
            int r = 90 + (hash & 0x7f), g = 90 + ((hash >> 8) & 0x7f), b = 90 + ((hash >> 16) & 0x7f);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    boolean frame = x < 8 || y < 8 || x >= w - 8 || y >= h - 8;
                    raw.write(frame ? 255 : r);
                    raw.write(frame ? 255 : g);
                    raw.write(frame ? 255 : b);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            d.end();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
            pngChunk(png, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            pngChunk(png, "IDAT", z.toByteArray());
            pngChunk(png, "IEND", new byte[0]);
            byte[] out = png.toByteArray();
            pngCache.put(path, out);
            return out;
        }
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
