/*
 * Reads the current window bounds from the system WindowManager, alone for an activity or paired
 * with the display density as a WindowMetrics2.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.WindowManager;

public final class WindowMetricsCalculator implements WindowBoundsProvider, ContextualFactory {
    public static final WindowMetricsCalculator API30 = new WindowMetricsCalculator();
    public static final WindowMetricsCalculator LEGACY = new WindowMetricsCalculator();

    @Override
    public final WindowMetrics2 create(ContextWrapper contextWrapper, WindowMetricsOptions options) {
        // getCurrentWindowMetrics exists only from Android API 30, so this path needs that level.
        WindowManager windowManager = (WindowManager) contextWrapper.getSystemService(WindowManager.class);
        float density = contextWrapper.getResources().getDisplayMetrics().density;
        android.graphics.Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        // Throws NullPointerException if no bounds come back, instead of passing null on.
        bounds.getClass();
        return new WindowMetrics2(bounds, density);
    }

    @Override
    public final android.graphics.Rect getWindowBounds(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(WindowManager.class);
        android.graphics.Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        bounds.getClass();
        return bounds;
    }
}
