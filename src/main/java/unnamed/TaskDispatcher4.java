/*
 * Runs one of several unrelated jobs, chosen by a type byte that is fixed at construction along
 * with a matching payload. The jobs are: finishing an AsyncTaskCompat's background work, one-time
 * LiveKit PeerConnectionFactory setup, running a Runnable, capturing a View as a small Base64
 * JPEG, probing a billing service's supported API levels to complete a billing setup, and wrapping
 * data in a zzt. Any other type runs a measurement path that ends by throwing. The payload is cast
 * to the class its branch expects, so a mismatched type and payload fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.measurement.zzt;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzig;
import com.google.android.gms.internal.play_billing.zzjm;
import com.google.android.gms.internal.play_billing.zzjo;
import com.google.android.gms.internal.play_billing.zzjt;
import com.google.android.gms.internal.play_billing.zzjv;
import com.google.android.gms.measurement.internal.zzbh;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import kotlin.Unit;

import livekit.org.webrtc.PeerConnectionFactory;

public final class TaskDispatcher4 implements Callable {
    public final byte type;
    public final Object payload;

    /**
     * Always sets type 6, which sends call() to the default branch. Only wrapper is kept; the
     * other two arguments are ignored.
     */
    public TaskDispatcher4(MeasurementWrapper wrapper, zzbh zzbh, String somethingUnimportant) {
        this.type = 6;
        this.payload = wrapper;
    }

    public TaskDispatcher4(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Only a weak reference to the view is held, so the view can be collected before call() runs.
     * In that case call() returns an empty string.
     */
    public TaskDispatcher4(View view) {
        this.type = 3;
        this.payload = new WeakReference(view);
    }

    @Override
    public final Object call() {
        byte type = this.type;
        // Only the billing branch reads wasConnected. It starts true and is cleared when the
        // client was not in state 1.
        boolean wasConnected = true;
        switch (type) {
            case 0:
                AsyncTaskCompat asyncTaskCompat = (AsyncTaskCompat) this.payload;
                // The task is marked as invoked before any work starts.
                asyncTaskCompat.taskInvoked.set(true);
                try {
                    // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND.
                    android.os.Process.setThreadPriority(10);
                    asyncTaskCompat.worker.doInBackground();
                    Binder.flushPendingCommands();
                    return null;
                } catch (Throwable th) {
                    // A failure flags the task as cancelled and rethrows it. The finally block
                    // still posts a null result, so postResult runs on success and on failure.
                    asyncTaskCompat.cancelled.set(true);
                    throw th;
                } finally {
                    asyncTaskCompat.postResult(null);
                }
            case 1:
                // The flag is set only after the factory call returns. If initialization throws,
                // the flag stays false and a later call tries again.
                if (!LiveKitInitializer.initialized) {
                    Context context = (Context) this.payload;
                    PeerConnectionFactory.k(new livekit.org.webrtc.u(context, new SwitchCallback((byte) 21)));
                    LiveKitInitializer.initialized = true;
                }
                return Unit.INSTANCE;
            case 2:
                ((Runnable) this.payload).run();
                return null;
            case 3:
                WeakReference weakReference = (WeakReference) this.payload;
                View view = (View) weakReference.get();
                // A collected view, or one with zero width or height, yields an empty string
                // instead of a bitmap, because createBitmap rejects zero sizes.
                if (!(view == null || view.getWidth() == 0 || view.getHeight() == 0)) {
                    // RGB_565 has no alpha and uses two bytes per pixel, so a 100x200 view needs
                    // 40,000 bytes before compression.
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                    view.draw(new Canvas(bitmap));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 10 out of 100 keeps the JPEG small at the cost of detail.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                    // Flag 2 is Base64.NO_WRAP, so the result is a single line with no line
                    // breaks.
                    String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                    return encoded;
                }
                return "";
            case 4:
                BillingSetupTask billingSetupTask = (BillingSetupTask) this.payload;
                com.android.billingclient.api.a client = billingSetupTask.billingClient;
                // If client.b is 3, the branch returns without ever completing the task. Any value
                // other than 1 clears wasConnected, which changes how the outcome is logged later.
                synchronized (client.a) {
                    int state = client.b;
                    if (state == 3) {
                        return null;
                    }
                    if (state != 1) {
                        wasConnected = false;
                    }
                }
                Bundle bundle = null;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                    zzc.zzc(bundle, client.c, client.d, client.F);
                }
                zzam service;
                zzie reason = zzie.REASON_UNSPECIFIED;
                // The service reference is read under the client lock and then used outside it.
                synchronized (client.a) {
                    service = client.i;
                }
                com.android.billingclient.api.a setupClient = billingSetupTask.billingClient;
                // With no service, the task completes as SERVICE_DISCONNECTED. The retry count is
                // reported with reason SERVICE_RESET_TO_NULL.
                if (service == null) {
                    setupClient.s(0);
                    setupClient.r(billingSetupTask.retryCount, BillingResults.SERVICE_DISCONNECTED, zzie.SERVICE_RESET_TO_NULL);
                    billingSetupTask.complete(BillingResults.SERVICE_DISCONNECTED);
                    return null;
                }
                String packageName = setupClient.g.getPackageName();
                int responseCode = 3;
                try {
                    // Probe the highest supported API level for subscriptions, from 25 down to 3
                    int subsLevel = 25;
                    // Example: if levels 25 through 10 fail and level 9 returns 0, subsLevel stays
                    // 9. If every level fails, the counter drops to 2 and is then reset to 0.
                    while (true) {
                        if (subsLevel >= 3) {
                            if (bundle == null) {
                                responseCode = service.zzw(subsLevel, packageName, "subs");
                            } else {
                                responseCode = service.zzc(subsLevel, packageName, "subs", bundle);
                            }
                            if (responseCode == 0) {
                                zzc.zzm("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                                break;
                            }
                            subsLevel--;
                        } else {
                            subsLevel = 0;
                            break;
                        }
                    }
                    // With level 9, l and k both become true. A level of 0 makes both false and
                    // records SUBSCRIPTIONS_NOT_SUPPORTED.
                    boolean subscriptionsUpdateSupported = subsLevel >= 5;
                    setupClient.l = subscriptionsUpdateSupported;
                    setupClient.k = subsLevel >= 3;
                    if (subsLevel < 3) {
                        reason = zzie.SUBSCRIPTIONS_NOT_SUPPORTED;
                        zzc.zzm("BillingClient", "In-app billing API does not support subscription on this device.");
                    }
                    // The in-app probe runs whatever the subscription result was. The responseCode
                    // it leaves behind is what decides success below, so a subscription failure
                    // alone does not fail setup. If no level returns 0, this loop leaves m
                    // unchanged.
                    int inAppLevel = 25;
                    while (true) {
                        if (inAppLevel < 3) {
                            break;
                        } else if (bundle == null) {
                            responseCode = service.zzw(inAppLevel, packageName, "inapp");
                        } else {
                            responseCode = service.zzc(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            setupClient.m = inAppLevel;
                            zzc.zzm("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                        inAppLevel--;
                    }
                    com.android.billingclient.api.a.y(setupClient, setupClient.m);
                    // A value of m below 3 sets the reason to ONE_TIME_PRODUCT_NOT_SUPPORTED,
                    // replacing any subscription reason.
                    if (setupClient.m < 3) {
                        reason = zzie.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                        zzc.zzn("BillingClient", "In-app billing API version 3 is not supported on this device.");
                    }
                    com.android.billingclient.api.a.z(setupClient, responseCode);
                } catch (Exception e) {
                    zzc.zzo("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    zzie failureReason;
                    // The exception type selects the logged reason. Only the generic service-call
                    // case also logs a description of the exception.
                    if (e instanceof DeadObjectException) {
                        failureReason = zzie.IS_BILLING_SUPPORTED_DEAD_OBJECT_EXCEPTION;
                    } else if (e instanceof RemoteException) {
                        failureReason = zzie.IS_BILLING_SUPPORTED_REMOTE_EXCEPTION;
                    } else if (e instanceof SecurityException) {
                        failureReason = zzie.IS_BILLING_SUPPORTED_SECURITY_EXCEPTION;
                    } else {
                        failureReason = zzie.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION;
                    }
                    String errorDetails = null;
                    if (failureReason.equals(zzie.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION)) {
                        errorDetails = ThrowableFormatter.describe(e);
                    }
                    billingSetupTask.billingClient.s(0);
                    // A dead service completes as SERVICE_DISCONNECTED; every other exception
                    // completes as SERVICE_ERROR.
                    if (e instanceof DeadObjectException) {
                        BillingResult disconnectedResult = BillingResults.SERVICE_DISCONNECTED;
                        billingSetupTask.logFailure(disconnectedResult, failureReason, errorDetails, wasConnected);
                        billingSetupTask.complete(disconnectedResult);
                        return null;
                    }
                    BillingResult errorResult = BillingResults.SERVICE_ERROR;
                    billingSetupTask.logFailure(errorResult, failureReason, errorDetails, wasConnected);
                    billingSetupTask.complete(errorResult);
                    return null;
                }
                // A nonzero code here means the last in-app probe failed. Setup then ends as
                // BILLING_UNAVAILABLE with whichever reason was chosen last above.
                if (responseCode != 0) {
                    BillingResult billingResult = BillingResults.BILLING_UNAVAILABLE;
                    billingSetupTask.logFailure(billingResult, reason, null, wasConnected);
                    billingSetupTask.complete(billingResult);
                    return null;
                }
                // Logging errors are caught and only reported, so the OK completion below still
                // runs.
                try {
                    Long elapsed = billingSetupTask.elapsedTime(wasConnected);
                    // A previously connected client logs a setup entry with the retry count, a
                    // retried flag and the elapsed time. Otherwise a zzjo entry with zzig details
                    // is sent through h.
                    if (wasConnected) {
                        zzhz logEntry = zzib.zzc();
                        logEntry.zzo(6);
                        zzjt setupDetails = zzjv.zzc();
                        int retryCount = billingSetupTask.retryCount;
                        int retriedFlag = 0;
                        // Example: a retryCount of 2 gives retriedFlag 1, which is passed on as
                        // true.
                        if (retryCount > 0) {
                            retriedFlag = 1;
                        }
                        setupDetails.zza(retriedFlag != 0);
                        setupDetails.zzl(retryCount);
                        if (elapsed != null) {
                            setupDetails.zzm(elapsed.longValue());
                        }
                        logEntry.zzn(setupDetails);
                        billingSetupTask.billingClient.q((zzib) logEntry.zze());
                    } else {
                        zzjm successEntry = zzjo.zzc();
                        zzic pingDetails = zzig.zzc();
                        pingDetails.zzo(0);
                        successEntry.zza(pingDetails);
                        if (elapsed != null) {
                            successEntry.zzl(elapsed.longValue());
                        }
                        billingSetupTask.billingClient.h.m((zzjo) successEntry.zze());
                    }
                } catch (Throwable th) {
                    zzc.zzo("BillingClient", "Unable to log.", th);
                }
                billingSetupTask.complete(BillingResults.OK);
                return null;
            case 5:
                return new zzt(((ZzSource) this.payload).data);
            default:
                // Type 6 from the three-argument constructor, and any type not listed above, lands
                // here. Unless one of the calls below throws first, this branch always ends with
                // IllegalStateException.
                com.google.android.gms.measurement.internal.d measurement = ((MeasurementWrapper) this.payload).measurement;
                measurement.V();
                MeasurementUploader measurementUploader = measurement.h;
                com.google.android.gms.measurement.internal.d.T(measurementUploader);
                measurementUploader.checkThread();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
