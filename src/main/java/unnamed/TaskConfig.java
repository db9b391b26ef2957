/*
 * Holds the context, source, callback and executor for a task as final fields; the constructor
 * requires a ThreadPoolExecutor but stores it only as an Executor, and it takes the callback as
 * its last argument.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskConfig {
   public final Context context;
   public final TaskCallback callback;
   public final TaskSource source;
   public final Executor executor;

   public TaskConfig(Context context, ThreadPoolExecutor executor, TaskSource source, TaskCallback callback) {
      this.context = context;
      this.callback = callback;
      this.source = source;
      this.executor = executor;
   }
}
