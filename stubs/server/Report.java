// Stand-in for the maker's ad and report API (service.ReportService, under the reportHost setting): serves the
// ad settings and the maker's own ads from stubs/server/data.json ("report") and keeps what the app reports in memory,
// readable at report/received.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Report {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final JsonObject settings;
    private final Random random = new Random();
    /** Every report received, oldest first: path, time and the fields sent (report/received answers them). */
    final List<JsonObject> received = new ArrayList<>();
    /** Devices (oaid) put on the black list by a black list report. */
    private final Set<String> black = new HashSet<>();

    Report(String host, JsonObject data) {
        // image and page addresses in data.json start with {host}: the app API's base address
        settings = JsonParser.parseString(data.getAsJsonObject("report").toString().replace("{host}", host))
                .getAsJsonObject();
    }

    synchronized JsonElement call(String path, Map<String, String> p) {
        if (path.equals("received")) {
            JsonArray all = new JsonArray();
            received.forEach(all::add);
            return all;
        }
        JsonObject record = Api.obj("path", path, "time", LocalDateTime.now().format(TIME));
        p.forEach(record::addProperty);
        received.add(record);
        String oaid = p.getOrDefault("oaid", "");
        return switch (path) {
            case "adConfig", "adSwitch" -> settings.getAsJsonObject("adConfig").deepCopy();
            case "blackList" -> Api.obj("isBlack", black.contains(oaid) ? "1" : "0");
            case "loopPlay" -> settings.getAsJsonObject("loopPlay").deepCopy();
            case "reportBehavior", "cpm" -> settings.getAsJsonObject("reportBehavior").deepCopy();
            case "blackReport" -> {
                if ("1".equals(p.get("isBlack"))) black.add(oaid);
                else black.remove(oaid);
                yield Api.obj("isBlack", black.contains(oaid) ? "1" : "0");
            }
            case "event", "oaid", "deviceInfo", "active", "adEvent", "position" -> Api.obj("received", received.size());
            case "local/feed", "local/splash", "local/video", "local/insert" -> {
                JsonArray ads = settings.getAsJsonObject("local").getAsJsonArray(path.substring(6));
                yield ads.get(random.nextInt(ads.size())).deepCopy();
            }
            default -> throw new Api.Failure(404, "unknown path: report/" + path);
        };
    }
}
