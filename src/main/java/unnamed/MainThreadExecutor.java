/*
 * Executor that posts each command to a Handler, by default the one bound to the main looper. The
 * kind byte decides what happens when a post fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
   public final byte kind;
   public final Handler handler;

   public MainThreadExecutor() {
      this.kind = 0;
      this.handler = new Handler(Looper.getMainLooper());
   }

   public MainThreadExecutor(final Handler handler, final byte kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public void execute(final Runnable command) {
      final Handler handler = this.handler;
      switch (this.kind) {
         // Any kind other than 2, including 0 and 1, posts the command and ignores the boolean
         // that post returns.
         default: {
            handler.post(command);
            break;
         }
         case 2: {
            // Calling getClass throws NullPointerException for a null command before anything is
            // posted.
            command.getClass();
            // Handler.post returns false when its looper is quitting. Kind 2 turns that result
            // into a RejectedExecutionException.
            if (handler.post(command)) {
               break;
            }
            throw new RejectedExecutionException(handler + " is shutting down");
         }
         case 1: {
            handler.post(command);
            break;
         }
         case 0: {
            handler.post(command);
            break;
         }
      }
   }
}
