/*
 * Builds the one CustomTypography that the app's composables read through LocalCustomTypography,
 * from a small scale of sp sizes, Compose font weights and colours. Three private factories turn
 * these into Compose styles. text() makes whole TextStyles, span() makes SpanStyles for runs
 * inside an AnnotatedString, and paragraph() makes ParagraphStyles that set only line height.
 * defaultCustomTypography() wires every named entry to one factory call, and the composition
 * local's default factory calls it when no provider sets a value. Each entry is its own value, so
 * editing one argument list changes that one name and leaves the rest as they are.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's text styles for the screen being composed. Nothing provides another set, so every
 * screen reads the default below: each style is built from what its name tells (size, weight,
 * colour, italic or crossed out); the font families the names mention are not applied.
 */
val LocalCustomTypography = staticCompositionLocalOf { defaultCustomTypography() }

/**
 * Font sizes in sp, rising from 12 to 34. Sp values follow the user's font-scale setting, so a
 * 16.sp Default can render larger on devices with enlarged text. ExtraSmall only sets
 * paragraphExtraSmallText's line height, and no text or span style uses it.
 */
private val ExtraSmall = 12.sp
private val Small = 14.sp
private val Default = 16.sp
/**
 * Medium is the 18.sp size, not a weight. The weight of that name is MediumWeight below.
 */
private val Medium = 18.sp
private val Big = 20.sp
private val ExtraBig = 24.sp
private val Large = 28.sp
/**
 * ExtraLarge backs only two text styles: extraLargePrimaryBoldUrbanistTexte and
 * interExtraLargeOrangeExtraBoldText.
 */
private val ExtraLarge = 34.sp

/**
 * Compose's FontWeight constants, rising from Light (300) through Normal (400), Medium (500),
 * SemiBold (600) and Bold (700) to ExtraBold (800).
 */
private val Light = FontWeight.Light
private val Normal = FontWeight.Normal
/**
 * Named so because Medium is already the 18.sp size. Read "Medium" in a style name by its
 * argument: interMediumSecondaryBoldText takes Medium as its size, while
 * defaultPrimaryMediumRobotoText takes MediumWeight.
 */
private val MediumWeight = FontWeight.Medium
private val Bold = FontWeight.Bold
private val SemiBold = FontWeight.SemiBold
/**
 * Used once, by interExtraLargeOrangeExtraBoldText.
 */
private val ExtraBold = FontWeight.ExtraBold

// Text colours, all readable on the light background; White is for text on filled buttons and
// dark cards.
private val Primary = ColorConstants.textPrimary
/**
 * The other colours are fixed literals here, while Primary alone is read from ColorConstants.
 * Changing that shared constant therefore recolours every Primary style without touching this
 * file.
 */
private val PrimaryLight = Color(0xFF3A3A40)
private val Secondary = Color(0xFF6B6B73)
private val SecondaryLight = Color(0xFF7A7A82)
private val Accent = Color(0xFF5B4CE0)
private val Active = Color(0xFF1E6FD9)
private val Lavender = Color(0xFF7E6BE8)
/**
 * Used by quoteDefaultNormalRobotoText and bigQuoteBoldUrbanistText.
 */
private val Quote = Color(0xFF4A4A55)
/**
 * Despite its name, this is used here only as a solid text colour, by
 * bigGradientEndNormalRobotoText, spanBigGradientEndNormalRobotoText and
 * spanInterBigGradientEndBoldText.
 */
private val GradientEnd = Color(0xFF7B61FF)
/**
 * Used by interExtraBigOrangeBoldText and interExtraLargeOrangeExtraBoldText.
 */
private val Orange = Color(0xFFE07000)
/**
 * Used only by interBigLightBlueMediumText.
 */
private val LightBlue = Color(0xFF2F8FE8)
/**
 * Holds the same value as White but is a separate val. Retinting button text means changing
 * Button, and the White-named styles stay as they are.
 */
private val Button = Color(0xFFFFFFFF)
private val White = Color(0xFFFFFFFF)
/**
 * copy keeps White's red, green and blue channels and sets alpha to 0.6f. Only
 * interSmallLightNormalWhite60Text uses it.
 */
private val White60 = White.copy(alpha = 0.6f)

/**
 * Always sets fontStyle and textDecoration to concrete values, Normal and None when the flags are
 * off, rather than leaving them unspecified. When one of these styles is merged over another, it
 * therefore clears inherited italics or decoration. Font family, letter spacing and line height
 * stay unspecified. Example: text(Big, Bold, PrimaryLight, crossedOut = true) gives 20.sp bold
 * PrimaryLight text with a line through it.
 */
private fun text(size: TextUnit, weight: FontWeight, color: Color, italic: Boolean = false, crossedOut: Boolean = false) =
    TextStyle(
        color = color,
        fontSize = size,
        fontWeight = weight,
        fontStyle = if (italic) FontStyle.Italic else FontStyle.Normal,
        textDecoration = if (crossedOut) TextDecoration.LineThrough else TextDecoration.None,
    )

/**
 * Works like text() but has no decoration option. Each SpanStyle also fixes fontStyle, so a span
 * built with italic false inside italic text is drawn upright.
 * spanItalicBigPrimaryNormalRobotoText is the only span built with italic = true.
 */
private fun span(size: TextUnit, weight: FontWeight, color: Color, italic: Boolean = false) =
    SpanStyle(
        color = color,
        fontSize = size,
        fontWeight = weight,
        fontStyle = if (italic) FontStyle.Italic else FontStyle.Normal,
    )

/**
 * Line height is 1.4 times the size and keeps the sp unit. For example, paragraph(Large) gives 28
 * × 1.4 = 39.2.sp, paragraph(Default) gives 22.4.sp and paragraph(ExtraSmall) gives 16.8.sp.
 * Nothing else is set, so alignment and direction come from the surrounding text.
 */
private fun paragraph(size: TextUnit) = ParagraphStyle(lineHeight = size * 1.4f)

/**
 * Every entry is its own call, so several entries hold equal values. For example,
 * bigPrimaryBoldUrbanistText, bigBoldUrbanistText, storiesSkillsTitleText, takeawayCardTitle and
 * interBigPrimaryBoldText are all text(Big, Bold, Primary), and editing one line changes that name
 * alone. The arguments, not the name, decide the look. defaultButtonNormalPrimaryLightRobotoText
 * is drawn in PrimaryLight, interDefaultPrimaryLight80NormalText uses plain PrimaryLight with no
 * alpha change, and the three discount entries share text(Large, Normal, Accent, italic = true).
 */
private fun defaultCustomTypography() = CustomTypography(
    smallAccentNormalRobotoText = text(Small, Normal, Accent),
    smallSecondaryBoldRobotoText = text(Small, Bold, Secondary),
    smallPrimaryLightBoldRobotoText = text(Small, Bold, PrimaryLight),
    smallSecondaryNormalRobotoText = text(Small, Normal, Secondary),
    smallPrimaryLightNormalRobotoText = text(Small, Normal, PrimaryLight),
    defaultPrimaryBoldRobotoText = text(Default, Bold, Primary),
    defaultPrimaryLightBoldRobotoText = text(Default, Bold, PrimaryLight),
    defaultButtonBoldRobotoText = text(Default, Bold, Button),
    defaultNormalRobotoText = text(Default, Normal, Primary),
    bigCrossOutPrimaryLightBoldUrbanistText = text(Big, Bold, PrimaryLight, crossedOut = true),
    quoteDefaultNormalRobotoText = text(Default, Normal, Quote),
    defaultButtonNormalRobotoText = text(Default, Normal, Button),
    defaultButtonNormalPrimaryLightRobotoText = text(Default, Normal, PrimaryLight),
    defaultSecondaryNormalRobotoText = text(Default, Normal, Secondary),
    defaultSecondaryBoldRobotoText = text(Default, Bold, Secondary),
    defaultAccentNormalRobotoText = text(Default, Normal, Accent),
    defaultAccentBoldRobotoText = text(Default, Bold, Accent),
    defaultLavenderColorBoldRobotoText = text(Default, Bold, Lavender),
    defaultPrimaryNormalRobotoText = text(Default, Normal, Primary),
    defaultPrimaryMediumRobotoText = text(Default, MediumWeight, Primary),
    defaultPrimaryLightNormalRobotoText = text(Default, Normal, PrimaryLight),
    defaultPrimaryLightMediumRobotoText = text(Default, MediumWeight, PrimaryLight),
    defaultAccentBoldUrbanistText = text(Default, Bold, Accent),
    defaultActiveNormalRobotoText = text(Default, Normal, Active),
    smallWhiteBoldUrbanistText = text(Small, Bold, White),
    bigSecondaryLightBoldUrbanistText = text(Big, Bold, SecondaryLight),
    bigLightBoldUrbanistText = text(Big, Bold, PrimaryLight),
    bigAccentBoldUrbanistText = text(Big, Bold, Accent),
    bigPrimaryBoldUrbanistText = text(Big, Bold, Primary),
    bigBoldUrbanistText = text(Big, Bold, Primary),
    bigQuoteBoldUrbanistText = text(Big, Bold, Quote),
    bigPrimaryLightNormalRobotoText = text(Big, Normal, PrimaryLight),
    bigGradientEndNormalRobotoText = text(Big, Normal, GradientEnd),
    largePrimaryBoldUrbanistText = text(Large, Bold, Primary),
    largePrimaryLightUrbanistText = text(Large, Light, PrimaryLight),
    spanSmallSecondaryBoldRobotoText = span(Small, Bold, Secondary),
    spanSmallSecondaryNormalRobotoText = span(Small, Normal, Secondary),
    spanSmallPrimaryLightNormalRoboto = span(Small, Normal, PrimaryLight),
    spanLargePrimaryLightUrbanistText = span(Large, Light, PrimaryLight),
    spanSmallSecondaryInterNormalText = span(Small, Normal, Secondary),
    spanSmallSecondaryInterBoldText = span(Small, Bold, Secondary),
    defaultPrimaryBoldUrbanistText = text(Default, Bold, Primary),
    smallWhiteNormalRobotoText = text(Small, Normal, White),
    largeWhiteBoldUrbanistText = text(Large, Bold, White),
    bigPrimaryLightNormalUrbanistText = text(Big, Normal, PrimaryLight),
    bigPrimaryLightBoldUrbanistText = text(Big, Bold, PrimaryLight),
    bigWhiteBoldUrbanistText = text(Big, Bold, White),
    storiesSkillsTitleText = text(Big, Bold, Primary),
    storiesSkillsSubtitleText = text(Default, Normal, Secondary),
    storiesSkillsLegendDefaultText = text(Small, Normal, Secondary),
    storiesSkillsLegendMaxValueText = text(Small, Bold, Primary),
    defaultWhiteNormalRobotoText = text(Default, Normal, White),
    bigWhiteNormalRobotoText = text(Big, Normal, White),
    defaultWhiteBoldRobotoText = text(Default, Bold, White),
    spanLargePrimaryBoldUrbanistText = span(Large, Bold, Primary),
    spanSmallWhiteBoldUrbanistText = span(Small, Bold, White),
    spanBigPrimaryBoldUrbanistText = span(Big, Bold, Primary),
    spanBigPrimaryLightBoldUrbanistText = span(Big, Bold, PrimaryLight),
    spanLargeButtonLightUrbanistText = span(Large, Light, Button),
    spanLargeButtonBoldUrbanistText = span(Large, Bold, Button),
    paragraphLargeText = paragraph(Large),
    paragraphLargeTextInitial = paragraph(Large),
    spanDefaultSecondaryNormalRobotoText = span(Default, Normal, Secondary),
    spanDefaultSecondaryBoldRobotoText = span(Default, Bold, Secondary),
    paragraphDefaultText = paragraph(Default),
    spanDefaultAccentNormalRobotoText = span(Default, Normal, Accent),
    spanDefaultAccentBoldRobotoText = span(Default, Bold, Accent),
    spanDefaultButtonNormalRobotoText = span(Default, Normal, Button),
    spanDefaultButtonBoldRobotoText = span(Default, Bold, Button),
    spanDefaultPrimaryLightNormalRobotoText = span(Default, Normal, PrimaryLight),
    spanBigPrimaryLightBoltRobotoText = span(Big, Bold, PrimaryLight),
    spanDefaultPrimaryNormalRobotoText = span(Default, Normal, Primary),
    spanDefaultPrimaryBoldRobotoText = span(Default, Bold, Primary),
    spanBigPrimaryLightNormalRobotoText = span(Big, Normal, PrimaryLight),
    spanBigPrimaryLightBoldRobotoText = span(Big, Bold, PrimaryLight),
    spanBigGradientEndNormalRobotoText = span(Big, Normal, GradientEnd),
    spanInterBigGradientEndBoldText = span(Big, Bold, GradientEnd),
    spanDefaultPrimaryLightBoldRobotoText = span(Default, Bold, PrimaryLight),
    paragraphBigText = paragraph(Big),
    paragraphSmallText = paragraph(Small),
    paragraphExtraSmallText = paragraph(ExtraSmall),
    largeLightPrimaryBoldUrbanistText = text(Large, Bold, PrimaryLight),
    largePrimaryAccentUrbanistText = text(Large, Normal, Accent),
    bigPrimaryLightBoltRobotoText = text(Big, Bold, PrimaryLight),
    spanItalicBigPrimaryNormalRobotoText = span(Big, Normal, Primary, italic = true),
    extraLargePrimaryBoldUrbanistTexte = text(ExtraLarge, Bold, Primary),
    discountPercentageVollkornItalicText = text(Large, Normal, Accent, italic = true),
    discountPercentSignVollkornItalicText = text(Large, Normal, Accent, italic = true),
    discountOffLabelVollkornItalicText = text(Large, Normal, Accent, italic = true),
    closedCaptionsTextStyle = text(Default, Normal, White),
    interBigPrimaryBoldText = text(Big, Bold, Primary),
    interBigPrimaryNormalText = text(Big, Normal, Primary),
    takeawayCardTitle = text(Big, Bold, Primary),
    interBigPrimaryLightBoldText = text(Big, Bold, PrimaryLight),
    interBigAccentBoldText = text(Big, Bold, Accent),
    interPracticePrimaryLightBoldText = text(Default, Bold, PrimaryLight),
    interBigWhiteBoldText = text(Big, Bold, White),
    interLightBigPrimaryText = text(Big, Light, Primary),
    interDefaultPrimaryLight80NormalText = text(Default, Normal, PrimaryLight),
    interDefaultWhiteBoldText = text(Default, Bold, White),
    interDefaultWhiteSemiBoldText = text(Default, SemiBold, White),
    interDefaultWhiteNormalText = text(Default, Normal, White),
    interDefaultPrimaryLightBoldText = text(Default, Bold, PrimaryLight),
    inter14PrimaryLightBoldText = text(Small, Bold, PrimaryLight),
    interDefaultPrimaryBoldText = text(Default, Bold, Primary),
    interLargePrimaryBoldText = text(Large, Bold, Primary),
    interExtraBigOrangeBoldText = text(ExtraBig, Bold, Orange),
    interExtraLargeOrangeExtraBoldText = text(ExtraLarge, ExtraBold, Orange),
    savedTakeawayTypeHeader = text(Small, Bold, Secondary),
    interDefaultSecondaryNormalText = text(Default, Normal, Secondary),
    interDefaultPrimaryNormalText = text(Default, Normal, Primary),
    cardTextStylePrimaryColored = text(Default, Normal, Primary),
    cardTextStylePrimaryLightColored = text(Default, Normal, PrimaryLight),
    interSmallSecondaryBoldText = text(Small, Bold, Secondary),
    interSmallPrimaryBoldText = text(Small, Bold, Primary),
    interDefaultAccentNormalText = text(Default, Normal, Accent),
    interDefaultLavenderNormalText = text(Default, Normal, Lavender),
    interDefaultAccentBoldText = text(Default, Bold, Accent),
    interDefaultPrimaryLightNormalText = text(Default, Normal, PrimaryLight),
    inter14PrimaryLightNormalText = text(Small, Normal, PrimaryLight),
    interSmallAccentNormalText = text(Small, Normal, Accent),
    interSmallPrimaryLightNormalText = text(Small, Normal, PrimaryLight),
    interSmallWhiteNormalText = text(Small, Normal, White),
    interSmallLightNormalWhite60Text = text(Small, Normal, White60),
    interSmallLightNormalSecondaryText = text(Small, Normal, Secondary),
    spanInterLargePrimaryText = span(Large, Normal, Primary),
    spanInterDefaultPrimaryLightBoldText = span(Default, Bold, PrimaryLight),
    spanInterDefaultPrimaryLightNormalText = span(Default, Normal, PrimaryLight),
    spanInterSmallPrimaryLightNormalText = span(Small, Normal, PrimaryLight),
    spanInterSmallPrimaryLightBoldText = span(Small, Bold, PrimaryLight),
    spanInterBigPrimaryBoldText = span(Big, Bold, Primary),
    spanInterBigPrimaryLightText = span(Big, Light, PrimaryLight),
    spanInterDefaultWhiteBoldText = span(Default, Bold, White),
    spanInterDefaultWhiteNormalText = span(Default, Normal, White),
    interBigPrimaryLightMediumText = text(Big, MediumWeight, PrimaryLight),
    interBigSecondaryLightMediumText = text(Big, MediumWeight, SecondaryLight),
    interMediumAccentLightText = text(Medium, Light, Accent),
    interPrimaryLightMediumLightText = text(Default, MediumWeight, PrimaryLight),
    interSmallItalicSecondaryNormalText = text(Small, Normal, Secondary, italic = true),
    interBigPrimaryLightText = text(Big, Light, PrimaryLight),
    interBigSecondaryLightBoldText = text(Big, Bold, SecondaryLight),
    interDefaultSecondaryBoldText = text(Default, Bold, Secondary),
    interSmallSecondaryNormalText = text(Small, Normal, Secondary),
    interDefaultSemiBoldPrimaryText = text(Default, SemiBold, Primary),
    interDefaultSemiBoldPrimaryLightText = text(Default, SemiBold, PrimaryLight),
    interDefaultBoldPrimaryText = text(Default, Bold, Primary),
    inter18SpBolPrimaryText = text(Medium, Bold, Primary),
    inter18SpBolPrimaryLightText = text(Medium, Bold, PrimaryLight),
    interMediumSecondaryBoldText = text(Medium, Bold, Secondary),
    interBigLightBlueMediumText = text(Big, MediumWeight, LightBlue),
    spanInterDefaultPrimaryNormalText = span(Default, Normal, Primary),
    spanInterDefaultPrimaryBoldText = span(Default, Bold, Primary),
    interMediumSecondaryNormalText = text(Medium, Normal, Secondary),
    fullScreenAvatarTitle = text(Large, Bold, White),
    interSmallSemiBoldSecondaryText = text(Small, SemiBold, Secondary),
    body = text(Default, Normal, Primary)
)
