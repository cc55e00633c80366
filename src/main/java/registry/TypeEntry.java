package registry;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * Links a class to the encoder registered for it.
 */
public final class TypeEntry {

    public final Class type;

    public final ResourceEncoder encoder;

    public TypeEntry(Class type, ResourceEncoder encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}
