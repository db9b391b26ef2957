package unnamed

/**
 * Only toString masks; copy, equals and componentN still carry the raw token.
 */
data class LoginData(
    val userId: String,
    val xToken: String,
    val email: String?,
    val deviceId: String,
) {
    // Token and e-mail are shown masked in the string form.
    override fun toString(): String =
        "LoginData(userId=$userId, xToken=${TextMasking.mask(7, xToken)}, email=${TextMasking.mask(15, email)}, deviceId=$deviceId)"
}
