/*
 * Default styling for a days grid: text style, week spacing, cell size, and colours for range,
 * passed-range, selected, default and broken days. dayTextColorSelected defaults to whatever
 * rangeBackgroundColor is passed, so overriding that colour also changes selected text unless both
 * are given.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

data class DaysGridTheme(
    val style: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val paddingBetweenWeeks: Dp = Dp(4.0f),
    val rangeBackgroundColor: Color = ColorConstants.streakRange,
    val passedRangeBackgroundColor: Color = ColorConstants.divider.copy(alpha = 0.5f),
    val dayContainerSize: Dp = Dp(32.0f),
    val dayTextColorInRange: Color = ColorConstants.textPrimary,
    val dayTextColorSelected: Color = rangeBackgroundColor,
    val dayTextColorDefault: Color = ColorConstants.textPrimary,
    val dayTextColorBroken: Color = ColorConstants.streakBroken,
)
