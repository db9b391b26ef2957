package unnamed

/**
 * equals and hashCode still use the full loginUrl; only toString differs.
 */
data class LaunchCustomTab(
    val loginUrl: String
) {
    // The URL is passed through a helper before it is printed.
    override fun toString(): String {
        return "LaunchCustomTab(loginUrl=" + redactForLog(15, loginUrl) + ")"
    }
}
