/*
 * An Animation whose per-frame step is chosen by animationType and driven by the interpolated time
 * f, which runs from 0 to 1. Type 0 passes f to setAnimationProgress, type 1 passes 1 - f, type 2
 * moves the layout's target offset and shrinks the spinner ring scale, and any other type hands f
 * to layout.k.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout layout;

    public final byte animationType;

    public SwipeRefreshAnimation(SwipeRefreshLayout layout, byte type) {
        super();
        animationType = type;
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float f, Transformation t) {
        switch (animationType) {
            case 0:
                layout.setAnimationProgress(f);
                break;
            case 1:
                layout.setAnimationProgress(1.0f - f);
                break;
            case 2: {
                // Moves the spinner from its start offset toward the end offset
                int endTarget = layout.x - Math.abs(layout.w);
                int start = layout.v;

                // Interpolates linearly from start to endTarget, then subtracts the current top of
                // layout.t to make the value relative. For example, start 10, endTarget 90 and f
                // 0.25 give 30, so with a top of 20 the offset passed is 10.
                layout.setTargetOffsetTopAndBottom(start + (int) ((endTarget - start) * f) - layout.t.getTop());

                float inverted = 1.0f - f;
                SpinnerDrawable drawable = layout.z;
                SpinnerRing ring = drawable.ring;
                // The ring scale runs from 1 at f 0 down to 0 at f 1 and is written only when it
                // changes, but the drawable is invalidated on every frame.
                if (inverted != ring.scale) {
                    ring.scale = inverted;
                }
                drawable.invalidateSelf();
                break;
            }

            default:
                layout.k(f);
                break;
        }
    }
}
