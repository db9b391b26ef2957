package com.rentavo.presentation.features.chat.views.chat

import android.view.ActionMode
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import unnamed.LearnPhraseActionModeCallback
import unnamed.SelectableContent
import unnamed.SelectionMenuTitles

/**
 * Finishes any current action mode, updates [selectionEmptyState], and if the selection is still attached,
 * starts a floating action mode and observes the list layout to invalidate the content rect when the selection moves.
 */
suspend fun selectionActionModeEffect(
    selectionState: SelectableContent?,
    actionModeView: View,
    scope: SelectionMenuTitles,
    activeActionMode: MutableState<ActionMode?>,
    previousActionMode: MutableState<ActionMode?>,
    selectionEmptyState: MutableState<Boolean>,
    dismissedState: MutableState<Boolean>,
    listState: LazyListState,
) {
    // Finish the current action mode before a new one is started.
    val pendingFinish = activeActionMode.value
    // Clearing the active slot before finish() and parking the old mode in previousActionMode lets
    // its onDestroy see a replacement rather than a user dismissal.
    activeActionMode.value = null
    if (pendingFinish != null) {
        previousActionMode.value = pendingFinish
        pendingFinish.finish()
    }

    if (selectionState == null) {
        selectionEmptyState.value = true
        return
    }
    selectionEmptyState.value = false

    // With a detached anchor there is nothing to position a menu against, so no mode is started
    // and the selection is dismissed.
    if (!selectionState.anchor.isAttached) {
        dismissSelection(selectionEmptyState, dismissedState)
        return
    }

    val titles = scope
    val callback = LearnPhraseActionModeCallback(
        titles = titles,
        setDismissed = { dismissedState.value = true },
        onDestroy = {
            if (previousActionMode.value != null) {
                // A mode finished for replacement only clears the marker; otherwise the menu was
                // closed, so the selection is dismissed.
                previousActionMode.value = null
            } else {
                activeActionMode.value = null
                dismissSelection(selectionEmptyState, dismissedState)
            }
        },
        contentRect = { selectableContentRect(selectionState) },
    )
    val actionMode = actionModeView.startActionMode(callback, ActionMode.TYPE_FLOATING)
    activeActionMode.value = actionMode
    // startActionMode may return null; then no layout observation runs.
    if (actionMode == null) return

    // Seeded with the current rect so the first emission invalidates only if the selection moved.
    val lastRect = Ref.ObjectRef<Any?>()
    lastRect.element = selectableContentRect(selectionState)

    // Invalidate the content rect when the list layout changes so the menu follows the selection.
    snapshotFlow { listState.layoutInfo }
        .collect(
            SelectionRectUpdater(
                selectionState,
                { dismissSelection(selectionEmptyState, dismissedState) },
                lastRect,
                actionMode,
            ),
        )
}
