package registry;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * Links a class to the handler registered for it.
 */
public final class TypeEntry {

    public final Class type;

    public final ResourceEncoder handler;

    public TypeEntry(Class type, ResourceEncoder handler) {
        this.type = type;
        this.handler = handler;
    }
}
