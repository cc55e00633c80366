/*
 * Holds one shared, lenient Gson that is used both to parse error bodies and to write request
 * JSON.
 */
package net.jalvovia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class JsonUtil {

        public static final Gson GSON = new GsonBuilder()
                .disableInnerClassSerialization()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setLenient()
                .create();
}
