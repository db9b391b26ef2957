/*
 * Runs one of two event-store database jobs, each inside its own transaction, and returns that
 * job's result. The dropped-count job hands the log_event_dropped cursor, an empty map and a fresh
 * builder to an EventStoreOperation, and the query result is returned. The purge job returns the
 * number of deleted event rows as an Integer.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventStoreTask implements DatabaseTask {
    public final EventStore eventStore;
    public final byte mode;

    public EventStoreTask(EventStore eventStore, byte method) {
        this.mode = method;
        this.eventStore = eventStore;
    }

    // Mode 0 loads the dropped-event counts; any other mode purges events older than the maximum age.
    @Override
    public final Object execute() {
        byte tmpByte = this.mode;
        EventStore eventStore = this.eventStore;
        switch (tmpByte) {
            case 0:
                eventStore.getClass();
                int rows = LogEventDroppedRecord.defaultCount;
                LogEventDroppedBuilder logEventDroppedBuilder = new LogEventDroppedBuilder();
                logEventDroppedBuilder.primary = null;
                logEventDroppedBuilder.entries = new ArrayList();
                logEventDroppedBuilder.secondary = null;
                logEventDroppedBuilder.name = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    // setTransactionSuccessful is reached only if the query returns normally; if
                    // it throws, that call is skipped and endTransaction rolls the transaction
                    // back.
                    Object query = EventStore.query(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new EventStoreOperation(eventStore, hashMap, logEventDroppedBuilder, (byte) 7));
                    database.setTransactionSuccessful();
                    return query;
                } finally {
                    database.endTransaction();
                }
            default:
                // The cutoff is the current time minus maxAgeMs; e.g. a time of 10,000 and a max
                // age of 3,000 give 7,000, so events stamped below 7,000 are counted and deleted.
                long cutoff = eventStore.clock.getTime() - eventStore.config.maxAgeMs;
                SQLiteDatabase database2 = eventStore.getDatabase();
                database2.beginTransaction();
                int delete;
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    // Counts are grouped per transport_name and recorded as MESSAGE_TOO_OLD before
                    // the delete, in the same transaction, so the dropped tallies and the removal
                    // commit or roll back together.
                    Cursor rawQuery = database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            eventStore.recordDropped(rawQuery.getInt(0), LogEventDropped$Reason.MESSAGE_TOO_OLD, rawQuery.getString(1));
                        }
                    } finally {
                        // The cursor is closed even if recording a count throws.
                        rawQuery.close();
                    }
                    delete = database2.delete("events", "timestamp_ms < ?", strArr);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                return Integer.valueOf(delete);
        }
    }
}
