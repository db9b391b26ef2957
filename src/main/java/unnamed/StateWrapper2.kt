/*
 * Wraps an Offset2 as the state of an AppUtils3. Two wrappers are equal when their states are
 * equal, and the hash is the state's hash.
 */
package unnamed

internal class StateWrapper2(override val state: Offset2) : AppUtils3() {

    override fun equals(obj: Any?): Boolean {
        if (this !== obj) {
            if (obj is StateWrapper2) {
                val otherState = obj.state
                if (state != otherState) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = state.hashCode()
}
