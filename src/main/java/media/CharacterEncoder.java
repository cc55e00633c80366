package media;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Encodes a byte stream as text. */
public abstract class CharacterEncoder {
    /**
     * The shown implementation closes neither stream, so the caller owns both.
     */
    public abstract void encodeStream(InputStream in, OutputStream out) throws IOException;
}
