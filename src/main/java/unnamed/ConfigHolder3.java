/*
 * Mutable holder for one ConfigState reference, which stays null until something assigns it.
 */
package unnamed;

public final class ConfigHolder3 {
    public ConfigState config;
}
