/*
 * Ends the show/hide animation of a FastScroller: it updates the owner's animation state from
 * where the animation stopped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CollapseAnimatorListener extends AnimatorListenerAdapter
{
    public final FastScroller owner;

    public boolean cancelled = false;

    public CollapseAnimatorListener(final FastScroller _owner)
    {
        this.owner = _owner;
    }

    @Override
    public final void onAnimationCancel(final Animator animation)
    {
        // Android calls onAnimationCancel before onAnimationEnd, so this flag makes the following
        // end callback a no-op.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(final Animator animation)
    {
        if (this.cancelled)
        {
            // The flag is reset so the next animation's end is handled normally.
            this.cancelled = false;
        }
        else if (((Float) this.owner.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f)
        {
            this.owner.animationState = 0;
            this.owner.setState(0);
        }
        else
        {
            // Any nonzero final value counts as shown, and the view is invalidated so it redraws.
            this.owner.animationState = 2;
            this.owner.recyclerView.invalidate();
        }
    }
}
