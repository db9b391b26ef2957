/*
 * Defines the app's set of text styles and hands it to Compose through a static composition local.
 * Only button lacks a default, so whoever builds a set must give it.
 */
package unnamed

import androidx.compose.ui.graphics.Color

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles that screens read through [LocalAppTypography]. */
data class AppTypography(
    val button: TextStyle,
    val h2: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold),
    val h4: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val titleAccent: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, color = Color(0xFF6B4EFF)),
    val titleBody: TextStyle = TextStyle(fontSize = 32.sp),
    val rate: TextStyle = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold),
    val caption: TextStyle = TextStyle(fontSize = 12.sp),
    val error: TextStyle = TextStyle(fontSize = 14.sp, color = Color(0xFFD32F2F)),
)

/** Nothing provides another set, so every screen reads this one. */
val LocalAppTypography = staticCompositionLocalOf {
    /**
     * The default set fixes button at 16 sp bold and keeps the other seven styles at their
     * defaults, for example h2 at 32 sp bold.
     */
    AppTypography(button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
}
