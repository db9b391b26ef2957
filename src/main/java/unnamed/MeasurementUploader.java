/*
 * Checks network reachability and queues uploads of a serialized measurement batch to a URL
 * carried by the event. uploadBatch must run on the worker thread after initialization. It parses
 * the URL, serializes the batch and posts a BatchUploadRunnable to the service scheduler, so the
 * network work happens inside that runnable and not in the caller.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.zzib;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class MeasurementUploader extends BaseInitializable {

    public final byte batchType;

    public MeasurementUploader(com.google.android.gms.measurement.internal.d scion, byte batchType) {
        super(scion);
        this.batchType = batchType;
    }

    private final void clearPending() {
    }

    private final void releaseResources() {
    }

    @Override
    public final void onInitialize() {
        byte batchType = this.batchType;
    }

    public boolean isNetworkConnected() {
        checkInitialized();
        Context context = ((MeasurementService) this.service).context;
        // A missing connectivity service counts as offline, and so does a SecurityException from
        // the active-network query.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        // True only when an active network exists and reports itself connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void uploadBatch(final String appId, AnalyticsEvent measurementBatch, zzib batch, LogSink taskClosure) {
        String urlString = measurementBatch.name;
        MeasurementService measurementService = (MeasurementService) this.service;
        checkOnWorkerThread();
        checkInitialized();
        try {
            // Going through URI first rejects bad syntax, and a relative URI or an unknown
            // protocol fails in toURL; all three failures are logged below instead of thrown.
            final URL url = new URI(urlString).toURL();
            host.ensureStarted();
            final byte[] payload = batch.zzcd();
            WorkerScheduler scheduler = measurementService.scheduler;
            MeasurementService.ensureInitialized(scheduler);
            Map params = measurementBatch.params;
            // A null parameter map becomes an empty map, so the runnable never receives null.
            scheduler.post(new BatchUploadRunnable(this, appId, url, payload, params == null ? Collections.EMPTY_MAP : params, taskClosure));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            MeasurementLog log = measurementService.logger;
            MeasurementService.ensureInitialized(log);
            log.error.log("Failed to parse URL. Not uploading MeasurementBatch. appId", MeasurementLog.safeAppId(appId), urlString);
        }
    }
}
