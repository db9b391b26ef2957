package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's colours that screens read directly (plain values on the light window background the
 * app theme sets in res/values/themes.xml).
 */
object ColorConstants {
    val background = Color(0xFFFFFFFF)
    val textPrimary = Color(0xFF1B1B1F)
    val textSecondary = Color(0xFF6B7280)
    val textAccent = Color(0xFF4F46E5)
    val textAction = Color(0xFF4F46E5)

    /** The how-to-say sheet's card and its divider. */
    val containerBackground = Color(0xFFFFFFFF)
    val divider = Color(0xFFE5E7EB)

    /** The daily word card's background, top to bottom. */
    val gradientStart = Color(0xFFE8F0FF)
    val gradientEnd = Color(0xFFFFFFFF)

    /** The onboarding list screens: their background, top to bottom, and the continue button's fill. */
    val Primary = Color(0xFFFFFFFF)
    val Secondary = Color(0xFFF1EEFF)
    val Accent = Color(0xFF5B4CE0)

    /** The streak calendar: its border and container, a streak's days and a missed day's text. */
    val streakCalendarBorder = Color(0xFFE5E7EB)
    val streakCalendarContainer = Color(0xFFFFFFFF)
    val streakRange = Color(0xFFFF8A00)
    val streakBroken = Color(0xFFD32F2F)
}
