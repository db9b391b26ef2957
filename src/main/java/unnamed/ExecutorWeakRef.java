/*
 * Only the callback is held weakly: once nothing else references it, the garbage collector may
 * clear it and callbackRef.get() returns null, while the owner and executor stay strongly held.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/** A weakly held callback paired with an {@link Executor}. */
public final class ExecutorWeakRef {
  public final Executor executor;
  public final Owner adapterOwner;
  public final WeakReference<Wrapper> callbackRef;

  public ExecutorWeakRef(Owner adapterOwner, Wrapper callback, Executor executor) {
    this.adapterOwner = adapterOwner;
    this.callbackRef = new WeakReference<>(callback);
    this.executor = executor;
  }
}
