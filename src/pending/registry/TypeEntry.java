package registry;

import codec.Handler;

/**
 * Links a class to the handler registered for it.
 */
public final class TypeEntry {

    public final Class type;

    public final Handler handler;

    public TypeEntry(Class type, Handler handler) {
        this.type = type;
        this.handler = handler;
    }
}
