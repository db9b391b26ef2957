package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles that screens read through [LocalAppTypography]. */
data class AppTypography(val button: TextStyle)

/** Nothing provides another set, so every screen reads this one. */
val LocalAppTypography = staticCompositionLocalOf {
    AppTypography(button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold))
}
