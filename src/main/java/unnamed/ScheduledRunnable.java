/*
 * Runnable that holds a delay and an interval. When run, it posts a DispatchRunnable with action
 * code 13 wrapping itself onto the task queue, which it reaches through its owner's scheduler and
 * component.
 */
package unnamed;

import java.util.Objects;

public final class ScheduledRunnable implements Runnable {
   public final long delayMs;
   public final long intervalMs;
   public final ResultContext owner;

   public ScheduledRunnable(ResultContext owner, long delayMs, long intervalMs) {
      Objects.requireNonNull(owner);
      this.owner = owner;
      this.delayMs = delayMs;
      this.intervalMs = intervalMs;
   }

   @Override
   public void run() {
      // These casts require the scheduler to be a RemoteMainHandlerScheduler whose component is a
      // ComponentContext; any other type throws ClassCastException.
      TaskQueue taskQueue = ((ComponentContext)((RemoteMainHandlerScheduler)this.owner.scheduler).component).taskQueue;
      ComponentContext.checkInitialized(taskQueue);
      taskQueue.post(new DispatchRunnable(this, (byte)13));
   }
}
