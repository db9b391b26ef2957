/*
 * Builds a collector for list layout emissions that dismisses the selection once its anchor
 * detaches, and otherwise invalidates the floating action mode's content rect.
 */
package com.rentavo.presentation.features.chat.views.chat

import android.view.ActionMode
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import unnamed.SelectableContent

internal fun SelectionRectUpdater(
    selectionState: SelectableContent,
    onDismiss: () -> Unit,
    lastRect: Ref.ObjectRef<Any?>,
    actionMode: ActionMode,
) = object : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(value: LazyListLayoutInfo) {
        if (!selectionState.anchor.isAttached) {
            onDismiss()
            return
        }
        val rect = selectableContentRect(selectionState)
        val last = lastRect.element
        // The caller seeds lastRect before collecting, so a layout pass that leaves the rect
        // unchanged triggers no invalidation.
        if (rect != last) {
            lastRect.element = rect
            actionMode.invalidateContentRect()
        }
    }
}
