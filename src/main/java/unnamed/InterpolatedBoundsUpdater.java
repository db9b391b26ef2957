/*
 * Drives one step of an insets animation on each animator update. It records the animator's
 * fraction on the animation and builds an insets object from the start bounds, moving the masked
 * types by an interpolated amount. It then applies the result to the view together with the
 * animation. The builder class is picked by platform level; the start bounds, end bounds and type
 * mask are fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InterpolatedBoundsUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final WindowInsetsAnimationCompat animationState;
    public final ThrowableCause startBounds;
    public final ThrowableCause endBounds;
    public final int flags;
    public final View view;

    public InterpolatedBoundsUpdater(WindowInsetsAnimationCompat animationState, ThrowableCause startBounds, ThrowableCause endBounds, int flags, View view) {
        this.animationState = animationState;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.flags = flags;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        WindowInsetsAnimationCompat windowInsetsAnimationCompat = this.animationState;
        InsetsAnimationImpl impl = windowInsetsAnimationCompat.impl;
        // The raw fraction is written to the animation before its interpolated fraction is read;
        // all inset math below uses the interpolated value.
        impl.setFraction(animatedFraction);
        float interpolatedFraction = impl.getInterpolatedFraction();
        PathInterpolator interpolator = InsetsAnimationImplBase.INTERPOLATOR;
        int sdkInt = Build.VERSION.SDK_INT;
        ThrowableCause startBounds = this.startBounds;
        InsetsBuilderBase builder;
        // Checks run from the highest level down, so the first match wins; for example level 33
        // picks WrappedThrowable. Every builder is seeded from the start bounds.
        if (sdkInt >= 36) {
            builder = new DefaultHlaWrapper(startBounds);
        } else if (sdkInt >= 35) {
            builder = new ViewHolderBase(startBounds);
        } else if (sdkInt >= 34) {
            builder = new TextRangeAdapter(startBounds);
        } else if (sdkInt >= 31) {
            builder = new WrappedThrowable(startBounds);
        } else if (sdkInt >= 30) {
            builder = new EventNotifier(startBounds);
        } else if (sdkInt >= 29) {
            builder = new InsetsBuilderImpl(startBounds);
        } else {
            builder = new InsetsBuilderFallback(startBounds);
        }
        // Types outside the animated mask keep their start insets; animated ones move toward the end insets.
        for (int i = 1; i <= 512; i <<= 1) {
            // i walks the ten single-bit type masks 1, 2, 4 up to 512, and flags decides which of
            // them are animated.
            int masked = this.flags & i;
            InsetsTypeSource startSource = startBounds.impl;
            if (masked == 0) {
                builder.setInsets(i, startSource.getInsetsForType(i));
            } else {
                InsetValues insetsForType2 = startSource.getInsetsForType(i);
                InsetValues insetsForType3 = this.endBounds.impl.getInsetsForType(i);
                float leftDelta = insetsForType2.left - insetsForType3.left;
                float remaining = 1.0F - interpolatedFraction;
                // For each edge, (start − end) × (1 − interpolated fraction) is rounded by adding
                // 0.5 and truncating, then passed to ThrowableCause.withInsets with the start
                // insets. Example: left start 100, end 0, fraction 0.25 gives 100 × 0.75 + 0.5 =
                // 75.5, so 75; at fraction 1 every edge value is 0.
                builder.setInsets(i,
                        ThrowableCause.withInsets(insetsForType2, (int) (leftDelta * remaining + 0.5),
                        (int) ((insetsForType2.top - insetsForType3.top) * remaining + 0.5),
                        (int) ((insetsForType2.right - insetsForType3.right) * remaining + 0.5),
                        (int) ((insetsForType2.bottom - insetsForType3.bottom) * remaining + 0.5)));
            }
        }
        ThrowableCause interpolatedBounds = builder.build();
        List animations = Collections.singletonList(windowInsetsAnimationCompat);
        InsetsAnimationImplBase.applyToView(this.view, interpolatedBounds, animations);
    }
}
