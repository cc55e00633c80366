package registry;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Links a source class and a target class to the decoder between them.
 */
public final class ConverterEntry {

    public final Class type;

    public final Class targetType;

    public final ResourceDecoder decoder;

    public ConverterEntry(Class type, Class targetType, ResourceDecoder decoder) {
        this.type = type;
        this.targetType = targetType;
        this.decoder = decoder;
    }
}
