/*
 * Immutable pair of an index and a direction, compared field by field.
 */
package unnamed;

public final class Pointer {
    public final int index;
    public final int direction;

    public Pointer(int index, int direction) {
        this.index = index;
        this.direction = direction;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Pointer)) {
            return false;
        }
        Pointer that = (Pointer) object;
        if (index != that.index) {
            return false;
        }
        return direction == that.direction;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 * index + direction; for
        // example, Pointer(2, 1) hashes to 63.
        int result = Integer.hashCode(index) * 31;
        return Integer.hashCode(direction) + result;
    }

    @Override
    public final String toString() {
        return "Pointer(index=" + index + ", direction=" + direction + ")";
    }
}
