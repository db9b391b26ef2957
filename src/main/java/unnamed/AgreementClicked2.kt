/*
 * Event carrying a tag, printed under the name AgreementClicked.
 */
package unnamed

internal data class AgreementClicked2(val tag: String): Event2 {
    override fun toString(): String = "AgreementClicked(tag=$tag)"
}
