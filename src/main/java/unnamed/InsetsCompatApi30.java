/*
 * Answers window insets queries from the platform WindowInsets object held in platformInsets. Each
 * query first maps the compat type mask to a platform mask with InsetsTypeMapper.toPlatformType,
 * then wraps the platform answer in InsetsCompat.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsCompatApi30 extends Api30WindowInsets {
    /**
     * A shared ThrowableCause built from WindowInsetsHelper.consumedWindowInsets() with a null
     * second argument.
     */
    public static final ThrowableCause CONSUMED_INSETS = ThrowableCause.of(WindowInsetsHelper.consumedWindowInsets(), null);

    public InsetsCompatApi30(ThrowableCause cause, WindowInsets insets) {
        super(cause, insets);
    }

    public InsetsCompatApi30(ThrowableCause cause, InsetsCompatApi30 compat) {
        super(cause, compat);
    }

    @Override
    public InsetsCompat getInsets(int typeMask) {
        return InsetsCompat.of(
                this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public InsetsCompat getInsetsIgnoringVisibility(int typeMask) {
        // Like getInsets, but asks the platform for insets as if every bar of the requested types
        // were shown.
        return InsetsCompat.of(
                this.platformInsets.getInsetsIgnoringVisibility(
                        InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return WindowInsetsHelper.isVisible(
                this.platformInsets, InsetsTypeMapper.toPlatformType(typeMask));
    }

    /**
     * Needs no work when a view is attached, since every query goes straight to the platform
     * insets.
     */
    @Override
    public final void onViewAttached(View view) {
    }
}
