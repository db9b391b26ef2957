/*
 * Supplies default callbacks for a view placed in a CoordinatorLayout, so a subclass overrides
 * only the hooks it needs. Every boolean hook returns false, meaning the event or layout is left
 * to the parent. The void hooks do nothing, except nested scroll, which claims leftover scroll.
 */
package unnamed;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {

    public boolean onStartNestedScroll(View child, int axes, int type) {
        return false;
    }

    public boolean dependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public void resetState() {}

    public void onRestoreInstanceState(View child, Parcelable state) {}

    public void onNestedPreScroll(View child, View target, int dy, int[] consumed, int type) {}

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View view) {}

    /**
     * Returning EMPTY_STATE gives the parent a non-null state even though nothing is saved.
     */
    public Parcelable onSaveInstanceState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public void onAttachedToLayoutParams(BehaviorLayoutParams params) {}

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean canDrag(View view) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthSpec,
                                  int widthUsed, int parentHeightSpec) {
        return false;
    }

    public void onViewRemoved(View child) {}

    public boolean isScrollable(View view) {
        return false;
    }

    public boolean onTouchEvent(View child, MotionEvent ev) {
        return false;
    }

    public void onNestedScrollAccepted(View child, View target, int axes) {}

    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        // By default all unconsumed scroll is marked consumed: with dxUnconsumed 5 and
        // dyUnconsumed -3, consumed goes from {0, 0} to {5, -3}. consumed must have at least two
        // slots, and dyConsumed is ignored.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }
}
