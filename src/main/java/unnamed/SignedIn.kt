/*
 * Represents a signed-in auth state, masking the user id in logs.
 */
package unnamed

data class SignedIn(
    val userId: String,
) : AuthState {
    override fun toString(): String = "SignedIn(" + TextMasking.mask(15, userId) + ")"
}
