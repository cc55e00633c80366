package registry;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Links a source class and a target class to the converter between them.
 */
public final class ConverterEntry {

    public final Class type;

    public final Class targetType;

    public final ResourceDecoder converter;

    public ConverterEntry(Class type, Class targetType, ResourceDecoder converter) {
        this.type = type;
        this.targetType = targetType;
        this.converter = converter;
    }
}
