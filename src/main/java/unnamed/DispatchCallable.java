/*
 * Runs one of several deferred jobs picked by the kind byte, and the four Object fields mean
 * different things for each kind. Kinds 0 and 2 check a CancelToken first and yield null when it
 * is cancelled. Kind 1 builds a livekit v object and logs any failure. Every other kind sends a
 * Play Billing service request and returns null.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzie;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import kotlin.Unit;

import livekit.org.webrtc.Logging;
import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.PeerConnectionFactory;

public final class DispatchCallable implements Callable {
    /**
     * Picks the branch in call(). Only 0, 1 and 2 have their own cases, so any other byte,
     * negative ones included, goes to the default branch.
     */
    public final byte kind;
    public final Object owner;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DispatchCallable(Object owner, Object target, Object argument, Object extra, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        Object result = null;
        switch (kind) {
            case 0:
                if (((CancelToken) this.owner).isCancelled()) {
                    break;
                } else {
                    PeerConnection peerConnection = ((PeerConnectionFactory) target).f((PeerConnection.RTCConfiguration) argument, (PeerConnection.Observer) this.extra);
                    // A null from f is reported through CoroutineErrors.error with a fixed
                    // message, and result is set to whatever f returned.
                    if (peerConnection == null) {
                        CoroutineErrors.error("peer connection creation failed?");
                    }
                    result = peerConnection;
                    break;
                }
            case 1:
                try {
                    result = new livekit.org.webrtc.v((EglContextHolder) this.owner, (Handler) target, (livekit.org.webrtc.g0) argument);
                } catch (RuntimeException e) {
                    Logging.c("SurfaceTextureHelper", ((String) this.extra).concat(" create failure"), e);
                }
                break;
            case 2:
                if (!((CancelToken) this.owner).isCancelled()) {
                    io.livekit.android.room.track.d track = (io.livekit.android.room.track.d) target;
                    // When c() is true the argument comes back unchanged. Otherwise b() runs on
                    // target, c() runs on the result of extra's b(), and Unit is returned.
                    if (track.c()) {
                        result = argument;
                    } else {
                        track.b();
                        ((io.livekit.android.room.track.d) this.extra).b().c();
                        result = Unit.INSTANCE;
                    }
                    break;
                }
                break;
            default:
                com.android.billingclient.api.a billingClient = (com.android.billingclient.api.a) this.owner;
                Bundle bundle = (Bundle) target;
                Activity activity = (Activity) argument;
                ResultReceiver resultReceiver = (ResultReceiver) this.extra;
                // getClass() throws NullPointerException here if owner is null, before any lock is
                // taken.
                billingClient.getClass();
                try {
                    zzam service;
                    // Field i is read under the lock on field a, but the service call below runs
                    // after the lock is released.
                    synchronized (billingClient.a) {
                        service = billingClient.i;
                    }
                    if (service == null) {
                        billingClient.o(-1, zzie.SERVICE_RESET_TO_NULL, null);
                    } else {
                        // The Activity goes in a WeakReference, so the forwarder does not keep it
                        // reachable.
                        service.zzr(12, billingClient.g.getPackageName(), bundle, new ActivityResultForwarder(new WeakReference<>(activity), resultReceiver));
                    }
                } catch (DeadObjectException e) {
                    billingClient.o(-1, zzie.SERVICE_CALL_EXCEPTION, e);
                } catch (Exception e) {
                    billingClient.o(6, zzie.SERVICE_CALL_EXCEPTION, e);
                }
                break;
        }
        return result;
    }
}
