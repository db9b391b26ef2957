/*
 * Wraps an Android KeyEvent; toString prints it under the KeyEvent label.
 */
package unnamed

import android.view.KeyEvent

internal data class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
