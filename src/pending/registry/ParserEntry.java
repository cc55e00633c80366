package registry;

import codec.Parser;

/**
 * Links a class to the parser registered for it.
 */
public final class ParserEntry {
    public final Class type;
    public final Parser parser;

    public ParserEntry(Class type, Parser parser) {
        this.type = type;
        this.parser = parser;
    }
}
