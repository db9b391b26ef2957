/*
 * Task whose launch starts the stored intent on the stored GoogleApiActivity for a result with
 * request code 2, and does nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class GoogleApiLaunchTask extends ActivityResultTask {
    public final Intent intent;
    public final GoogleApiActivity activity;

    public GoogleApiLaunchTask(Intent intent, GoogleApiActivity googleApiActivity) {
        super();
        this.intent = intent;
        this.activity = googleApiActivity;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
