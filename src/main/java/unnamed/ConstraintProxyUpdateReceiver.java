/*
 * Reacts to any broadcast by logging the intent and starting the system alarm service with a
 * constraints-changed action; the incoming intent is only logged, never forwarded.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyUpdateReceiver extends BroadcastReceiver {
    /**
     * Built once when the class loads and shared by every log call.
     */
    public static final String TAG = ResourceStrings.tag("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        ResourceStrings.get().debug(TAG, "onReceive : " + intent);
        // Reading the tag makes sure the command class is initialized.
        String commandTag = SystemAlarmCommands.tag;
        Intent constraintsChanged = new Intent(context, SystemAlarmService.class);
        constraintsChanged.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(constraintsChanged);
    }
}
