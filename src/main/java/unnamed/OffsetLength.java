/*
 * Immutable pair of a non-negative offset and length, compared by value, with constants for the
 * empty range and a maximal offset.
 */
package unnamed;

public final class OffsetLength {
    public final long offset;
    public final long length;

    public static final OffsetLength MAX_OFFSET;
    public static final OffsetLength ZERO;

    static {
        OffsetLength zero = new OffsetLength(0L, 0L);
        // these instances are only constructed, not kept
        new OffsetLength(Long.MAX_VALUE, Long.MAX_VALUE);
        MAX_OFFSET = new OffsetLength(Long.MAX_VALUE, 0L);
        new OffsetLength(0L, Long.MAX_VALUE);
        ZERO = zero;
    }

    public OffsetLength(long offset, long length) {
        // Both values must be zero or more; each is passed to Checks.checkArgument before the
        // fields are set.
        Checks.checkArgument(offset >= 0L);
        Checks.checkArgument(length >= 0L);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (OffsetLength.class != other.getClass()) {
            return false;
        }

        OffsetLength that = (OffsetLength) other;
        if (!(this.offset == that.offset)) return false;
        if (!(this.length == that.length)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits first, so offset 1 and length 2 give 1*31+2 = 33,
        // and offsets differing only above bit 31 share a hash.
        return (int) this.offset * 31 + (int) this.length;
    }
}
