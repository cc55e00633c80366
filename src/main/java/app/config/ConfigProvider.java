package app.config;

/** A source of extra ad SDK settings. */
public interface ConfigProvider {
}
