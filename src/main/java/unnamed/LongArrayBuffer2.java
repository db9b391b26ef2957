/*
 * Base class holding longs in bits along with a count, size. Equality, hashing and the text form
 * are all defined over the stored values rather than over the array's identity.
 */
package unnamed;

public abstract class LongArrayBuffer2 {
    public long[] bits;
    public int size;

    public final boolean equals(Object obj) {
        boolean matches;
        // Instances of any subclass can compare equal; a size mismatch returns false before any
        // values are compared.
        if (obj == null || !(obj instanceof LongArrayBuffer2)) {
            return false;
        }
        LongArrayBuffer2 other = (LongArrayBuffer2) obj;
        if (other.size != this.size) {
            return false;
        }
        long[] ownBits = this.bits;
        long[] otherBits = other.bits;
        kotlin.ranges.a range = FloatMath.intRange(0, this.size);
        int index = range.a;
        int last = range.b;
        // An empty range leaves nothing to compare, so the method returns true.
        if (index <= last) {
            while (true) {
                long ownValue = ownBits[index];
                long otherValue = otherBits[index];
                // Comparison stops at the first differing value.
                if (ownValue != otherValue) {
                    matches = false;
                    break;
                }
                if (index == last) {
                    matches = true;
                    break;
                }
                index++;
            }
            return matches;
        }
        return true;
    }

    public final int hashCode() {
        long[] values = this.bits;
        int count = this.size;
        int hash = 0;
        for (int index = 0; index < count; index++) {
            // Each value's hash is multiplied by 31 and the products are summed; for the values 1
            // and 2 the result is 31 + 62 = 93.
            hash += Long.hashCode(values[index]) * 31;
        }
        return hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        long[] values = this.bits;
        int count = this.size;
        for (int index = 0; index < count; index++) {
            long value = values[index];
            if (index == -1) {
                sb.append((CharSequence) "...");
                break;
            }
            // A separator goes before every value except the first, giving output such as [1, 2].
            if (index != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(value);
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
