/*
 * Value type wrapping an int resource id, with equality and hash based only on resId.
 */
package unnamed;

public final class RawRes {

    public final int resId;

    public RawRes(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object other) {
        // The instanceof test also returns false for null.
        if (!(other instanceof RawRes)) {
            return false;
        }
        return this.resId == ((RawRes)other).resId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns resId itself, e.g. 42 hashes to 42.
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return StringUtils3.surround(this.resId, "RawRes(resId=", ")");
    }
}
