/*
 * Pairs an installation id with an auth token, and either one may be null.
 */
package unnamed

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
