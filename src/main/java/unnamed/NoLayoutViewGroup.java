/*
 * A ViewGroup that takes no part in the layout pass. Layout requests are dropped, it measures as 0
 * by 0 and reports no children, and it stops invalidation from children at itself by returning
 * null. Subclasses can draw a child through drawChildWithContext, which unwraps a DrawingCanvas
 * into a platform Canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class NoLayoutViewGroup extends ViewGroup {
    public NoLayoutViewGroup(final Context context) {
        super(context);
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
    }

    public final void drawChildWithContext(final DrawingCanvas drawingCanvas, final View view, final long n) {
        super.drawChild(CanvasUtils.getCanvas(drawingCanvas), view, n);
    }

    /**
     * This method is not final, so subclasses may report children of their own.
     */
    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(final int[] array, final Rect rect) {
        return null;
    }

    @Override
    public final void onMeasure(final int n, final int n2) {
        this.setMeasuredDimension(0, 0);
    }
}
