/*
 * Adapts a CancellableContinuation to SegmentDrawer by passing each draw call's segment and int
 * argument to the delegate unchanged.
 */
package unnamed;

public final class ForwardingDrawer implements SegmentDrawer {
  public final CancellableContinuation delegate;

  public ForwardingDrawer(CancellableContinuation cancellableContinuation) {
    this.delegate = cancellableContinuation;
  }

  @Override
  public final void draw(PointerSegment pointerSegment, int i) {
    this.delegate.draw(pointerSegment, i);
  }
}
