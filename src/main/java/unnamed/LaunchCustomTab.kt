package unnamed

/**
 * equals and hashCode still use the full loginUrl; only toString differs.
 */
data class LaunchCustomTab(
    val loginUrl: String
) {
    // Only the URL's first 15 characters are printed: the rest carries the login hint and the
    // PKCE challenge.
    override fun toString(): String {
        return "LaunchCustomTab(loginUrl=" + loginUrl.take(15) + "…)"
    }
}
