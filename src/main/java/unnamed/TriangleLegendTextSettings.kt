/*
 * Groups one text style with the pronunciation, fluency and grammar legend labels.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

data class TriangleLegendTextSettings(
    val textStyle: TextStyle,
    val pronunciationText: String,
    val fluencyText: String,
    val grammarText: String
)
