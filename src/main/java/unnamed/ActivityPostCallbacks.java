/*
 * Per-activity callbacks registered by ActivityLifecycleObserver. A resumed activity is forwarded
 * to the holder, and the first start after a dispatched stop (count going from 0 to 1 with
 * stopDispatched set) emits ON_START and clears the flag.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

public final class ActivityPostCallbacks extends EmptyActivityCallbacks {
   final ProcessLifecycleHolder owner;

   public ActivityPostCallbacks(ProcessLifecycleHolder owner) {
      this.owner = owner;
   }

   @Override
   public void onActivityPostResumed(Activity activity) {
      this.owner.dispatchOnResume();
   }

   @Override
   public void onActivityPostStarted(Activity activity) {
      ProcessLifecycleHolder holder = this.owner;
      ++holder.startedActivities;
      if (holder.startedActivities == 1 && holder.stopDispatched) {
         holder.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
         holder.stopDispatched = false;
      }

   }
}
