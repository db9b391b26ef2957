/*
 * Contract for an object that keeps ActivityCallback instances by key, looks them up by class and
 * key, exposes its Activity, and starts activities for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    void register(String key, ActivityCallback callback);

    ActivityCallback findComponent(Class callbackClass, String key);

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
