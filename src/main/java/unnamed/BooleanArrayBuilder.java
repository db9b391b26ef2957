/*
 * Growable boolean buffer: setCount only ensures capacity, and getValue returns a copy trimmed to
 * the first size entries.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends Counter {
    @Override
    public final Object getValue() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void setCount(int i) {
        boolean[] current = this.values;
        // Grows to at least double the current length. Length 4 with i 5 becomes 8, and with i 10
        // becomes 10; size is left unchanged.
        if (current.length < i) {
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(current, i);
        }
    }

    @Override
    public final int getCount() {
        return this.size;
    }

    public boolean[] values;
    public int size;
}
