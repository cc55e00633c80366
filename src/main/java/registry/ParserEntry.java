package registry;

import com.bumptech.glide.load.Encoder;

/**
 * Links a class to the encoder registered for it.
 */
public final class ParserEntry {
    public final Class type;
    public final Encoder encoder;

    public ParserEntry(Class type, Encoder encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}
