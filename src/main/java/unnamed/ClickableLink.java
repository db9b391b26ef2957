/*
 * Turns a click on a text span into a call on the target's own SpanClickHandler, which receives
 * the target; a target with no handler makes the click do nothing.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLink extends ClickableSpan {
  public final ClickTarget target;

  public ClickableLink(ClickTarget clickTarget) {
    this.target = clickTarget;
  }

  @Override
  public final void onClick(View view) {
    ClickTarget clickTarget = this.target;
    SpanClickHandler handler = clickTarget.getClickHandler();
    if (handler != null) {
      handler.onSpanClick(clickTarget);
    }
  }
}
