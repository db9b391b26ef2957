/*
 * Runs a click callback chosen by kind. Kind 0 treats the callback as a Function0 and invokes it.
 * Any other kind treats it as a MultiplexFunction1 and invokes it with the target's payload, but
 * only when the target is a PayloadClickTarget; other targets are ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SpanClickHandler {
  public final byte kind;
  public final CallbackSource callback;

  public SpanClickHandler(CallbackSource callbackSource, byte kind) {
    this.kind = kind;
    this.callback = callbackSource;
  }

  public final void onSpanClick(ClickTarget target) {
    byte kind = this.kind;
    CallbackSource callbackSource = this.callback;
    switch (kind) {
      case 0:
        // The cast throws ClassCastException if the callback's type does not match the kind.
        Function0 function0 = (Function0) callbackSource;
        // getClass() throws NullPointerException for a null target, so a null target fails before
        // the callback runs.
        target.getClass();
        function0.invoke();
        return;
      default:
        MultiplexFunction1 multiplexFunction1 = (MultiplexFunction1) callbackSource;
        target.getClass();
        PayloadClickTarget payloadTarget = target instanceof PayloadClickTarget ? (PayloadClickTarget) target : null;
        if (payloadTarget != null) {
          multiplexFunction1.invoke(payloadTarget.payload);
          return;
        }
        return;
    }
  }
}
