/*
 * Window insets listener that converts platform insets to ThrowableCause, runs them through an
 * InsetsApplier and returns the result as platform insets. Below API 30 it also stores root insets
 * and compares each dispatch with the last insets it recorded.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsDispatcher2 implements View.OnApplyWindowInsetsListener {
    public ThrowableCause lastInsets;
    public final InsetsApplier callback;
    public final View view;

    public WindowInsetsDispatcher2(View view, InsetsApplier insetsApplier) {
        this.view = view;
        this.callback = insetsApplier;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        ThrowableCause compatInsets = ThrowableCause.wrap(windowInsets, view);
        int i = Build.VERSION.SDK_INT;
        InsetsApplier insetsApplier = this.callback;
        if (i < 30) {
            InsetsRootHelper.storeRootInsets(windowInsets, this.view);
            // Unchanged insets are applied without calling requestApplyInsets, so the new dispatch
            // that call triggers stops here instead of repeating.
            if (compatInsets.equals(this.lastInsets)) {
                return insetsApplier.applyInsets(compatInsets, view).toWindowInsets();
            }
        }
        this.lastInsets = compatInsets;
        ThrowableCause applyInsets = insetsApplier.applyInsets(compatInsets, view);
        if (i >= 30) {
            return applyInsets.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewCompatStore.viewProperties;
        // Below API 30, the view asks for another insets pass after changed insets are applied.
        view.requestApplyInsets();
        return applyInsets.toWindowInsets();
    }
}
