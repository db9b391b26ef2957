/*
 * Wraps a platform WindowInsets and exposes its system-gesture, system and cutout insets. Each
 * value is computed through InsetsHelper on the first request and then kept in a field. Both
 * constructors start this class's caches empty, so an instance built from another one computes its
 * own values rather than reusing the source's.
 */
package unnamed;

import android.view.WindowInsets;

public class Api30WindowInsets extends WindowInsetsWithCutout {

    public Insets cutoutInsets;

    public Insets mandatoryInsets;

    public Insets systemGestureInsets;

    public Api30WindowInsets(ThrowableCause throwableCause, WindowInsets windowInsets) {
        super(throwableCause, windowInsets);
        this.mandatoryInsets = null;
        this.systemGestureInsets = null;
        this.cutoutInsets = null;
    }

    public Api30WindowInsets(ThrowableCause throwableCause, Api30WindowInsets api30WindowInsets) {
        super(throwableCause, api30WindowInsets);
        this.mandatoryInsets = null;
        this.systemGestureInsets = null;
        this.cutoutInsets = null;
    }

    @Override
    public Insets getSystemGestureInsets() {
        // Null means not yet computed; later calls return the same Insets object without querying
        // the platform again.
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = Insets.of(InsetsHelper.systemGestureInsets(this.insets));
        }
        return this.systemGestureInsets;
    }

    @Override
    public Insets getSystemInsets() {
        if (this.mandatoryInsets == null) {
            this.mandatoryInsets = Insets.of(InsetsHelper.systemInsets(this.insets));
        }
        return this.mandatoryInsets;
    }

    @Override
    public Insets getCutoutInsets() {
        if (this.cutoutInsets == null) {
            this.cutoutInsets = Insets.of(InsetsHelper.cutoutInsets(this.insets));
        }
        return this.cutoutInsets;
    }

    @Override
    public ThrowableCause inset(int left, int top, int right, int bottom) {
        // Builds a fresh wrapper around the insets shrunk by the given amounts; nothing cached
        // here carries over to it.
        return ThrowableCause.of(InsetsHelper.insetsWith(this.insets, left, top, right, bottom), null);
    }

    /**
     * Stable insets are ignored by this class.
     */
    @Override
    public void setStableInsets(Insets insets) {
    }
}
