/*
 * Single-method callback that receives a Play services ConnectionResult through
 * onConnectionFailed.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener2 {
    void onConnectionFailed(ConnectionResult result);
}
