/*
 * Singleton ViewTranslationCallback that forwards each translation event on a Compose host view to
 * that view's content capture manager and reports the event as handled.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ComposeTranslationCallback implements ViewTranslationCallback {

    public static final ComposeTranslationCallback INSTANCE = new ComposeTranslationCallback();
    /**
     * The view must be the Compose platform view class, otherwise the cast throws
     * ClassCastException; returning true tells the platform the callback handled the event.
     */
    public final boolean onClearTranslation(View view) {
        ((androidx.compose.ui.platform.c) view).getContentCaptureManager$ui().h();
        return true;
    }
    public final boolean onHideTranslation(View view) {
        ((androidx.compose.ui.platform.c) view).getContentCaptureManager$ui().i();
        return true;
    }
    public final boolean onShowTranslation(View view) {
        ((androidx.compose.ui.platform.c) view).getContentCaptureManager$ui().j();
        return true;
    }
}
