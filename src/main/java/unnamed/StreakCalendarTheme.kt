/*
 * Compose styling for a streak calendar: border, container, shadow and padding, plus nested themes
 * for the month selector, the week-day header and the day grid. Every property has a default.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Marked Immutable so Compose can treat the theme as stable when deciding whether to skip
 * recomposition.
 */
@Immutable
data class StreakCalendarTheme(
    val borderColor: Color = ColorConstants.streakCalendarBorder,
    val borderWidth: Dp = 1.dp,
    val borderShape: Shape = RoundedCornerShape(25f),
    val containerColor: Color = ColorConstants.streakCalendarContainer,
    val containerShadowElevation: Dp = 0.dp,
    val containerPadding: Dp = 24.dp,
    val monthSelectorTheme: MonthSelectorTheme = MonthSelectorTheme(),
    val weekDaysHeaderTheme: WeekDaysHeaderTheme = WeekDaysHeaderTheme(),
    val daysGridTheme: DaysGridTheme = DaysGridTheme(),
) {
    /**
     * Lists all nine properties in declaration order, in the same form as a generated data class
     * string.
     */
    override fun toString(): String = "StreakCalendarTheme(" +
            "borderColor=$borderColor, " +
            "borderWidth=$borderWidth, " +
            "borderShape=$borderShape, " +
            "containerColor=$containerColor, " +
            "containerShadowElevation=$containerShadowElevation, " +
            "containerPadding=$containerPadding, " +
            "monthSelectorTheme=$monthSelectorTheme, " +
            "weekDaysHeaderTheme=$weekDaysHeaderTheme, " +
            "daysGridTheme=$daysGridTheme)"
}
