/*
 * Exposes the shared Defaults singleton as a constant to every implementer.
 */
package unnamed;

public interface DefaultsHolder3 {
    Defaults DEFAULTS = Defaults.INSTANCE;
}
