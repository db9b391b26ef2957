/*
 * Renders a chat message as text whose word spans can be previewed and picked by touch. The latest
 * text layout and on-screen coordinates are kept in state, and SpanSelectionHandler reads them
 * through lambdas to map pointer positions to character offsets. The span to draw comes from a
 * drag preview if one exists, otherwise from a HighlightedSpanState. Its bounding boxes go to
 * SpanHighlighter, and SpanHighlightElement draws the highlighter's highlights. selectSpanByDrag
 * grows the previewed span as the finger moves and commits it only when the drag completes.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import unnamed.HighlightedSpanState
import unnamed.MessageSpans
import unnamed.SelectedSpan
import unnamed.SpanGestureCallbacks
import unnamed.SpanHighlightColor
import unnamed.SpanHighlightElement
import unnamed.SpanHighlightState
import unnamed.SpanHighlighter
import unnamed.SpanSelectionHandler
import unnamed.WordSpan
import unnamed.boundingBoxesFor

@Composable
fun SelectableMessageText(
    text: String,
    spanStyle: SpanStyle,
    paragraphStyle: ParagraphStyle,
    highlightState: SpanHighlightState,
    onTap: (Offset) -> Unit,
    onSpanSelected: (SelectedSpan?) -> Unit,
    modifier: Modifier
) {
    // Rebuilt only when the text or a style changes. The paragraph style is nested inside the span
    // style, so both cover the whole message.
    val annotatedText = remember(text, spanStyle, paragraphStyle) {
        buildAnnotatedString {
            withStyle(spanStyle) {
                withStyle(paragraphStyle) {
                    append(text)
                }
            }
        }
    }
    val spans = remember(text) { MessageSpans(text) }
    // Keeping the callbacks in updated state lets the pointer input call the newest lambdas. That
    // input restarts only when selectionHandler changes.
    val currentOnTap = rememberUpdatedState(onTap)
    val currentOnSpanSelected = rememberUpdatedState(onSpanSelected)
    val haptic = LocalHapticFeedback.current
    val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
    val textCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Any highlight state other than HighlightedSpanState gives no span.
    val stateSpan = (highlightState as? HighlightedSpanState)?.span
    // Span picked by an ongoing drag; takes precedence over the one from the state
    val previewSpan = remember(text) { mutableStateOf<WordSpan?>(null) }
    val shownSpan = previewSpan.value ?: stateSpan
    // A new span from the state drops any leftover drag preview, so the state's span is shown
    // again.
    LaunchedEffect(stateSpan) {
        previewSpan.value = null
    }
    val scope = rememberCoroutineScope()
    val highlighter = remember(text) { SpanHighlighter(scope) }
    // Bounding boxes of the shown span, keyed by the text line they sit on
    val lineHighlights = remember(textLayout.value, shownSpan?.range) {
        val layoutResult = textLayout.value
        if (layoutResult == null) {
            emptyMap()
        } else if (shownSpan != null) {
            layoutResult.boundingBoxesFor(shownSpan.range)
                .associateBy { layoutResult.getLineForVerticalPosition(it.center.y) }
        } else {
            emptyMap()
        }
    }
    LaunchedEffect(highlighter, lineHighlights) {
        highlighter.show(lineHighlights)
    }
    val selectionHandler = remember(spans) {
        // Layout and coordinates are read through lambdas when a gesture needs them, so the
        // handler is rebuilt only when the spans change.
        SpanSelectionHandler(spans, { textLayout.value }, { textCoordinates.value })
    }
    val paddedModifier = modifier
        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 11.dp)
        .onGloballyPositioned { textCoordinates.value = it }
    val highlights = { highlighter.highlights }
    val cornerRadius = with(LocalDensity.current) { 4.dp.toPx() }
    val highlightedModifier = paddedModifier.then(
        SpanHighlightElement(highlights, cornerRadius, SpanHighlightColor)
    )
    // Reports that no span is selected.
    val onDismiss = { currentOnSpanSelected.value(null) }
    val performHaptic = { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }
    val onTapAt = { offset: Offset -> currentOnTap.value(offset) }
    val onSpanHighlighted = { span: WordSpan? -> previewSpan.value = span }
    // The preview is cleared first, so the shown span falls back to the state's span once the
    // caller updates it.
    val onSpanPicked = { selected: SelectedSpan ->
        previewSpan.value = null
        currentOnSpanSelected.value(selected)
    }
    val callbacks = SpanGestureCallbacks(performHaptic, onTapAt, onSpanHighlighted, onSpanPicked)
    BasicText(
        text = annotatedText,
        modifier = highlightedModifier.pointerInput(
            selectionHandler,
            SpanSelectionPointerInput(onDismiss, selectionHandler, callbacks)
        ),
        onTextLayout = { textLayout.value = it }
    )
}

suspend fun AwaitPointerEventScope.selectSpanByDrag(
    handler: SpanSelectionHandler,
    startOffset: Int,
    pointerId: PointerId,
    callbacks: SpanGestureCallbacks
) {
    var endOffset = startOffset
    // A zero-width range at the touch point picks the span under the finger, if there is one, as
    // the first preview.
    val startSpan = handler.spans.spanBetween(startOffset, startOffset)
    if (startSpan != null) {
        callbacks.onSpanHighlighted(startSpan)
    }
    // drag returns false if the pointer is cancelled. Positions that map to no offset are skipped
    // without consuming the change. For example, a touch at offset 3 that moves to offsets 5 and
    // then 10 previews spanBetween(3, 5) and then spanBetween(3, 10).
    val completed = drag(pointerId) { change ->
        val offset = handler.offsetAt(change.position) ?: return@drag
        if (offset != endOffset) {
            endOffset = offset
            handler.spans.spanBetween(startOffset, offset)?.let { callbacks.onSpanHighlighted(it) }
        }
        change.consume()
    }
    // A cancelled drag selects nothing
    val selected = handler.spans.spanBetween(startOffset, endOffset)
        ?.takeIf { completed }
        ?.let { handler.select(it) }
    // If nothing was selected, the preview is cleared so no stale highlight remains. Otherwise the
    // selected span is passed on.
    if (selected == null) {
        callbacks.onSpanHighlighted(null)
    }
    if (selected != null) {
        callbacks.onSpanSelected(selected)
    }
}
