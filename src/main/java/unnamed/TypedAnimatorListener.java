/*
 * One animator listener whose behaviour depends on a type byte chosen at construction, with
 * wrapped holding the object each type acts on. Types 0 to 7 reset or notify an action bar
 * overlay, an animated drawable, bottom and side sheets, hide-on-scroll behaviors, a back animator
 * or a pending transition. Type 8 forwards start, cancel and end to an ActionRunner. Unhandled
 * pairs of type and event fall back to AnimatorListenerAdapter's empty methods, except in
 * onAnimationEnd, whose default branch serves type 8.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class TypedAnimatorListener extends AnimatorListenerAdapter {
    public final byte type;
    public final Object wrapped;

    /**
     * Sets type 8 and wraps the ActionRunner.
     */
    public TypedAnimatorListener(ActionRunner actionRunner, View view) {
        this.type = 8;
        this.wrapped = actionRunner;
    }

    /**
     * The caller must pass an object matching the type, since each branch casts wrapped to the
     * class it expects.
     */
    public TypedAnimatorListener(Object obj, byte type) {
        this.type = type;
        this.wrapped = obj;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 1: {
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.wrapped;
                // Iterates over a copy of callbacks, so steps that add or remove callbacks during
                // onStart do not disturb this loop.
                ArrayList steps = new ArrayList(animatedDrawable.callbacks);
                int size = steps.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationStep) steps.get(i)).onStart(animatedDrawable);
                }
                return;
            }
            case 8:
                ((ActionRunner) this.wrapped).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Only types 0 and 8 react to cancel; type 0 performs the same reset as on end.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.wrapped;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            case 8:
                ((ActionRunner) this.wrapped).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0: {
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.wrapped;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            }
            case 1: {
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.wrapped;
                ArrayList steps = new ArrayList(animatedDrawable.callbacks);
                int size = steps.size();
                // Each step whose owner has a tint list applies it, so with several the last
                // non-null list is the tint left on the drawable.
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((AnimationStep) steps.get(i)).owner.tintList;
                    if (colorStateList != null) {
                        animatedDrawable.setTintList(colorStateList);
                    }
                }
                return;
            }
            case 2: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.wrapped;
                bottomSheetBehavior.I(5);
                Reference reference = bottomSheetBehavior.W;
                // Requests layout only when the Reference exists and still holds a view.
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.W.get()).requestLayout();
                    return;
                }
                return;
            }
            case 3: {
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.wrapped;
                hideBottomViewOnScrollBehavior.k = null;
                return;
            }
            case 4: {
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.wrapped;
                hideViewOnScrollBehavior.k = null;
                return;
            }
            case 5: {
                BottomContainerBackAnimator bottomContainerBackAnimator = (BottomContainerBackAnimator) this.wrapped;
                // Resets the translation and the back progress to zero when the animation ends.
                bottomContainerBackAnimator.view.setTranslationY(0.0f);
                bottomContainerBackAnimator.applyBackProgress(0.0f);
                return;
            }
            case 6: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.wrapped;
                sideSheetBehavior.w(5);
                Reference reference2 = sideSheetBehavior.p;
                // As for type 2, layout is requested only while the referenced view is still
                // reachable.
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            }
            case 7:
                ((PendingTransition) this.wrapped).complete();
                // Removing itself after complete means this listener handles at most one end of
                // this animator.
                animator.removeListener(this);
                return;
            // Types above 7, including the 8 set by the first constructor, end in
            // ActionRunner.onEnd.
            default:
                ((ActionRunner) this.wrapped).onEnd();
                return;
        }
    }
}
