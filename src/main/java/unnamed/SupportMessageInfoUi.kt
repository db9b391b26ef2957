/*
 * Holds a support message's email and sent time as display strings.
 */
package unnamed

data class SupportMessageInfoUi(
    val email: String,
    val sentAt: String,
)
