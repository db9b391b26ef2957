/*
 * Packs many small deferred jobs into one Runnable. Each instance holds a target, an argument and
 * a kind code, and run() switches on the kind to cast the two objects and do that job. Callers
 * build an instance with the three-argument constructor and hand it to an executor, Handler or
 * listener. A job may post a new instance itself, as kind 14 does with kind 15. The three fields
 * are final, so an instance repeats the same job on the same pair each time it runs.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Bundle;
import android.os.Handler;
import android.util.LongSparseArray;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.rive.core.CommandQueue;

import com.amazon.device.iap.model.RequestId;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger$FlushBehavior;
import com.facebook.appevents.FlushReason;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.rentavo.audio.recording.impl.AacAudioRecorder;
import com.rentavo.audio.recording.impl.RecordingLoop;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.amazon.handler.ProductDataHandler;
import com.revenuecat.purchases.amazon.handler.UserDataHandler;
import com.revenuecat.purchases.google.BillingWrapper;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and every other value,
     * negative bytes included, reaches the default branch.
     */
    public final byte kind;
    /**
     * Object the job acts on. Its runtime type must match the cast the chosen kind applies, or
     * run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Second input of the job, cast per kind like target.
     */
    public final Object argument;

    public TaskDispatcher(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind 3, so run() passes the stored future to the aggregate's j method.
     */
    public TaskDispatcher(com.google.common.util.concurrent.h aggregate, int i, ListenableFuture listenableFuture) {
        this.kind = 3;
        this.target = aggregate;
        this.argument = listenableFuture;
    }

    /**
     * Kind 28. Under the worker's lock f, it either completes the worker's result future h with a
     * RetryAction when g is true, or makes h follow the given future. Holding the lock makes the
     * test of g and the completion of h one step for other code synchronized on f.
     */
    private final void completeWorkFuture() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        ListenableFuture future = (ListenableFuture) this.argument;
        // getClass() throws NullPointerException on a null future before the lock is taken.
        future.getClass();
        synchronized (constraintTrackingWorker.f) {
            if (constraintTrackingWorker.g) {
                androidx.work.impl.utils.futures.b resultFuture = constraintTrackingWorker.h;
                resultFuture.getClass();
                String tag = WorkerLogTag.tag;
                resultFuture.h(new RetryAction());
            } else {
                constraintTrackingWorker.h.j(future);
            }
        }
    }

    /**
     * Kinds 0 and 1 only forward the request id to the static a method of the matching handler.
     */
    private final void dispatchProductData() {
        ProductDataHandler.a((ProductDataHandler) this.target, (RequestId) this.argument);
    }

    private final void dispatchUserData() {
        UserDataHandler.a((UserDataHandler) this.target, (RequestId) this.argument);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                dispatchProductData();
                return;
            case 1:
                dispatchUserData();
                return;
            case 2:
                // Kind 2 builds a new RecordingLoop from the recorder and the deferred and runs it
                // on the current thread.
                new RecordingLoop((AacAudioRecorder) this.target, (kotlinx.coroutines.CompletableDeferred) this.argument).run();
                return;
            // Kinds 3 and 4 forward a single future or a collection to the aggregate's j or g
            // method.
            case 3:
                ((com.google.common.util.concurrent.h) this.target).j((ListenableFuture) this.argument);
                return;
            case 4:
                ((com.google.common.util.concurrent.h) this.target).g((ImmutableCollection) this.argument);
                return;
            case 5:
                // Kind 5 passes the sparse array of updates to ContentCaptureHelper along with the
                // capture object.
                ContentCaptureHelper.applyUpdates((androidx.compose.ui.contentcapture.b) this.target, (LongSparseArray) this.argument);
                return;
            case 6: {
                RunTracker runTracker = (RunTracker) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The finally block tells the tracker the run has finished even when the wrapped
                // runnable throws, and that exception still propagates out of run().
                try {
                    runnable.run();
                } finally {
                    runTracker.onRunFinished();
                }
                return;
            }
            case 7: {
                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) this.target;
                AppEvent appEvent = (AppEvent) this.argument;
                // All work is skipped once EventQueue is registered as crashing. Any throwable
                // raised later goes to CrashShield.handle instead of escaping.
                if (!CrashShield.crashingClasses.contains(EventQueue.class)) {
                    try {
                        accessTokenAppIdPair.getClass();
                        Registry collection = EventQueue.collection;
                        // Lookup and append happen under the collection's lock. An event whose
                        // pair has no session is dropped.
                        synchronized (collection) {
                            SessionEvents sessionEvents = collection.sessionFor(accessTokenAppIdPair);
                            if (sessionEvents != null) {
                                sessionEvents.add(appEvent);
                            }
                        }
                        String loggerTag = AppEventLogger.loggerTag;
                        // With more than 100 events queued and flushing not limited to explicit
                        // calls, this flushes now. Otherwise it arms a single flush 15 seconds
                        // later, and the null check stops a second one while one is pending. E.g.
                        // a count of 101 flushes at once, while a count of 3, or any count under
                        // EXPLICIT_ONLY, only schedules.
                        if (EventSettings.getFlushBehavior() != AppEventsLogger$FlushBehavior.EXPLICIT_ONLY && EventQueue.collection.eventCount() > 100) {
                            EventQueue.flush(FlushReason.EVENT_THRESHOLD);
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.executor.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable th) {
                        CrashShield.handle(EventQueue.class, th);
                    }
                }
                return;
            }
            case 8: {
                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) this.target;
                SessionEvents sessionEvents = (SessionEvents) this.argument;
                if (!CrashShield.crashingClasses.contains(EventQueue.class)) {
                    try {
                        // Kind 8 persists one pair's session events, under the same crash guard as
                        // kind 7.
                        EventStore.persist(accessTokenAppIdPair, sessionEvents);
                    } catch (Throwable th) {
                        CrashShield.handle(EventQueue.class, th);
                    }
                }
                return;
            }
            case 9: {
                Integer statusCode = (Integer) this.target;
                List events = (List) this.argument;
                events.getClass();
                // Returns without change for a success code and for any code outside the retryable
                // list. A code found in both lists counts as success.
                if (CollectionsKt.G(NetworkStatusCodes.successCodes, statusCode) || !CollectionsKt.G(NetworkStatusCodes.retryableCodes, statusCode)) {
                    return;
                }
                // Retries are capped across calls. With retryCount 4 the events are requeued and
                // the count becomes 5, and the next retryable failure clears all pending
                // transformed events and resets the count to 0.
                if (NetworkStatusCodes.retryCount >= 5) {
                    NetworkStatusCodes.getTransformedEvents().clear();
                    NetworkStatusCodes.retryCount = 0;
                    return;
                } else {
                    // Inserting at index 0 puts the failed events ahead of events queued since,
                    // keeping the order in which they were first sent.
                    NetworkStatusCodes.getTransformedEvents().addAll(0, events);
                    NetworkStatusCodes.retryCount++;
                    return;
                }
            }
            case 10: {
                Context context = (Context) this.target;
                AppEventLogger appEventLogger = (AppEventLogger) this.argument;
                Bundle bundle = new Bundle();
                // The two arrays are parallel: index i of classNames decides key i of bundleKeys
                // and bit i of kitsBitmask. Both must keep eleven entries in the same order to
                // match the loop bound.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] bundleKeys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int kitsBitmask = 0;
                for (int index = 0; index < 11; index++) {
                    try {
                        // Class.forName succeeds only when that class can be loaded. A missing
                        // class leaves its key out of the bundle and its bit clear. E.g. if only
                        // the first two classes load, the mask is binary 11, which is 3.
                        Class.forName(classNames[index]);
                        bundle.putInt(bundleKeys[index], 1);
                        kitsBitmask |= 1 << index;
                    } catch (ClassNotFoundException ignored) {
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The event is logged only when the mask differs from the stored one, which
                // defaults to 0. So it fires once for a new nonzero mask and again after the set
                // of found classes changes. The new mask is saved before logging.
                if (sharedPreferences.getInt("kitsBitmask", 0) != kitsBitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", kitsBitmask).apply();
                    appEventLogger.logImplicitly(bundle, "fb_sdk_initialize");
                    return;
                }
                return;
            }
            case 11: {
                Context context = (Context) this.target;
                AudioInitCallback callback = (AudioInitCallback) this.argument;
                // Stores the audio manager in a shared static before notifying the callback.
                ComposeScreenHelpers.audioManager = (AudioManager) context.getSystemService("audio");
                callback.onAudioManagerReady();
                return;
            }
            case 12: {
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.target;
                // acquiring the lock makes the counters' latest values visible
                synchronized ((DecoderStats) this.argument) {
                }
                // After the lock, this reports to the player's analytics, timed against the period
                // tracker's reading period.
                PlayerComponentListener listener = (PlayerComponentListener) dispatcher.listener;
                String playerTag = PlayerLogTag.tag;
                AnalyticsEvents analytics = listener.player.analytics;
                analytics.sendEvent(analytics.createEventTime((MediaPeriodKey) analytics.periodTracker.readingPeriod), 1013, new EventInvoker((byte) 28));
                return;
            }
            case 13: {
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.target;
                AudioEventPayload payload = (AudioEventPayload) this.argument;
                PlayerComponentListener listener = (PlayerComponentListener) dispatcher.listener;
                String playerTag = PlayerLogTag.tag;
                // Kind 13 forwards the payload to the player's audio event dispatcher.
                listener.player.audioEvents.dispatch(payload);
                return;
            }
            case 14: {
                LegacyNameResolver legacyNameResolver = (LegacyNameResolver) this.target;
                // Reads the current routed device and, if there is one, posts a kind 15 job to the
                // resolver's handler so the update runs on that handler's thread. A null device
                // posts nothing.
                AudioDeviceInfo routedDevice = ((AudioRouting) this.argument).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) legacyNameResolver.handler).post(new TaskDispatcher(legacyNameResolver, routedDevice, (byte) 15));
                    return;
                }
                return;
            }
            case 15: {
                LegacyNameResolver legacyNameResolver = (LegacyNameResolver) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.argument;
                // Nothing happens without a routing listener or a route tracker, or when the
                // device equals the recorded one, so repeated reports of the same device trigger
                // no update.
                if ((RoutingChangeListener) legacyNameResolver.routingListener != null) {
                    AudioRouteTracker audioRouteTracker = ((AudioOutputHolder) ((Registry) legacyNameResolver.registry).owner).routeTracker;
                    if (audioRouteTracker != null && !audioDeviceInfo.equals(audioRouteTracker.routedDevice)) {
                        audioRouteTracker.routedDevice = audioDeviceInfo;
                        Context context = audioRouteTracker.context;
                        AudioAttributesWrapper audioAttributesWrapper = audioRouteTracker.audioAttributes;
                        List devices = audioRouteTracker.connectedDevices();
                        ImmutableList defaults = AudioCapabilitySet.defaults;
                        // registerReceiver with a null receiver only returns the current sticky
                        // HDMI plug intent, or null. That intent feeds the capability set built
                        // with the attributes, the new device and the connected devices.
                        audioRouteTracker.update(AudioCapabilitySet.fromIntent(context, context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), audioAttributesWrapper, audioDeviceInfo, devices));
                        return;
                    }
                    return;
                }
                return;
            }
            case 16: {
                TwoPhaseTask task = (TwoPhaseTask) this.target;
                AtomicReference atomicReference = (AtomicReference) this.argument;
                try {
                    // Runs prepare and then complete. A throw from either is stored in the
                    // AtomicReference instead of being rethrown, and complete is skipped if
                    // prepare throws, so the caller must check the reference.
                    task.prepare();
                    task.complete();
                    return;
                } catch (Throwable th) {
                    atomicReference.set(th);
                    return;
                }
            }
            case 17: {
                StateHolder stateHolder = (StateHolder) this.target;
                // Applies the transformer to the current state and stores the result before
                // posting. The callback is posted only while the handler's looper thread is alive;
                // otherwise the new state is kept but no callback runs.
                Object newState = stateHolder.state = ((Transformer) this.argument).apply(stateHolder.state);
                ConditionalCallbackRunnable conditionalCallbackRunnable = new ConditionalCallbackRunnable(stateHolder, newState, (byte) 1);
                HandlerWrapper handlerWrapper = (HandlerWrapper) stateHolder.callbackTarget;
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(conditionalCallbackRunnable);
                    return;
                }
                return;
            }
            case 18:
                // Kinds 18 and 19 forward their pair to the static c and e helpers of
                // BillingWrapper.
                BillingWrapper.c((PendingBillingRequest) this.target, (BillingWrapper) this.argument);
                return;
            case 19:
                BillingWrapper.e((Function1) this.target, (PurchasesError) this.argument);
                return;
            case 20: {
                View view = (View) this.target;
                Function1 function1 = (Function1) this.argument;
                // Only a laid-out view with positive width and height is drawn, since
                // Bitmap.createBitmap rejects a zero size. Otherwise the callback is not called.
                if (view.isLaidOut() && view.getWidth() > 0 && view.getHeight() > 0) {
                    Object result = null;
                    try {
                        ResultCompanion resultCompanion = Result.b;
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        if (view.isLaidOut()) {
                            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
                            result = createBitmap;
                            Canvas canvas = new Canvas(createBitmap);
                            // Translating by the negative scroll offsets draws the visible region
                            // at the bitmap's origin. E.g. with scrollY 200, content is shifted up
                            // 200 pixels.
                            canvas.translate(-(float) view.getScrollX(), -(float) view.getScrollY());
                            view.draw(canvas);
                        } else {
                            ErrorUtils.illegalState("View needs to be laid out before calling drawToBitmap()");
                        }
                    } catch (Throwable th) {
                        ResultCompanion resultCompanion = Result.b;
                        result = new Result.Failure(th);
                    }
                    Logger logger = AppLog.logger;
                    // A failure is reported to the logger and the callback is skipped, so the
                    // callback only receives a bitmap that was fully drawn.
                    Throwable error = Result.a(result);
                    if (error != null) {
                        logger.report(error);
                    }
                    if (!(result instanceof Result.Failure)) {
                        function1.invoke(result);
                    }
                }
                return;
            }
            case 21: {
                livekit.org.webrtc.d source = (livekit.org.webrtc.d) this.target;
                byte[] data = (byte[]) this.argument;
                // Kind 21 posts the bytes, wrapped in a webrtc c runnable, to the source's handler
                // so the work runs on that handler's thread.
                source.a.a.post(new livekit.org.webrtc.c(source, data));
                return;
            }
            case 22: {
                String eventName = (String) this.target;
                Bundle parameters = (Bundle) this.argument;
                // Guarded like kinds 7 and 8 but keyed on Language. A null name or context raises
                // NullPointerException through getClass(), and CrashShield handles it.
                if (CrashShield.crashingClasses.contains(Language.class)) {
                    return;
                }
                try {
                    eventName.getClass();
                    Context context = SdkContext.applicationContext();
                    context.getClass();
                    new AppEventLogger(context, null).logEvent(parameters, eventName);
                    return;
                } catch (Throwable th) {
                    CrashShield.handle(Language.class, th);
                    return;
                }
            }
            case 23:
                // Kind 23 forwards both functions to the static d method of CommandQueue.
                CommandQueue.d((Function0) this.target, (Function1) this.argument);
                return;
            case 24: {
                LifecycleOwner2 lifecycleOwner2 = (LifecycleOwner2) this.target;
                LifecycleCallback callback = (LifecycleCallback) this.argument;
                // Adds an observer that bridges the owner's lifecycle to the callback.
                lifecycleOwner2.getLifecycle().a(new LifecycleBridgeObserver(callback, lifecycleOwner2, (byte) 0));
                return;
            }
            case 25: {
                ProvidedHolder providedHolder = (ProvidedHolder) this.target;
                ValueSource valueSource = (ValueSource) this.argument;
                // The value may be provided once. Under the holder's lock the pending slot is
                // taken and cleared and the value stored, and the slot receives the source after
                // the lock is released. A later call reaches illegalState.
                if (providedHolder.value == ProvidedHolder.UNSET) {
                    DeferredSlot deferred;
                    synchronized (providedHolder) {
                        deferred = providedHolder.deferred;
                        providedHolder.deferred = null;
                        providedHolder.value = valueSource;
                    }
                    deferred.provide(valueSource);
                } else {
                    ErrorUtils.illegalState("provide() can be called only once.");
                }
                return;
            }
            case 26: {
                ValueCollector valueCollector = (ValueCollector) this.target;
                ValueSource valueSource = (ValueSource) this.argument;
                synchronized (valueCollector) {
                    // While value is null, sources are buffered in list. Once value exists, each
                    // source is read at once and its result added. Both paths run under the
                    // collector's lock.
                    if (valueCollector.value == null) {
                        valueCollector.list.add(valueSource);
                    } else {
                        valueCollector.value.add(valueSource.get());
                    }
                }
                return;
            }
            case 27: {
                List listeners = (List) this.target;
                Event event = (Event) this.argument;
                listeners.getClass();
                // Delivers the event's payload to each listener in list order. A listener that
                // throws stops delivery to the rest.
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    ((Listener) iterator.next()).onEvent(event.payload);
                }
                return;
            }
            case 28:
                completeWorkFuture();
                return;
            default:
                ((com.google.firebase.crashlytics.internal.common.a) this.target).b((String) this.argument, Boolean.FALSE);
                return;
        }
    }
}
