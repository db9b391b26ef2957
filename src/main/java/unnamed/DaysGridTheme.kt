package unnamed

/**
 * Selected-day text defaults to rangeBackgroundColor, so overriding that color also recolors
 * selected text unless it is set separately.
 */
data class DaysGridTheme(
    val style: TextStyle = AppTypography.daysGridText.copy(fontWeight = FontWeights.daysGrid),
    val paddingBetweenWeeks: Dp = Dp(4.0f),
    val rangeBackgroundColor: Color = AppColors.rangeBackground,
    val passedRangeBackgroundColor: Color = AppColors.passedRangeBackground.copy(alpha = 0.5f),
    val dayContainerSize: Dp = Dp(32.0f),
    val dayTextColorInRange: Color = AppColors.textInRange,
    val dayTextColorSelected: Color = rangeBackgroundColor,
    val dayTextColorDefault: Color = AppColors.textDefault,
    val dayTextColorBroken: Color = AppColors.textBroken,
)
