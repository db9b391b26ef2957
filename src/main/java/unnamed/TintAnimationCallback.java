/*
 * An animation callback that passes the drawable to its step's attachDrawable when an animation
 * starts. When an animation ends, it applies the owner's tint list to the drawable, and with no
 * tint list set the drawable is left as it is.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final AnimationStep wrapper;

    public TintAnimationCallback(final AnimationStep wrapper) {
        super();
        this.wrapper = wrapper;
    }

    @Override
    public final void onAnimationEnd(final Drawable drawable) {
        ColorStateList tintList = this.wrapper.owner.tintList;
        if (tintList != null) {
            drawable.setTintList(tintList);
        }
    }

    @Override
    public final void onAnimationStart(final Drawable drawable) {
        this.wrapper.attachDrawable(drawable);
    }
}
