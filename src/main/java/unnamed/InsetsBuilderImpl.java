/*
 * Builds insets on top of the platform WindowInsets.Builder. Each setter converts InsetValues to
 * platform insets and stores them in the builder. build() creates the platform insets, wraps them
 * as a ThrowableCause, then copies onto it the per-type insets array, mandatory gesture rects and
 * tappable rects kept by the base class. Create the builder empty or seeded from existing insets,
 * call the setters, then call build.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public InsetsBuilderImpl() {
        this.builder = InsetsBuilderApi.newBuilder();
    }

    public InsetsBuilderImpl(ThrowableCause insets) {
        super(insets);
        WindowInsets platformInsets = insets.toWindowInsets();
        // If the source insets yield no platform WindowInsets, the builder starts empty instead of
        // failing.
        this.builder = platformInsets == null ? InsetsBuilderApi.newBuilder() : InsetsBuilderApi.newBuilder(platformInsets);
    }

    @Override
    public ThrowableCause build() {
        // Called before InsetsBuilderApi.build so that whatever it applies is part of the built
        // platform insets.
        this.applyInsetTypes();
        ThrowableCause insets = ThrowableCause.wrap(InsetsBuilderApi.build(this.builder), null);
        insets.impl.setInsetsArray(this.insetsArray);
        // The result carries no root insets controller, even when the builder was seeded from
        // insets that had one.
        insets.impl.setRootInsetsController(null);
        insets.impl.setMandatoryGestureRects(this.mandatoryGestureRects);
        insets.impl.setTappableRects(this.tappableRects);
        return insets;
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetValues insets) {
        InsetsBuilderApi.setMandatorySystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(InsetValues insets) {
        InsetsBuilderApi.setStableInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(InsetValues insets) {
        InsetsBuilderApi.setSystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetValues insets) {
        InsetsBuilderApi.setSystemWindowInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetValues insets) {
        InsetsBuilderApi.setTappableElementInsets(this.builder, insets.toPlatformInsets());
    }
}
