/*
 * Runs a work item's foreground step and signals completion through the future field.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class WorkForegroundRunnable implements Runnable {
   public static final String TAG = ResourceStrings.tagWithPrefix("WorkForegroundRunnable");
   public final androidx.work.impl.utils.futures.b future = new androidx.work.impl.utils.futures.b();
   public final Context context;
   public final WorkSpec workSpec;
   public final ForegroundExecutor foregroundExecutor;
   public final NotificationUpdater notificationUpdater;
   public final WorkerDependencies workerDependencies;

   public WorkForegroundRunnable(Context context, WorkSpec workSpec, ForegroundExecutor foregroundExecutor, NotificationUpdater notificationUpdater, WorkerDependencies workerDependencies) {
      this.context = context;
      this.workSpec = workSpec;
      this.foregroundExecutor = foregroundExecutor;
      this.notificationUpdater = notificationUpdater;
      this.workerDependencies = workerDependencies;
   }

   @Override
   public final void run() {
      TaskExecutor executor = this.workerDependencies.taskExecutor;
      // Only expedited work on SDK versions below 31 takes the longer path. A PairRunnable runs on
      // the task executor to fill a second future, and a ListenerRunnable attached to that future
      // runs on the same executor once it completes.
      if (this.workSpec.expedited && Build.VERSION.SDK_INT < 31) {
         BaseFuture foregroundFuture = new androidx.work.impl.utils.futures.b();
         executor.execute(new PairRunnable(this, foregroundFuture, (byte)21));
         foregroundFuture.addListener(new ListenerRunnable(this, foregroundFuture, (byte)9), executor);
      } else {
         // Every other case finishes at once by calling h(null) on the shared future, and no other
         // work is scheduled.
         this.future.h(null);
      }

   }
}
