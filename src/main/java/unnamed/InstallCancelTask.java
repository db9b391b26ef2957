/*
 * Asks the remote install service, through the owner's connection, to handle a request identified
 * by requestCode, and settles completionSource with the outcome. On success the result arrives
 * later through an InstallCallback. A RemoteException from the binder call is logged and turned
 * into a failed task at once.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InstallCancelTask extends RemoteTask {
    public final InstallServiceClient owner;
    public final int requestCode;
    public final TaskCompletionSource completionSource;

    /**
     * The first completion source goes to RemoteTask; the second is the one this task and its
     * callback complete.
     */
    public InstallCancelTask(InstallServiceClient owner, TaskCompletionSource taskCompletionSource, int requestCode, TaskCompletionSource completionSource) {
        super(taskCompletionSource);
        this.owner = owner;
        this.requestCode = requestCode;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        try {
            Bundle bundle = new Bundle();
            // The bundle carries only this single int entry.
            bundle.putInt("playcore_version_code", 11004);
            // The call returns before the outcome is known; InstallCallback, created with kind 0,
            // completes completionSource when the service replies.
            this.owner.connection.service.logEvent(this.owner.packageName, this.requestCode, bundle, new InstallCallback(this.owner, this.completionSource, ((byte)0)));
        }
        catch(RemoteException remoteException) {
            InstallServiceClient.logger.error(((Throwable)remoteException), "cancelInstall(%d)", new Object[]{this.requestCode});
            // trySetException does nothing if the task has already completed, so a late failure
            // cannot overwrite an earlier result.
            this.completionSource.trySetException(new RuntimeException(((Throwable)remoteException)));
        }
    }
}
