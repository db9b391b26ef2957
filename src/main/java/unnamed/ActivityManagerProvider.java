package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class ActivityManagerProvider {
    public final Context context;
    public final ActivityManager activityManager;

    /**
     * A null context throws at once. The ActivityManager is looked up only once, here.
     */
    public ActivityManagerProvider(Context context) {
        context.getClass();
        this.context = context;
        this.activityManager = context.getSystemService(ActivityManager.class);
    }
}
