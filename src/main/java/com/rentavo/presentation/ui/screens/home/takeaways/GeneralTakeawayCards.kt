/*
 * Fills the blanks of a takeaway sentence with matching slices of the answer and fades that text
 * in as an animation runs. It also provides a card container whose shadow animates with an enabled
 * flag. AnimatedFillSentence cuts the answer segments first. It then splices them into the
 * sentence while recording where they land, styles those spans, and once the text is laid out
 * draws an underline under each one. ShadowedContainer wraps its content in a full-width rounded
 * card.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.BlankRange
import unnamed.LocalAppTypography
import unnamed.ResultUiState
import unnamed.SpanRange
import unnamed.coloredShadow

/**
 * Blank ranges index the sentence and the answer at the same offsets: for sentence "The cat ___
 * here", answer "The cat sat here" and a range starting at 8 with length 3, the slice "sat"
 * replaces the blank and gives a span from 8 to 11.
 */
@Composable
fun AnimatedFillSentence(
    progress: State<*>,
    sentence: String,
    answer: String,
    ranges: List<BlankRange>,
    result: ResultUiState?,
    textStyle: TextStyle = LocalAppTypography.current.takeawaySentence,
    color: Color = if (textStyle.color != Color.Unspecified) textStyle.color else LocalContentColor.current,
    paddingHorizontalPx: Float = 1.5f,
    paddingVerticalPx: Float = 2f,
    star: SpanStyle = LocalAppTypography.current.takeawayBlank.copy(textDecoration = TextDecoration.Underline)
) {
    // Only this exact result text counts as perfect; a null result does not.
    val isPerfect = result?.text == "Perfect!"
    // Ranges are sorted here and again below by the same key, so segment i lines up with the i-th
    // blank when the sentence is built.
    val revealedAnswerSegments = remember(ranges, answer) {
        ranges.sortedBy { it.start }.map { range ->
            val start = range.start.coerceIn(0, answer.length)
            // Clamping keeps substring from throwing when a range runs past the answer; a start
            // beyond the end yields an empty segment.
            val end = (start + range.length).coerceAtMost(answer.length)
            answer.substring(start, end)
        }
    }
    // The filled sentence together with the positions of the inserted answer segments
    val (filledSentence, filledRanges) = remember(sentence, ranges, revealedAnswerSegments) {
        val spans = ArrayList<SpanRange>(revealedAnswerSegments.size)
        val text = buildString(sentence.length) {
            var sourceCursor = 0
            ranges.sortedBy { it.start }.forEachIndexed { index, range ->
                val start = range.start.coerceIn(0, sentence.length)
                val end = (start + range.length).coerceAtMost(sentence.length)
                // When ranges overlap, the cursor is already past start, so no source text is
                // appended twice.
                if (sourceCursor < start) {
                    append(sentence.substring(sourceCursor, start))
                }
                // Spans are measured in the output text, whose offsets shift when a segment is
                // longer or shorter than its blank.
                val segmentStart = length
                append(revealedAnswerSegments.getOrElse(index) { "" })
                spans.add(SpanRange(segmentStart, length))
                // Skips the blank's own characters in the source sentence.
                sourceCursor = end
            }
            if (sourceCursor < sentence.length) {
                append(sentence.substring(sourceCursor))
            }
        }
        text to spans
    }

    // Created without keys, so isPerfect sets the starting value only at first composition; later
    // changes are animated by the effect below.
    val progressAnimation = remember {
        androidx.compose.animation.core.Animatable(
            initialValue = if (isPerfect) 1f else 0f
        )
    }
    // Restarts whenever the progress value or isPerfect changes; while not perfect the target
    // stays 0, so the filled text remains transparent.
    androidx.compose.runtime.LaunchedEffect(progress.value, isPerfect) {
        progressAnimation.animateTo(
            targetValue = if (isPerfect) 1f else 0f,
            animationSpec = androidx.compose.animation.core.tween()
        )
    }

    val baseColor = if (textStyle.color != Color.Unspecified) textStyle.color else LocalContentColor.current
    val fillAlpha = progressAnimation.value
    val fillColor = when {
        star.color != Color.Unspecified -> star.color
        textStyle.color != Color.Unspecified -> textStyle.color
        else -> LocalContentColor.current
    }
    // Segments take the fill colour at the animated alpha and drop the star style's underline,
    // because the underline is drawn separately.
    val fillStyle = star.copy(color = fillColor.copy(alpha = fillAlpha))
        .copy(textDecoration = TextDecoration.None)

    val density = LocalDensity.current
    // Both values are treated as dp and converted to pixels; the horizontal one becomes the line
    // thickness.
    val paddingHorizontal = with(density) { paddingHorizontalPx.dp.toPx() }
    val paddingVertical = with(density) { paddingVerticalPx.dp.toPx() }
    val annotatedText = remember(filledSentence, filledRanges, fillStyle) {
        buildAnnotatedString {
            var cursor = 0
            filledRanges.forEach { span ->
                if (cursor < span.start) {
                    append(filledSentence.substring(cursor, span.start))
                }
                withStyle(fillStyle) {
                    append(filledSentence.substring(span.start, span.end))
                }
                cursor = span.end
            }
            if (cursor < filledSentence.length) {
                append(filledSentence.substring(cursor))
            }
        }
    }
    // Holds the latest layout so drawBehind can locate characters; it stays null until the first
    // onTextLayout, so the first frame draws no underlines.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    androidx.compose.material3.Text(
        text = annotatedText,
        modifier = Modifier.drawBehind {
            // Underline each filled segment below the text
            val layout = layoutResult.value ?: return@drawBehind
            filledRanges.forEach { span ->
                if (span.start < span.end && span.end <= filledSentence.length) {
                    // Empty spans are skipped; the line runs from the first character's left edge
                    // to the last character's right edge, paddingVertical below the last
                    // character's bottom.
                    val first = layout.getBoundingBox(span.start)
                    val last = layout.getBoundingBox(span.end - 1)
                    val y = last.bottom + paddingVertical
                    drawLine(
                        color = color,
                        start = Offset(first.left, y),
                        end = Offset(last.right, y),
                        strokeWidth = paddingHorizontal
                    )
                }
            }
        },
        onTextLayout = { layoutResult.value = it },
        style = textStyle
    )
}

@Composable
fun ShadowedContainer(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    elevation: Float = 24f,
    content: @Composable () -> Unit
) {
    // Animates between a stronger selected shadow colour and a fainter default one whenever
    // enabled changes.
    val shadowColor by animateColorAsState(
        targetValue = if (enabled) {
            AppColors.selectedShadow.copy(alpha = 0.35f)
        } else {
            AppColors.defaultShadow.copy(alpha = 0.15f)
        },
        label = "shadowColor"
    )
    // The shadow is applied before the rounded background, and elevation is used as inner padding
    // around the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .coloredShadow(
                shadowColor,
                0f,
                0f,
                -10f,
                if (!enabled) 2f else 8f,
                if (enabled) 16f else 8f,
                25f
            )
            .background(AppColors.cardBackground, RoundedCornerShape(25.dp))
            .padding(elevation.dp),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true
    ) { content() }
}
