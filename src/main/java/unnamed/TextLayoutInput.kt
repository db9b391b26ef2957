/*
 * Gathers the text, styling, line and overflow rules, density, direction and constraints for a
 * layout into one value; data-class equality compares them field by field.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

data class TextLayoutInput(
    val text: AnnotatedText,
    val style: TextStyle,
    val placeholders: List<Any>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val density: Density2,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: ChatSettings,
    val constraints: Constraints,
)
