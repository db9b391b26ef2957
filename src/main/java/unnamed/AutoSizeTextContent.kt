/*
 * Renders an annotated string at a font size chosen to fit the parent BoxWithConstraints. invoke
 * first builds a merged text style, then a remembered predicate that measures the text at a
 * candidate size and reports visual overflow. Candidates come from suggestedFontSizes when usable,
 * otherwise from a pixel range derived from the container, minTextSize, maxTextSize and stepSize,
 * and selectFontSize picks among them with that predicate. The chosen size, with line height
 * scaled by the step factor, drives the final Text, and a zero result logs a warning.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import kotlin.math.absoluteValue
import kotlin.math.min

/**
 * Holds every input for one auto-sized text; invoke must run inside a BoxWithConstraints because
 * both the measuring constraints and the fallback size range come from its scope.
 */
class AutoSizeTextContent(
    private val color: Color,
    private val textStyle: TextStyle,
    private val lineHeight: TextUnit,
    private val fontWeight: Alignment,
    private val stepGranularity: Float,
    private val text: AnnotatedString,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val suggestedFontSizes: List<TextUnit>,
    private val status: SuggestedFontSizesStatus,
    private val overflow: TextOverflow,
    private val includeFontPadding: Boolean,
    private val inlineContent: Map<String, InlineTextContent>,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val maxTextSize: TextUnit,
    private val minTextSize: TextUnit,
    private val stepSize: TextUnit,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Local style merged with the given one: color replaces the style's color and lineHeight
        // replaces letterSpacing unless either is unspecified, while fontWeight, an Alignment,
        // picks the horizontal text alignment.
        val textStyle = LocalTextStyle.current
            .merge(
                this.textStyle.copy(
                    color = color.takeOrElse { this.textStyle.color },
                    fontWeight = this.textStyle.fontWeight,
                    fontStyle = this.textStyle.fontStyle,
                    fontFamily = this.textStyle.fontFamily,
                    letterSpacing = lineHeight.takeOrElse { this.textStyle.letterSpacing },
                    textDecoration = this.textStyle.textDecoration,
                    textAlign = when (fontWeight) {
                        // Only the nine built-in alignments map; for example
                        // Alignment.BottomCenter gives TextAlign.Center, and any other Alignment
                        // leaves alignment unspecified.
                        Alignment.TopStart, Alignment.CenterStart, Alignment.BottomStart -> TextAlign.Start
                        Alignment.TopCenter, Alignment.Center, Alignment.BottomCenter -> TextAlign.Center
                        Alignment.TopEnd, Alignment.CenterEnd, Alignment.BottomEnd -> TextAlign.End
                        else -> TextAlign.Unspecified
                    },
                ),
            )

        // Parameter data
        val layoutDirection = LocalLayoutDirection.current
        val mContext = LocalDensity.current
        val fontFamilyResolver = LocalFontFamilyResolver.current
        val ellipsisChar = rememberTextMeasurer()
        // stepGranularity becomes the line-height multiplier; NaN, infinities and values below 1
        // fall back to 1, so 0.5 gives 1.0 while 1.2 stays 1.2.
        val step = if (
            !(stepGranularity.absoluteValue <= Float.MAX_VALUE) ||
            !(stepGranularity >= 1.0f)
        ) {
            null
        } else {
            stepGranularity
        } ?: 1.0f

        // The selector that will decide the suggested font size: tells whether the text
        // overflows the available space at the given font size.
        val suggestedFontSizeToUse: (TextUnit) -> Boolean = remember(
            scope,
            text,
            textStyle,
            step,
            maxLines,
            layoutDirection,
            softWrap,
            mContext,
            fontFamilyResolver,
            ellipsisChar,
        ) {
            { candidate: TextUnit ->
                ellipsisChar.measure(
                    text = text,
                    style = textStyle.copy(
                        fontSize = candidate,
                        lineHeight = candidate * step,
                    ),
                    softWrap = softWrap,
                    maxLines = maxLines,
                    constraints = scope.constraints,
                    layoutDirection = layoutDirection,
                    density = mContext,
                    fontFamilyResolver = fontFamilyResolver,
                ).hasVisualOverflow
            }
        }

        // Remembered per list and status; a VALID list is used exactly as given, without filtering
        // or sorting.
        val sortedFontSizes: List<TextUnit>? = remember(suggestedFontSizes, status) {
            when (status) {
                // If it valid all sizes must be correct.
                SuggestedFontSizesStatus.VALID -> {
                    suggestedFontSizes
                }

                // If this is not valid, then maybe we can find something.
                else -> {
                    // Non-sp sizes are dropped and the rest sorted ascending, so [20.sp, 2.em,
                    // 12.sp] becomes [12.sp, 20.sp]; an empty list, or one with no sp sizes, gives
                    // null.
                    suggestedFontSizes
                        .takeIf { it.isNotEmpty() }
                        ?.filter { it.isSp }
                        ?.takeIf { it.isNotEmpty() }
                        ?.sortedBy { it.value }
                }
            }
        }

        val suggestedFontSize: TextUnit? = sortedFontSizes?.let { sizes ->
            remember(sizes, suggestedFontSizeToUse) {
                // selectFontSize gets the list indices, a mapping from index to size, and the
                // overflow predicate.
                selectFontSize(sizes.indices, { index -> sizes[index] }, suggestedFontSizeToUse)
            }
        }

        // With no usable suggestions, candidates are whole pixel sizes derived from the container.
        val fontSize: TextUnit = suggestedFontSize ?: run {
            val containerSize = DpSize(scope.maxWidth, scope.maxHeight)

            // Largest font size in pixels: the smaller side of the container, limited by minTextSize.
            val maxSp = remember(mContext, minTextSize, containerSize) {
                val containerSizePx = if (containerSize.isSpecified) {
                    with(mContext) {
                        IntSize(containerSize.width.roundToPx(), containerSize.height.roundToPx())
                    }
                } else {
                    IntSize.Zero
                }
                // Example: a 300x200 px container gives 200; with minTextSize 48.sp at density 2
                // and font scale 1 it becomes 96, and 150.sp would be capped at 200.
                var sizePx = min(containerSizePx.width, containerSizePx.height)
                if (minTextSize.isSp) {
                    sizePx = (if (minTextSize.isUnspecified) 0 else with(mContext) { minTextSize.roundToPx() })
                        .coerceIn(0..sizePx)
                }
                sizePx
            }

            // Smallest font size in pixels.
            val minSp = remember(mContext, maxTextSize, maxSp) {
                // maxTextSize sets the lower end, truncated to whole pixels and kept within
                // 0..maxSp so it never passes maxSp; 12.sp at density 2 gives 24.
                if (maxTextSize.isSp) {
                    (if (maxTextSize.isUnspecified) 0 else with(mContext) { maxTextSize.toPx() }.toInt())
                        .coerceIn(0..maxSp)
                } else {
                    0
                }
            }

            val stepSizeSp = remember(listOf(mContext, minSp, maxSp, stepSize)) {
                // The step is kept at least 1, which IntProgression step requires, and at most the
                // span; 0.25.sp at density 2 truncates to 0 and becomes 1, and with minSp 24 and
                // maxSp 96 it cannot exceed 72.
                if (stepSize.isSp) {
                    (if (stepSize.isUnspecified) 0 else with(mContext) { stepSize.toPx() }.toInt())
                        .coerceIn(1, maxOf(1, maxSp - minSp))
                } else {
                    1
                }
            }

            val sizeRange = remember(minSp, maxSp, stepSizeSp) {
                // With 24, 96 and step 4 this yields 24, 28, ..., 96; when the span is not a
                // multiple of the step, the last value falls short of maxSp.
                minSp..maxSp step stepSizeSp
            }

            remember(sizeRange, suggestedFontSizeToUse) {
                // Each pixel candidate is converted back to sp for the predicate, so 48 px at
                // density 2 and font scale 1 is 24.sp.
                selectFontSize(sizeRange, { px -> with(mContext) { px.toSp() } }, suggestedFontSizeToUse)
            }
        }

        // A zero-size container, for one, leaves 0 as the fallback range's only candidate.
        if (fontSize == 0.sp) {
            Logger.warn(
                "The text cannot be displayed. Please consider the following options:\n" +
                    "                      |  1. Providing 'suggestedFontSizes' with smaller values that can be utilized.\n" +
                    "                      |  2. Decreasing the 'stepGranularityTextSize' value.\n" +
                    "                      |  3. Adjusting the 'minTextSize' parameter to a suitable value and ensuring the overflow parameter is set to \"TextOverflow.Ellipsis\".\n",
            )
        }

        // Drawn with the same font size and line height the predicate measured, so the shown
        // layout matches the tested one; overflow handles text that still does not fit.
        Text(
            text = text,
            maxLines = maxLines,
            minLines = 1,
            overflow = overflow,
            softWrap = softWrap,
            onTextLayout = onTextLayout,
            inlineContent = inlineContent,
            style = textStyle.copy(
                fontSize = fontSize,
                lineHeight = fontSize * step,
            ),
        )
    }
}
