/*
 * Runs execute and passes any Exception it throws to an optional TaskCompletionSource as a failed
 * result; without a source, such exceptions are dropped.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable
{
   private final TaskCompletionSource completionSource;

   public TaskRunnable(TaskCompletionSource completionSource)
   {
      this.completionSource = completionSource;
   }

   public TaskRunnable()
   {
      this.completionSource = null;
   }

   public abstract void execute();

   public void setException(final Exception e)
   {
      // Uses trySetException, so a task that is already complete is left as it is.
      if (this.completionSource != null)
      {
         this.completionSource.trySetException(e);
      }
   }
   public final TaskCompletionSource getCompletionSource()
   {
      return this.completionSource;
   }

   @Override
   public final void run()
   {
      // Only Exception is caught, so Errors propagate out of run.
      try
      {
         this.execute();
      }
      catch (final Exception e)
      {
         this.setException(e);
      }
   }
}
