/*
 * Holds the shape, colors and text styles for one screen as a single immutable value. The primary
 * constructor is private, so code outside the class gets a theme only through the no-argument
 * internal constructor, which always builds the same fixed set. Colors come from ColorConstants,
 * except the input background, which is a literal ARGB value.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every property is a val, so a built theme never changes. Equality and hashing cover all ten
 * properties, so two themes made with the no-argument constructor compare equal when their shapes
 * and styles do.
 */
internal data class HowToSayScreenTheme private constructor(
  val containerShape: RoundedCornerShape,
  val containerColor: Color,
  val dividerColor: Color,
  val inputBackground: Color,
  val headerTextStyle: TextStyle,
  val nativeMessageTextStyle: TextStyle,
  val translatedMessageTextStyle: TextStyle,
  val infoTextStyle: TextStyle,
  val actionTextStyle: TextStyle,
  val soundActionTextStyle: TextStyle
)

{
  /**
   * Only the top corners get the 24 dp radius. Native and translated message styles differ only in
   * color, as do the two size-12 action styles.
   */
  internal constructor() : this(
    containerShape = RoundedCornerShape(
      topStart = 24.dp,
      topEnd = 24.dp
    ),
    containerColor = ColorConstants.containerBackground,
    dividerColor = ColorConstants.divider,
    inputBackground = Color(0xFFF3F4F6),
    headerTextStyle = TextStyle(
      color = ColorConstants.textPrimary,
      fontSize = 18.sp,
      fontWeight = FontWeight.W700
    ),
    nativeMessageTextStyle = TextStyle(
      color = ColorConstants.textAccent,
      fontSize = 20.sp,
      fontWeight = FontWeight.Medium,
      lineHeight = 27.sp
    ),
    translatedMessageTextStyle = TextStyle(
      color = ColorConstants.textPrimary,
      fontSize = 20.sp,
      fontWeight = FontWeight.Medium,
      lineHeight = 27.sp
    ),
    infoTextStyle = TextStyle(
      color = ColorConstants.textSecondary,
      fontSize = 16.sp,
      lineHeight = 22.sp
    ),
    actionTextStyle = TextStyle(
      color = ColorConstants.textAction,
      fontSize = 12.sp,
      lineHeight = 20.sp
    ),
    soundActionTextStyle = TextStyle(
      color = ColorConstants.textPrimary,
      fontSize = 12.sp,
      lineHeight = 20.sp
    )
  )
}
