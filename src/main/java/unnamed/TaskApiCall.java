/*
 * Runs one listener operation against a service client and reports the outcome through a
 * TaskCompletionSource. Mode 0 registers: it invokes the registration's register call and records
 * the registration in the service's listener map under its key. Mode 1 unregisters: it removes the
 * registration found by key, invokes its unregister call and clears the key, or it completes with
 * false when nothing was registered. In mode 0 the feature, auto-resolve and method-key queries
 * read the registration directly, and in other modes they go through the listener map. Failures
 * reach the task as exceptions.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCall extends ApiCall {

    /**
     * It is only ever completed through trySetException or trySetResult, so a second completion
     * attempt does not throw and the first outcome stands.
     */
    public final TaskCompletionSource completionSource;
    public byte mode;
    public Object target;

    public TaskApiCall(ListenerRegistration registration, TaskCompletionSource taskCompletionSource) {
        // This constructor passes 3 to the base constructor and the key-based one passes 4. Mode
        // and target are assigned after the chained constructor returns.
        this(3, taskCompletionSource);
        this.mode = (byte) 0;
        this.target = registration;
    }

    public TaskApiCall(RegistrationKey listenerKey, TaskCompletionSource taskCompletionSource) {
        this(4, taskCompletionSource);
        this.mode = (byte) 1;
        this.target = listenerKey;
    }

    private final void handleSuccess(ResultContext resultContext, boolean completed) {
    }

    @Override
    public final void failWithStatus(Status status) {
        this.completionSource.trySetException(new ApiException(status));
    }

    @Override
    public final void failWithException(Exception exc) {
        this.completionSource.trySetException(exc);
    }

    private final void handleFailure(ResultContext resultContext, boolean completed) {
    }

    @Override
    public final void dispatchResult(ResultContext resultContext, boolean completed) {
    }

    @Override
    public final void execute(ClientManager service) throws DeadObjectException {
        // A DeadObjectException fails the task and is then rethrown to the caller. Other remote
        // errors and runtime errors only fail the task.
        try {
            executeInternal(service);
        } catch (DeadObjectException e) {
            failWithStatus(StatusUtils.fromException(e));
            throw e;
        } catch (RemoteException e2) {
            failWithStatus(StatusUtils.fromException(e2));
        } catch (RuntimeException e3) {
            this.completionSource.trySetException(e3);
        }
    }

    @Override
    public final Feature[] getFeatures(ClientManager service) {
        switch (this.mode) {
            case (byte) 0:
                return ((ListenerRegistration) this.target).registerMethod.features;
            default:
                // When no registration is stored under the key, this returns null, isAvailable
                // returns false and getRequiredVersion returns -1.
                ListenerRegistration registration = (ListenerRegistration) service.listeners.get(this.target);
                return registration == null ? null : registration.registerMethod.features;
        }
    }

    @Override
    public final boolean isAvailable(ClientManager service) {
        switch (this.mode) {
            case (byte) 0:
                return ((ListenerRegistration) this.target).registerMethod.autoResolveMissingFeatures;
            default:
                ListenerRegistration registration = (ListenerRegistration) service.listeners.get(this.target);
                return (registration == null || !registration.registerMethod.autoResolveMissingFeatures) ? false : true;
        }
    }

    @Override
    public final int getRequiredVersion(ClientManager service) {
        switch (this.mode) {
            case (byte) 0:
                return ((ListenerRegistration) this.target).registerMethod.methodKey;
            default:
                ListenerRegistration registration = (ListenerRegistration) service.listeners.get(this.target);
                return registration != null ? (int) registration.registerMethod.methodKey : -1;
        }
    }

    public final void executeInternal(ClientManager service) throws RemoteException {
        Object obj = this.target;
        switch (this.mode) {
            case (byte) 0:
                ListenerRegistration registration = (ListenerRegistration) obj;
                RegisterMethod registerMethod = registration.registerMethod;
                ((RegisterMethodImpl) registerMethod).registerCall.consumer.accept(service.client, this.completionSource);
                RegistrationKey listenerKey = registerMethod.holder.listenerKey;
                // A registration without a key is invoked but not recorded, so it cannot be found
                // later by key for unregistering.
                if (listenerKey != null) {
                    service.listeners.put(listenerKey, registration);
                    return;
                }
                return;
            default:
                // Because the entry is removed first, a repeated unregister for the same key finds
                // nothing and completes the task with false.
                ListenerRegistration registration2 = (ListenerRegistration) service.listeners.remove((RegistrationKey) obj);
                if (registration2 != null) {
                    UnregisterMethodImpl unregisterMethod = (UnregisterMethodImpl) registration2.unregisterMethod;
                    unregisterMethod.unregisterCall.invoker.accept(service.client, this.completionSource);
                    registration2.registerMethod.holder.listenerKey = null;
                    return;
                }
                this.completionSource.trySetResult(Boolean.FALSE);
                return;
        }
    }

    public TaskApiCall(int i, TaskCompletionSource taskCompletionSource) {
        super(i);
        this.completionSource = taskCompletionSource;
    }
}
