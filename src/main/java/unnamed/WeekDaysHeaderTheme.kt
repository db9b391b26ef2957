package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The weekday letters: 14sp secondary text on 20sp lines.
 */
data class WeekDaysHeaderTheme(
    val style: TextStyle = TextStyle(color = ColorConstants.textSecondary, fontSize = 14.sp, lineHeight = 20.sp),
    val topPadding: Dp = 24.dp,
    val bottomPadding: Dp = 20.dp,
)
