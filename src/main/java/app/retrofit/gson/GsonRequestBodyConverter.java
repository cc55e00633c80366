/*
 * Serialises an outgoing value to JSON with a Gson TypeAdapter into an in-memory buffer. It then
 * wraps the bytes as an OkHttp request body typed application/json in UTF-8.
 */
package app.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestBodyConverter implements Converter {
    public static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // Encoding with UTF-8 matches the charset declared in mediaType.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        JsonWriter gsonWriter = gson.newJsonWriter(writer);
        adapter.write(gsonWriter, value);
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter; without it,
        // characters still held in the writer would be missing from the buffer that is read next.
        gsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
