/*
 * Growable int buffer: data holds the values and size counts how many are in use; getValue wraps a
 * copy of the first size entries.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends Counter {
    public int[] data;
    public int size;

    @Override
    public final Object getValue() {
        int[] copy = Arrays.copyOf(this.data, this.size);
        return new UIntArrayCollection(copy);
    }

    @Override
    public final void setCount(int i) {
        int[] current = this.data;
        // Grows to double the current length, or to i if that is larger; for example, length 4 and
        // i 10 gives 10. size is left unchanged.
        if (current.length < i) {
            int length = current.length * 2;
            if (length < i) {
                length = i;
            }
            this.data = Arrays.copyOf(current, length);
        }
    }

    @Override
    public final int getCount() {
        return this.size;
    }
}
