package unnamed;

import android.view.KeyEvent;

/**
 * Key down and key up arrive through separate methods, and each returns a boolean.
 */
public interface KeyEventHandler extends BaseInterface {
    boolean onKeyDownEvent(KeyEvent keyEvent);

    boolean onKeyUpEvent(KeyEvent keyEvent);
}
