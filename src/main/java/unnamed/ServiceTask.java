/*
 * Runnable whose behaviour depends on kind, which its constructor sets. Kind 0 passes a start ID,
 * an exception and a byte array to the callback inside a ResultWrapper. Kind 1 asks the service to
 * stop the job for its start ID. Only if that returns true does it log through two loggers and
 * then hand the intent to the service.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;

import java.util.Map;

/**
 * Runs either a result callback (kind 0) or the completion of a service start request (kind 1).
 */
public final class ServiceTask implements Runnable {

    public final int startId;
    public final byte kind;
    public final Object payload;
    /**
     * Typed as Cloneable because it holds either a byte array or an Intent, and both are
     * Cloneable.
     */
    public final Cloneable extra;
    public final Object target;

    @Override
    public final void run() {
        // The constructors only set kind to 0 or 1, so the default branch handles kind 1.
        switch (this.kind) {
            case 0:
                ((PackagingCallback) ((ResultWrapper) this.target).callback).onResult(this.startId, (Exception) this.payload, (byte[]) this.extra);
                break;
            default:
                ReadableBuffer buffer = (ReadableBuffer) this.target;
                ServiceLogger serviceLogger = (ServiceLogger) this.payload;
                Intent intent = (Intent) this.extra;
                // Requires buffer.primary to be a Service that also implements JobCallbacks, or
                // the cast below throws ClassCastException.
                Service service = (Service) buffer.primary;
                JobCallbacks callbacks = (JobCallbacks) service;
                // If stopJob returns false, nothing is logged and the intent is not handled.
                if (callbacks.stopJob(this.startId)) {
                    serviceLogger.log.logWithId(this.startId, "Local AppMeasurementService processed last upload request. StartId");
                    // After the passed logger, this one comes from a freshly created component
                    // context, and it is passed to release before it logs.
                    ServiceLogger logger = ComponentContext.create(service, null, null, null).logger;
                    ComponentContext.release(logger);
                    logger.log.logMessage("Completed wakeful intent.");
                    // The intent is handed over last, after both log messages.
                    callbacks.handleIntent(intent);
                }
        }
    }

    public ServiceTask(ReadableBuffer buffer, int startId, ServiceLogger logger, Intent intent) {
        this.kind = 1;
        this.target = buffer;
        this.startId = startId;
        this.payload = logger;
        this.extra = intent;
    }

    /**
     * The map argument is not stored.
     */
    public ServiceTask(ResultWrapper wrapper, int startId, Exception error, byte[] data, Map map) {
        this.kind = 0;
        this.target = wrapper;
        this.startId = startId;
        this.payload = error;
        this.extra = data;
    }
}
