/*
 * Byte value that keeps a copy of an array prefix, compares and hashes by content, and prints as
 * lowercase hex inside "Bytes(...)".
 */
package unnamed;

import java.util.Arrays;

public final class HexBytes {
    public final byte[] bytes;

    public HexBytes(byte[] input, int count) {
        this.bytes = new byte[count];
        // Copies the first count bytes, so later writes to input don't show here; a count larger
        // than input.length makes arraycopy throw.
        System.arraycopy(input, 0, this.bytes, 0, count);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof HexBytes)) {
            return false;
        }
        // Compares content, so two wrappers built from different arrays holding the same bytes are
        // equal.
        return Arrays.equals(((HexBytes) other).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Bytes(");
        byte[] bytes = this.bytes;
        StringBuilder sb2 = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask maps each byte to 0..255 so that negative bytes print as two digits; for
            // example, -1 becomes 255, which prints as "ff".
            int i = b & 255;
            sb2.append("0123456789abcdef".charAt(i / 16));
            sb2.append("0123456789abcdef".charAt(i % 16));
        }
        sb.append(sb2.toString());
        sb.append(")");
        return sb.toString();
    }
}
