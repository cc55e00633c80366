// Stand-in for the app's server: the app API's answers, worked out from stubs/server/data.json and from
// per-device state kept in memory (favourites, identification history, users).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Api {
    /** A request the server refuses: HTTP status and envelope code, with the reason. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[][] ANIMAL_FACTS = {{"别名", "alias"}, {"分类", "schema"}, {"科属", "genus"},
            {"简介", "desc"}, {"形态特征", "feature"}, {"生活习性", "life_style"}, {"分布", "place"},
            {"保护级别", "protection"}};
    private static final String[][] PLANT_FACTS = {{"别名", "alias"}, {"学名", "scientific_name"}, {"分类", "schema"},
            {"分布", "place"}};
    private final String host;
    final JsonObject data;
    private final List<JsonObject> categories, animals, plants, encyclo;
    private final Map<String, LinkedHashMap<Integer, JsonObject>> favourites = new HashMap<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    private final Map<Integer, byte[]> uploads = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private int seq, userSeq = 10000; // seq numbers favourite records and identifications

    Api(String host, JsonObject data) {
        this.host = host;
        this.data = data;
        categories = list("categories");
        animals = list("animals");
        plants = list("plants");
        encyclo = list("encyclo");
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        data.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    synchronized JsonElement call(String path, Map<String, String> p, String device) {
        return switch (path) {
            case "category/list" -> categoryList(p);
            case "animal/categoryPage" -> categoryPage(p, 1);
            case "plant/categoryPage" -> categoryPage(p, 2);
            case "animal/info", "plant/info" -> info(path.startsWith("animal") ? 1 : 2, num(p, "id"));
            case "encyclo/list" -> encycloList(p, device);
            case "encyclo/collect" -> collect(p, device);
            case "collect/list" -> page(p, favourites.getOrDefault(device, new LinkedHashMap<>()).values());
            case "identify/pic" -> identify(p, device);
            case "identify/history" -> page(p, history.getOrDefault(device, List.of()));
            case "search" -> search(p);
            case "login/doRegisterByTourist" -> user("guest:" + (p.getOrDefault("deviceId", "").isBlank() ? device
                    : p.get("deviceId").strip()), null);
            case "login/doRegisterByWechat" -> user("wechat:" + str(p, "code"), "微信用户");
            case "login/doRegisterByMobile" -> {
                String mobile = str(p, "mobile");
                str(p, "code"); // any code is taken: no text messages are sent here
                yield user("mobile:" + mobile, mobile.replaceAll("^(\\d{3})\\d{4}(\\d+)$", "$1****$2"));
            }
            case "login/sendVerifyCode" -> {
                str(p, "mobile");
                yield new JsonObject();
            }
            default -> throw new Failure(404, "unknown path: " + path);
        };
    }

    /** A JSON object from key, value pairs (numbers stay numbers, JSON stays JSON, the rest become strings). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement j ? j.deepCopy()
                    : v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k).deepCopy());
        return o;
    }

    // ---- parameters and paging

    private static String str(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isBlank()) throw new Failure(400, "missing parameter: " + name);
        return v.strip();
    }

    private static int num(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(str(p, name));
        } catch (NumberFormatException e) {
            throw new Failure(400, "parameter " + name + " is not a whole number");
        }
    }

    private static int type(Map<String, String> p) {
        int type = num(p, "type");
        if (type != 1 && type != 2) throw new Failure(400, "type must be 1 (animal) or 2 (plant)");
        return type;
    }

    /** Page number and size, checked before anything is looked up. */
    private static int[] paging(Map<String, String> p) {
        int page = num(p, "page"), size = num(p, "pageSize");
        if (page < 1 || size < 1) throw new Failure(400, (page < 1 ? "page" : "pageSize") + " must be 1 or more");
        return new int[] {page, size};
    }

    private static JsonObject page(int[] pg, List<JsonObject> all) {
        JsonArray list = new JsonArray();
        long from = (long) (pg[0] - 1) * pg[1];
        for (long i = from; i < Math.min(all.size(), from + pg[1]); i++) list.add(all.get((int) i));
        return obj("list", list, "total", all.size());
    }

    /** A page of records kept oldest first, served newest first. */
    private static JsonObject page(Map<String, String> p, Collection<JsonObject> oldestFirst) {
        int[] pg = paging(p);
        List<JsonObject> all = new ArrayList<>(oldestFirst);
        Collections.reverse(all);
        return page(pg, all);
    }

    // ---- categories, animals and plants

    private static int get(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private String img(String name) {
        return host + "images/" + name + ".png";
    }

    private String thum(JsonObject entry, int type) {
        return img((type == 1 ? "animal/" : "plant/") + get(entry, "id"));
    }

    private List<JsonObject> entries(int type) {
        return type == 1 ? animals : plants;
    }

    private JsonObject category(int id, int type) {
        for (JsonObject c : categories) if (get(c, "id") == id && get(c, "type") == type) return c;
        throw new Failure(404, "no " + (type == 1 ? "animal" : "plant") + " category with id " + id);
    }

    private JsonObject categoryList(Map<String, String> p) {
        int type = type(p), level = num(p, "level"), parent = num(p, "cateId");
        int[] pg = paging(p);
        if (parent != 0) category(parent, type);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories) {
            if (get(c, "type") == type && get(c, "level") == level && get(c, "parent") == parent) {
                out.add(obj("id", get(c, "id"), "name", c.get("name"), "thum", img("category/" + get(c, "id")),
                        "content", c.get("content")));
            }
        }
        return page(pg, out);
    }

    /** Entries of a category; a top-level category takes in its sub-categories' entries. */
    private JsonObject categoryPage(Map<String, String> p, int type) {
        int cid = num(p, "categoryId");
        int[] pg = paging(p);
        category(cid, type);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries(type)) {
            int sub = get(e, "cat");
            if (sub == cid || get(category(sub, type), "parent") == cid) {
                out.add(obj("id", get(e, "id"), "name", e.get("name"), "thum", thum(e, type)));
            }
        }
        return page(pg, out);
    }

    private JsonObject info(int type, int id) {
        JsonObject entry = entries(type).stream().filter(e -> get(e, "id") == id).findFirst()
                .orElseThrow(() -> new Failure(404, "no " + (type == 1 ? "animal" : "plant") + " with id " + id));
        JsonObject o = entry.deepCopy();
        o.remove("cat");
        o.addProperty("thum", thum(entry, type));
        if (type == 2) {
            JsonArray desc = o.getAsJsonArray("desc_arr");
            for (int i = 0; i < desc.size(); i++) {
                desc.get(i).getAsJsonObject().addProperty("image", img("plant/" + id + "-" + i));
            }
        }
        return obj("info", o);
    }

    private JsonObject search(Map<String, String> p) {
        String word = str(p, "name").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            for (JsonObject e : entries(type)) {
                String text = e.get("name").getAsString() + "\n" + e.get("alias").getAsString();
                if (!text.toLowerCase(Locale.ROOT).contains(word)) continue;
                JsonObject sub = category(get(e, "cat"), type);
                JsonArray cats = new JsonArray();
                cats.add(pick(sub, "id", "name"));
                cats.add(pick(category(get(sub, "parent"), type), "id", "name"));
                list.add(obj("id", get(e, "id"), "name", e.get("name"), "schema", e.get("schema"),
                        "thum", thum(e, type), "type", type, "category", cats));
            }
        }
        return obj("list", list);
    }

    /** For the baike page: name, thum and labelled facts of the animal or plant with this exact name, or null. */
    synchronized JsonObject lookup(String name) {
        for (int type = 1; type <= 2; type++) {
            for (JsonObject e : entries(type)) {
                if (!e.get("name").getAsString().equals(name.strip())) continue;
                JsonObject facts = new JsonObject();
                for (String[] f : type == 1 ? ANIMAL_FACTS : PLANT_FACTS) facts.add(f[0], e.get(f[1]));
                if (type == 2) e.getAsJsonArray("desc_arr").forEach(d -> facts.add(
                        d.getAsJsonObject().get("title").getAsString(), d.getAsJsonObject().get("text")));
                return obj("name", e.get("name"), "thum", thum(e, type), "facts", facts);
            }
        }
        return null;
    }

    // ---- encyclopedia and favourites

    private JsonObject encycloList(Map<String, String> p, String device) {
        int[] pg = paging(p);
        Map<Integer, JsonObject> favs = favourites.getOrDefault(device, new LinkedHashMap<>());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : encyclo) {
            int id = get(e, "id");
            out.add(obj("id", id, "title", e.get("title"), "content", e.get("content"),
                    "created_time", e.get("created_time"), "is_collect", favs.containsKey(id) ? 1 : 0,
                    "img_url", img("encyclo/" + id)));
        }
        return page(pg, out);
    }

    /** Puts the article in this device's favourites, or takes it out; answers the new state. */
    private JsonObject collect(Map<String, String> p, String device) {
        int id = num(p, "encycloId");
        JsonObject a = encyclo.stream().filter(e -> get(e, "id") == id).findFirst()
                .orElseThrow(() -> new Failure(404, "no encyclopedia article with id " + id));
        LinkedHashMap<Integer, JsonObject> favs = favourites.computeIfAbsent(device, d -> new LinkedHashMap<>());
        if (favs.remove(id) != null) return obj("is_collect", 0);
        favs.put(id, obj("id", ++seq, "eId", id, "title", a.get("title"), "content", a.get("content"),
                "img_url", img("encyclo/" + id), "created_time", LocalDateTime.now().format(TIME)));
        return obj("is_collect", 1);
    }

    // ---- identification: an entry of the requested kind and a score (a percentage), both picked from the image bytes

    private JsonObject identify(Map<String, String> p, String device) {
        int type = type(p);
        byte[] bytes;
        try {
            String b64 = URLDecoder.decode(str(p, "file"), UTF_8).replace(' ', '+');
            bytes = Base64.getDecoder().decode(b64.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new Failure(400, "file is not URL-encoded Base64");
        }
        if (bytes.length == 0) throw new Failure(400, "file is empty");
        ByteBuffer hash;
        try {
            hash = ByteBuffer.wrap(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject e = entries(type).get(Math.floorMod(hash.getInt(), entries(type).size()));
        String name = e.get("name").getAsString();
        String desc = type == 1 ? e.get("desc").getAsString()
                : e.getAsJsonArray("desc_arr").get(0).getAsJsonObject().get("text").getAsString();
        JsonObject result = obj("name", name,
                "score", String.format(Locale.ROOT, "%.2f", 50 + Math.floorMod(hash.getInt(), 4900) / 100.0),
                "baike_info", obj("baike_url", host + "page/baike?name=" + URLEncoder.encode(name, UTF_8),
                        "description", desc, "image_url", thum(e, type)));
        int n = ++seq;
        uploads.put(n, bytes);
        String url = host + "images/upload/" + n + ".jpg";
        history.computeIfAbsent(device, d -> new ArrayList<>())
                .add(obj("id", n, "url", url, "created_time", LocalDateTime.now().format(TIME), "content", result));
        return obj("list", result);
    }

    synchronized byte[] upload(int n) {
        return uploads.get(n);
    }

    // ---- users: one per device (guests), WeChat code or mobile number; a fresh token at each login

    private JsonObject user(String key, String nickname) {
        JsonObject u = users.computeIfAbsent(key, k -> obj("id", ++userSeq,
                "nickname", nickname == null ? "游客" + userSeq : nickname, "head_img_url", img("avatar/" + userSeq)));
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return u.deepCopy();
    }
}
