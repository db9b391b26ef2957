/*
 * Packs many small deferred jobs into one Runnable. A byte kind picks the job, and an untyped
 * payload holds the object the job acts on, so run() casts the payload to whatever type that kind
 * expects. Three constructors fix the kind themselves (15 for an uploader, 10 for an upload
 * trigger, 5 for a sign-in connection). The fourth takes the kind directly. Jobs cover toolbar
 * menus, worker results, timeouts for wake locks, RPC and billing calls, measurement database
 * upkeep, the move to background and upload pipeline startup. A payload of the wrong type fails
 * only when run() executes.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
   /**
    * Chooses the branch in run(). Any value without its own case, from 18 up or negative, falls to
    * the default branch, which expects a ComponentContext payload.
    */
   public final byte kind;
   /**
    * Its runtime type must match the cast in the branch chosen by kind, or run() throws
    * ClassCastException.
    */
   public final Object payload;

   /**
    * The helper argument is not stored. Only the uploader is kept, and kind 15 later builds its
    * storage, queue and worker components on it.
    */
   public DispatchRunnable(com.google.android.gms.measurement.internal.d uploader, AppPackageHelper helper) {
      this.kind = 15;
      this.payload = uploader;
   }

   /**
    * The flag is ignored. Kind 10 later calls N() on the trigger's uploader.
    */
   public DispatchRunnable(UploadTrigger trigger, boolean flag) {
      this.kind = 10;
      this.payload = trigger;
   }

   public DispatchRunnable(Object payload, byte kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * A null connection is rejected here, so the failure shows at construction rather than when
    * kind 5 reports to its listener.
    */
   public DispatchRunnable(SignInConnection connection) {
      this.kind = 5;
      Objects.requireNonNull(connection);
      this.payload = connection;
   }

   // The kind selects which task is run against the payload.
   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            Toolbar toolbar = (Toolbar)this.payload;
            ActionMenuView menuView = toolbar.a;
            // If the toolbar has no menu view, or the menu view has no presenter, nothing happens.
            if (menuView != null) {
               androidx.appcompat.widget.b presenter = menuView.t;
               if (presenter != null) {
                  presenter.n();
               }
            }
            return;
         case 1:
            ((IndexUpdater)this.payload).update(0);
            return;
         case 2:
            Worker worker = (Worker)this.payload;

            // Any Throwable from f(), errors included, goes to i() instead of h(), so the
            // completion target gets exactly one outcome.
            try {
               WorkResult workResult = worker.f();
               worker.e.h(workResult);
            } catch (Throwable failure) {
               worker.e.i(failure);
               return;
            }
            break;
         case 3:
            ((ApiClientHandler)this.payload).process();
            return;
         case 4:
            ApiClient apiClient = ((ApiClientHandler)((RecaptchaHelper)this.payload).delegate).client;
            apiClient.disconnect(apiClient.getClass().getName() + " disconnecting because it was signed out.");
            return;
         case 5:
            // Reports a ConnectionResult with code 4 and no pending intent or message to the
            // connection's failure listener.
            ConnectionResult connectionResult = new ConnectionResult(4, null, null);
            ((SignInConnection)this.payload).listener.onConnectionFailed(connectionResult);
            return;
         case 6:
            WakeLockHolder wakeLock = (WakeLockHolder)this.payload;
            Object lock = wakeLock.lock;
            // The check and release run under the holder's lock, so a concurrent acquire or
            // release cannot slip in between. If the forced release still leaves it held,
            // holdCount is set to 1 before one last release().
            synchronized(lock) {
               if (wakeLock.isHeld()) {
                  Log.e("WakeLock", String.valueOf(wakeLock.tag) + " ** IS FORCE-RELEASED ON TIMEOUT **");
                  wakeLock.forceRelease();
                  if (wakeLock.isHeld()) {
                     wakeLock.holdCount = 1;
                     wakeLock.release();
                  }
               }
            }
            return;
         case 7:
            IOException timeout = new IOException("TIMEOUT");
            // trySetException succeeds only while the task is still pending, so the warning is
            // logged only when the timeout wins over a real response.
            if (((TaskCompletionSource)this.payload).trySetException(timeout)) {
               Log.w("Rpc", "No response");
               return;
            }
            break;
         case 8:
            MeasurementDatabase measurementDb = (MeasurementDatabase)this.payload;

            try {
               SQLiteDatabase writableDb = measurementDb.getWritableDatabase();
               ContentValues values = new ContentValues();
               // A null where clause zeroes elapsed_time in every raw_events row. An
               // SQLiteException is logged as an error and not rethrown.
               values.put("elapsed_time", 0L);
               writableDb.update("raw_events", values, null, null);
               return;
            } catch (SQLiteException sqlException) {
               MeasurementLog errorLog = ((ComponentContext)measurementDb.context).log;
               ComponentContext.ensureInitialized(errorLog);
               errorLog.error.logValue(sqlException, "Failed to remove elapsed times from raw events table");
               return;
            }
         case 9:
            BillingCall call = (BillingCall)this.payload;
            com.android.billingclient.api.a billingClient = call.client;
            // Calls s(0), records the request with the timeout response and the
            // EXECUTE_ASYNC_TIMEOUT reason through r(), then delivers that same response to the
            // call.
            billingClient.s(0);
            zzie reason = zzie.EXECUTE_ASYNC_TIMEOUT;
            BillingResponse timeoutResponse = BillingResponses.TIMEOUT_RESPONSE;
            billingClient.r(call.request, timeoutResponse, reason);
            call.deliver(timeoutResponse);
            return;
         case 10:
            ((com.google.android.gms.measurement.internal.d)((UploadTrigger)this.payload).uploader).N();
            return;
         case 11:
            MeasurementServiceClient disconnectedClient = ((MeasurementServiceConnection)this.payload).client;
            Context clientContext = ((ComponentContext)disconnectedClient.context).appContext;
            // The ComponentName is built from the application context, so the disconnect handler
            // receives the measurement service's class name under this app's package.
            disconnectedClient.onServiceDisconnected(new ComponentName(clientContext, "com.google.android.gms.measurement.AppMeasurementService"));
            return;
         case 12:
            MeasurementServiceClient connectedClient = ((MeasurementServiceConnection)((ConnectionTask)this.payload).connection).client;
            MeasurementScheduler scheduler = ((ComponentContext)connectedClient.context).scheduler;
            ComponentContext.ensureInitialized(scheduler);
            // The status task is posted to the scheduler instead of being run here, so the
            // client's follow-up work goes through the scheduler.
            scheduler.post(new ServiceStatusTask(connectedClient, (byte)0));
            return;
         case 13:
            ScheduledRunnable scheduled = (ScheduledRunnable)this.payload;
            // Handles the app going to the background. It sets the stored background flag and the
            // in-memory inBackground field. Unless config is restricted, it also pushes the
            // elapsed time into the seek map and cancels the map's timeout task.
            GooglePlayInstallState installState = (GooglePlayInstallState)scheduled.handler.state;
            installState.checkOnWorkerThread();
            ComponentContext componentContext = (ComponentContext)installState.context;
            MeasurementLog backgroundLog = componentContext.log;
            Context appContext = componentContext.appContext;
            ComponentContext.ensureInitialized(backgroundLog);
            backgroundLog.debug.log("Application going to the background");
            PreferenceStore preferences = componentContext.preferences;
            ComponentContext.ensureReady(preferences);
            preferences.backgroundFlag.set(true);
            installState.checkOnWorkerThread();
            installState.inBackground = true;
            MeasurementConfig config = componentContext.config;
            if (!config.isRestricted()) {
               long elapsedMillis = scheduled.elapsedMillis;
               PlaybackSeekMap seekMap = installState.seekMap;
               seekMap.update(elapsedMillis, false, false);
               ((DelayedTask)seekMap.timeoutTask).cancel();
            }

            long timestampMillis = scheduled.timestampMillis;
            ComponentContext.ensureInitialized(backgroundLog);
            backgroundLog.info.logValue(timestampMillis, "Application backgrounded at: timestamp_millis");
            com.google.android.gms.measurement.internal.b triggerService = componentContext.triggerService;
            ComponentContext.ensureActive(triggerService);
            triggerService.checkOnWorkerThread();
            ComponentContext backgroundContext = (ComponentContext)triggerService.context;
            triggerService.checkInitialized();
            // The service client is fetched here to check its connected version, and again below
            // to send the metadata. Both come from getServiceClient() on the same context.
            MeasurementServiceClient serviceClient = backgroundContext.getServiceClient();
            serviceClient.checkOnWorkerThread();
            serviceClient.checkInitialized();
            // A connected service older than 242600 does not get the app metadata task.
            metadataUpload: {
               if (serviceClient.isRemoteServiceConnected()) {
                  MeasurementUtils utils = ((ComponentContext)serviceClient.context).utils;
                  ComponentContext.ensureReady(utils);
                  if (utils.getServiceVersion() < 242600) {
                     break metadataUpload;
                  }
               }

               MeasurementServiceClient metadataClient = backgroundContext.getServiceClient();
               metadataClient.checkOnWorkerThread();
               metadataClient.checkInitialized();
               ServiceTask metadataTask = new ServiceTask(metadataClient, metadataClient.createAppMetadata(true), (byte)2);
               metadataClient.enqueue(metadataTask);
            }

            // With batch upload enabled, a fast-upload package uses a fixed 1000 ms minimum
            // latency. Any other package reads its latency from config by package name, so a
            // configured 5000 gives 5000.
            if (config.isEnabled(null, ProtoCatalog.BATCH_UPLOAD)) {
               MeasurementUtils sgtmUtils = componentContext.utils;
               ComponentContext.ensureReady(sgtmUtils);
               long latencyMillis;
               if (sgtmUtils.isFastUploadPackage(appContext.getPackageName(), config.settings)) {
                  latencyMillis = 1000L;
               } else {
                  latencyMillis = config.getLong(appContext.getPackageName(), ProtoCatalog.BATCH_UPLOAD_LATENCY);
               }

               ComponentContext.ensureInitialized(backgroundLog);
               backgroundLog.verbose.logValue(latencyMillis, "[sgtm] Scheduling batch upload with minimum latency in millis");
               ComponentContext.ensureCreated(componentContext.uploadScheduler);
               componentContext.uploadScheduler.scheduleBatchUpload(latencyMillis);
               return;
            }
            break;
         case 14:
            Context splitContext = (Context)this.payload;
            AtomicReference instanceRef = SplitCompatManager.instanceRef;

            try {
               ReceiverRegistry receiverRegistry = ReceiverRegistry.getInstance(splitContext);
               // The always-on flag is set and the registration updated under the registry's
               // monitor, so no other synchronized caller sees the flag without the update. A
               // SecurityException is logged and dropped.
               synchronized(receiverRegistry) {
                  receiverRegistry.alwaysOn = true;
                  receiverRegistry.updateRegistration();
               }
               return;
            } catch (SecurityException securityException) {
               Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
               return;
            }
         case 15:
            // Builds the upload pipeline in a fixed order: network monitor, database, config
            // registry, preferences, queue, uploader, worker, trigger. Each component's
            // initialize() runs before it is stored on the uploader.
            com.google.android.gms.measurement.internal.d uploader = (com.google.android.gms.measurement.internal.d)this.payload;
            uploader.j().checkOnWorkerThread();
            uploader.k = new UploadNetworkMonitor(uploader);
            MeasurementDatabase store = new MeasurementDatabase(uploader);
            store.initialize();
            uploader.c = store;
            MeasurementRegistry measurementRegistry = uploader.a;
            MeasurementConfig uploadConfig = uploader.e0();
            ViewUtils2.checkNotNull(measurementRegistry);
            uploadConfig.registry = measurementRegistry;
            UploadPreferences uploadPreferences = new UploadPreferences(uploader);
            uploadPreferences.initialize();
            uploader.i = uploadPreferences;
            UploadQueue uploadQueue = new UploadQueue(uploader);
            uploadQueue.initialize();
            uploader.f = uploadQueue;
            MeasurementUploader measurementUploader = new MeasurementUploader(uploader, (byte)1);
            measurementUploader.initialize();
            uploader.h = measurementUploader;
            UploadWorker uploadWorker = new UploadWorker(uploader);
            uploadWorker.initialize();
            uploader.e = uploadWorker;
            uploader.d = new UploadTrigger(uploader);
            // When r and s differ, both are logged as an error, but startup still goes on.
            if (uploader.r != uploader.s) {
               uploader.c()
                  .error
                  .logValues(
                     "Not all upload components initialized",
                     uploader.r,
                     uploader.s
                  );
            }

            // m is set to true only after every component above has been assigned.
            uploader.m.set(true);
            uploader.c().verbose.log("UploadController is now fully initialized");
            uploader.j().checkOnWorkerThread();
            MeasurementDatabase storeForCleanup = uploader.c;
            com.google.android.gms.measurement.internal.d.T(storeForCleanup);
            storeForCleanup.pruneExpired();
            MeasurementDatabase triggerStore = uploader.c;
            com.google.android.gms.measurement.internal.d.T(triggerStore);
            triggerStore.checkOnWorkerThread();
            triggerStore.checkInitialized();
            // Stale trigger URIs are purged only if some exist and the max-age flag is nonzero, so
            // a zero disables the purge. A row goes when its timestamp is off from now by more
            // than the max age in either direction. With a max age of 1000 and now at 50000, rows
            // at 48000 or 52000 are deleted and a row at 49500 stays.
            if (triggerStore.hasTriggerUris()) {
               FlagDefinition maxAge = ProtoCatalog.TRIGGER_URI_MAX_AGE;
               if ((Long)maxAge.get(null) != 0L) {
                  SQLiteDatabase triggerDb = triggerStore.getWritableDatabase();
                  ComponentContext storeContext = (ComponentContext)triggerStore.context;
                  storeContext.clock.getClass();
                  int rowsDeleted = triggerDb.delete(
                     "trigger_uris",
                     "abs(timestamp_millis - ?) > cast(? as integer)",
                     new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))}
                  );
                  if (rowsDeleted > 0) {
                     MeasurementLog deleteLog = storeContext.log;
                     ComponentContext.ensureInitialized(deleteLog);
                     deleteLog.verbose.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                  }
               }
            }

            // The init time is written only while the stored value is still 0, so later runs keep
            // the first value.
            if (uploader.i.initTime.get() == 0L) {
               LongPreference initTime = uploader.i.initTime;
               ((AppSettings)uploader.f()).getClass();
               initTime.set(System.currentTimeMillis());
            }

            // Once the pipeline is built, it calls N(), the same call kind 10 makes.
            uploader.N();
            return;
         case 16:
            try {
               ((SplitCompatManager)this.payload).storage.cleanup();
               return;
            } catch (Exception cleanupFailure) {
               Log.e("SplitCompat", "Failed to cleanup splitcompat storage", cleanupFailure);
               return;
            }
         case 17:
            ComponentContext scheduleContext = (ComponentContext)((UploadScheduleTask)this.payload).context;
            ComponentContext.ensureCreated(scheduleContext.uploadScheduler);
            // The UPLOAD_DELAY flag value is used as the minimum latency for the batch upload.
            scheduleContext.uploadScheduler.scheduleBatchUpload((Long)ProtoCatalog.UPLOAD_DELAY.get(null));
            return;
         default:
            ComponentContext measurementContext = (ComponentContext)this.payload;
            MeasurementUtils eligibilityUtils = measurementContext.utils;
            com.google.android.gms.measurement.internal.b registrar = measurementContext.triggerService;
            ComponentContext.ensureReady(eligibilityUtils);
            eligibilityUtils.checkOnWorkerThread();
            // Only an eligibility value of exactly 1 registers. Any pending registration is
            // cancelled first, then a new registration task starts on its own thread. Any other
            // value only logs a warning.
            if (eligibilityUtils.getTriggerEligibility() == 1L) {
               ComponentContext.ensureActive(registrar);
               registrar.checkOnWorkerThread();
               PendingRegistration pending = registrar.m;
               if (pending != null) {
                  pending.cancel();
               }

               ComponentContext.ensureActive(registrar);
               TriggerRegistrationTask registrationTask = new TriggerRegistrationTask(registrar, (byte)3);
               new Thread(registrationTask).start();
               return;
            }

            MeasurementLog notEligibleLog = measurementContext.log;
            ComponentContext.ensureInitialized(notEligibleLog);
            notEligibleLog.warning.log("registerTrigger called but app not eligible");
            return;
      }
   }
}
