/*
 * Bundles many unrelated callbacks into one class. Each interface method casts the obj and tag
 * fields to the types it needs, and several methods switch on the byte id to choose between two
 * behaviours. Calling a method whose expected types differ from the stored fields throws
 * ClassCastException at the casts. The callbacks range from a rate-limit check and event-store
 * queries to cache, analytics, insets, tracing and cancellation hooks.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class TaggedAction implements Resolver, Observer, ItemConsumer, InsetsApplier, CancelCallback, TaskStep, Emitter, Writer, Reporter, Transformer, Availability, Continuation, Dispatcher, DatabaseTask {
    /**
     * Chooses the branch in applyInsets, execute, resolve and onCancel; every other method ignores
     * it.
     */
    public final byte id;
    public final Object obj;
    public final Object tag;

    public TaggedAction(Object obj, Object tag, byte id) {
        this.id = id;
        this.obj = obj;
        this.tag = tag;
    }

    @Override
    public boolean isAvailable() {
        Limiter limiter = (Limiter) this.obj;
        TimingStats stats = (TimingStats) this.tag;
        boolean finished = limiter.finished;
        // Once the limiter is finished, the cached true is returned without measuring again, so
        // the result is sticky. Otherwise the refreshed elapsed time is stored in stats, the
        // margin is added, and the sum is tested with isWithin against the limit; falling outside
        // the limit marks the limiter finished.
        if (!finished) {
            limiter.refresh();
            long elapsed = stats.elapsed = TimingStats.measure(limiter.source, stats.elapsed);
            return limiter.finished = !limiter.isWithin(limiter.limit, elapsed + stats.margin);
        }
        return finished;
    }

    @Override
    public void accept(Object obj) {
        // Forwards the binding's source details and URL visuals, together with the sink, to the
        // delegate passed in.
        Binding binding = (Binding) this.obj;
        Sink sink = (Sink) this.tag;
        ((Delegate) obj).onEvent(binding.sourceDetails, binding.urlVisuals, sink);
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.obj;
        TransportContext transportContext = (TransportContext) this.tag;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStoreConfig config = eventStore.config;
        ArrayList events = eventStore.loadEvents(database, transportContext, config.maxSize);
        // Fill the remaining capacity with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.priority) {
                // Each other priority only fills the room that is left. With maxSize 10 and 7
                // events already loaded, the next priority gets at most 3, and the loop stops once
                // remaining reaches 0.
                int remaining = config.maxSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.loadEvents(database, transportContext.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap();
        // Builds an IN list from the collected ids, with commas only between entries, so ids 4 and
        // 9 give event_id IN (4,9).
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            stringBuilder.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Metadata rows are grouped into one set per event id, and the set is created the
                // first time that id appears.
                Set entries = (Set) map.get(eventId);
                if (entries == null) {
                    entries = new HashSet();
                    map.put(eventId, entries);
                }
                entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        // Attach the loaded metadata to the matching events
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            long eventId = persistedEvent.id;
            if (map.containsKey(eventId)) {
                EventBuilder builder = persistedEvent.data.toBuilder();
                for (MetadataEntry metadataEntry : (Set<MetadataEntry>) map.get(eventId)) {
                    builder.put(metadataEntry.name, metadataEntry.value);
                }
                TransportContext eventContext = persistedEvent.transportContext;
                PersistedEventData eventData = builder.build();
                // Replacing through the iterator keeps the list order. Events without metadata
                // stay as loaded, and each rebuilt event keeps its id and transport context.
                listIterator.set(new PersistedEvent(eventId, eventContext, eventData));
            }
        }
        return events;
    }

    @Override
    public void setCacheFile(File cacheFile) {
        CacheManager cacheManager = (CacheManager) this.obj;
        // The store and file are assigned before the pending command runs, so that command sees
        // both. When no command is pending, nothing else happens.
        cacheManager.store = (CacheStore) this.tag;
        cacheManager.file = cacheFile;
        Runnable command = cacheManager.pending;
        if (command != null) {
            command.run();
        }
    }

    @Override
    public int matchScore(Object obj) {
        Context context = (Context) this.obj;
        androidx.media3.common.b format = (androidx.media3.common.b) this.tag;
        CandidateThumb candidateThumb = (CandidateThumb) obj;
        String name = candidateThumb.name;
        // Scores 1 only when the candidate's name equals format.p or the alternate MIME type from
        // MediaUtils, and the candidate also reports support and compatibility for the format;
        // otherwise it scores 0. The name check runs first, so a mismatch skips the other checks.
        return (name.equals(format.p) || name.equals(MediaUtils.alternateMimeType(format))) && candidateThumb.isSupported(context, format, false) && candidateThumb.isCompatible(format) ? 1 : 0;
    }

    @Override
    public void writeTo(Object obj, BooleanSparseArrayHolder booleanSparseArrayHolder) {
        WriteContext writeContext = (WriteContext) this.obj;
        Packet packet = (Packet) this.tag;
        WritableEvent writableEvent = (WritableEvent) obj;
        // Wraps the holder and the context's options in a CacheConfig, which the event then uses
        // to write the tagged packet.
        CacheConfig cacheConfig = new CacheConfig(booleanSparseArrayHolder, writeContext.options);
        WritableTarget writableTarget = (WritableTarget) writableEvent;
        writableTarget.write(packet, cacheConfig);
    }

    /**
     * Nothing runs when Analytics is in Guard.blocked. Errors are passed to Guard.handle instead
     * of being thrown, tagged with the part that failed.
     */
    public void initAnalytics() {
        Settings settings = (Settings) this.obj;
        String str = (String) this.tag;
        Set blocked = Guard.blocked;
        if (blocked.contains(Analytics.class)) {
            return;
        }
        try {
            boolean enabled = settings != null && settings.enabled;
            SdkCore sdkCore = SdkCore.INSTANCE;
            Toggle toggle = Toggle.INSTANCE;
            boolean toggleSet;
            // A blocked Toggle, or one whose load throws, counts as unset, and that stops the
            // setup.
            if (blocked.contains(Toggle.class)) {
                toggleSet = false;
            } else {
                try {
                    Toggle.INSTANCE.load();
                    toggleSet = Toggle.flag.isSet();
                } catch (Throwable error) {
                    Guard.handle(Toggle.class, error);
                    toggleSet = false;
                }
            }
            if (enabled && toggleSet) {
                Analytics analytics = Analytics.INSTANCE;
                if (!Guard.blocked.contains(analytics)) {
                    try {
                        // The setup task is scheduled only once
                        if (!Analytics.initialized) {
                            // The flag is set before the task is submitted, so later calls skip
                            // scheduling even while the first task is still pending.
                            Analytics.initialized = true;
                            SdkCore.getExecutor().execute(new AnalyticsInitTask(str, (byte) 0));
                        }
                    } catch (Throwable error) {
                        Guard.handle(analytics, error);
                    }
                }
            }
        } catch (Throwable error) {
            Guard.handle(Analytics.class, error);
        }
    }

    @Override
    public ThrowableCause applyInsets(ThrowableCause throwableCause, View view) {
        switch (this.id) {
            case 4:
                // Id 4 hands the wrapper, the view stored in tag, the incoming view and the value
                // to the wrapper's static m. Other ids pass the view, the value and the stored
                // Rect to the handler and cast its result.
                return DefaultInAppMessageViewWrapper.m((DefaultInAppMessageViewWrapper) this.obj, (View) this.tag, view, throwableCause);
            default:
                InsetsHandler handler = (InsetsHandler) this.obj;
                Rect rect = (Rect) this.tag;
                // Throws NullPointerException for a null view before the handler is called.
                view.getClass();
                return (ThrowableCause) handler.invoke(view, throwableCause, rect);
        }
    }

    @Override
    public void applyTo(Publisher publisher) {
        Transformer transformer = (Transformer) this.obj;
        Transformer transformer2 = (Transformer) this.tag;
        // Applies the obj transformer before the tag transformer, so the second one sees the
        // publisher after the first has changed it.
        transformer.applyTo(publisher);
        transformer2.applyTo(publisher);
    }

    @Override
    public Object execute() {
        StoreHolder storeHolder = (StoreHolder) this.obj;
        switch (this.id) {
            case 19:
                Iterable iterable = (Iterable) this.tag;
                EventStore eventStore = (EventStore) storeHolder.eventStore;
                eventStore.getClass();
                // The empty check avoids compiling a DELETE with an empty id list; both branches
                // return null.
                if (iterable.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in ".concat(EventStore.joinIds(iterable));
                    eventStore.getDatabase().compileStatement(statement).execute();
                }
                return null;
            default:
                // Records the number of events dropped per backend as invalid payloads
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.tag).entrySet()) {
                    EventStore metricsStore = (EventStore) storeHolder.metricsStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String str = (String) entry.getKey();
                    // Each map entry holds a string key and an Integer count, and the count is
                    // widened to long before it is recorded.
                    metricsStore.recordDropped(count, LogEventDropped$Reason.INVALID_PAYLOD, str);
                }
                return null;
        }
    }

    @Override
    public void invoke(Object obj) {
        Source source = (Source) this.obj;
        Sink sink = (Sink) this.tag;
        WritableTarget writableTarget = (WritableTarget) ((WritableEvent) obj);
        writableTarget.getClass();
        PeriodKey periodKey = source.periodKey;
        // Without a period key, the event is left untouched.
        if (periodKey != null) {
            Object shared = CacheConfig.shared;
            androidx.media3.common.b format = sink.format;
            format.getClass();
            SessionIdResolver resolver = writableTarget.idResolver;
            PlaybackTimeline timeline = source.timeline;
            periodKey.getClass();
            // The session id comes from the target's resolver for this timeline and period.
            String sessionId = resolver.resolveId(timeline, periodKey);
            CacheConfig cacheConfig = new CacheConfig(format, sessionId, (byte) 20);
            int trackType = sink.trackType;
            // Track type 0 or 2 fills the pending video slot, 1 fills audio and 3 fills text. Any
            // other type builds the config but stores it nowhere.
            if (trackType == 0 || trackType == 2) {
                writableTarget.pendingVideoFormat = cacheConfig;
            } else if (trackType == 1) {
                writableTarget.pendingAudioFormat = cacheConfig;
            } else if (trackType == 3) {
                writableTarget.pendingTextFormat = cacheConfig;
            }
        }
    }

    @Override
    public Object resolve(ChatCleanerDeps deps) {
        switch (this.id) {
            case 1:
                TracedResolver tracedResolver = (TracedResolver) this.obj;
                String str = (String) this.tag;
                try {
                    // Calling endSection in finally keeps trace sections balanced even when the
                    // delegate throws; tag supplies the section name.
                    Trace.beginSection(str);
                    return tracedResolver.delegate.resolve(deps);
                } finally {
                    Trace.endSection();
                }
            default:
                SwitchAdapter switchAdapter = (SwitchAdapter) this.obj;
                Context context = (Context) deps.get(Context.class);
                byte mode = switchAdapter.mode;
                // The value stays an empty string when the mode's source yields nothing, such as a
                // null ApplicationInfo or no installer.
                String installerPackageName = "";
                switch (mode) {
                    case 11:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            installerPackageName = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 12:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            installerPackageName = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        break;
                    case 13:
                        // Device features are checked in the order television, watch, automotive,
                        // embedded. The first one present wins, so a device that reports two of
                        // them gets the earlier name.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            installerPackageName = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            installerPackageName = "watch";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            installerPackageName = "auto";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            installerPackageName = "embedded";
                            break;
                        }
                        break;
                    default:
                        // Any other mode reads the installer package name and, when it is
                        // non-null, passes it through FirebaseCommonRegistrar.a.
                        String installerPackageName2 = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName2 != null) {
                            installerPackageName = FirebaseCommonRegistrar.a(installerPackageName2);
                            break;
                        }
                        break;
                }
                // Tag supplies the first LibraryVersion argument, and the selected string supplies
                // the second.
                return new LibraryVersion((String) this.tag, installerPackageName);
        }
    }

    @Override
    public void onCancel() {
        switch (this.id) {
            case 5:
                ((Animator) this.obj).end();
                // Id 5 ends the animator first; the verbose log then runs only when the G(2) check
                // passes.
                if (androidx.fragment.app.w.G(2)) {
                    Log.v("FragmentManager", "Animator from operation " + ((androidx.fragment.app.a0) this.tag) + " has been canceled.");
                    break;
                }
                break;
            default:
                ExpandableSection expandableSection = (ExpandableSection) this.obj;
                DispatchRunnable dispatchRunnable = (DispatchRunnable) this.tag;
                // The section is cancelled before the dispatch runnable runs.
                expandableSection.cancel();
                dispatchRunnable.run();
                break;
        }
    }

    @Override
    public void run() {
        Runner runner = (Runner) this.obj;
        CacheConfig cacheConfig = (CacheConfig) this.tag;
        // Builds a value from the tagged config, the runner's state and 0, and stores it in
        // runner.current.
        runner.current.set(runner.build(cacheConfig, runner.state, 0));
    }

    @Override
    public Object then(Task task) {
        Registry registry = (Registry) this.obj;
        String str = (String) this.tag;
        // The removal happens under the registry's lock, so it does not overlap other code
        // synchronized on the same registry. The task is returned unchanged for the next
        // continuation.
        synchronized (registry) {
            registry.pending.remove(str);
        }
        return task;
    }

    /**
     * Sets the same fields as the first constructor, but takes the String tag first.
     */
    public TaggedAction(String tag, Object obj, byte id) {
        this.id = id;
        this.tag = tag;
        this.obj = obj;
    }
}
