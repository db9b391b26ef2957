/*
 * Settings intent carrying one boolean, with value equality: two instances are equal exactly when
 * override matches. hashCode follows Boolean.hashCode, so equal values hash alike. toString shows
 * the flag, for example VisemesCacheCapacityOverrideChanged(override=true).
 */
package unnamed;

public final class VisemesCacheCapacityOverrideChanged implements LessonSettingsIntent {
    public final boolean override;

    public VisemesCacheCapacityOverrideChanged(boolean override) {
        this.override = override;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisemesCacheCapacityOverrideChanged)) {
            return false;
        }
        VisemesCacheCapacityOverrideChanged visemesCacheCapacityOverrideChanged = (VisemesCacheCapacityOverrideChanged) obj;
        return this.override == visemesCacheCapacityOverrideChanged.override;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.override);
    }

    @Override
    public final String toString() {
        return "VisemesCacheCapacityOverrideChanged(override=" + this.override + ")";
    }
}
