/*
 * Fills a matrix for a view with ViewMatrices.transformToGlobal, then shifts it by the difference
 * between the root view's window position and its screen position, and passes it with the caller's
 * points to MutexFactory.copyTo. The matrix and array are reused scratch state.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class WindowOffsetTransformer implements ViewTransformer {
    public final Matrix matrix = new Matrix();
    public final int[] windowOffset = new int[2];

    @Override
    public void transform(View view, float[] points) {
        Matrix matrix = this.matrix;
        matrix.reset();
        ViewMatrices.transformToGlobal(view, matrix);

        View root;
        // Climbs parents while they are Views, so the view left at the end is the topmost View of
        // the hierarchy.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
            root = (View) parent;
            view = root;
        }

        int[] workSegment = this.windowOffset;
        view.getLocationOnScreen(workSegment);
        int screenLeft = workSegment[0];
        int screenTop = workSegment[1];
        view.getLocationInWindow(workSegment);
        int windowLeft = workSegment[0];
        int windowTop = workSegment[1];

        // Window minus screen position: a root at screen (0, 63) and window (0, 0) gives a
        // translation of (0, -63).
        matrix.postTranslate(windowLeft - screenLeft, windowTop - screenTop);

        MutexFactory.copyTo(matrix, points);
    }
}
