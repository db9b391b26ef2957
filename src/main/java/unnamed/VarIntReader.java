/*
 * Reads variable-length integers and big-endian unsigned values from a byte array, advancing a
 * shared position cursor. readElement reads an id and then a size as consecutive varints, and
 * returns the id, the size (or -1) and the position after this header.
 */
package unnamed;

import kotlin.Triple;

public final class VarIntReader {
    public final byte[] data;
    public int position;

    public VarIntReader(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }

    public VarIntReader(byte[] data) {
        this.data = data;
    }

    public final Triple readElement(int limit) {
        if (this.position >= limit) {
            DispatchingAdapter.throwIllegalArgumentValue(TextConcat.withNumber(limit, "read past "));
            return null;
        }
        long elementId = readVarInt(false);
        // The length is taken from the size's first byte before readVarInt moves past it. For
        // example, 0x81 has 24 leading zeros, which gives length 1.
        int length = Integer.numberOfLeadingZeros(this.data[this.position] & 255) - 23;
        long size = readVarInt(true);
        // A size with all value bits set marks an unknown length
        int elementSize = size == (1L << length * 7) - 1L ? -1 : (int) size;
        return new Triple<>(elementId, elementSize, this.position);
    }

    public final long readUnsigned(int offset, int size) {
        // Sizes from 0 to 8 fit in a long. Bytes 0x01 0x02 give 258, and size 0 gives 0.
        if (size >= 0 && size < 9) {
            long value = 0;
            for (int i = 0; i < size; i++) {
                value = (value << 8) | (this.data[offset + i] & 255);
            }
            return value;
        }
        DispatchingAdapter.throwIllegalArgumentValue(TextConcat.withNumber(size, "uint element size "));
        return 0L;
    }

    public final long readVarInt(boolean masked) {
        int start = this.position;
        int first = this.data[start] & 255;
        // A zero first byte has no length marker and would imply length 9, so it is rejected.
        if (first == 0) {
            DispatchingAdapter.throwIllegalArgumentValue(TextConcat.withNumber(start, "invalid vint at "));
            return 0L;
        }
        // The count of leading zero bits in the first byte gives the encoded length
        int length = Integer.numberOfLeadingZeros(first) - 23;
        // Masking clears the marker bit. For example, 0x40 gives length 2 and a masked high part
        // of 0, so the next byte alone is the value. The unmasked form keeps the marker, and
        // readElement uses it for the id.
        long value = masked ? (255 >>> length) & first : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (this.data[this.position + i] & 255);
        }
        this.position += length;
        return value;
    }
}
