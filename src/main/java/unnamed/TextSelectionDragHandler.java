/*
 * Drives a text field's press-and-drag selection gesture through the selection manager. onStart
 * either selects at the press point when it falls on text or moves the cursor to the nearest
 * offset. onDrag recomputes the selection from the press position plus the summed drag deltas.
 * onStop and onCancel both run reset, which sets the handle state and handle visibility from the
 * final selection and clears the gesture fields. lastPosition, adjustSelection and startedOnText
 * carry state from onStart through onDrag to reset.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class TextSelectionDragHandler implements CancelListener {
    public final TextFieldSelectionManager selectionState;
    /**
     * Packed selection from the latest onStart or onDrag; reset prefers it over the field value's
     * selection and then clears it.
     */
    public SelectionOffset lastPosition;
    /**
     * Starts as longAdapter, takes onStart's adjustment, and goes back to longAdapter in reset.
     */
    public Dispatcher2 adjustSelection;
    /**
     * Cleared when the press lands off text or when a drag yields a selection other than p; reset
     * passes p to manager.o only while it is still true.
     */
    public boolean startedOnText;

    public TextSelectionDragHandler(TextFieldSelectionManager selectionState) {
        this.selectionState = selectionState;
        this.startedOnText = true;
        this.adjustSelection = PlatformUtils2.longAdapter;
    }

    @Override
    public final void onStop() {
        reset();
    }

    @Override
    public final void onDown() {
    }

    @Override
    public final void onUp() {
    }

    @Override
    public final void onStart(long position, Dispatcher2 adjustment) {
        TextFieldSelectionManager manager = this.selectionState;
        // While manager.j() returns false the gesture changes nothing.
        if (manager.j()) {
            MutableStateImpl draggingHandle = (MutableStateImpl) manager.r;
            // A Handle already held in manager.r makes onStart return before touching any state.
            if (((Handle) draggingHandle.getValue()) != null) {
                return;
            }
            manager.r(Handle.SelectionEnd);
            manager.t = -1;
            this.startedOnText = true;
            this.adjustSelection = adjustment;
            manager.n();
            TextLayoutState textLayoutState = manager.d;
            SelectionRangeMapper layoutResult;
            if (textLayoutState != null && (layoutResult = textLayoutState.getLayoutResult()) != null
                    && layoutResult.isPositionOnText(position)) {
                // Empty text returns here and skips the state updates after the branch.
                if (manager.m().annotatedString.text.length() == 0) {
                    return;
                }
                manager.e(false);
                // The selection is computed on a copy of the value with a zero selection, and the
                // packed result is stored both in p and in lastPosition for onDrag and reset.
                long selection = manager.w(TextFieldValue.copyDefault(manager.m(), null, SelectionOffset.ZERO, 5), position, true, false, this.adjustSelection, true, new SelectionCallback(0));
                manager.p = new SelectionOffset(selection);
                this.lastPosition = new SelectionOffset(selection);
            } else {
                // Pressed outside the text: move the cursor to the nearest offset
                TextLayoutState textLayoutState2 = manager.d;
                if (textLayoutState2 != null) {
                    SelectionRangeMapper layoutResult2 = textLayoutState2.getLayoutResult();
                    if (layoutResult2 != null) {
                        int offset = layoutResult2.getOffsetForPosition(position, true);
                        // Layout offsets refer to the transformed text; b_2 maps them back to
                        // offsets in the original text.
                        int originalOffset = manager.b_2.transformedToOriginal(offset);
                        // A range with equal ends is a cursor; offset 4 gives the range 4..4.
                        TextFieldValue newValue = TextFieldSelectionManager.b(manager.m().annotatedString, ComposeHelpers.packRange(originalOffset, originalOffset));
                        manager.e(false);
                        HapticFeedback hapticFeedback = manager.k;
                        if (hapticFeedback != null) {
                            ((PlatformHapticFeedback) hapticFeedback).performHapticFeedback(0);
                        }
                        manager.c.invoke(newValue);
                        long newSelection = newValue.selection;
                        manager.w = new SelectionOffset(newSelection);
                    }
                }
                // Set even when no layout is available, so reset will not call manager.o.
                this.startedOnText = false;
            }
            manager.s(HandleState.None);
            manager.o = position;
            manager.q(new Offset(position));
            // q restarts at zero, so onDrag's dragPosition, which is o plus q, begins at the press
            // point.
            manager.q = 0L;
        }
    }

    @Override
    public final void onDrag(long delta) {
        TextFieldSelectionManager manager = this.selectionState;
        if (manager.j()) {
            TextFieldValue textFieldValue = manager.m();
            AnnotatedString annotatedString = textFieldValue.annotatedString;
            // Empty text ignores the delta entirely, including the call to v(false).
            if (annotatedString.text.length() != 0) {
                manager.q = Offset.plus(manager.q, delta);
                TextLayoutState textLayoutState = manager.d;
                if (textLayoutState != null) {
                    SelectionRangeMapper layoutResult = textLayoutState.getLayoutResult();
                    if (layoutResult != null) {
                        // A press at (100, 40) followed by deltas (5, 0) and (7, 2) gives q = (12,
                        // 2) and dragPosition (112, 42).
                        long dragPosition = Offset.plus(manager.o, manager.q);
                        manager.q(new Offset(dragPosition));
                        long selection;
                        adjust: {
                            if (manager.p == null) {
                                Offset currentPosition = manager.h();
                                if (!layoutResult.isPositionOnText(currentPosition.packedValue)) {
                                    // Drag started and continues outside the text
                                    int startOffset = manager.b_2.transformedToOriginal(layoutResult.getOffsetForPosition(manager.o, true));
                                    OffsetMapping offsetMapping = manager.b_2;
                                    Offset currentPosition2 = manager.h();
                                    // The same original offset as the press keeps longAdapter; any
                                    // other offset switches to wordAdapter for this update.
                                    Dispatcher2 adjustment = startOffset == offsetMapping.transformedToOriginal(layoutResult.getOffsetForPosition(currentPosition2.packedValue, true)) ? PlatformUtils2.longAdapter : PlatformUtils2.wordAdapter;
                                    TextFieldValue value = manager.m();
                                    Offset currentPosition3 = manager.h();
                                    selection = manager.w(value, currentPosition3.packedValue, false, false, adjustment, true, new SelectionCallback(9));
                                    break adjust;
                                }
                            }
                            SelectionOffset dragBegin = manager.p;
                            // The high 32 bits of p's packed value give its start offset; without
                            // p, the offset at the press position is used.
                            int startOffset = dragBegin != null ? (int) (dragBegin.packedValue >> 32) : layoutResult.getOffsetForPosition(manager.o, false);
                            Offset currentPosition = manager.h();
                            int currentOffset = layoutResult.getOffsetForPosition(currentPosition.packedValue, false);
                            // With no p and the pointer still on the press offset, nothing changes
                            // and v(false) is skipped.
                            if (manager.p == null && startOffset == currentOffset) {
                                return;
                            }
                            TextFieldValue value = manager.m();
                            Offset currentPosition2 = manager.h();
                            selection = manager.w(value, currentPosition2.packedValue, false, false, this.adjustSelection, true, new SelectionCallback(9));
                        }
                        this.lastPosition = new SelectionOffset(selection);
                        // Once the drag yields a selection different from p, reset no longer
                        // passes p to manager.o.
                        if (!SelectionOffset.packedEquals(selection, manager.p)) {
                            this.startedOnText = false;
                        }
                    }
                }
                manager.v(false);
            }
        }
    }

    public final void reset() {
        TextFieldSelectionManager manager = this.selectionState;
        manager.r(null);
        manager.q(null);
        this.adjustSelection = PlatformUtils2.longAdapter;
        manager.v(true);
        SelectionOffset selectionOffset = this.lastPosition;
        // Without a drag result, the field value's current selection decides the state.
        long range = selectionOffset != null ? selectionOffset.packedValue : manager.m().selection;
        boolean collapsed = SelectionOffset.isCollapsed(range);
        // A collapsed range, with equal ends, gives the cursor state; any other range gives the
        // selection state.
        manager.s(collapsed ? HandleState.Cursor : HandleState.Selection);
        TextLayoutState textLayoutState = manager.d;
        if (textLayoutState != null) {
            // The start and end handles show only for a non-collapsed range within visible bounds,
            // and the cursor handle only for a collapsed one.
            boolean visible = !collapsed && PainterResolver.isHandleInVisibleBounds(manager, true);
            MutableState state = textLayoutState.showSelectionHandleStart;
            ((MutableStateImpl) state).setValue(Boolean.valueOf(visible));
        }
        TextLayoutState textLayoutState2 = manager.d;
        if (textLayoutState2 != null) {
            boolean visible = !collapsed && PainterResolver.isHandleInVisibleBounds(manager, false);
            MutableState state = textLayoutState2.showSelectionHandleEnd;
            ((MutableStateImpl) state).setValue(Boolean.valueOf(visible));
        }
        TextLayoutState textLayoutState3 = manager.d;
        if (textLayoutState3 != null) {
            boolean visible = collapsed && PainterResolver.isHandleInVisibleBounds(manager, true);
            MutableState state = textLayoutState3.showCursorHandle;
            ((MutableStateImpl) state).setValue(Boolean.valueOf(visible));
        }
        if (this.startedOnText) {
            manager.o(manager.p);
        }
        // Cleared last, so the next gesture starts with no drag-begin selection and no stored
        // result.
        manager.p = null;
        this.lastPosition = null;
    }

    @Override
    public final void onCancel() {
        reset();
    }
}
