/*
 * Builds inset animations and installs inset-animation callbacks on views. API 30+ uses the
 * framework, and older versions use a compat implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import com.rentavo.app.R;

public final class WindowInsetsAnimationCompat {
    public WindowInsetsAnimationImpl impl;

    public WindowInsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30+ the object wraps a framework animation; below that, the base
            // implementation keeps the mask, interpolator and duration itself.
            this.impl = new InsetsAnimationImpl30(WindowInsetsCompat2.createAnimation(typeMask, interpolator, durationMillis));
        } else {
            this.impl = new InsetsAnimationImplBase(typeMask, interpolator, durationMillis);
        }
    }

    public static void setCallback(View view, InsetsAnimationCallback insetsAnimationCallbackAsProxy) {
        if (Build.VERSION.SDK_INT >= 30) {
            // Passing a null callback clears the framework callback.
            view.setWindowInsetsAnimationCallback(insetsAnimationCallbackAsProxy != null ? new CallbackWrapper30(insetsAnimationCallbackAsProxy) : null);
        } else {
            InsetsAnimationApplyListener listener = null;
            if (insetsAnimationCallbackAsProxy != null) {
                listener = new InsetsAnimationApplyListener(view, insetsAnimationCallbackAsProxy);
            }
            // The listener is kept in a view tag even when it is not installed as the apply-insets
            // listener; a null callback stores null there.
            view.setTag(R.id.tag_window_insets_animation_callback, listener);
            // only take over insets dispatch when no other listener is installed
            if (view.getTag(R.id.tag_compat_insets_dispatch) == null
                    && view.getTag(R.id.tag_on_apply_window_listener) == null) {
                // With a null callback this also clears the apply-insets listener, but only when
                // neither guarding tag is set.
                view.setOnApplyWindowInsetsListener(listener);
            }
        }
    }
}
