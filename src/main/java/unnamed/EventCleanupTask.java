/*
 * Serves two roles, chosen by which constructor ran. The scheduling constructor stores a task:
 * schedule wraps the Runnable or Callable together with the request and hands it to the owner's
 * scheduler, to run after delay in timeUnit. The cleanup constructor stores an uploader, a batch
 * of events and a transport context for cleanup. Within one database transaction, cleanup raises
 * the attempt count of the given events, reports and deletes every event that reached 16 attempts,
 * and then records the next call time for the context.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventCleanupTask implements FutureScheduler, DatabaseTask {
    /**
     * The cleanup constructor sets this to 2, and the scheduling constructor sets it to the
     * caller's value. schedule treats 0 as a Runnable task and any other value as a Callable.
     */
    public final byte kind;
    /**
     * Holds either a Runnable or Callable for scheduling or the Iterable of events for cleanup;
     * timeUnit likewise holds either a TimeUnit or an EventTransportContext.
     */
    public final Object items;
    public final Object timeUnit;
    public final long delay;
    public final Object owner;

    public EventCleanupTask(EventUploader owner, Iterable eventsToDelete, EventTransportContext context, long maxAge) {
        this.kind = 2;
        this.owner = owner;
        this.items = eventsToDelete;
        this.timeUnit = context;
        this.delay = maxAge;
    }

    @Override
    public final ScheduledFuture schedule(MultiKindHolder request) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
            {
                return ((CloseableOwner)this.owner).scheduler.schedule(
                        new ExecutorDispatchRunnable2((CloseableOwner)this.owner, (Runnable)this.items, request, (byte) 1),
                        this.delay,
                        (TimeUnit)this.timeUnit);
            }
            default:
            {
                return ((CloseableOwner)this.owner).scheduler.schedule(
                        new ExecutorDispatchRunnable((CloseableOwner)this.owner, (Callable)this.items, request, (byte) 0),
                        this.delay,
                        (TimeUnit)this.timeUnit);
            }
        }
    }

    @Override
    public final Object cleanup() {
        EventUploader uploader = (EventUploader) this.owner;
        Iterable eventsToDelete = (Iterable) this.items;
        EventTransportContext context = (EventTransportContext) this.timeUnit;
        EventDatabase eventStore = (EventDatabase) uploader.eventDatabase;
        eventStore.getClass();
        // An empty batch skips the whole transaction, but the next call time below is still
        // written.
        if (eventsToDelete.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventDatabase.toInClause(eventsToDelete));
            SQLiteDatabase database = eventStore.getDatabase();
            database.beginTransaction();
            try {
                database.compileStatement(sql).execute();
                // Counts, per transport, the rows at or above the limit after the increment. For
                // example, an event at 15 attempts reaches 16 here, is counted, and is then
                // deleted.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(0);
                        String string = cursor.getString(1);
                        eventStore.recordLogEventDropped(i, LogEventDropped$Reason.MAX_RETRIES_REACHED, string);
                    }
                } finally {
                    cursor.close();
                }
                // Runs inside the same transaction as the count, so the rows deleted are exactly
                // the ones just reported as dropped.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                // endTransaction commits only if setTransactionSuccessful was reached. Any
                // exception in between rolls back the increment, the drop reports and the delete
                // together.
                database.endTransaction();
            }
        }
        // delay holds the maxAge passed to the constructor and is added to the uploader clock's
        // current time; for example, a time of 1000 and a delay of 500 store 1500.
        long nextCallTime = ((TimeSource) uploader.clock).getTime() + this.delay;
        eventStore.inTransaction(new NextCallTimeUpdate(nextCallTime, context));
        return null;
    }

    public EventCleanupTask(CloseableOwner owner, Object task, long delay, TimeUnit timeUnit, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = task;
        this.delay = delay;
        this.timeUnit = timeUnit;
    }
}
