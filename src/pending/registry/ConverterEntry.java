package registry;

import codec.Converter;

/**
 * Links a source class and a target class to the converter between them.
 */
public final class ConverterEntry {

    public final Class type;

    public final Class targetType;

    public final Converter converter;

    public ConverterEntry(Class type, Class targetType, Converter converter) {
        this.type = type;
        this.targetType = targetType;
        this.converter = converter;
    }
}
