/*
 * Counts started and resumed activities on a shared ProcessLifecycleHolder to raise process-wide
 * lifecycle events. Before each activity is created it registers an ActivityPostCallbacks bound to
 * the same holder, which counts starts up; pause and stop here count down. When the resumed count
 * reaches zero, the holder's delayed stop is posted after 700 ms. When the started count reaches
 * zero with stopEnabled set, ON_STOP is dispatched and stopDispatched is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public final class ActivityLifecycleObserver extends EmptyActivityCallbacks {
   final ProcessLifecycleHolder owner;

   public ActivityLifecycleObserver(ProcessLifecycleHolder owner) {
      this.owner = owner;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      // onActivityPreCreated is only delivered from API 29, so older devices get the holder's
      // listener through the activity's report fragment instead.
      if (Build.VERSION.SDK_INT < 29) {
         Fragment fragment = activity.getFragmentManager()
               .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
         ((ReportFragment) fragment).processListener = this.owner.initializer;
      }

   }

   @Override
   public void onActivityPaused(Activity activity) {
      ProcessLifecycleHolder holder = this.owner;
      --holder.resumedActivities;
      if (holder.resumedActivities == 0) {
         Handler handler = holder.handler;
         handler.postDelayed(holder.delayedStop, 700L);
      }

   }

   @Override
   public void onActivityPreCreated(Activity activity, Bundle bundle) {
      ActivityRegistrar.register(activity, new ActivityPostCallbacks(this.owner));
   }

   @Override
   public void onActivityStopped(Activity activity) {
      ProcessLifecycleHolder holder = this.owner;
      --holder.startedActivities;
      if (holder.startedActivities == 0 && holder.stopEnabled) {
         holder.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
         holder.stopDispatched = true;
      }

   }
}
