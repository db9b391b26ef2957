/*
 * Frame layout that intercepts every touch so its children never receive one, then leaves each
 * event unhandled.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchBlockingFrameLayout extends FrameLayout {
    public TouchBlockingFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true diverts every event, including the first down, from the children to this
        // view's onTouchEvent.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Not consuming the event reports it as unhandled to the parent.
        return false;
    }
}
