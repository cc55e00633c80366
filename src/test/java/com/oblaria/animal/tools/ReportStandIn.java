package com.oblaria.animal.tools;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.koin.core.context.GlobalContext;

/** The report stand-in as a test reaches it, at the app's reportHost: a report sent as a device would, and what it received. */
public final class ReportStandIn {

    /** Posts the form (name, value, name, value, ...) to the path and answers the reply's data. */
    public static JsonElement post(String path, String... form) throws IOException {
        // The container must be running, since the host comes from its reportHost property.
        String host = GlobalContext.INSTANCE.get().getProperty("reportHost");
        HttpURLConnection c = (HttpURLConnection) new URL(host + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        // form alternates name and value, and an odd length throws. Only values are URL-encoded,
        // so names must already be URL-safe.
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], UTF_8));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(UTF_8));
        }
        // For an error status, getInputStream throws an IOException.
        try (InputStream in = c.getInputStream()) {
            // The reply must be a JSON object. Only its "data" member is returned.
            return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject().get("data");
        }
    }

    /** How many reports the stand-in has received so far: a mark for {@link #since}. */
    public static int mark() throws IOException {
        return post("received").getAsJsonArray().size();
    }

    /** The reports received at the path after the mark, oldest first. */
    public static List<JsonObject> since(int mark, String path) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        List<JsonElement> all = post("received").getAsJsonArray().asList();
        // A mark larger than the current count throws from subList.
        for (JsonElement e : all.subList(mark, all.size()))
            if (e.getAsJsonObject().get("path").getAsString().equals(path)) found.add(e.getAsJsonObject());
        return found;
    }
}
