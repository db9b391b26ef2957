/*
 * Static pass-throughs to the platform WindowInsetsController, WindowInsetsAnimationController and
 * WindowInsets.Type calls, so callers can reach these APIs through plain static methods. Several
 * wrappers fix some arguments: the light-bar helpers pass a fixed mask, the animation-control call
 * fixes the duration and interpolator, and setInsetsAndAlpha fixes the alpha and progress. Some
 * pairs of methods make the same underlying call under different names.
 */
package unnamed;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsAnimationControlListener;

public abstract class WindowInsetsHelper {
    public static android.view.WindowInsetsAnimationController asWindowInsetsAnimationController(Object obj) {
        // Unchecked cast, so an object that is not an animation controller throws
        // ClassCastException.
        return (android.view.WindowInsetsAnimationController) obj;
    }

    public static void clearAllSystemBarsAppearance(android.view.WindowInsetsController windowInsetsController) {
        // Passing the current appearance as the mask and 0 as the value clears every flag that is
        // now set. For example, a current value of 24 clears both the light status bars (8) and
        // the light navigation bars (16).
        windowInsetsController.setSystemBarsAppearance(0, windowInsetsController.getSystemBarsAppearance());
    }

    public static void clearSystemBarsAppearance(android.view.WindowInsetsController windowInsetsController, int mask) {
        // Clears only the bits in mask and leaves the other appearance flags as they are.
        windowInsetsController.setSystemBarsAppearance(0, mask);
    }

    public static void controlWindowInsetsAnimation(android.view.WindowInsetsController windowInsetsController, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
        // A duration of -1 marks it as not known in advance, and the interpolator is left null.
        windowInsetsController.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, listener);
    }

    public static int displayCutoutType() {
        return android.view.WindowInsets.Type.displayCutout();
    }

    public static void finishWindowInsetsAnimation(android.view.WindowInsetsAnimationController windowInsetsAnimationController, boolean shown) {
        // shown picks the end state: true finishes fully shown, and false finishes fully hidden.
        windowInsetsAnimationController.finish(shown);
    }

    public static Insets getCurrentInsets(android.view.WindowInsetsAnimationController windowInsetsAnimationController) {
        return windowInsetsAnimationController.getCurrentInsets();
    }

    public static int getSystemBarsAppearance(android.view.WindowInsetsController windowInsetsController) {
        return windowInsetsController.getSystemBarsAppearance();
    }

    public static android.view.WindowInsetsController getWindowInsetsController(View view) {
        return view.getWindowInsetsController();
    }

    public static void hideSystemBars(android.view.WindowInsetsController windowInsetsController, int types) {
        windowInsetsController.hide(types);
    }

    public static boolean isReady(android.view.WindowInsetsAnimationController windowInsetsAnimationController) {
        return windowInsetsAnimationController.isReady();
    }

    public static boolean isVisible(android.view.WindowInsets windowInsets, int types) {
        return windowInsets.isVisible(types);
    }

    public static Insets getHiddenStateInsets(android.view.WindowInsetsAnimationController windowInsetsAnimationController) {
        return windowInsetsAnimationController.getHiddenStateInsets();
    }

    public static void setInsetsAndAlpha(android.view.WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha is fixed at 1 and progress at 0, so only the insets vary between calls.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void setLightNavigationBars(android.view.WindowInsetsController windowInsetsController, int appearance) {
        // Mask 16 is APPEARANCE_LIGHT_NAVIGATION_BARS, so pass 16 to turn light navigation bars on
        // or 0 to turn them off.
        windowInsetsController.setSystemBarsAppearance(appearance, 16);
    }

    public static void setSystemBarsAppearanceWithMask(android.view.WindowInsetsController windowInsetsController, int appearance, int mask) {
        windowInsetsController.setSystemBarsAppearance(appearance, mask);
    }

    public static void setSystemBarsBehaviorTransient(android.view.WindowInsetsController windowInsetsController) {
        // Behaviour 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, which shows hidden bars
        // temporarily after a swipe.
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static android.view.WindowInsets consumedWindowInsets() {
        // Shared platform instance whose insets are already consumed.
        return android.view.WindowInsets.CONSUMED;
    }

    public static Insets getCurrentInsetsCompat(android.view.WindowInsetsAnimationController windowInsetsAnimationController) {
        // Makes the same call as getCurrentInsets.
        return windowInsetsAnimationController.getCurrentInsets();
    }

    public static Insets getHiddenStateInsetsCompat(android.view.WindowInsetsAnimationController windowInsetsAnimationController) {
        // Makes the same call as getHiddenStateInsets.
        return windowInsetsAnimationController.getHiddenStateInsets();
    }

    public static Insets getShownStateInsets(android.view.WindowInsetsAnimationController windowInsetsAnimationController) {
        return windowInsetsAnimationController.getShownStateInsets();
    }

    public static android.view.WindowInsetsController getInsetsController(Window window) {
        return window.getInsetsController();
    }

    public static int mandatorySystemGesturesType() {
        return android.view.WindowInsets.Type.mandatorySystemGestures();
    }

    public static int statusBarsType() {
        return android.view.WindowInsets.Type.statusBars();
    }

    public static int systemGesturesType() {
        return android.view.WindowInsets.Type.systemGestures();
    }

    public static int tappableElementType() {
        return android.view.WindowInsets.Type.tappableElement();
    }

    public static void finishAnimation(android.view.WindowInsetsAnimationController windowInsetsAnimationController, boolean shown) {
        // Makes the same call as finishWindowInsetsAnimation.
        windowInsetsAnimationController.finish(shown);
    }

    public static void setLightStatusBars(android.view.WindowInsetsController windowInsetsController, int appearance) {
        // Mask 8 is APPEARANCE_LIGHT_STATUS_BARS, so pass 8 to set it or 0 to clear it.
        windowInsetsController.setSystemBarsAppearance(appearance, 8);
    }

    public static int captionBarType() {
        return android.view.WindowInsets.Type.captionBar();
    }

    public static int navigationBarsType() {
        return android.view.WindowInsets.Type.navigationBars();
    }
}
