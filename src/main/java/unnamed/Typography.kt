/*
 * Bundles fifteen regular text styles, each defaulting to a TypographyTokens value, and fifteen
 * emphasized ones whose defaults are the matching regular argument as passed, so overriding only
 * bodyLarge also changes bodyLargeEmphasized. That link holds only at construction: copy passes
 * current values for omitted parameters, so copying with a new bodyLarge keeps the old
 * bodyLargeEmphasized. Equality, hashCode and copy come from the data class and cover all thirty
 * properties.
 */
package unnamed

/**
 * Set of [TextStyle]s for the UI. Each emphasized style defaults to its regular counterpart.
 */
data class Typography(
    val displayLarge: TextStyle = TypographyTokens.DisplayLarge,
    val displayMedium: TextStyle = TypographyTokens.DisplayMedium,
    val displaySmall: TextStyle = TypographyTokens.DisplaySmall,
    val headlineLarge: TextStyle = TypographyTokens.HeadlineLarge,
    val headlineMedium: TextStyle = TypographyTokens.HeadlineMedium,
    val headlineSmall: TextStyle = TypographyTokens.HeadlineSmall,
    val titleLarge: TextStyle = TypographyTokens.TitleLarge,
    val titleMedium: TextStyle = TypographyTokens.TitleMedium,
    val titleSmall: TextStyle = TypographyTokens.TitleSmall,
    val bodyLarge: TextStyle = TypographyTokens.BodyLarge,
    val bodyMedium: TextStyle = TypographyTokens.BodyMedium,
    val bodySmall: TextStyle = TypographyTokens.BodySmall,
    val labelLarge: TextStyle = TypographyTokens.LabelLarge,
    val labelMedium: TextStyle = TypographyTokens.LabelMedium,
    val labelSmall: TextStyle = TypographyTokens.LabelSmall,

    val displayLargeEmphasized: TextStyle = displayLarge,
    val displayMediumEmphasized: TextStyle = displayMedium,
    val displaySmallEmphasized: TextStyle = displaySmall,
    val headlineLargeEmphasized: TextStyle = headlineLarge,
    val headlineMediumEmphasized: TextStyle = headlineMedium,
    val headlineSmallEmphasized: TextStyle = headlineSmall,
    val titleLargeEmphasized: TextStyle = titleLarge,
    val titleMediumEmphasized: TextStyle = titleMedium,
    val titleSmallEmphasized: TextStyle = titleSmall,
    val bodyLargeEmphasized: TextStyle = bodyLarge,
    val bodyMediumEmphasized: TextStyle = bodyMedium,
    val bodySmallEmphasized: TextStyle = bodySmall,
    val labelLargeEmphasized: TextStyle = labelLarge,
    val labelMediumEmphasized: TextStyle = labelMedium,
    val labelSmallEmphasized: TextStyle = labelSmall,
) {
    // Replaces the generated toString with a hand-written list of all thirty properties in
    // declaration order; any added property must be appended here by hand to show up.
    override fun toString(): String =
        "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall" +
            ", headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall" +
            ", titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall" +
            ", bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall" +
            ", labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall" +
            ", displayLargeEmphasized=$displayLargeEmphasized, displayMediumEmphasized=$displayMediumEmphasized" +
            ", displaySmallEmphasized=$displaySmallEmphasized, headlineLargeEmphasized=$headlineLargeEmphasized" +
            ", headlineMediumEmphasized=$headlineMediumEmphasized, headlineSmallEmphasized=$headlineSmallEmphasized" +
            ", titleLargeEmphasized=$titleLargeEmphasized, titleMediumEmphasized=$titleMediumEmphasized" +
            ", titleSmallEmphasized=$titleSmallEmphasized, bodyLargeEmphasized=$bodyLargeEmphasized" +
            ", bodyMediumEmphasized=$bodyMediumEmphasized, bodySmallEmphasized=$bodySmallEmphasized" +
            ", labelLargeEmphasized=$labelLargeEmphasized, labelMediumEmphasized=$labelMediumEmphasized" +
            ", labelSmallEmphasized=$labelSmallEmphasized)"
}
