/*
 * Stores an observed state and calls a callback only when the stored value actually changes.
 */
package unnamed

class ObservableValue : Modifier.Node(), ValueObserver {
    var onValueChanged: ((Any?) -> Unit)? = null

    @JvmField
    var value: ObservedState? = null

    override fun setValue(value: ObservedState) {
        if (this.value != value) {
            this.value = value
            // onValueChanged must be assigned before a differing value arrives, or the non-null
            // assertion throws.
            onValueChanged!!.invoke(value)
        }
    }
}
