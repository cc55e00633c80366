package registry;

import com.bumptech.glide.load.Encoder;

/**
 * Links a class to the parser registered for it.
 */
public final class ParserEntry {
    public final Class type;
    public final Encoder parser;

    public ParserEntry(Class type, Encoder parser) {
        this.type = type;
        this.parser = parser;
    }
}
