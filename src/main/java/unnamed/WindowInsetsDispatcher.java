/*
 * Passes the insets to View.dispatchApplyWindowInsets and returns that call's result unchanged.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets applyWindowInsets(View view, WindowInsets windowInsets) {
        int apiLevel = InsetsCompat.apiLevel;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
