/*
 * Reports an enabled state, with a shared default exposed through TogglableCompanion.
 */
package unnamed;

public interface Togglable {
    TogglableCompanion DEFAULT = TogglableCompanion.INSTANCE;

    boolean isEnabled();
}
