/*
 * Implements ConfigProvider with no members of its own and serves as AppConfig's default.
 */
package app.config;

public final class EmptyConfigProvider implements ConfigProvider {
}
