/*
 * Disposable handle that cancels the wrapped ScheduledFuture when dispose is called.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements DisposableHandle {
   public final ScheduledFuture future;

   public ScheduledFutureHandle(final ScheduledFuture future) {
      this.future = future;
   }

   public void dispose() {
      // Passing false lets a run already in progress finish, so only runs that have not yet
      // started are cancelled.
      this.future.cancel(false);
   }

   public String toString() {
      final StringBuilder sb = new StringBuilder();
      sb.append("DisposableFutureHandle[");
      sb.append(this.future);
      sb.append(']');
      return sb.toString();
   }
}
