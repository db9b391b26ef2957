/*
 * Single-method callback that receives a Status from the Google Play services API.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onStatus(Status status);
}
