/*
 * Receives the outcome of a load and reports it to the LoadCoordinator held in the LoaderState. On
 * success it stores the result, builds a processor and marks the coordinator loaded. It then hands
 * every waiting callback to the coordinator's handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

public final class ContinuationCallback extends GradientUtils {
  public final LoaderState holder;

  public ContinuationCallback(LoaderState holder) {
    this.holder = holder;
  }

  /**
   * Failure goes straight to the coordinator, and the holder is left unchanged.
   */
  @Override
  public final void handleFailure(Throwable error) {
    ((LoadCoordinator) holder.owner).onLoadFailed(error);
  }

  @Override
  public final void handleEvent(DependencyInjector event) {
    LoaderState holder = this.holder;
    holder.data = event;
    // Android 14 (SDK 34) and later use one int-array-set source, older versions a legacy one.
    holder.processor = new LongArrayTuple((DependencyInjector) holder.data, ((LoadCoordinator) holder.owner).spanFactory, ((LoadCoordinator) holder.owner).glyphChecker, Build.VERSION.SDK_INT >= 34 ? IntArrayEmptySets.getEmptyIntArraySet() : CompositionLocalProvider.getLegacyIntArraySet());
    LoadCoordinator owner = (LoadCoordinator) holder.owner;
    ArrayList pending = new ArrayList();
    // The write lock makes setting loadState and moving the callbacks one step, so no callback is
    // added after the snapshot and then missed.
    Lock writeLock = ((ReadWriteLock) owner.lock).writeLock();
    writeLock.lock();
    try {
      owner.loadState = 1;
      pending.addAll(owner.callbacks);
      owner.callbacks.clear();
    } finally {
      writeLock.unlock();
    }
    // Posting after unlocking runs the callbacks on the handler without the lock held.
    owner.handler.post(new CallbackDispatch(pending, owner.loadState, null));
  }
}
