// Stand-in for the app's server (the real one can't be had here): serves the app API, its web pages and images
// on this machine, with settings from src/main/assets/koin.properties and content from stubs/server/data.json.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.*;

public final class StandInServer {
    /** Request fields the app never encrypts, and paths whose fields it never encrypts. */
    static final Set<String> PLAIN_KEYS = Set.of("appClient", "channel", "version", "token", "projectId",
            "doublePointSecret", "model", "realChannel");
    static final Set<String> LOGIN_PATHS = Set.of("login/doRegisterByWechat", "login/doRegisterByMobile",
            "login/sendVerifyCode");
    /** JVM-wide mark (system properties are shared by every class loader, e.g. Robolectric's sandboxes). */
    private static final String STARTED = "server.StandInServer.started";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final String base;
    private final String key;
    private final Api api;
    private final Report report;

    private StandInServer(String base, String key, Api api, Report report) {
        this.base = base;
        this.key = key;
        this.api = api;
        this.report = report;
    }

    /** Starts the server once per JVM (daemon threads) and returns when it listens. */
    public static synchronized void ensureStarted() {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) return;
            try {
                System.setProperty(STARTED, start());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        System.out.println("stand-in server listening at " + System.getProperty(STARTED));
        Thread.currentThread().join();
    }

    private static String start() throws IOException {
        Properties settings = new Properties();
        try (Reader r = Files.newBufferedReader(locate("src/main/assets/koin.properties"), UTF_8)) {
            settings.load(r);
        }
        String host = settings.getProperty("host", "http://127.0.0.1:18080/").trim();
        if (!host.endsWith("/")) host += "/";
        URI uri = URI.create(host);
        JsonObject data = JsonParser.parseString(Files.readString(locate("stubs/server/data.json"))).getAsJsonObject();
        Api api = new Api(host, data);
        StandInServer s = new StandInServer(uri.getPath(), settings.getProperty("requestKey", "").trim(), api,
                new Report(host, data));
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        } catch (BindException e) {
            System.err.println("stand-in server: " + host + " is taken, assuming a stand-in already serves it");
            return host;
        }
        http.createContext("/", s::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> daemon(r, "stand-in-server")));
        // threads inherit daemon status, so the server's dispatcher started from a daemon thread is one too
        Thread starter = daemon(http::start, "stand-in-server-start");
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return host;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** The file at this path under the cwd, or under the nearest parent of the cwd that has it. */
    static Path locate(String relative) throws IOException {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve(relative))) return dir.resolve(relative);
        }
        throw new IOException("stand-in server: " + relative + " not found from " + Paths.get("").toAbsolutePath());
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith(base) ? path.substring(base.length()) : path;
            if (path.startsWith("images/")) image(ex, path);
            else if (path.startsWith("page/")) page(ex, path);
            else call(ex, path);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(ex, 500, "server error: " + e, null);
            } catch (IOException | RuntimeException ignored) {
                // the answer had begun already
            }
        } finally {
            ex.close();
        }
    }

    private void call(HttpExchange ex, String path) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, "use POST", null);
            return;
        }
        Map<String, String> params = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        try {
            JsonElement parsed = body.isBlank() ? new JsonObject() : body.strip().startsWith("{")
                    ? JsonParser.parseString(body) : form(body);
            // the report API's fields are never encrypted
            boolean plain = LOGIN_PATHS.contains(path) || path.startsWith("report/");
            for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                String v = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
                params.put(e.getKey(), plain || PLAIN_KEYS.contains(e.getKey()) ? v : decrypt(v));
            }
        } catch (RuntimeException e) {
            reply(ex, 400, "body must be a JSON object of strings", null);
            return;
        }
        String device = ex.getRequestHeaders().getFirst("deviceId");
        if (device == null || device.isBlank()) device = "anonymous";
        try {
            reply(ex, 200, "success", path.startsWith("report/") ? report.call(path.substring(7), params)
                    : api.call(path, params, device));
        } catch (Api.Failure f) {
            reply(ex, f.code, f.getMessage(), null);
        }
    }

    /** A form body (a=1&b=2) as a JSON object of strings. */
    private static JsonObject form(String body) {
        JsonObject o = new JsonObject();
        for (String pair : body.strip().split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("not a form field: " + pair);
            o.addProperty(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return o;
    }

    /** Undoes the app's field encryption; a value that isn't such a cipher text is taken as sent. */
    String decrypt(String value) {
        if (key.isEmpty() || key.length() > 16 || value.isEmpty()) return value;
        try {
            byte[] k = ("0".repeat(16 - key.length()) + key).getBytes(US_ASCII);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            return new String(c.doFinal(Base64.getDecoder().decode(value.replaceAll("\\s", ""))), UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /** The answer envelope {code, msg, data}; the code is the HTTP status too. */
    private static void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject o = Api.obj("code", code, "msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] upload = path.matches("images/upload/\\d{1,9}\\.jpg")
                ? api.upload(Integer.parseInt(path.replaceAll("\\D", ""))) : null;
        if (upload != null) send(ex, 200, "image/jpeg", upload);
        else if (path.endsWith(".png") && !path.startsWith("images/upload/")) send(ex, 200, "image/png", png(path));
        else send(ex, 404, "text/plain; charset=utf-8", "no such image".getBytes(UTF_8));
    }

    /** The policy and service pages (text in data.json), and the baike page of an animal or plant. */
    private void page(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        JsonObject text = api.data.getAsJsonObject("pages").getAsJsonObject(path.substring(5));
        JsonObject entry = path.equals("page/baike") ? api.lookup(q.getOrDefault("name", "")) : null;
        StringBuilder body = new StringBuilder();
        String title;
        if (text != null) {
            title = text.get("title").getAsString();
            text.getAsJsonArray("text").forEach(t -> body.append("<p>").append(esc(t.getAsString())).append("</p>"));
            String channel = q.getOrDefault("channel", "");
            if (!channel.isEmpty()) body.append("<p>渠道：").append(esc(channel)).append("</p>");
        } else if (entry != null) {
            title = entry.get("name").getAsString();
            body.append("<p><img src=\"").append(esc(entry.get("thum").getAsString()))
                    .append("\" width=\"200\" alt=\"\"></p>");
            entry.getAsJsonObject("facts").entrySet().forEach(f -> body.append("<p><b>").append(esc(f.getKey()))
                    .append("：</b>").append(esc(f.getValue().getAsString())).append("</p>"));
        } else {
            title = "页面不存在";
            body.append("<p>没有找到这个页面。</p>");
        }
        String html = "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        send(ex, text != null || entry != null ? 200 : 404, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 200x200 PNG of one colour derived from the seed. */
    static byte[] png(String seed) throws IOException {
        int h = seed.hashCode(), size = 200;
        byte r = (byte) (64 + (h & 0x7f)), g = (byte) (64 + ((h >> 8) & 0x7f)), b = (byte) (64 + ((h >> 16) & 0x7f));
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * size); // byte 0 of each row: filter type 0
            raw[i] = x == 0 ? 0 : (x - 1) % 3 == 0 ? r : (x - 1) % 3 == 1 ? g : b;
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
