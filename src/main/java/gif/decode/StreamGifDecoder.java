/*
 * Decodes GIF data from an InputStream for Glide by reading the whole stream into a byte array and
 * passing it, wrapped as a ByteBuffer, to the byte-buffer GIF decoder. handles accepts a stream
 * only when animation is not disabled in the options and the header parsers identify it as a GIF.
 */
package gif.decode;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ResourceDecoder frameDecoder;
    public final List parsers;
    public final ArrayPool byteArrayPool;

    public StreamGifDecoder(List parsers, ByteBufferGifDecoder wrapped, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.frameDecoder = wrapped;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        // Returning false leaves the stream to the other registered decoders.
        if (((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue()) {
            return false;
        }
        // The array pool supplies the temporary buffers used while the parsers read the header.
        return ImageHeaderParserUtils.getType(parsers, stream, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        byte[] data = inputStreamToBytes((InputStream) source);
        // A read failure yields null, which tells Glide this decoder produced no resource.
        if (data == null) {
            return null;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            return frameDecoder.decode(byteBuffer, width, height, options);
        }
    }

    // Reads the whole stream into memory; returns null when reading fails.
    private byte[] inputStreamToBytes(InputStream is) {
        // Reads 16 KB chunks into a buffer that starts at 16 KB and grows as needed; a 40 KB GIF
        // read in full chunks takes three reads of 16384, 16384 and 8192 bytes, then one returning
        // -1.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
        try {
            byte[] buf = new byte[16384];
            int nRead;
            while ((nRead = is.read(buf)) != -1) {
                buffer.write(buf, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            // The warning shows only when Log.WARN is enabled for this tag.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return buffer.toByteArray();
    }
}
