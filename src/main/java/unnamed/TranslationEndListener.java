/*
 * When an animation ends, resets the host view's X translation to 0 and then calls
 * host.animateTranslation with 0, the stored duration and the reverse flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationEndListener extends AnimatorListenerAdapter {
  public final boolean reverse;
  public final TranslationHost host;
  public final int durationMillis;

  public TranslationEndListener(TranslationHost translationHost, boolean reverse, int durationMillis) {
    this.host = translationHost;
    this.reverse = reverse;
    this.durationMillis = durationMillis;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    TranslationHost translationHost = this.host;
    // Resetting first means the next animation starts from an untranslated view.
    translationHost.view.setTranslationX(0.0f);
    translationHost.animateTranslation(0.0f, this.durationMillis, this.reverse);
  }
}
