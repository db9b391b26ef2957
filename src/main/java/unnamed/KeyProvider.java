package unnamed;

import com.rentavo.data.database.RentavoDatabase;

import javax.inject.Provider;

/**
 * AppComponent's providers of the chat database's DAOs: one class for the four, over the provider
 * of the database; the tag picks the DAO, in the order the database declares them. Their
 * consumers (ChatLocalDataSource, ChatCleanerDeps) cast tag 0 to RoomSuspendHelper, 1 to
 * RoomTransactionRunner, 2 to ChatUserLocalDao and 3 to LessonStore.
 */
public final class KeyProvider implements Provider<Object> {
    public final Provider database;
    public final byte tag;

    public KeyProvider(Provider database, byte tag) {
        this.database = database;
        this.tag = tag;
    }

    @Override
    public Object get() {
        RentavoDatabase db = (RentavoDatabase) database.get();
        switch (tag) {
            case 0:
                return db.chatDao();
            case 1:
                return db.chatSuggestionDao();
            case 2:
                return db.chatUserLocalDao();
            case 3:
                return db.liveKitVisemesDao();
            default:
                throw new AssertionError(tag);
        }
    }
}
