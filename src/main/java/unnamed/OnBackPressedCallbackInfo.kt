/*
 * Pairs a back-press callback with an optional lifecycle owner. Equality and hashing use both, so
 * one callback with two different owners gives two unequal entries.
 */
package unnamed

class OnBackPressedCallbackInfo(
    val owner: LifecycleOwner?,
    val callback: OnBackPressedCallback,
) : AppUtils3() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false
        if (callback != other.callback) return false
        if (owner != other.owner) return false
        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        // A null owner contributes 0 to the hash.
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
}
