/*
 * Bundles unrelated deferred actions into one Runnable: a byte tag selects the action in run() and
 * two Object fields carry its inputs. The general constructor takes any tag, while the three typed
 * constructors fix tags 1, 4 and 16 and place their arguments in the slots those branches read.
 * Each branch casts payload and argument to the types it expects and does its work on the thread
 * that calls run(). Most branches then return; branch 16 throws instead, and the default branch
 * handles every tag outside 0 to 28. The static sneakyThrow helper serves branch 13's error path.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.strictmode.Violation;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.mixpanel.android.sessionreplay.logging.LogLevel;
import com.mixpanel.android.util.RemoteService$ServiceUnavailableException;
import com.revenuecat.purchases.common.Dispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Chooses the branch in run(); the typed constructors fix it to 1, 4 or 16, the general one
     * accepts any byte, and values outside 0 to 28 fall to the default branch.
     */
    public final byte taskType;
    /**
     * Holds the branch's main object; run() casts it to the type that branch expects, so a tag
     * paired with the wrong object fails with ClassCastException only when run() is called.
     */
    public final Object payload;
    public final Object argument;

    /**
     * Takes the tag last; payload and argument are stored untouched for run() to cast later.
     */
    public DispatchRunnable4(Object payload, Object argument, byte type) {
        this.taskType = type;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Sets up branch 1, which persists the throwable as a non-fatal event through the controller's
     * core.
     */
    public DispatchRunnable4(SettingsController controller, Throwable throwable) {
        this.taskType = 1;
        this.payload = controller;
        this.argument = throwable;
    }

    /**
     * Sets up branch 4: only the view and the rect are kept, as payload and argument, for the
     * bounds fill.
     */
    public DispatchRunnable4(ViewBoundsHelper helper, View view, Rect rect) {
        this.taskType = 4;
        this.payload = view;
        this.argument = rect;
    }

    /**
     * The violation is stored as payload and the message as argument, the same slots branch 16
     * reads them back from.
     */
    public DispatchRunnable4(String message, Violation violation) {
        this.taskType = 16;
        this.argument = message;
        this.payload = violation;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Branch 0 stores a new string value only when it differs from the stored one,
                // then submits a TaskRunnable2 with tag 28 to the request's worker.
                final SettingsController controller = (SettingsController) this.payload;
                final String rawValue = (String) this.argument;
                final CrashlyticsSettingsRequest request = controller.core.d;
                // The raw value goes through StringSanitizer with 1024 as the first argument, and
                // the sanitized result is what gets compared and stored; a null result is handled
                // as its own case below.
                final String sanitized = StringSanitizer.sanitize(1024, rawValue);
                final Object lock = request.reference;
                // Reading, comparing and setting under the reference's own lock keeps two
                // concurrent calls from both seeing the old value and both storing.
                synchronized (lock) {
                    boolean unchanged;
                    final String current = (String)((AtomicMarkableReference)request.reference).getReference();
                    // Null matches null, so a null value over an empty reference counts as
                    // unchanged; equals() is called only on a non-null value.
                    if (sanitized == null) {
                        unchanged = (current == null);
                    }
                    else {
                        unchanged = sanitized.equals(current);
                    }
                    // An unchanged value returns inside the lock, so no worker task is queued; a
                    // changed one is stored with its mark set to true, and the task is queued
                    // after the lock is released.
                    if (unchanged) {
                        return;
                    }
                    ((AtomicMarkableReference)request.reference).set(sanitized, true);
                }
                ((com.google.firebase.crashlytics.internal.concurrency.a)request.worker).b.e(new TaskRunnable2(request, (byte)28));
                return;
            case 1:
                // Branch 1 records the throwable as a non-fatal error event for the open session,
                // with an empty custom-key map.
                final SettingsController settingsController = (SettingsController) this.payload;
                final Throwable t = (Throwable) this.argument;
                final Map empty = Collections.EMPTY_MAP;

                {
                    final com.google.firebase.crashlytics.internal.common.a core = settingsController.core;
                    // The thread recorded is the one running this task, which can differ from the
                    // thread that raised the throwable.
                    final Thread currentThread = Thread.currentThread();
                    {
                        final CrashHandler handler = core.n;
                        // Proceeds when there is no crash handler or the handler's closed flag is
                        // false; a closed handler drops the event without any log line.
                        if (!(handler != null) || !handler.closed.get()) {
                            final long currentTimeMillis = System.currentTimeMillis();
                            // Integer division truncates to whole seconds, so 5,999 ms becomes 5.
                            final long timestampSeconds = currentTimeMillis / 1000L;
                            final String sessionId = core.e();
                            // Without an open session the event is only logged as a warning and
                            // never written.
                            if (sessionId == null) {
                                Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable)null);
                            }
                            else {
                                final EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, empty);
                                final String message = "Persisting non-fatal event for session ".concat(sessionId);
                                // Level 2 is Log.VERBOSE, so this line appears only when that tag
                                // allows verbose output; the event is persisted either way.
                                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                                    Log.v("FirebaseCrashlytics", message, (Throwable)null);
                                }
                                // Passes "error" as the event type and false as the final flag,
                                // together with the session metadata built above.
                                core.m.persistEvent(t, currentThread, "error", metadata, false);
                            }
                        }
                    }
                }
                return;
            case 2:
                // Branch 2 applies the priority, and the StrictMode thread policy when one is set,
                // to the current thread before running the wrapped runnable; neither setting is
                // put back afterwards, so later work on the same thread keeps them.
                final PriorityRunnable priorityRunnable = (PriorityRunnable) this.payload;
                final Runnable runnable = (Runnable) this.argument;
                android.os.Process.setThreadPriority(priorityRunnable.priority);
                if (priorityRunnable.policy != null) {
                    StrictMode.setThreadPolicy(priorityRunnable.policy);
                }
                runnable.run();
                return;
            case 3:
                // Branch 3 hands the wrapper and the parent view group to the open helper.
                DefaultInAppMessageViewWrapper$open$2.b((DefaultInAppMessageViewWrapper) this.payload, (ViewGroup) this.argument);
                return;
            case 4:
                // Branch 4 fills the given rect from the view through ViewBoundsHelper.
                ViewBoundsHelper.fillBounds((View) this.payload, (Rect) this.argument);
                return;
            case 5:
                androidx.fragment.app.e fragmentOperation = (FragmentOperation) this.payload;
                final androidx.fragment.app.a0 operation = (androidx.fragment.app.a0) this.argument;
                // Branch 5 first runs the operation's completion step, then builds and logs the
                // message only when the level check with 2 passes, so no string is built
                // otherwise.
                fragmentOperation.a();
                if (androidx.fragment.app.w.G(2)) {
                    final String string = "Transition for operation " + operation + " has completed";
                    Log.v("FragmentManager", string);
                    return;
                }
                return;
            case 6:
                // Branch 6 forwards the cache event to the dispatcher held by the config's holder,
                // on whatever thread runs this task.
                final CacheConfig cacheConfig = (CacheConfig) this.payload;
                final CacheEvent cacheEvent = (CacheEvent) this.argument;
                ((CacheHolder) cacheConfig.holder).dispatcher.dispatch(cacheEvent);
                return;
            case 7:
                final Callable callable = (Callable) this.payload;
                // Branch 7 runs the callable and settles the future with its return value or with
                // the thrown Exception; Errors are not caught and escape run().
                final SettableFutureImpl settableFutureImpl = (SettableFutureImpl) ((MultiKindHolder)this.argument).payload;
                try {
                    settableFutureImpl.set(callable.call());
                }
                catch (Exception error) {
                    settableFutureImpl.setException(error);
                }
                return;
            case 8:
                // Branch 8 passes the runnable and the dispatcher to the dispatcher's static
                // helper.
                Dispatcher.a((Runnable) this.payload, (Dispatcher) this.argument);
                return;
            case 9:
                final ListenerHolder listenerHolder = (ListenerHolder) this.payload;
                final AccessTokenRequest tokenRequest = (AccessTokenRequest) this.argument;
                // Branch 9 builds a failed pending result from the status carried in the request's
                // data and enqueues it on the listener's primary factory.
                final MutexFactory mutexFactory = (MutexFactory) listenerHolder.primary;
                final AccessTokenRequest create = PendingResult.create();
                final Status2 status = (Status2) tokenRequest.data;
                // A null status fails here and an OK status fails the argument check below, so
                // only a non-OK status ever reaches the queue.
                Assertions.checkNotNull(status, "status");
                final StatusResult statusResult = new StatusResult(status, null);
                Assertions.checkArgument("cannot use OK status: %s", status, !status.isOk());
                // The fresh object from create() supplies the metadata and pick, while its result
                // field is set to the failed status before the PendingResult is built from all
                // three.
                create.result = statusResult;
                mutexFactory.enqueue(new PendingResult(statusResult, (Metadata)create.data, (PickResult2)create.pick));
                return;
            case 10:
                final ListenerHolder listenerHolder2 = (ListenerHolder) this.payload;
                // Branch 10 forwards the request's own result, metadata and pick unchanged, with
                // none of the status checks of branch 9.
                final AccessTokenRequest tokenRequest2 = (AccessTokenRequest) this.argument;
                ((MutexFactory)listenerHolder2.primary).enqueue(new PendingResult((StatusResult)tokenRequest2.result, (Metadata)tokenRequest2.data, (PickResult2)tokenRequest2.pick));
                return;
            case 11:
                final ListenerHolder listenerHolder3 = (ListenerHolder) this.payload;
                final IOException resolveError = (IOException) this.argument;
                final MutexFactory mutexFactory2 = (MutexFactory) listenerHolder3.primary;
                final AccessTokenRequest create2 = PendingResult.create();
                // Branch 11 turns a host-resolution IOException into an UNKNOWN status whose
                // description appends a value read from the channel and whose cause is the
                // original exception, then enqueues it the same way as branch 9.
                final Status2 withCause = Status2.UNKNOWN.withDescription("Unable to resolve host " + ((io.grpc.internal.c)listenerHolder3.channel).v).withCause(resolveError);
                final StatusResult statusResult2 = new StatusResult(withCause, null);
                Assertions.checkArgument("cannot use OK status: %s", withCause, !withCause.isOk());
                create2.result = statusResult2;
                mutexFactory2.enqueue(new PendingResult(statusResult2, (Metadata)create2.data, (PickResult2)create2.pick));
                return;
            case 12:
                final TouchEventSource touchEventSource = (TouchEventSource) this.payload;
                final EventSinkHolder eventSinkHolder = (EventSinkHolder) this.argument;
                // Converts current milliseconds to seconds as a double and back below; for 10,000
                // ms that gives 10.0 s and a stamp of 10,000 − 800 = 9,200 ms, truncated to long.
                final double seconds = (double)HashUtils.timestampMillis() / 1000.0;
                // Event type 3 carries the touch point's x and y as its data.
                final Point point = touchEventSource.point;
                // The touch is stamped 800 ms before the current time
                final SessionEvent touchEvent = new SessionEvent(
                        3,
                        new DetailedData(point.x, point.y),
                        (long)(-800.0 + seconds * 1000.0)
                );
                final ArrayList<Object> kind = SessionLogger.kind;
                // The event is logged at DEBUG before it is emitted to the sink.
                SessionLogger.log(LogLevel.DEBUG, "Received touch event: " + touchEvent);
                eventSinkHolder.sink.emit(touchEvent);
                return;
            case 13:
                final RawScreenshotEvent rawScreenshotEvent = (RawScreenshotEvent) this.payload;
                final EventSinkHolder eventSinkHolder3 = (EventSinkHolder) this.argument;
                SessionEvent sessionEvent;
                // Branch 13 turns a screenshot into either a full snapshot event, for the initial
                // frame, or an incremental event that only swaps the image source.
                if (rawScreenshotEvent.isInitial) {
                    try {
                        // The template is a complete document with fixed node ids: a style sheet,
                        // then a phone div holding a screen div holding an img whose src is the
                        // PNG as a Base64 data URI. Flag 2 is Base64.NO_WRAP, so the encoding has
                        // no line breaks inside the JSON string. The timestamp is set again from a
                        // fresh Date after decoding.
                        final Object decoded = JsonHolder.json.decodeFromString((Deserializer) SessionEvent.Companion.serializer(), IndentUtils.trimIndent("\n            {\n                \"type\": 2,\n                \"data\": {\n                    \"discriminator\": \"node\",\n                    \"node\": {\n                        \"type\": 0,\n                        \"childNodes\": [\n                            {\n                                \"type\": 1,\n                                \"name\": \"html\",\n                                \"publicId\": \"\",\n                                \"systemId\": \"\",\n                                \"id\": 2\n                            },\n                            {\n                                \"type\": 2,\n                                \"tagName\": \"html\",\n                                \"childNodes\": [\n                                    {\n                                        \"type\": 2,\n                                        \"tagName\": \"head\",\n                                        \"attributes\": {},\n                                        \"childNodes\": [\n                                            {\n                                                \"type\": 2,\n                                                \"tagName\": \"style\",\n                                                \"attributes\": {},\n                                                \"childNodes\": [\n                                                    {\n                                                        \"type\": 3,\n                                                        \"textContent\": \"body { display: flex; justify-content: center; align-items: center; height: 100vh; margin: 0px;}.phone {  padding: 10px; border-radius: 50px; background-color: rgb(51, 51, 51); box-shadow: rgba(0, 0, 0, 0.1) 0px 4px 6px; position: relative; overflow: hidden; }.phone::before, .phone::after { position: absolute; background-color: rgb(0, 0, 0); width: 50px; height: 4px; border-radius: 2px; }.phone::before { top: 8px; left: 50%; transform: translateX(-50%); }.phone::after { bottom: 8px; left: 50%; transform: translateX(-50%); }.screen { width: 100%; height: 100%; display: flex; justify-content: center; align-items: center; background-color: white; border-radius: 40px; }.screen img { width: 100%; height: auto; border-radius: 40px; }\",\n                                                        \"isStyle\": true,\n                                                        \"id\": 18\n                                                    }\n                                                ],\n                                                \"id\": 17\n                                            }\n                                        ],\n                                        \"id\": 4\n                                    },\n                                   {\n                                      \"type\":2,\n                                      \"tagName\":\"body\",\n                                      \"attributes\":{\n                                         \n                                      },\n                                      \"childNodes\":[\n                                         {\n                                            \"type\":2,\n                                            \"tagName\":\"div\",\n                                            \"attributes\":{\n                                               \"class\":\"phone\"\n                                            },\n                                            \"childNodes\":[\n                                               {\n                                                  \"type\":2,\n                                                  \"tagName\":\"div\",\n                                                  \"attributes\":{\n                                                     \"class\":\"screen\"\n                                                  },\n                                                  \"childNodes\":[\n                                                     {\n                                                        \"type\":2,\n                                                        \"tagName\":\"img\",\n                                                        \"attributes\":{\n                                                           \"src\":\"data:image/png;base64," + Base64.encodeToString(rawScreenshotEvent.data, 2) + "\"\n                                                        },\n                                                        \"childNodes\":[\n                                                           \n                                                        ],\n                                                        \"id\":28\n                                                     }\n                                                  ],\n                                                  \"id\":29\n                                               }\n                                            ],\n                                            \"id\":27\n                                         }\n                                      ],\n                                      \"id\":25\n                                   }\n                                ],\n                                \"id\": 3\n                            }\n                        ],\n                        \"id\": 1\n                    }\n                },\n                \"timestamp\": " + new Date().getTime() + "\n            }\n        "));
                        ((SessionEvent) decoded).timestamp = new Date().getTime();
                        sessionEvent = (SessionEvent) decoded;
                    }
                    catch (Exception decodeError) {
                        final ArrayList<Object> kind4 = SessionLogger.kind;
                        // A decode failure is logged, reported as a tracking event with the
                        // message under "Error" (or "Unknown error" when the message is null), and
                        // leaves the event null so nothing is emitted.
                        SessionLogger.log(LogLevel.ERROR, StringUtils.concat("Error decoding main event JSON: ", decodeError.getMessage()));
                        final com.mixpanel.android.sessionreplay.utils.a tracker = ReplayGlobals.instance;
                        final JSONObject jsonObject = new JSONObject();
                        final String errorMessage = decodeError.getMessage();
                        try {
                            jsonObject.put("Error", errorMessage == null ? "Unknown error" : errorMessage);
                        }
                        catch (JSONException putError) {
                            // JSONObject.put declares JSONException, so it is rethrown unchecked
                            // through sneakyThrow rather than swallowed.
                            throw sneakyThrow(putError);
                        }
                        com.mixpanel.android.sessionreplay.utils.a.a(tracker, "[SR] Error: Decoding Main Session Event", jsonObject);
                        sessionEvent = null;
                    }
                }
                else {
                    // Later frames become a type 3 event whose second list holds one attribute
                    // node mapping src to the new data URI; the other three lists are empty and
                    // the stamp is the current time in milliseconds.
                    sessionEvent = new SessionEvent(3, new SessionAttributesData(
                            EmptyList.a,
                            kotlin.collections.a.c(new AttributeNode(HashUtils.singletonMap("src", "data:image/png;base64," + Base64.encodeToString(rawScreenshotEvent.data, 2)))),
                            EmptyList.a,
                            EmptyList.a),
                            HashUtils.timestampMillis());
                }
                // Only a decode failure in the initial-frame path leaves this null.
                if (sessionEvent != null) {
                    eventSinkHolder3.sink.emit(sessionEvent);
                }
                return;
            case 14:
                final Player player = (Player) this.payload;
                final PlayerUpdate playerUpdate = (PlayerUpdate) this.argument;
                // Branch 14 subtracts this update's count from the outstanding total and acts only
                // when the total reaches 0, so queued updates are applied once with the last
                // snapshot; with 3 outstanding and a delta of 2, nothing happens until a later
                // update brings it to 0.
                player.pendingUpdates -= playerUpdate.delta;
                // A carried index is remembered across the batch and marks that a notification
                // with that index is owed.
                if (playerUpdate.hasIndex) {
                    player.pendingIndex = playerUpdate.index;
                    player.hasPendingUpdate = true;
                }
                if (player.pendingUpdates == 0) {
                    final Timeline timeline = playerUpdate.snapshot.timeline;
                    final boolean wasEmpty = player.currentSnapshot.timeline.isEmpty();
                    boolean changed = false;
                    int currentWindowIndex = -1;
                    long pendingPositionMs;
                    // When the old timeline had content and the new one is empty, the pending
                    // period index resets to −1 and the position to 0.
                    if (!wasEmpty) {
                        final boolean nowEmpty = timeline.isEmpty();
                        changed = false;
                        currentWindowIndex = -1;
                        if (nowEmpty) {
                            player.pendingPeriodIndex = -1;
                            player.pendingPositionMs = 0L;
                        }
                    }
                    // A non-empty new timeline is read as a concatenation whose children must
                    // match the period holders one for one; each holder receives the child at its
                    // own index.
                    if (!timeline.isEmpty()) {
                        final List<Timeline> list = Arrays.asList(((ConcatenatedTimeline)timeline).timelines);
                        Assertions.checkState(list.size() == player.periodHolders.size());
                        for (int i = 0; i < list.size(); ++i) {
                            ((PeriodHolder)player.periodHolders.get(i)).period = list.get(i);
                        }
                    }
                    // With no pending index, changed stays false, the window index stays −1 and
                    // the position takes the fixed constant.
                    if (player.hasPendingUpdate) {
                        int bothEmpty;
                        if (playerUpdate.snapshot.timeline.isEmpty() && player.currentSnapshot.timeline.isEmpty()) {
                            bothEmpty = 1;
                        }
                        else {
                            bothEmpty = 0;
                        }
                        final boolean sameMediaPeriod = playerUpdate.snapshot.mediaPeriodId.isSameMediaPeriod(player.currentSnapshot.mediaPeriodId);
                        int samePosition;
                        if (playerUpdate.snapshot.positionUs == player.currentSnapshot.lastPositionUs) {
                            samePosition = 1;
                        }
                        else {
                            samePosition = 0;
                        }
                        // The update counts as a change unless both timelines are empty or it
                        // keeps the same media period at the same position; the same period with
                        // positionUs 5,000,000 against a last position of 4,000,000 is a change.
                        changed = ((bothEmpty != 0 || (sameMediaPeriod && samePosition != 0)) ^ true);
                        if (changed) {
                            // The window index is read before notifyTimeline is called with the
                            // new snapshot.
                            currentWindowIndex = player.getCurrentWindowIndex();
                            // An empty timeline or an ad period uses the snapshot position as it
                            // is.
                            if (timeline.isEmpty() || playerUpdate.snapshot.mediaPeriodId.isAd()) {
                                pendingPositionMs = playerUpdate.snapshot.positionUs;
                            }
                            else {
                                final PlayerSnapshot snapshot = playerUpdate.snapshot;
                                // Otherwise the period is looked up by uid into the reused period
                                // object and its offset in the window is added, for example
                                // 2,000,000 + 500,000 = 2,500,000.
                                timeline.getPeriodByUid(snapshot.mediaPeriodId.periodUid, player.period);
                                pendingPositionMs = snapshot.positionUs + player.period.positionInWindowUs;
                            }
                        }
                        else {
                            // The same fixed constant is passed in both no-change branches.
                            pendingPositionMs = -9223372036854775807L;
                        }
                    }
                    else {
                        pendingPositionMs = -9223372036854775807L;
                    }
                    // The flag is cleared before notifying so the next batch starts without a
                    // leftover index request; notifyTimeline receives 1 as its second argument.
                    player.hasPendingUpdate = false;
                    player.notifyTimeline(playerUpdate.snapshot, 1, changed, player.pendingIndex, pendingPositionMs, currentWindowIndex);
                }
                return;
            case 15:
                final EventRecorder eventRecorder = (EventRecorder) this.payload;
                final TrackedEvent trackedEvent = (TrackedEvent) this.argument;
                try {
                    // Branch 15 records the event and logs success; every failure is logged by
                    // category and swallowed, so run() returns normally either way.
                    eventRecorder.record(trackedEvent);
                    PainterResolver.info("MixpanelAPI.FeatureFlagManager", "First-time event recorded successfully: ".concat(trackedEvent.getName()));
                }
                catch (RemoteService$ServiceUnavailableException unavailable) {
                    final String string2 = "Recording API failed for event " + trackedEvent.getName() + " - Service unavailable: " + unavailable.getMessage() + ". Event tracked locally but server may not be notified.";
                    // Level 5 is Log.WARN; the service-unavailable and network cases warn only
                    // when that level is loggable, while bad request data and unexpected errors go
                    // to the error logger without that check.
                    if (PainterResolver.isLoggable(5)) {
                        Log.w("MixpanelAPI.FeatureFlagManager", string2, (Throwable)unavailable);
                    }
                }
                catch (IOException networkError) {
                    final String string3 = "Recording API failed for event " + trackedEvent.getName() + " - Network error: " + networkError.getMessage() + ". Event tracked locally but server may not be notified.";
                    if (PainterResolver.isLoggable(5)) {
                        Log.w("MixpanelAPI.FeatureFlagManager", string3, (Throwable)networkError);
                    }
                }
                catch (JSONException jsonError) {
                    PainterResolver.error("MixpanelAPI.FeatureFlagManager", "Recording API failed for event " + trackedEvent.getName() + " - Invalid request data: " + jsonError.getMessage() + ". This may indicate a bug.", (Throwable)jsonError);
                }
                catch (Exception unexpected) {
                    PainterResolver.error("MixpanelAPI.FeatureFlagManager", "Recording API failed for event " + trackedEvent.getName() + " - Unexpected error: " + unexpected.getClass().getName() + ": " + unexpected.getMessage(), (Throwable)unexpected);
                }
                return;
            case 16:
                final String violationMessage = (String) this.argument;
                final Violation cause = (Violation) this.payload;
                // Branch 16 logs the violation with its message and then throws it; it compiles
                // without a throws clause, so the violation is unchecked and ends run() with that
                // exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(violationMessage), (Throwable)cause);
                throw cause;
            case 17:
                final ArrayList<Pair> pairs = (ArrayList<Pair>) this.payload;
                final GraphRequestBatch graphRequestBatch = (GraphRequestBatch) this.argument;
                // Branch 17 hands each callback its paired result in list order, and only after
                // all of them runs each batch callback's delegate.
                for (final Pair pair : pairs) {
                    final GraphCallback callback = (GraphCallback) pair.first;
                    final Object second = pair.second;
                    callback.handle((GraphResult)second);
                }
                final Iterator<DelegateHolder2> callbackIterator = graphRequestBatch.callbacks.iterator();
                while (callbackIterator.hasNext()) {
                    callbackIterator.next().delegate.run();
                }
                return;
            // Branch 18 resumes the continuation with the argument as its value and Unit.INSTANCE
            // as the second argument.
            case 18:
                ((CancellableContinuation) this.payload).resume((ResumeValue) this.argument, Unit.INSTANCE);
                return;
            case 19:
                final ResultSupplier supplier = (ResultSupplier) this.payload;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                // Branch 19 mirrors branch 7 for a TaskCompletionSource: the computed value
                // completes the task, and any Exception fails it instead.
                try {
                    taskCompletionSource.setResult(supplier.compute());
                }
                catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                }
                return;
            case 20:
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.payload;
                final JobParameters jobParameters = (JobParameters) this.argument;
                final int schedulerState = JobInfoSchedulerService.a;
                // Passing false for the reschedule flag tells the job scheduler that this job is
                // done and should not be retried.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 21:
                final SemaphoreGuard semaphoreGuard = (SemaphoreGuard) this.payload;
                final Runnable runnable2 = (Runnable) this.argument;
                final Semaphore semaphore = (Semaphore) semaphoreGuard.semaphore;
                // Branch 21 runs the task and then, in finally, releases the permit and drains, so
                // a throwing task still returns its permit; the release comes first so a permit is
                // free when the drain runs.
                try {
                    runnable2.run();
                }
                finally {
                    semaphore.release();
                    semaphoreGuard.drain();
                }
                return;
            case 22:
                final MetricsReporter metricsReporter = (MetricsReporter) this.payload;
                final TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.argument;
                // Branches 22 to 26 each forward one media metrics object to the reporter's
                // session, one branch per event kind.
                MediaMetricsReporting.reportTrackChangeEvent(metricsReporter.session, trackChangeEvent);
                return;
            case 23:
                final MetricsReporter metricsReporter2 = (MetricsReporter) this.payload;
                final NetworkEvent networkEvent = (NetworkEvent) this.argument;
                MediaMetricsReporting.reportNetworkEvent(metricsReporter2.session, networkEvent);
                return;
            case 24:
                final MetricsReporter metricsReporter3 = (MetricsReporter) this.payload;
                final PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.argument;
                MediaMetricsReporting.reportPlaybackErrorEvent(metricsReporter3.session, playbackErrorEvent);
                return;
            case 25:
                final MetricsReporter metricsReporter4 = (MetricsReporter) this.payload;
                final PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.argument;
                MediaMetricsReporting.reportPlaybackMetrics(metricsReporter4.session, playbackMetrics);
                return;
            case 26:
                final MetricsReporter metricsReporter5 = (MetricsReporter) this.payload;
                final PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.argument;
                MediaMetricsReporting.reportPlaybackStateEvent(metricsReporter5.session, playbackStateEvent);
                return;
            // Branch 27 passes the screen event straight to the consumer.
            case 27:
                ((EventConsumer) this.payload).accept((ScreenEvent) this.argument);
                return;
            case 28:
                final View view = (View) this.payload;
                final FocusWatcher focusWatcher = (FocusWatcher) this.argument;
                // Branch 28 does nothing once FocusWatcher is in the disabled set; otherwise only
                // EditText views are matched, and any Throwable is reported through ErrorGuard
                // instead of escaping.
                if (!ErrorGuard.disabled.contains(FocusWatcher.class)) {
                    try {
                        final View targetView = view;
                        if (targetView instanceof EditText) {
                            focusWatcher.matchInputText(targetView);
                        }
                    }
                    catch (Throwable failure) {
                        ErrorGuard.report(FocusWatcher.class, failure);
                    }
                }
                return;
            default:
                final NetworkMonitor networkMonitor = (NetworkMonitor) this.payload;
                final Context context = (Context) this.argument;
                // Every tag outside 0 to 28 ends here: a new receiver with tag 8 is registered for
                // connectivity-change broadcasts on the given context, and each run registers
                // another one.
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new DispatchReceiver(networkMonitor, (byte)8), intentFilter);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
