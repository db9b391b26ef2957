/*
 * Callbacks for touch events, intercept decisions and lock state changes.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchEvent(MotionEvent motionEvent);

    boolean onInterceptTouch(MotionEvent motionEvent);

    void onLockChanged(boolean isLocked);
}
