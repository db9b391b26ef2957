/*
 * Dispatches one Function1 over five branches, with kind choosing the branch and p1 cast to the
 * type that branch expects; every branch acts on the shared TextLayoutState. Kinds 0, 2 and 3 pass
 * a value on to the selection range mapper or the drag observer, kind 1 applies a new field value,
 * and any other kind sets the dragging flag.
 */
package unnamed

import androidx.compose.foundation.text.HandleState

class TextFieldCallback(val state: TextLayoutState, val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val coords = p1 as LayoutCoordinates
            state.selectionRangeMapper()?.let { it.point2Coordinates = coords }
            Unit
        }
        1 -> {
            val isFocused = state.isFocused

            val next = p1 as TextFieldValueState
            val newText = next.value.text

            val currentText = state.annotatedText?.text

            // The text itself changed, so the handle state is reset
            if (newText != currentText) {
                state.handleState.value = HandleState.None

                if (isFocused.value) {
                    isFocused.value = false
                } else {
                    state.pendingFocus.value = false
                }
            }

            // Selection start and end are reset on every new value, whether or not the text
            // changed, and before onValueChange receives it.
            state.updateSelectionStart(SelectionOffset.Zero)
            state.updateSelectionEnd(SelectionOffset.Zero)

            state.onValueChange(next)

            val scope = state.scope
            scope.listener?.invalidate(scope, null)
            Unit
        }
        2 -> {
            val event = p1 as DragEvent
            state.dragObserver.onDrag(event.position)
            Unit
        }
        3 -> {
            val event = p1 as DragEvent
            state.dragObserver.onDrag(event.position)
        }
        else -> {
            val dragging = p1 as Boolean
            state.isDragging.value = dragging
            Unit
        }
    }
}
