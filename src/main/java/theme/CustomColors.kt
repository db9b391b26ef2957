/*
 * Builds the app's colour roles in two steps. CustomThemeDefaults makes a Material 3 light scheme,
 * overriding a few roles with ColorConstants. CustomColors then takes each role named in
 * CustomColorScheme either from that scheme or from the app's own constants. Roles not passed to
 * lightColorScheme keep Material 3's light defaults, so only a handful of colours actually follow
 * the app's palette.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import unnamed.ColorConstants

/** The colours that the app's theme hands its screens (LocalCustomColorScheme), one a role. */
data class CustomColorScheme(
    val primary: Color,
    val surface: Color,
    val tertiaryContainer: Color,
    val surfaceVariant: Color,
    val surfaceContainerLowest: Color,
    val surfaceContainerLow: Color,
    val surfaceContainer: Color,
    val surfaceContainerHigh: Color,
    val surfaceContainerHighest: Color,
    val surfaceBright: Color,
    val surfaceDim: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val outline: Color,
    val outlineVariant: Color,
    val primaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val onTertiaryContainer: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val inverseSurface: Color,
    val inverseOnSurface: Color,
    val inversePrimary: Color,
    val error: Color,
    val onError: Color,
    val onErrorContainer: Color,
    val onPrimary: Color,
    val textAccent: Color,
    val accent: Color,
    val textOnDark: Color,
    val textOnAccent: Color,
    val negativeContainer: Color,
    val onNegativeContainer: Color,
)

/**
 * The Material colours of the app's theme: Material 3's light roles on the app's white window
 * (res/values/themes.xml), with the app's accent as the primary colour and its text colours on
 * the surfaces.
 */
object CustomThemeDefaults {
    /**
     * Only these seven roles are set here. Every other role, such as secondary, tertiary or error,
     * is lightColorScheme's default value.
     */
    val colorScheme: ColorScheme = lightColorScheme(
        primary = ColorConstants.Accent,
        background = ColorConstants.background,
        onBackground = ColorConstants.textPrimary,
        surface = ColorConstants.containerBackground,
        onSurface = ColorConstants.textPrimary,
        onSurfaceVariant = ColorConstants.textSecondary,
        outlineVariant = ColorConstants.divider,
    )
}

/** Each colour of [CustomColorScheme]: the Material roles of [CustomThemeDefaults], and the app's own. */
object CustomColors {
    /**
     * The scheme is read once, when the object is first used. Every val below is fixed from then
     * on.
     */
    private val scheme = CustomThemeDefaults.colorScheme
    val primary = scheme.primary
    val surface = scheme.surface
    /**
     * None of these roles is passed to lightColorScheme, so each holds Material 3's light baseline
     * colour.
     */
    val tertiaryContainer = scheme.tertiaryContainer
    val surfaceVariant = scheme.surfaceVariant
    val surfaceContainerLowest = scheme.surfaceContainerLowest
    val surfaceContainerLow = scheme.surfaceContainerLow
    val surfaceContainer = scheme.surfaceContainer
    val surfaceContainerHigh = scheme.surfaceContainerHigh
    val surfaceContainerHighest = scheme.surfaceContainerHighest
    val surfaceBright = scheme.surfaceBright
    val surfaceDim = scheme.surfaceDim
    val onSurface = scheme.onSurface
    val onSurfaceVariant = scheme.onSurfaceVariant
    val outline = scheme.outline
    val outlineVariant = scheme.outlineVariant
    val primaryContainer = scheme.primaryContainer
    val tertiary = scheme.tertiary
    val onTertiary = scheme.onTertiary
    val onTertiaryContainer = scheme.onTertiaryContainer
    val secondary = scheme.secondary
    val onSecondary = scheme.onSecondary
    val secondaryContainer = scheme.secondaryContainer
    val onSecondaryContainer = scheme.onSecondaryContainer
    val inverseSurface = scheme.inverseSurface
    val inverseOnSurface = scheme.inverseOnSurface
    val inversePrimary = scheme.inversePrimary
    val error = scheme.error
    val onError = scheme.onError
    val onErrorContainer = scheme.onErrorContainer
    val onPrimary = scheme.onPrimary
    /**
     * The app's own roles: accent and primary are both ColorConstants.Accent, and text on dark or
     * accent backgrounds is pure white.
     */
    val textAccent = ColorConstants.textAccent
    val accent = ColorConstants.Accent
    val textOnDark = Color.White
    val textOnAccent = Color.White
    /**
     * The negative pair maps onto Material's error-container roles, so onNegativeContainer and
     * onErrorContainer are the same colour.
     */
    val negativeContainer = scheme.errorContainer
    val onNegativeContainer = scheme.onErrorContainer
}
