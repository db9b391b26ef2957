/*
 * Key whose equality and hash depend on a seed, an offset, a length and the contents of a byte
 * array. Two keys built over different arrays that hold equal bytes therefore match.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int seed;
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ByteArrayKey(int seed, byte[] bytes, int offset, int length) {
        this.seed = seed;
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Arrays.equals compares the whole arrays rather than only the offset..length range, and the
     * argument's class must be exactly ByteArrayKey.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class<?> cls = obj.getClass();
                if (ByteArrayKey.class == cls) {
                    ByteArrayKey byteArrayKey = (ByteArrayKey) obj;
                    if (this.seed == byteArrayKey.seed && this.offset == byteArrayKey.offset && this.length == byteArrayKey.length && Arrays.equals(this.bytes, byteArrayKey.bytes)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Mixes the same four values that equals compares, so equal keys hash alike.
     */
    public final int hashCode() {
        return ((Arrays.hashCode(this.bytes) + (this.seed * 31)) * 31 + this.offset) * 31 + this.length;
    }
}
