package unnamed

/**
 * Wraps an SsoCustomTabOutcome as an EmailChangedSource, printed as
 * SsoCustomTabLaunched(result=…).
 */
data class SsoCustomTabLaunched2(val result: SsoCustomTabOutcome) :
    EmailChangedSource {
    override fun toString(): String = "SsoCustomTabLaunched(result=$result)"
}
