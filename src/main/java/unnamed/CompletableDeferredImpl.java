/*
 * await hands the continuation to t. completeWithException wraps the cause in
 * ExceptionState(cause, false) and returns what O reports. The constructor passes true to the
 * superclass and then calls L with null.
 */
package unnamed;

public final class CompletableDeferredImpl extends kotlinx.coroutines.c implements MlExtension {
  public CompletableDeferredImpl() {
    super(true);
    L(null);
  }

  @Override
  public final Object await(ResumableCallback continuation) {
    return t(continuation);
  }

  public final boolean completeWithException(Throwable cause) {
    return O(new ExceptionState(cause, false));
  }
}
