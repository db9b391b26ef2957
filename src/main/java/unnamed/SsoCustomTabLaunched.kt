/*
 * Login intent carrying an SsoCustomTabOutcome, compared by that outcome.
 */
package unnamed

data class SsoCustomTabLaunched(val result: SsoCustomTabOutcome) : LoginIntent {
    override fun toString(): String = "SsoCustomTabLaunched(result=${result})"
}
