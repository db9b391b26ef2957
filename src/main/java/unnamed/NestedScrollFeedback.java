/*
 * Passes scroll-limit and scroll-progress events for a NestedScrollView to the platform
 * ScrollFeedbackProvider created for that view.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollFeedback implements ScrollFeedbackHandler {
   public final ScrollFeedbackProvider feedbackProvider;

   public NestedScrollFeedback(NestedScrollView scrollView) {
      // One provider is created per instance and stays bound to the view given here.
      this.feedbackProvider = ScrollFeedbackProvider.createProvider(scrollView);
   }

   @Override
   public final void onScrollLimit(int deviceId, int source, int axis, boolean atStart) {
      // Arguments are passed through unchanged.
      this.feedbackProvider.onScrollLimit(deviceId, source, axis, atStart);
   }

   @Override
   public final void onScrollProgress(int deviceId, int source, int axis, int delta) {
      this.feedbackProvider.onScrollProgress(deviceId, source, axis, delta);
   }
}
