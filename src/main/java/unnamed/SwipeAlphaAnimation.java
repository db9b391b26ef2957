/*
 * An Animation that on each frame sets the alpha of refreshLayout.z, linearly interpolated between
 * startAlpha and endAlpha.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {

    public final short endAlpha;

    public final int startAlpha;

    public final SwipeRefreshLayout refreshLayout;

    public SwipeAlphaAnimation(SwipeRefreshLayout refreshLayout, int i, int i2) {

        this.refreshLayout = refreshLayout;
        this.startAlpha = i;
        // The end value is narrowed to short, so ints outside the short range wrap.
        this.endAlpha = (short) i2;
    }


    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        int startAlpha = this.startAlpha;
        // The fraction f scales the gap between the two values, and the result is truncated: from
        // 76 to 255 at f = 0.5 gives 89.5 + 76 = 165.5, so 165 is set.
        this.refreshLayout.z.setAlpha((int) ((this.endAlpha - startAlpha) * f + startAlpha));
    }
}
