package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The default style keeps textStyle77 but forces 14sp text on 20sp lines.
 */
data class WeekDaysHeaderTheme(
    val style: TextStyle = TextStyles.textStyle77.copy(
        fontSize = 14.sp,
        lineHeight = 20.sp,
    ),
    val topPadding: Dp = 24.dp,
    val bottomPadding: Dp = 20.dp,
)
