/*
 * Event that wraps one SsoCustomTabOutcome, with equality, hash and text form based on that result
 * alone.
 */
package unnamed

internal data class SsoCustomTabLaunched(internal val result: SsoCustomTabOutcome) : SsoCustomTabEvent {
    override fun hashCode(): Int = result.hashCode()
    override fun equals(other: Any?): Boolean {
        val that = other as? SsoCustomTabLaunched ?: return false
        return result == that.result
    }

    override fun toString(): String = "SsoCustomTabLaunched(result=$result)"
}
