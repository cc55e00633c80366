package app.tasks;

/**
 * The Kuaishou feed adapter; enabled is handed to each ad it loads.
 */
public final class KsNativeAdapter {
    public boolean enabled;
}
