/*
 * Binder interface that delivers one Status result to the callback.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback2 extends IInterface {
    void onResult(Status status);
}
