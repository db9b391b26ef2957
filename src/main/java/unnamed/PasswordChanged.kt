/*
 * Login intent carrying the typed password. Equality and hash use the raw value, while toString
 * passes it through TextMasking.mask with 7 instead of printing it.
 */
package unnamed

public class PasswordChanged(public val password: String) : LoginIntent {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PasswordChanged) {
            return false
        }
        val that = other
        if (password != that.password) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int = password.hashCode()

    public override fun toString(): String = "PasswordChanged(password=" +
        TextMasking.mask(7, password) + ")"
}
