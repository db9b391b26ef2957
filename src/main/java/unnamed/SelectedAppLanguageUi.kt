/*
 * Immutable pair of a language code and its display name.
 */
package unnamed

data class SelectedAppLanguageUi(
    val code: String,
    val name: String
) {
    override fun toString(): String = "SelectedAppLanguageUi(code=${code}, name=${name})"
}
