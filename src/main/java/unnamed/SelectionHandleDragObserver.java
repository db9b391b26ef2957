/*
 * Drag listener for one text selection handle, the start or the end one, fixed at construction.
 * onStart records the handle on the controller, maps the handle's adjusted position through the
 * field's SelectionRangeMapper into controller.o and resets the running offset in controller.q.
 * onDrag folds each delta into that offset and passes the resulting position to the controller's
 * update call w. onUp and onStop perform the same reset. onDown and onCancel do nothing.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

public final class SelectionHandleDragObserver implements CancelListener {
    public final boolean isStartHandle;
    public final androidx.compose.foundation.text.selection.f selectionController;

    public SelectionHandleDragObserver(androidx.compose.foundation.text.selection.f selectionController, boolean isStartHandle) {
        this.selectionController = selectionController;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDown(long position, Dispatcher2 dispatcher) {
    }

    @Override
    public final void onDrag(long delta) {
        androidx.compose.foundation.text.selection.f controller = this.selectionController;
        // controller.q was reset to 0 in onStart; each delta is combined into it via Offset.e,
        // then combined with the start position controller.o to get the position passed on.
        controller.q = Offset.e(controller.q, delta);
        long dragPosition = Offset.e(controller.o, controller.q);
        controller.q(new Offset(dragPosition));
        TextFieldValueState textFieldValueState = controller.m();
        long currentPosition = controller.h().packedValue;
        Dispatcher2 dispatcher = Dispatcher2Presets.forHandleDrag;
        IndexedLambda callback = new IndexedLambda(9);
        // Runs after the new position is stored with q above, so the update sees this drag step;
        // isStartHandle tells it which side of the selection moved.
        controller.w(textFieldValueState, currentPosition, false, this.isStartHandle, dispatcher, true, callback);
        controller.v(false);
    }

    @Override
    public final void onStart() {
        // Chooses the handle kind from the same flag that is passed to controller.k and later to
        // the update in onDrag.
        Handle handle = this.isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd;
        androidx.compose.foundation.text.selection.f controller = this.selectionController;
        controller.r(handle);
        long handlePosition = PositionAdjuster.adjust(controller.k(this.isStartHandle));
        TextFieldStateHolder state = controller.d;
        // If the field state or its range mapper is missing, onStart stops after recording the
        // handle: no start position is stored, the offset is not reset and dragStartedState stays
        // unchanged.
        if(state != null) {
            SelectionRangeMapper rangeMapper = state.rangeMapper();
            if(rangeMapper != null) {
                controller.o = rangeMapper.mapToEnd(handlePosition);
                controller.q(new Offset(controller.o));
                // Clears the accumulated offset and sets t to -1 before any onDrag delta arrives,
                // so a new drag does not continue from the previous one.
                controller.q = 0L;
                controller.t = -1;
                TextFieldStateHolder currentState = controller.d;
                if(currentState != null) {
                    ((ObservableValue)currentState.dragStartedState).setValue(Boolean.TRUE);
                }
                controller.v(false);
            }
        }
    }

    /**
     * Same reset as onUp: clears the handle and position and calls v with true, where onStart and
     * onDrag pass false.
     */
    @Override
    public final void onStop() {
        androidx.compose.foundation.text.selection.f controller = this.selectionController;
        controller.r(null);
        controller.q(null);
        controller.v(true);
    }

    /**
     * Identical to onStop, so both ways of ending a drag leave the controller in the same state.
     */
    @Override
    public final void onUp() {
        androidx.compose.foundation.text.selection.f controller = this.selectionController;
        controller.r(null);
        controller.q(null);
        controller.v(true);
    }
}
