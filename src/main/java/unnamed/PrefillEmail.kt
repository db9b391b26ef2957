/*
 * Login intent carrying an email, compared and hashed on the raw value.
 */
package unnamed

class PrefillEmail(val email: String) : LoginIntent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrefillEmail) return false
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    /**
     * Prints the email only through TextMasking.mask with 15, never as the raw string.
     */
    override fun toString(): String {
        return "PrefillEmail(email=${TextMasking.mask(15, email)})"
    }
}
