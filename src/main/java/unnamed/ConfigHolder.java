/*
 * Exposes AppConfig.INSTANCE as the interface constant CONFIG.
 */
package unnamed;

public interface ConfigHolder {
    AppConfig CONFIG = AppConfig.INSTANCE;
}
