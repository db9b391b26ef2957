/*
 * Bundles several small callbacks that share three untyped slots, first, second and third, whose
 * types depend on which interface method runs and, for apply, on kind. Most of the code serves the
 * event store: apply with kind 5 writes one event with its transport context, payload chunks and
 * metadata, kind 6 reads stored events from a cursor, and other kinds build a dropped-event
 * report. execute logs, stores an event by running a kind-5 instance inside the store's
 * transaction, and then asks the backend to schedule delivery. The remaining methods forward their
 * slots to Braze, to track creation or to Task callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.IInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventStoreOperation implements IWebViewClientStateListener, Continuation, DatabaseTask, TrackFactory, SuccessContinuation, TaskAction {
    /**
     * Selects the branch of apply; only 5 and 6 are named, and every other value takes the
     * dropped-event branch.
     */
    public final byte kind;
    /**
     * First of three slots read through casts; each method assumes its own types, so an instance
     * built for one method fails with ClassCastException in another.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public EventStoreOperation(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Passes the three slots to BrazeInAppMessageManager.p as view wrapper, manager and activity.
     */
    public void a() {
        BrazeInAppMessageManager.p((IInAppMessageViewWrapper) this.first, (BrazeInAppMessageManager) this.second, (Activity) this.third);
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore;
        int i;
        TransportContext transportContext;
        SQLiteDatabase db;
        ArrayList storedEvents;
        HashMap mappedData;
        ArrayList groups;
        switch (this.kind) {
            default:
                // Collects dropped-event counts per log source together with the global metrics state.
                eventStore = (EventStore) this.first;
                // Entries already in the caller's map are kept, and new rows are appended to them.
                mappedData = (HashMap) this.second;
                LogEventDroppedBuilder builder = (LogEventDroppedBuilder) this.third;
                groups = (ArrayList) builder.groups;
                // Rows are read as column 0 transport name, column 1 reason code and column 2
                // event count.
                Cursor droppedCursor = (Cursor) obj;
                eventStore.getClass();
                while (droppedCursor.moveToNext()) {
                    String transportName = droppedCursor.getString(0);
                    int reason = droppedCursor.getInt(1);
                    // Code 0 and any unlisted code keep REASON_UNKNOWN; an unlisted code such as 9
                    // is also logged through Logger.debugFormatted.
                    LogEventDropped$Reason droppedReason = LogEventDropped$Reason.REASON_UNKNOWN;
                    if (reason != 0) {
                        if (reason == 1) {
                            droppedReason = LogEventDropped$Reason.MESSAGE_TOO_OLD;
                        } else if (reason == 2) {
                            droppedReason = LogEventDropped$Reason.CACHE_FULL;
                        } else if (reason == 3) {
                            droppedReason = LogEventDropped$Reason.PAYLOAD_TOO_BIG;
                        } else if (reason == 4) {
                            droppedReason = LogEventDropped$Reason.MAX_RETRIES_REACHED;
                        } else if (reason == 5) {
                            droppedReason = LogEventDropped$Reason.INVALID_PAYLOD;
                        } else if (reason == 6) {
                            droppedReason = LogEventDropped$Reason.SERVER_ERROR;
                        } else {
                            Logger.debugFormatted(reason, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    long events = droppedCursor.getLong(2);
                    // The list is created the first time a transport name appears, so two rows for
                    // the same name end up in one group.
                    if (!mappedData.containsKey(transportName)) {
                        mappedData.put(transportName, new ArrayList());
                    }
                    ((List) mappedData.get(transportName)).add(new DroppedEvent(events, droppedReason));
                }
                // Groups follow HashMap iteration order, so their order in the report need not
                // match the row order.
                for (Map.Entry entry : (Set<Map.Entry>) mappedData.entrySet()) {
                    EventGroup grp = new EventGroup((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue()));
                    groups.add(grp);
                }
                long now = eventStore.clock.now();
                SQLiteDatabase stateDb = eventStore.openDatabase();
                // The row of global_log_event_state is read inside a transaction, and the result
                // pairs the last metrics upload time with now from the store's clock.
                stateDb.beginTransaction();
                GlobalLogState globalState;
                try {
                    Cursor stateCursor = stateDb.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        globalState = new GlobalLogState(lastUpload, now);
                    } finally {
                        stateCursor.close();
                    }
                    stateDb.setTransactionSuccessful();
                } finally {
                    stateDb.endTransaction();
                }
                builder.globalState = globalState;
                // Used storage is page_size times page_count; for example 4096-byte pages times
                // 250 pages gives 1,024,000 bytes, paired with the default config's
                // maxStorageBytes.
                long pageCount = eventStore.openDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = eventStore.openDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxStorageBytes = StoreConfig.DEFAULT.maxStorageBytes;
                PageBudget countBudget = new PageBudget(usedBytes, maxStorageBytes);
                builder.storageBudget = new ContentHolder(countBudget);
                builder.sourceName = (String) eventStore.sessionId.get();
                return new LogEventDroppedRecord((GlobalLogState) builder.globalState, Collections.unmodifiableList(groups), (ContentHolder) builder.storageBudget, (String) builder.sourceName);
            // Inserts one event and returns its row id, or -1 when it is dropped for lack of
            // space; obj is the open database.
            case 5:
                eventStore = (EventStore) this.first;
                EventData event = (EventData) this.second;
                transportContext = (TransportContext) this.third;
                db = (SQLiteDatabase) obj;
                long pc = eventStore.openDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long ps = eventStore.openDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreConfig cfg = eventStore.config;

                // The event is dropped when the database already uses the configured storage limit.
                if (pc * ps >= cfg.maxStorageBytes) {
                    // Counts one dropped event with reason CACHE_FULL under this transport name
                    // before returning -1, so nothing is inserted.
                    eventStore.recordDropped(1L, LogEventDropped$Reason.CACHE_FULL, event.transportName);
                    return Long.valueOf(-1L);
                } else {
                    // Reuses a matching transport_contexts row; otherwise inserts one with
                    // next_request_ms 0 and, when extras exist, the extras as Base64 text (flag 0
                    // is Base64.DEFAULT), and uses the inserted row id.
                    Long contextId = EventStore.findContextId(db, transportContext);
                    long longContextId;
                    if (contextId != null) {
                        longContextId = contextId.longValue();
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("backend_name", transportContext.backendName);
                        contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(transportContext.priority)));
                        contentValues.put("next_request_ms", 0);
                        if (transportContext.extras != null) {
                            contentValues.put("extras", Base64.encodeToString(transportContext.extras, 0));
                        }
                        longContextId = db.insert("transport_contexts", null, contentValues);
                    }
                    int maxBlobSize = cfg.maxBlobSize;
                    EncodedPayload encodedPayload = event.payload;
                    byte[] bytes = encodedPayload.bytes;
                    // A payload exactly maxBlobSize long is still stored inline; longer payloads
                    // get an empty payload column and inline set to false.
                    boolean canStoreInline = bytes.length <= maxBlobSize;
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("context_id", Long.valueOf(longContextId));
                    contentValues2.put("transport_name", event.transportName);
                    contentValues2.put("timestamp_ms", Long.valueOf(event.timestampMs));
                    contentValues2.put("uptime_ms", Long.valueOf(event.uptimeMs));
                    contentValues2.put("payload_encoding", encodedPayload.encoding.name);
                    contentValues2.put("code", event.code);
                    contentValues2.put("num_attempts", 0);
                    contentValues2.put("inline", Boolean.valueOf(canStoreInline));
                    contentValues2.put("payload", canStoreInline ? encodedPayload.bytes : new byte[0]);
                    contentValues2.put("product_id", event.productId);
                    contentValues2.put("pseudonymous_id", event.pseudonymousId);
                    contentValues2.put("experiment_ids_clear_blob", event.experimentIdsClear);
                    contentValues2.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                    // This row id links the payload chunks and metadata rows inserted below.
                    long newEventId = db.insert("events", null, contentValues2);
                    // Payloads above the inline limit are stored as numbered chunks.
                    if (!canStoreInline) {
                        // Worked case: 2500 bytes with maxBlobSize 1000 gives ceil(2.5) = 3
                        // chunks, covering [0,1000), [1000,2000) and [2000,2500) with sequence_num
                        // 1, 2 and 3; Math.min clips the last chunk.
                        int splits = (int) Math.ceil(((double) bytes.length) / ((double) maxBlobSize));
                        for (i = 1; i <= splits; i++) {
                            byte[] chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bytes.length));
                            ContentValues chunkValue = new ContentValues();
                            chunkValue.put("event_id", Long.valueOf(newEventId));
                            chunkValue.put("sequence_num", Integer.valueOf(i));
                            chunkValue.put("bytes", chunk);
                            db.insert("event_payloads", null, chunkValue);
                        }
                    }
                    // Adds one event_metadata row per metadata entry, holding its name and value
                    // as text.
                    for (Object metadataEntry : Collections.unmodifiableMap(event.metadata).entrySet()) {
                        Map.Entry entry2 = (Map.Entry) metadataEntry;
                        ContentValues metaValue = new ContentValues();
                        metaValue.put("event_id", Long.valueOf(newEventId));
                        metaValue.put("name", (String) entry2.getKey());
                        metaValue.put("value", (String) entry2.getValue());
                        db.insert("event_metadata", null, metaValue);
                    }
                    return Long.valueOf(newEventId);
                }
            // Turns each cursor row into a StoredEvent for the given transport context and appends
            // it to the list in second; the method returns null because that list carries the
            // result.
            case 6:
                eventStore = (EventStore) this.first;
                storedEvents = (ArrayList) this.second;
                transportContext = (TransportContext) this.third;
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // Column layout: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding, 5
                    // inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id, 10
                    // and 11 experiment id blobs.
                    boolean isInline = cursor.getInt(7) != 0;
                    EventBuilder builder2 = new EventBuilder();
                    // Each row gets a fresh builder and metadata map, so values from one row never
                    // carry into the next.
                    builder2.metadata = new HashMap();

                    String transportName = cursor.getString(1);
                    // A null transport name goes to ThrowHelper.throwNull and the loop stops, so
                    // later rows are not read.
                    if (transportName == null) {
                        ThrowHelper.throwNull("Null transportName");
                        break;
                    }
                    builder2.transportName = transportName;
                    builder2.timestampMs = cursor.getLong(2);
                    builder2.uptimeMs = cursor.getLong(3);
                    if (isInline) {
                        String enc = cursor.getString(4);
                        // A null encoding column falls back to EventStore.EMPTY_ENCODING.
                        EncodingName encoding = enc == null ? EventStore.EMPTY_ENCODING : new EncodingName(enc);
                        byte[] payload = cursor.getBlob(5);
                        builder2.payload = new EncodedPayload(encoding, payload);
                    } else {
                        String enc = cursor.getString(4);
                        EncodingName encoding = enc == null ? EventStore.EMPTY_ENCODING : new EncodingName(enc);
                        SQLiteDatabase database = eventStore.openDatabase();
                        String[] str = {String.valueOf(id)};
                        // Ordering by sequence_num returns the chunks in the order kind 5 wrote
                        // them.
                        Cursor query = database.query(
                                "event_payloads",
                                new String[]{"bytes"},
                                "event_id = ?",
                                str,
                                null,
                                null,
                                "sequence_num");
                        try {
                            ArrayList payload = new ArrayList();
                            // Two passes: first sum the chunk lengths to size the array, then copy
                            // each chunk at a running offset; chunks of 1000, 1000 and 500 give
                            // 2500 bytes at offsets 0, 1000 and 2000.
                            int length = 0;
                            while (query.moveToNext()) {
                                byte[] b = query.getBlob(0);
                                payload.add(b);
                                length += b.length;
                            }
                            byte[] bytes2 = new byte[length];
                            int offset = 0;
                            for (int i2 = 0; i2 < payload.size(); i2++) {
                                byte[] queryBytes = (byte[]) payload.get(i2);
                                System.arraycopy(queryBytes, 0, bytes2, offset, queryBytes.length);
                                offset += queryBytes.length;
                            }
                            builder2.payload = new EncodedPayload(encoding, bytes2);
                        } finally {
                            // The chunk cursor is closed even when reading fails.
                            query.close();
                        }
                    }
                    // Optional columns are set only when not SQL NULL; otherwise the builder keeps
                    // its defaults.
                    if (!cursor.isNull(6)) {
                        builder2.code = Integer.valueOf(cursor.getInt(6));
                    }
                    if (!cursor.isNull(8)) {
                        builder2.productId = Integer.valueOf(cursor.getInt(8));
                    }
                    if (!cursor.isNull(9)) {
                        builder2.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder2.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder2.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    storedEvents.add(new StoredEvent(id, transportContext, builder2.build()));
                }
                return null;
        }
    }

    @Override
    public List createTracks(int trackIndex, TrackGroup trackGroup, int[] formatSupport) {
        TrackSelectorParameters parameters = (TrackSelectorParameters) this.first;
        String firstString = (String) this.second;
        String secondString = (String) this.third;
        ListBuilder tracks = ImmutableList.k();
        for (int i = 0; i < trackGroup.length; i++) {
            tracks.add(new AudioTrackInfo(trackIndex, trackGroup, i, parameters, formatSupport[i], firstString, secondString));
        }
        return tracks.build();
    }

    @Override
    public Object execute() {
        SchedulerTask schedulerTask = (SchedulerTask) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventData eventData = (EventData) this.third;
        EventStore eventStore = schedulerTask.store;
        eventStore.getClass();
        Priority priority = transportContext.priority;
        String str = eventData.transportName;
        String str2 = transportContext.backendName;
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is on for this
        // tag.
        if (Log.isLoggable("TRuntime.SQLiteEventStore", 3)) {
            Log.d("TRuntime.SQLiteEventStore", "Storing event with priority=" + priority + ", name=" + str + " for destination " + str2);
        }
        ((Long) eventStore.runInTransaction(new EventStoreOperation(eventStore, eventData, transportContext, (byte) 5))).getClass();
        schedulerTask.backend.schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource _successContinuation__actual = (TaskCompletionSource) this.first;
        AtomicBoolean _atomicBoolean__isComplete = (AtomicBoolean) this.second;
        CancellationTokenSource receiver = (CancellationTokenSource) this.third;
        if (task.isSuccessful()) {
            _successContinuation__actual.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            _successContinuation__actual.trySetException(task.getException());
        } else if (_atomicBoolean__isComplete.getAndSet(true)) {
            receiver.cancel();
        }
        // Returns a completed Task with a null result whatever branch ran.
        return Tasks.forResult((Object) null);
    }

    @Override
    public Task then(Object obj) {
        return FirebaseMessaging.b((FirebaseMessaging) this.first, (String) this.second, (TopicRequest) this.third, (String) obj);
    }
}
