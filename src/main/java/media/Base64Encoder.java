/*
 * Reads the whole input into memory, then writes it as MIME Base64 in CRLF-separated 76-character
 * lines; the constructor's flags are ignored.
 */
package media;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/** Base64 in lines of 76 characters. */
public final class Base64Encoder extends CharacterEncoder {
    public Base64Encoder(int flags) {
    }

    @Override
    public void encodeStream(InputStream in, OutputStream out) throws IOException {
        out.write(Base64.getMimeEncoder().encode(in.readAllBytes()));
    }
}
