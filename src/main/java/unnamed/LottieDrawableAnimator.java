/*
 * Creates a keyframe animation from the source, registers it with the animation context and
 * listens to it. Every value change invalidates the Lottie drawable, and content changes are
 * ignored.
 */
package unnamed;

import java.util.List;

public final class LottieDrawableAnimator implements AnimationUpdateListener, ContentListener {
    public ShapeData shapeData;
    public final com.airbnb.lottie.a lottieDrawable;
    public final BaseKeyframeAnimation animation;

    public LottieDrawableAnimator(com.airbnb.lottie.a drawable, AnimationContext animationContext, KeyframeSource keyframeSource) {
        this.lottieDrawable = drawable;
        BaseKeyframeAnimation animation = keyframeSource.animationSource.createAnimation();
        this.animation = animation;
        animationContext.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    /**
     * Floor modulus whose result takes the sign of the divisor. For example, floorMod(-7, 3): the
     * signs differ and -2 * 3 != -7, so the quotient becomes -3 and the result is -7 + 9 = 2.
     */
    public static int floorMod(int i, int i2) {
        int i3 = i / i2;
        return i - ((((i ^ i2) >= 0) || i3 * i2 == i) ? i3 : i3 - 1) * i2;
    }

    @Override
    public final void onContentChanged(List list, List list2) {
    }

    /**
     * Each animation update only invalidates the drawable, so the next draw reads the new value.
     */
    @Override
    public final void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }
}
