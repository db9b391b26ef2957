/*
 * Settings intent carrying a new visemes cache capacity; equality, hash and text form depend only
 * on that int, so two intents with the same capacity compare equal and hash alike.
 */
package unnamed;

public final class VisemesCacheCapacityChanged implements LessonSettingsIntent {
    public final int capacity;

    public VisemesCacheCapacityChanged(int capacity) {
        this.capacity = capacity;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisemesCacheCapacityChanged)) {
            return false;
        }
        return this.capacity == ((VisemesCacheCapacityChanged) obj).capacity;
    }

    public final int hashCode() {
        return Integer.hashCode(this.capacity);
    }

    public final String toString() {
        return "VisemesCacheCapacityChanged(capacity=" + this.capacity + ")";
    }
}
