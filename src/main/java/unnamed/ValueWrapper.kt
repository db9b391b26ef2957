/*
 * Wraps a WrappedValue so that two wrappers are equal exactly when their values are equal. The
 * hash is derived from the value's hash.
 */
package unnamed

internal class ValueWrapper(
    @JvmField val value: WrappedValue,
) : ValueHolder {
    override fun equals(other: Any?): Boolean {
        if (other is ValueWrapper) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash is the value's hash times 31, so equal values give equal hashes.
        return value.hashCode() * 31
    }
}
