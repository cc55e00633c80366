/*
 * Holds the single shared EmptyConfigProvider that AppConfig assigns to every instance.
 */
package app.config;

public final class ConfigHolder {
    public static final EmptyConfigProvider DEFAULT = new EmptyConfigProvider();
}
