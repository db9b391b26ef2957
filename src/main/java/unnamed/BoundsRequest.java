/*
 * Pairs a bounds supplier with a continuation and prints both for debugging. The ContextName found
 * under ContextName.KEY, if any, goes into the label.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;

public final class BoundsRequest {
  public final Function0 bounds;
  public final CancellableContinuation continuation;

  public BoundsRequest(Function0 bounds, CancellableContinuation continuation) {
    this.bounds = bounds;
    this.continuation = continuation;
  }

  @Override
  public final String toString() {
    CancellableContinuation continuation = this.continuation;
    // A missing ContextName leaves name null, which drops the bracketed segment and leaves just
    // "(".
    ContextName contextName = (ContextName) continuation.e.get(ContextName.KEY);
    String name = contextName != null ? contextName.name : null;
    // bounds is invoked on every toString call, so any work it does runs each time the request is
    // printed.
    return "Request@" + Integer.toString(this.hashCode(), CharsKt.checkRadix(16)) + (name != null ? HashUtils.concat("[", name, "](") : "(") + "currentBounds()=" + this.bounds.invoke() + ", continuation=" + continuation + ')';
  }
}
