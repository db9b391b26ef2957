/*
 * Holds start, end and an int offset; the constructor takes them in the order start, offset, end.
 */
package unnamed;

public final class TimedValue {
    public static final TimedValue DEFAULT = new TimedValue(-9223372036854775807L, -3, -1);

    public final int offset;
    public final long start;
    public final long end;

    public TimedValue(long j, int i, long j2) {
        this.offset = i;
        this.start = j;
        this.end = j2;
    }
}
