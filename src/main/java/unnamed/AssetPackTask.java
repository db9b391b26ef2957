/*
 * Runs one of three remote operations, chosen by kind, when performTask is called. Kinds 0 and 1
 * need the first constructor, whose target is the asset pack manager. Each of them writes the
 * manager's package name and a Bundle into a Parcel from the manager's service proxy, attaches a
 * callback binder built from the manager and completionSource, and sends it with transact. Kind 2,
 * the only kind the second constructor sets, registers completionSource with a
 * ServiceConnectionManager and enqueues the wrapped RemoteTask.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AssetPackTask extends RemoteTask {
    /**
     * Selects the branch in performTask; any value other than 0 or 1 takes the default branch,
     * which casts target to ServiceConnectionManager.
     */
    public final byte kind;
    public final Object payload;
    public final TaskCompletionSource completionSource;
    public final Object target;

    public AssetPackTask(com.google.android.play.core.assetpacks.a assetPackManager, TaskCompletionSource taskSource, Object payload, TaskCompletionSource completionSource, byte kind) {
        super(taskSource);
        this.kind = kind;
        this.payload = payload;
        this.completionSource = completionSource;
        this.target = assetPackManager;
    }

    public AssetPackTask(ServiceConnectionManager connectionManager, TaskCompletionSource taskSource, TaskCompletionSource completionSource, RemoteTask task) {
        super(taskSource);
        this.kind = 2;
        this.completionSource = completionSource;
        this.payload = task;
        this.target = connectionManager;
    }

    @Override
    public final void performTask() {
        switch(this.kind) {
            case 0: {
                com.google.android.play.core.assetpacks.a manager = (com.google.android.play.core.assetpacks.a)this.target;
                List packNames = (List)this.payload;
                // payload must be a List here; the converted list is what goes into the parcel,
                // while the raw names are kept for the error log.
                ArrayList packList = com.google.android.play.core.assetpacks.a.l(packNames);
                try {
                    AssetModuleService service = manager.d.m;
                    String packageName = manager.a;
                    Bundle options = com.google.android.play.core.assetpacks.a.h();
                    CancelDownloadsCallback callback = new CancelDownloadsCallback(manager, this.completionSource, (byte)0);
                    BinderProxy proxy = (AssetModuleServiceProxy)service;
                    // The writes must stay in this order (package name, pack list, bundle,
                    // callback binder) because the receiving side reads the parcel in the same
                    // sequence.
                    Parcel parcel = proxy.obtainParcel();
                    parcel.writeString(packageName);
                    parcel.writeTypedList(packList);
                    int flags = ParcelCodec.flags;
                    // The 1 written before the Bundle is the non-null marker that the AIDL parcel
                    // layout puts ahead of a Parcelable.
                    parcel.writeInt(1);
                    options.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(callback);
                    proxy.transact(14, parcel);
                }
                catch(RemoteException remoteException) {
                    // This path logs and fails completionSource, like syncPacks below.
                    com.google.android.play.core.assetpacks.a.g.c(remoteException, "cancelDownloads(%s)", packNames);
                    this.completionSource.trySetException(new RuntimeException(remoteException));
                }
                return;
            }
            case 1: {
                TaskCompletionSource source = this.completionSource;
                com.google.android.play.core.assetpacks.a manager = (com.google.android.play.core.assetpacks.a)this.target;
                try {
                    AssetModuleService service = manager.d.m;
                    String packageName = manager.a;
                    // payload must be a HashMap here; it is turned into the Bundle sent with the
                    // call.
                    Bundle packVersions = com.google.android.play.core.assetpacks.a.k(((HashMap)this.payload));
                    SyncPacksCallback callback = new SyncPacksCallback(manager, source, (byte)0);
                    BinderProxy proxy = (AssetModuleServiceProxy)service;
                    Parcel parcel = proxy.obtainParcel();
                    parcel.writeString(packageName);
                    int flags = ParcelCodec.flags;
                    parcel.writeInt(1);
                    packVersions.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(callback);
                    proxy.transact(5, parcel);
                }
                catch(RemoteException remoteException) {
                    com.google.android.play.core.assetpacks.a.g.c(remoteException, "syncPacks");
                    source.trySetException(new RuntimeException(remoteException));
                }
                return;
            }
            default: {
                // Registration and counting all happen under the manager's lock, so concurrent
                // tasks see pendingSources and the count change together.
                synchronized(((ServiceConnectionManager)this.target).lock) {
                    ServiceConnectionManager manager = (ServiceConnectionManager)this.target;
                    TaskCompletionSource source = this.completionSource;
                    manager.pendingSources.add(source);
                    // The listener is attached before the task is enqueued, so it is in place
                    // before completionSource can finish.
                    source.getTask().addOnCompleteListener(new TaskCompletionListener(manager, source, (byte)0));
                    // getAndIncrement returns the old count: the first request sees 0 and does not
                    // log, while a second request sees 1 and logs.
                    if(((ServiceConnectionManager)this.target).connectionCount.getAndIncrement() > 0) {
                        ((ServiceConnectionManager)this.target).logger.debug("Already connected to the service.");
                    }
                    ServiceConnectionManager.enqueue(((ServiceConnectionManager)this.target), ((RemoteTask)this.payload));
                }
            }
        }
    }
}
