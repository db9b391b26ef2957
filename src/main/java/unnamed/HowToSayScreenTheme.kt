package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The primary constructor is private, so instances come only from the no-argument constructor
 * below, with one fixed set of shape, colors and text styles.
 */
internal data class HowToSayScreenTheme private constructor(
  val containerShape: CardShape,
  val containerColor: ColorValue2,
  val dividerColor: ColorValue2,
  val inputBackground: ColorValue2,
  val headerTextStyle: TextStyle,
  val nativeMessageTextStyle: TextStyle,
  val translatedMessageTextStyle: TextStyle,
  val infoTextStyle: TextStyle,
  val actionTextStyle: TextStyle,
  val soundActionTextStyle: TextStyle
)

{
  /**
   * Only the top corners get the 24f radius. Native and translated message styles differ only in
   * color, as do the two size-12 action styles.
   */
  internal constructor() : this(
    containerShape = CornerRadiusUtils.ofOrZero(
      topStart = 24f,
      topEnd = 24f
    ),
    containerColor = ColorConstants.containerBackground,
    dividerColor = ColorConstants.divider,
    inputBackground = Color(0xFFF3F4F6),
    headerTextStyle = ColorConstants.textPrimary.createWithDefaults(
      fontSize = ViewUtils2.intToTextUnit(18),
      fontWeight = FontWeight.W700
    ),
    nativeMessageTextStyle = ColorConstants.textAccent.createWithDefaults(
      fontSize = ViewUtils2.intToTextUnit(20),
      fontWeight = FontWeight.Medium,
      lineHeight = ViewUtils2.intToTextUnit(27)
    ),
    translatedMessageTextStyle = ColorConstants.textPrimary.createWithDefaults(
      fontSize = ViewUtils2.intToTextUnit(20),
      fontWeight = FontWeight.Medium,
      lineHeight = ViewUtils2.intToTextUnit(27)
    ),
    infoTextStyle = ColorConstants.textSecondary.createWithDefaults(
      fontSize = ViewUtils2.intToTextUnit(16),
      lineHeight = ViewUtils2.intToTextUnit(22)
    ),
    actionTextStyle = ColorConstants.textAction.createWithDefaults(
      fontSize = ViewUtils2.intToTextUnit(12),
      lineHeight = ViewUtils2.intToTextUnit(20)
    ),
    soundActionTextStyle = ColorConstants.textPrimary.createWithDefaults(
      fontSize = ViewUtils2.intToTextUnit(12),
      lineHeight = ViewUtils2.intToTextUnit(20)
    )
  )
}
