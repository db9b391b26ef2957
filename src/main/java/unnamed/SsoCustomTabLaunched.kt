package unnamed

/**
 * Two instances are equal exactly when their results are equal.
 */
data class SsoCustomTabLaunched(val result: SsoCustomTabOutcome) : SettingsEvent {
    override fun toString(): String = "SsoCustomTabLaunched(result=${result})"
}
