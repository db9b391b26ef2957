/*
 * A login intent carrying an email; toString masks it through TextMasking.mask.
 */
package unnamed

data class LoginEmailChanged(val email:String): LoginIntent {
    override fun toString(): String = "EmailChanged(email=${TextMasking.mask(15, email)})"
}
