// Stand-in for the app's API server and Aliyun OSS, used by the start command and the tests.
// One HTTP server on 127.0.0.1: POST /<method> (the API), GET /getAliOssToken, PUT /<bucket>/<key>
// (OSS uploads), GET /media/<key> (stored objects), GET /assets/... (template placeholders) and
// GET /pages/... (privacy policy and user agreement).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ApiStandInServer {
    /** A bare MP4 "ftyp" box, served when the resource /standin/template.mp4 is not on the classpath. */
    private static final byte[] MP4_PLACEHOLDER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    static {
        System.setProperty("java.awt.headless", "true"); // the image effects run without a display
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store = new Store(gson);
    private final ApiRoutes routes = new ApiRoutes(this, store);
    private final OssHandler oss = new OssHandler(store.objects);
    private final Map<String, byte[]> placeholders = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private ApiStandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one). */
    public static ApiStandInServer start(int port) {
        try {
            return new ApiStandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ApiStandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    /** How long a video merge task stays queued, and then making (default 3000 ms each). */
    public static void setMergeStepMillis(long millis) { ApiRoutes.mergeStepMillis = millis; }

    /** Whether getPortraitMatting answers type 2 (Base64 PNG, the default) or type 1 (a media URL). */
    public static void setMattingAsBase64(boolean base64) { ApiRoutes.mattingAsBase64 = base64; }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public String mediaUrl() { return baseUrl() + "media/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- read accessors and seeding for tests ----

    private <T> T locked(Supplier<T> read) {
        synchronized (store) {
            return read.get();
        }
    }

    public void putObject(String key, byte[] bytes) { store.objects.put(key, bytes.clone()); }

    /** The stored object's bytes, or null. */
    public byte[] object(String key) {
        byte[] b = store.objects.get(key);
        return b == null ? null : b.clone();
    }

    public String objectUrl(String key) { return mediaUrl() + key; }

    public boolean isCollected(String uid, String temId) { return locked(() -> store.isCollected(uid, temId)); }

    /** The template's current collect_num, or -1 for an unknown template. */
    public int collectNum(String temId) {
        return locked(() -> store.templates.containsKey(temId) ? store.templates.get(temId).collect_num : -1);
    }

    /** The uid's works, newest first, with the fields of UserVideoContent. */
    public List<Map<String, Object>> worksOf(String uid) {
        synchronized (store) {
            routes.advanceTasks();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Work w : store.works.getOrDefault(uid, List.of())) list.add(0, ApiRoutes.workJson(w));
            return list;
        }
    }

    /** "queued", "making", "done", "failed", or null for an unknown task. */
    public String taskPhase(String taskId) {
        synchronized (store) {
            routes.advanceTasks();
            Store.Work t = store.tasks.get(taskId);
            return t == null ? null : store.phase(t);
        }
    }

    public int complaintCount() { return locked(() -> store.complaints.size()); }

    public int accessCount(String uid) { return locked(() -> store.accessCounts.getOrDefault(uid, 0)); }

    /** The server uid given to a firebase uid at login, or null. */
    public String serverUidOf(String firebaseUid) { return locked(() -> store.serverUids.get(firebaseUid)); }

    /** The valid token of a server uid, or null. */
    public String tokenOf(String serverUid) { return locked(() -> store.tokens.get(serverUid)); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if (method.equals("PUT")) oss.put(ex, path);
            else if (method.equals("POST") && path.lastIndexOf('/') == 0) api(ex, path.substring(1));
            else if (method.equals("GET")) get(ex, path);
            else send(ex, 405, "text/plain", "method not allowed".getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the answer had already started
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        ApiRoutes.Reply r;
        synchronized (store) {
            r = routes.call(name, form);
        }
        if (r == null) {
            send(ex, 404, "text/plain", ("no such method: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("header", ApiRoutes.map("result", r.result(), "msg", r.msg()));
        body.put("content", r.content());
        sendJson(ex, body);
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/media/")) {
            oss.get(ex, path.substring("/media/".length()));
        } else if (path.equals("/getAliOssToken")) {
            sendJson(ex, routes.ossToken());
        } else if (path.equals("/pages/privacy.html") || path.equals("/pages/agreement.html")) {
            String title = path.contains("privacy") ? "Privacy Policy" : "User Agreement";
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1><p>The stand-in server's page.</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/assets/img/") && placeholder(path.substring(1)) != null) {
            send(ex, 200, "image/png", placeholder(path.substring(1)));
        } else if (path.startsWith("/assets/video/") && path.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", templateVideo());
        } else {
            send(ex, 404, "text/plain", "not found".getBytes());
        }
    }

    /** The PNG of a template's img or thumb_img path (thumbs are half size), or null if no template has it. */
    private byte[] placeholder(String relPath) {
        byte[] cached = placeholders.get(relPath);
        if (cached != null) return cached;
        synchronized (store) {
            for (Store.Template t : store.templates.values()) {
                int div = relPath.equals(t.img) ? 1 : relPath.equals(t.thumb_img) ? 2 : 0;
                if (div == 0) continue;
                Color color = Color.decode(t.color);
                byte[] png = ImageEffects.png(ImageEffects.placeholder(color, t.img_width / div, t.img_height / div));
                placeholders.put(relPath, png);
                return png;
            }
        }
        return null;
    }

    /** The bytes of /standin/template.mp4 from the classpath, or a tiny MP4 placeholder. */
    byte[] templateVideo() {
        try (InputStream in = ApiStandInServer.class.getResourceAsStream("/standin/template.mp4")) {
            if (in != null) return in.readAllBytes();
        } catch (IOException ignored) {
            // fall back to the placeholder
        }
        return MP4_PLACEHOLDER.clone();
    }

    /**
     * The bytes an image URL points at: an object under mediaUrl(), or any http URL on this server
     * (/media/... or a template placeholder). For other hosts (e.g. the app's public OSS base URL)
     * the URL's path is looked up as an object key. Null when there is nothing.
     */
    byte[] fetch(String url) {
        if (url == null || url.isEmpty()) return null;
        if (url.startsWith(mediaUrl())) return store.objects.get(url.substring(mediaUrl().length()));
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String path = uri.getPath();
        if (path == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) return null;
        boolean ours = ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost()))
                && uri.getPort() == http.getAddress().getPort();
        if (path.startsWith("/media/")) return store.objects.get(path.substring("/media/".length()));
        if (ours) return path.startsWith("/assets/img/") ? placeholder(path.substring(1)) : null;
        return path.length() > 1 ? store.objects.get(path.substring(1)) : null;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
