/*
 * Static helper that casts its argument to androidx.compose.ui.focus.c and calls d(8, false,
 * true).
 */
package unnamed;

public interface FocusControl {
    static void requestFocus(FocusControl focusControl) {
        ((androidx.compose.ui.focus.c)focusControl).d(8, false, true);
    }
}
