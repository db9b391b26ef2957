/*
 * Renders the chat transcript as a lazy list, reading each screen flow from a ChatScreenStateUi,
 * and shows a placeholder when there are no messages and no reply is pending. One LazyListState
 * drives three scroll behaviours: jumping to a requested message, auto-scrolling to the bottom
 * through AutoScrollEffect, and stepping the list backward while the top spacer's height changes.
 * TopSpacerScrollEffect starts stepping only after the list reports laid-out items. Each step goes
 * through scrollByInterruptible, so a competing scroll ends that step without cancelling the
 * collector.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.presentation.features.chat.views.chat.PhraseSelectionOverlay
import com.rentavo.presentation.ui.utils.AutoScrollEffect
import com.rentavo.presentation.ui.utils.onBackgroundTap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import unnamed.ChatDialogHost
import unnamed.ChatMessagesPlaceholder
import unnamed.ChatScreenStateUi
import unnamed.Logger

/**
 * onMessageClick is handed to the bottom-scroll notification, the background tap handler, the list
 * items, the dialog host and the phrase overlay.
 */
@Composable
internal fun ChatMessagesView(
    state: ChatScreenStateUi,
    onMessageClick: (Int) -> Unit,
    isReadMode: Boolean,
    modifier: Modifier = Modifier,
    onReplay: () -> Unit,
    onAction: () -> Unit,
    onVisible: (Int) -> Unit,
    spacerHeight: Dp,
    showTranslation: Boolean,
) {
    val messages by state.messages.collectAsStateWithLifecycle()
    val isResponding = state.isResponding
    val dialog by state.dialog.collectAsStateWithLifecycle()
    val isListening by state.isListening.collectAsStateWithLifecycle()
    val playingMessageId by state.playingMessageId.collectAsStateWithLifecycle()
    val coachmarkInfoAnimation by state.coachmarkInfoAnimation.collectAsStateWithLifecycle()
    val translatedMessageIds by state.translatedMessageIds.collectAsStateWithLifecycle()
    val loadingMessageId by state.loadingMessageId.collectAsStateWithLifecycle()
    val scrollRequest by state.scrollRequest.collectAsStateWithLifecycle()
    val phraseSelection by state.phraseSelection.collectAsStateWithLifecycle()
    val selection = phraseSelection.selection
    val highlightedMessageId by state.highlightedMessageId.collectAsStateWithLifecycle()

    // This early return comes before any remember call, so switching to the placeholder discards
    // the list state, and initialIndex is computed again when messages come back.
    if (messages.isEmpty() && !isResponding) {
        ChatMessagesPlaceholder(spacerHeight)
        return
    }

    // Computed once per list lifetime: with 5 messages and no pending reply, the list opens with
    // index 5 as its first visible item; while a reply is pending it opens at index 0.
    val initialIndex = remember { if (isResponding) 0 else messages.size.coerceAtLeast(0) }
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    // Animates between 130.dp when idle and 40.dp while a reply is pending or the app is
    // listening; the pixel value of the current frame is passed to AutoScrollEffect.
    val bottomPad by animateDpAsState(
        targetValue = if (!isResponding && !isListening) 130.dp else 40.dp,
        label = "bottomPad",
    )
    val bottomPadPx = with(LocalDensity.current) { bottomPad.toPx() }
    val itemSpacingPx = with(LocalDensity.current) { 12.dp.toPx() }.toInt()
    val spacerHeightPx = with(LocalDensity.current) { spacerHeight.toPx() }
    val spacerStepPx = with(LocalDensity.current) { 10.dp.toPx() }.toInt()
    val currentSpacerHeightPx = rememberUpdatedState(spacerHeightPx)
    val messagesById = remember(messages) { messages.associate { it.id to it.message } }

    // Counts the messages, one fixed extra item, and one more each for listening and responding.
    // For example, 4 messages while listening gives 6.
    val itemCount = messages.size + 1 + (if (isListening) 1 else 0) + (if (isResponding) 1 else 0)

    // Restarts whenever a new scroll request arrives or the message map or spacing changes,
    // cancelling any scroll still running for the previous request.
    LaunchedEffect(listState, scrollRequest, messagesById, itemSpacingPx) {
        scrollToRequestedMessage(listState, messagesById, itemSpacingPx, scrollRequest, onVisible)
    }

    val lastMessageId = messages.lastOrNull()?.id
    AutoScrollEffect(
        listState,
        isReadMode,
        itemCount,
        lastMessageId,
        bottomPadPx,
        300.milliseconds,
        null,
        null,
        state.scrollToBottomEnabled,
        { notifyScrolledToBottom(onMessageClick) },
        state.isInitialLoad,
    )

    // showTranslation is passed as isReadMode, so toggling translation restarts the layout wait.
    // The spacer height is passed as a State, so the collector sees new heights without
    // restarting.
    TopSpacerScrollEffect(
        listState = listState,
        isReadMode = showTranslation,
        offset = currentSpacerHeightPx,
        index = spacerStepPx,
    )

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .imePadding()
            .onBackgroundTap { handleListTap(onReplay, onAction, selection, onMessageClick) },
        state = listState,
        contentPadding = PaddingValues(bottom = bottomPad),
    ) {
        chatMessageItems(
            state,
            spacerHeight,
            messages,
            onMessageClick,
            onReplay,
            selection,
            playingMessageId,
            coachmarkInfoAnimation,
            phraseSelection,
            highlightedMessageId,
            isListening,
            loadingMessageId,
            translatedMessageIds,
        )
    }

    ChatDialogHost(dialog, onMessageClick)
    PhraseSelectionOverlay(selection, phraseSelection.toolbarState, listState, onMessageClick)
}

/**
 * Follows the top spacer's height by scrolling the list in steps of at most [index] pixels,
 * once the list has laid out its items.
 */
@Composable
fun TopSpacerScrollEffect(
    listState: LazyListState,
    isReadMode: Boolean,
    offset: State<Float>,
    index: Int,
) {
    // Stays false until the list reports at least one item after the most recent isReadMode
    // change.
    val chatInit = remember { mutableStateOf(false) }

    LaunchedEffect(isReadMode) {
        chatInit.value = false
        // Suspends until the layout holds items, because an empty list has nothing to scroll.
        snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > 0 }
        chatInit.value = true
    }

    LaunchedEffect(listState, index) {
        // Emits only when the height changes, so each change gives at most one step, and a value
        // that arrives while chatInit is false is skipped and not replayed. For example, a height
        // of 45px with index 30 scrolls back 30px, and the remaining 15px is applied only if the
        // height changes again.
        snapshotFlow { offset.value }.collect { target ->
            if (chatInit.value && target > 0f) {
                scrollByInterruptible(listState, -minOf(target, index.toFloat()))
            }
        }
    }
}

/**
 * Scrolls by value pixels, with negative values moving toward the start, and returns normally if
 * another scroll cuts the step short.
 */
suspend fun scrollByInterruptible(
    listState: LazyListState,
    value: Float,
) {
    try {
        listState.scrollBy(value)
    } catch (e: CancellationException) {
        // Only the caller's own cancellation is rethrown; a scroll started elsewhere just ends this step.
        coroutineContext.ensureActive()
        // The interruption is logged at debug level and swallowed, so the spacer collector keeps
        // running for later height changes.
        Logger.d(e, "spacer scroll step interrupted by another scroll")
    }
}
