/*
 * Holds one SettingsController reference, fixed at construction and never reassigned.
 */
package unnamed;

public final class StateHolder5 {
    public final SettingsController holder;

    public StateHolder5(final SettingsController holder) {
        this.holder = holder;
    }
}
