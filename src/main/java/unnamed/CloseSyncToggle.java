/*
 * Immutable intent carrying one enabled flag; equality, hashing and text form depend only on that
 * flag.
 */
package unnamed;

public final class CloseSyncToggle implements LessonSettingsIntent {

    public final boolean enabled;

    public CloseSyncToggle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseSyncToggle)) {
            return false;
        }
        return enabled == ((CloseSyncToggle) obj).enabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        // The text form uses the labels CloseSyncParamToggled and isEnabled, not the class and
        // field names.
        return "CloseSyncParamToggled(isEnabled=" + enabled + ")";
    }
}
