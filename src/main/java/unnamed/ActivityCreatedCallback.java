/*
 * Reacts to activity creation by passing the new activity to LifecycleReportInstaller.attach; no
 * other callback is overridden.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback extends EmptyActivityCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int i = LifecycleReport.marker;
        LifecycleReportInstaller.attach(activity);
    }
}
