/*
 * Describes a font loaded from a resource id with a weight, an italic flag and extra settings.
 * Equality and hashing use these four values, and toString always reports a Blocking loading
 * strategy.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight

class FontResourceSpec(
    val resId: Int,
    val weight: FontWeight,
    style: Int,
    val settings: xl3,
) {
    /**
     * The raw style is not stored, so any non-zero style counts as italic: styles 1 and 2 give
     * equal specs.
     */
    val italic: Boolean = style != 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontResourceSpec) return false
        return resId == other.resId && weight == other.weight && italic == other.italic && settings == other.settings
    }

    override fun hashCode(): Int {
        // Example: resId 5, weight 400, not italic gives (155+400)*31 = 17205, then 533355 after
        // the italic step, 16534005 after the strategy step, plus settings.a's hash.
        var result = (resId * 31 + weight.weight) * 31
        result = (result + (if (italic) 1 else 0)) * 31
        // The loading strategy is always Blocking and contributes 0.
        result = (result + 0) * 31
        return settings.a.hashCode() + result
    }

    override fun toString(): String = "ResourceFont(resId=$resId, weight=$weight, style=${if (italic) "Italic" else "Normal"}, loadingStrategy=Blocking)"
}
