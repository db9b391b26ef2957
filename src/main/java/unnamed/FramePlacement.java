/*
 * Immutable pair of packed long values, size and offset. They are compared through
 * SizeHelper.areEqual and ColorValue.areEqual and printed with the matching format helpers.
 */
package unnamed;

public final class FramePlacement {

    public final long size;
    public final long offset;

    public FramePlacement(long size, long offset) {
        this.size = size;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FramePlacement)) {
            return false;
        }
        FramePlacement casted = (FramePlacement)other;
        // Size and offset go through different helpers, so the two fields are not interchangeable
        // even though both are long.
        if (!SizeHelper.areEqual(this.size, casted.size)) {
            return false;
        }
        if (!ColorValue.areEqual(this.offset, casted.offset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as size hash * 31 + offset hash; e.g. size 3 and offset 4 give 93 +
        // 4 = 97.
        return Long.hashCode(this.offset) + (Long.hashCode(this.size) * 31);
    }

    @Override
    public final String toString() {
        return "FramePlacement(size=" + SizeHelper.format(this.size) + ", offset=" + ColorValue.format(this.offset) + ")";
    }
}
