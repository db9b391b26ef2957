/*
 * Builds a fresh CustomColorScheme on each call by filling every role with the CustomColors value
 * of the same name, so the scheme mirrors that palette exactly.
 */
package com.rentavo.presentation.ui.composetheme

import theme.CustomColorScheme
import theme.CustomColors

/**
 * As a single object implementing () -> CustomColorScheme, it can be handed to any API expecting a
 * zero-argument factory. Its internal visibility lets other files in the module use it, unlike the
 * private shape and typography factories.
 */
internal object LocalCustomColorSchemeFactory : () -> CustomColorScheme {
    /**
     * Every argument is named, so reordering the constructor's parameters would not misassign
     * colors. A role added to CustomColorScheme without a default must also be added here, or this
     * call stops compiling.
     */
    override fun invoke() = CustomColorScheme(
        primary = CustomColors.primary,
        surface = CustomColors.surface,
        tertiaryContainer = CustomColors.tertiaryContainer,
        surfaceVariant = CustomColors.surfaceVariant,
        surfaceContainerLowest = CustomColors.surfaceContainerLowest,
        surfaceContainerLow = CustomColors.surfaceContainerLow,
        surfaceContainer = CustomColors.surfaceContainer,
        surfaceContainerHigh = CustomColors.surfaceContainerHigh,
        surfaceContainerHighest = CustomColors.surfaceContainerHighest,
        surfaceBright = CustomColors.surfaceBright,
        surfaceDim = CustomColors.surfaceDim,
        onSurface = CustomColors.onSurface,
        onSurfaceVariant = CustomColors.onSurfaceVariant,
        outline = CustomColors.outline,
        outlineVariant = CustomColors.outlineVariant,
        primaryContainer = CustomColors.primaryContainer,
        tertiary = CustomColors.tertiary,
        onTertiary = CustomColors.onTertiary,
        onTertiaryContainer = CustomColors.onTertiaryContainer,
        secondary = CustomColors.secondary,
        onSecondary = CustomColors.onSecondary,
        secondaryContainer = CustomColors.secondaryContainer,
        onSecondaryContainer = CustomColors.onSecondaryContainer,
        inverseSurface = CustomColors.inverseSurface,
        inverseOnSurface = CustomColors.inverseOnSurface,
        inversePrimary = CustomColors.inversePrimary,
        error = CustomColors.error,
        onError = CustomColors.onError,
        onErrorContainer = CustomColors.onErrorContainer,
        onPrimary = CustomColors.onPrimary,
        textAccent = CustomColors.textAccent,
        accent = CustomColors.accent,
        textOnDark = CustomColors.textOnDark,
        textOnAccent = CustomColors.textOnAccent,
        negativeContainer = CustomColors.negativeContainer,
        onNegativeContainer = CustomColors.onNegativeContainer
    )
}
