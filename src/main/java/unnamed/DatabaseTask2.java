/*
 * Database work for one transport context, chosen by kind. Kind 0 answers, inside a transaction,
 * whether the events table holds at least one row for the context and returns a Boolean. Any other
 * kind hands the work to the store's inTransaction with a TaggedAction tagged 17 and returns its
 * result as an Iterable. The context and repository are fixed at construction.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTask2 implements DatabaseTask {
    public final byte kind;
    public final StoreOwner repository;
    public final TransportContext contextId;


    public DatabaseTask2(StoreOwner repository, TransportContext contextId, byte kind) {
        this.kind = kind;
        this.repository = repository;
        this.contextId = contextId;
    }

    @Override
    public final Object execute() {
        byte kind = this.kind;
        TransportContext contextId = this.contextId;
        StoreOwner repository = this.repository;
        switch (kind) {
            case 0: {
                EventStore store = (EventStore) repository.eventStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextRowId = EventStore.findContextId(database, contextId);
                    // An unknown context short-circuits to false without querying events.
                    if (contextRowId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 is enough because only existence matters; moveToNext is true
                        // exactly when a row came back.
                        Cursor cursor = store.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextRowId.toString()});
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marks the transaction as successful so endTransaction commits it; without
                    // this call the work is rolled back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            }
            default: {
                EventStore store = (EventStore) repository.eventStore;
                store.getClass();
                return (Iterable) store.inTransaction(new TaggedAction(store, contextId, (byte) 17));
            }
        }
    }
}
