/*
 * Transition that animates a TextView's horizontal scale. The start and end captures both record
 * the view's current scaleX under one key. createAnimator then builds a ValueAnimator between the
 * two recorded values and attaches a TextScaleListener bound to the end view. No animator is made
 * unless both captures exist, both views are TextViews and the scales differ.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends ViewTransition {
    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        float f;
        float f2;
        // The start view must be a TextView even though only the end view is animated.
        if (transitionValues != null && transitionValues2 != null && (transitionValues.view instanceof TextView)) {
            View view = transitionValues2.view;
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                HashMap hashMap = transitionValues.values;
                HashMap hashMap2 = transitionValues2.values;
                // A missing recorded scale is treated as 1.0, the view's unscaled value.
                if (hashMap.get("android:textscale:scale") != null) {
                    f = ((Float) hashMap.get("android:textscale:scale")).floatValue();
                } else {
                    f = 1.0f;
                }
                if (hashMap2.get("android:textscale:scale") != null) {
                    f2 = ((Float) hashMap2.get("android:textscale:scale")).floatValue();
                } else {
                    f2 = 1.0f;
                }
                // Equal scales return null, so no animation runs. For example, a start of 1.0 and
                // an end of 1.5 animate from 1.0 to 1.5.
                if (f != f2) {
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(f, f2);
                    ofFloat.addUpdateListener(new TextScaleListener(textView, (byte) 3));
                    return ofFloat;
                }
            }
        }
        return null;
    }
}
