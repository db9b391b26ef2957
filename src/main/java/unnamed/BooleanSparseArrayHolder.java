/*
 * Wraps a SparseBooleanArray so that equality and hashing come straight from the array it holds.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class BooleanSparseArrayHolder {
    public final SparseBooleanArray values;

    public BooleanSparseArrayHolder(SparseBooleanArray sparseBooleanArray) {
        // The array is stored by reference, so later changes by the caller show through equals and
        // hashCode.
        this.values = sparseBooleanArray;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BooleanSparseArrayHolder)) return false;
        return this.values.equals(((BooleanSparseArrayHolder) obj).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
