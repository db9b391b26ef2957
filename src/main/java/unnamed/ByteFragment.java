/*
 * Immutable holder for the slice of data that starts at offset and runs for length bytes, plus a
 * flags value narrowed to one byte.
 */
package unnamed;

public final class ByteFragment {
    public final byte[] data;
    public final byte flags;
    public final int length;
    public final int offset;

    public ByteFragment(int flags, byte[] data, int offset, int length) {
        this.flags = (byte) flags;
        this.offset = offset;
        this.length = length;
        this.data = data;
    }
}
