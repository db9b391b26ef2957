/*
 * Welcome-screen intent that carries a URL; equality, hash and text form all rest on that URL
 * alone, so two instances with the same URL compare equal.
 */
package unnamed

public class AgreementClicked(public val url: String) : WelcomeIntent {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AgreementClicked) {
            return false
        }
        val that = other
        if (url != that.url) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int = url.hashCode()

    public override fun toString(): String = "AgreementClicked(url=" + url + ")"
}
