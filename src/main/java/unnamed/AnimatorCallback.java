/*
 * Animator listener whose behaviour is chosen by kind, which the constructor sets. Kind 0 adds a
 * starting animator to the section's activeAnimators list. When the animator ends, it removes it
 * from both that list and the owning AnimatorCollection. Kind 1 finishes a window insets
 * animation: it sets the impl fraction to 1 and then dispatches the end to the stored view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object owner;
    public final Object target;

    public AnimatorCallback(WindowInsetsAnimationCompat windowInsetsAnimationCompat, View view) {
        this.kind = (byte) 1;
        this.owner = windowInsetsAnimationCompat;
        this.target = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((AnimatorCollection) this.owner).remove(animator);
                ((ExpandableSection) this.target).activeAnimators.remove(animator);
                return;
            default:
                ((WindowInsetsAnimationCompat) this.owner).impl.setFraction(1.0f);
                InsetsAnimationImplBase.dispatchOnEnd((WindowInsetsAnimationCompat) this.owner, (View) this.target);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((ExpandableSection) this.target).activeAnimators.add(animator);
                return;
            default:
                // Kind 1 needs no start handling, so this defers to AnimatorListenerAdapter's
                // empty default.
                super.onAnimationStart(animator);
                return;
        }
    }

    public AnimatorCallback(ExpandableSection expandableSection, AnimatorCollection animatorCollection) {
        this.kind = (byte) 0;
        this.target = expandableSection;
        this.owner = animatorCollection;
    }
}
