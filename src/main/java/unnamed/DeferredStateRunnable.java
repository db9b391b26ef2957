/*
 * Runnable that applies a stored state value to its target when run. Variant 0 passes it to
 * CloseableUtil.applyState; any other variant treats the target as a SideSheetBehavior and calls y
 * with the view held in p.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredStateRunnable implements Runnable {
    public final byte value;
    public final Object target;
    public final byte variant;

    public DeferredStateRunnable(Object target, int value, byte variant) {
        this.variant = variant;
        this.target = target;
        // Narrowed to a byte, so values outside -128..127 wrap; for example, 200 becomes -56.
        this.value = (byte) value;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ((CloseableUtil) this.target).applyState(this.value);
                return;
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                View view = (View) behavior.p.get();
                // If p holds no view, run does nothing.
                if (view != null) {
                    behavior.y(view, this.value, false);
                    return;
                }
                return;
        }
    }
}
