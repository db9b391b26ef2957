/*
 * Screen intent carrying the language to switch to.
 */
package unnamed

data class SwitchLanguageClick(
    val language: Language
) : NativeLanguageScreenIntent {
    override fun toString(): String = "SwitchClick(language=$language)"
}
