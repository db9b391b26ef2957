/*
 * Holds the inputs of one typeface lookup. Data class equality covers all five fields, including
 * the cache key, so requests match only when every part agrees.
 */
package unnamed

data class TypefaceRequest(
    val fontFamily: SharedInstances2?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?,
) {
    // fontStyle and fontSynthesis are printed by name
    override fun toString(): String {
        val style = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        // Any code outside the four known ones, such as 3, prints as Invalid.
        val synthesis = when (fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            65535 -> "All"
            else -> "Invalid"
        }
        return "TypefaceRequest(fontFamily=$fontFamily, fontWeight=$fontWeight, fontStyle=$style, " +
            "fontSynthesis=$synthesis, resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}
