package com.rentavo.presentation.ui.composetheme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import theme.CustomColorScheme
import theme.CustomThemeDefaults
import unnamed.CustomTypography
import unnamed.LocalCustomTypography

/** The app's colours for the screen being composed; outside [CustomTheme], the defaults. */
val LocalCustomColorScheme = staticCompositionLocalOf(LocalCustomColorSchemeFactory)

/**
 * The app's theme, which every Compose screen draws in: its colours and text styles for the
 * content, inside Material's theme on the app's colour scheme.
 */
@Composable
fun CustomTheme(
    colorScheme: CustomColorScheme = LocalCustomColorScheme.current,
    typography: CustomTypography = LocalCustomTypography.current,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalCustomColorScheme provides colorScheme,
        LocalCustomTypography provides typography,
    ) {
        MaterialTheme(colorScheme = CustomThemeDefaults.colorScheme, content = content)
    }
}
