/*
 * Holds a long array plus a count, growing the array on request and handing out copies trimmed to
 * count.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable long buffer.
 */
public final class LongArrayBuffer extends Counter {

    public long[] values;

    public int count;

    /**
     * Example: length 4 with minCapacity 5 grows to 8, and minCapacity 20 grows to 20. An empty
     * array doubles to 0, so it grows straight to minCapacity.
     */
    private void grow(int minCapacity) {
        if (values.length < minCapacity) {
            int doubled = values.length * 2;
            values = Arrays.copyOf(values, minCapacity < doubled ? doubled : minCapacity);
        }
    }

    /**
     * Snapshot copy, length == {@link #getCount()}.
     */
    @Override
    public final Object getValue() {
        return Arrays.copyOf(values, count);
    }

    @Override
    public final void setCount(int requiredCapacity) {
        // Only capacity changes here; count keeps its previous value.
        grow(requiredCapacity);
    }

    @Override
    public final int getCount() {
        return count;
    }
}
