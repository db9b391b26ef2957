/*
 * Pairs an email string with its sentAt string, both kept unparsed.
 */
package unnamed

data class SupportMessageInfo(
    val email: String,
    val sentAt: String
)
