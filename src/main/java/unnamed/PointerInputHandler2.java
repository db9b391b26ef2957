/*
 * Callback contract for pointer input, with one call per event and dispatch pass and a separate
 * cancel notification.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PointerInputHandler2 extends BaseInterface {
    void onPointerEvent(PointerEventData pointerEvent, PointerEventPass pass);

    void onPointerCancel();
}
