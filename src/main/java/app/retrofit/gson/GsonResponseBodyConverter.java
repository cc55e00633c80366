/*
 * Deserialises a Retrofit response body as JSON through a Gson TypeAdapter and fails if anything
 * follows the value. It closes the body whether reading succeeds or throws.
 */
package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter implements Converter {
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        // charStream decodes with the charset from the body's content type, falling back to UTF-8.
        Reader reader = responseBody.charStream();
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            Object result = adapter.read(jsonReader);
            // Content left after the first value makes the conversion fail instead of being
            // silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            responseBody.close();
        }
    }
}
