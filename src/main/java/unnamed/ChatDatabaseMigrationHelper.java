/*
 * Creates, drops and validates a four-table chat SQLite schema through ChatUiHelpers.executeSql
 * and AsyncResultBase.readTableSpec, and also declares an abstract axis-measurement API whose
 * concrete helpers come from createHelper. Both roles share the three fields. The layout
 * constructor fills them with Integer.MIN_VALUE, the passed object and a new Rect, while the
 * schema constructor fills them with a version and two hash strings. validateSchema reads each
 * table's live structure and compares it with a spec built in code that mirrors what
 * createAllTables creates.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class ChatDatabaseMigrationHelper {

    /**
     * Holds Integer.MIN_VALUE after the layout constructor and the given version number after the
     * schema constructor.
     */
    public int lastLayoutStart;

    /**
     * Typed Object because the layout constructor stores the passed layout object here while the
     * schema constructor stores the identity hash string.
     */
    public final Object layoutManager;

    /**
     * Holds a fresh Rect in layout form and the legacy identity hash string in schema form, so a
     * caller must know which constructor built the instance before casting it.
     */
    public final Object tmpRect;

    /**
     * The unique index on (lessonUuid, id) is what lets the suggestion table's composite foreign
     * key refer to those two columns, since SQLite requires a parent key to be a primary key or to
     * carry a unique index. IF NOT EXISTS lets the method run without failing on a database that
     * already has some of these tables.
     */
    public void createAllTables(ChatDatabaseConnection db) {
        ChatUiHelpers.executeSql(db, "CREATE TABLE IF NOT EXISTS `ChatDBEntity` (`idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatDBType` TEXT NOT NULL, `lessonUuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `transactionUniqueId` TEXT, `createdAt` INTEGER NOT NULL, `lastActivity` INTEGER NOT NULL, `progress` INTEGER, `stars` INTEGER, `text` TEXT NOT NULL, `audio_path` TEXT, `isAudio` INTEGER NOT NULL, `chatDBCoachmarkType` TEXT, `showCoachmarkAnimation` INTEGER NOT NULL, `rentavoCloser` INTEGER NOT NULL, `chatDBRealTimeFeedback` TEXT, `chatDBMicroWinInfo` TEXT, `showMicroWinAnimation` INTEGER NOT NULL, `editModeButtonVisible` INTEGER NOT NULL, `wordsCount` INTEGER, `ttsDurationSec` REAL, `voiceError` INTEGER, `topic_id` TEXT, `topic_name` TEXT, `lessonFeedback_scoreTitle` TEXT)");
        ChatUiHelpers.executeSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatDBEntity_lessonUuid_id` ON `ChatDBEntity` (`lessonUuid`, `id`)");
        ChatUiHelpers.executeSql(db, "CREATE TABLE IF NOT EXISTS `ChatUserLocalDBEntity` (`idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lessonUuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `chatUserLocalDBType` TEXT NOT NULL, `message` TEXT, `audio_path` TEXT)");
        ChatUiHelpers.executeSql(db, "CREATE TABLE IF NOT EXISTS `ChatSuggestionDBEntity` (`lessonUuid` TEXT NOT NULL, `messageIndex` INTEGER NOT NULL, `transactionUniqueId` TEXT NOT NULL, `suggestions` TEXT NOT NULL, `force` INTEGER NOT NULL, PRIMARY KEY(`lessonUuid`, `messageIndex`), FOREIGN KEY(`lessonUuid`, `messageIndex`) REFERENCES `ChatDBEntity`(`lessonUuid`, `id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        ChatUiHelpers.executeSql(db, "CREATE TABLE IF NOT EXISTS `LiveKitVisemesEntity` (`lessonUuid` TEXT NOT NULL, `messageIndex` INTEGER NOT NULL, `visemes` TEXT NOT NULL, `captions` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`lessonUuid`, `messageIndex`))");
        ChatUiHelpers.executeSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row in room_master_table,
        // overwriting the stored hash on each call instead of adding rows.
        ChatUiHelpers.executeSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72fb35d0e500bf655d6564979a30d5ff')");
    }

    /**
     * Drops only the four entity tables, and SQLite removes the unique index together with its
     * table; room_master_table is not touched here.
     */
    public void dropAllTables(ChatDatabaseConnection db) {
        ChatUiHelpers.executeSql(db, "DROP TABLE IF EXISTS `ChatDBEntity`");
        ChatUiHelpers.executeSql(db, "DROP TABLE IF EXISTS `ChatUserLocalDBEntity`");
        ChatUiHelpers.executeSql(db, "DROP TABLE IF EXISTS `ChatSuggestionDBEntity`");
        ChatUiHelpers.executeSql(db, "DROP TABLE IF EXISTS `LiveKitVisemesEntity`");
    }

    public void onPreMigrate(ChatDatabaseConnection db) {
    }

    /**
     * Every call throws IllegalStateException; nothing here supports moving to a lower schema
     * version.
     */
    public void onDowngrade(ChatDatabaseConnection connection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onOpen(ChatDatabaseConnection db) {
    }

    /**
     * Passes the connection to AppHelpers.dropFtsSyncTriggers after migration; the pre-migrate and
     * open hooks above do nothing.
     */
    public void onPostMigrate(ChatDatabaseConnection connection) {
        AppHelpers.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks the tables in a fixed order and returns at the first one whose live structure differs
     * from its expected TableSpec, so a failure names only one table; success requires all four to
     * match. The failure message carries both the expected and found specs, and both outcomes pass
     * the same trailing byte 1.
     */
    public SchemaCheckResult validateSchema(ChatDatabaseConnection db) {
        final LinkedHashMap<String, ColumnSpec> _columnsChatDBEntity = new LinkedHashMap<>();
        // ColumnSpec's first argument mirrors the column's place in the primary key: 1 for idLocal
        // here, 1 and 2 for lessonUuid and messageIndex in the composite-key tables, and 0 for
        // every other column. The final flag matches NOT NULL in the CREATE statement, for example
        // true for chatDBType and false for transactionUniqueId.
        _columnsChatDBEntity.put("idLocal", new ColumnSpec(1, 1, "idLocal", "INTEGER", null, true));
        _columnsChatDBEntity.put("chatDBType", new ColumnSpec(0, 1, "chatDBType", "TEXT", null, true));
        _columnsChatDBEntity.put("lessonUuid", new ColumnSpec(0, 1, "lessonUuid", "TEXT", null, true));
        _columnsChatDBEntity.put("id", new ColumnSpec(0, 1, "id", "INTEGER", null, true));
        _columnsChatDBEntity.put("transactionUniqueId", new ColumnSpec(0, 1, "transactionUniqueId", "TEXT", null, false));
        _columnsChatDBEntity.put("createdAt", new ColumnSpec(0, 1, "createdAt", "INTEGER", null, true));
        _columnsChatDBEntity.put("lastActivity", new ColumnSpec(0, 1, "lastActivity", "INTEGER", null, true));
        _columnsChatDBEntity.put("progress", new ColumnSpec(0, 1, "progress", "INTEGER", null, false));
        _columnsChatDBEntity.put("stars", new ColumnSpec(0, 1, "stars", "INTEGER", null, false));
        _columnsChatDBEntity.put("text", new ColumnSpec(0, 1, "text", "TEXT", null, true));
        _columnsChatDBEntity.put("audio_path", new ColumnSpec(0, 1, "audio_path", "TEXT", null, false));
        _columnsChatDBEntity.put("isAudio", new ColumnSpec(0, 1, "isAudio", "INTEGER", null, true));
        _columnsChatDBEntity.put("chatDBCoachmarkType", new ColumnSpec(0, 1, "chatDBCoachmarkType", "TEXT", null, false));
        _columnsChatDBEntity.put("showCoachmarkAnimation", new ColumnSpec(0, 1, "showCoachmarkAnimation", "INTEGER", null, true));
        _columnsChatDBEntity.put("rentavoCloser", new ColumnSpec(0, 1, "rentavoCloser", "INTEGER", null, true));
        _columnsChatDBEntity.put("chatDBRealTimeFeedback", new ColumnSpec(0, 1, "chatDBRealTimeFeedback", "TEXT", null, false));
        _columnsChatDBEntity.put("chatDBMicroWinInfo", new ColumnSpec(0, 1, "chatDBMicroWinInfo", "TEXT", null, false));
        _columnsChatDBEntity.put("showMicroWinAnimation", new ColumnSpec(0, 1, "showMicroWinAnimation", "INTEGER", null, true));
        _columnsChatDBEntity.put("editModeButtonVisible", new ColumnSpec(0, 1, "editModeButtonVisible", "INTEGER", null, true));
        _columnsChatDBEntity.put("wordsCount", new ColumnSpec(0, 1, "wordsCount", "INTEGER", null, false));
        _columnsChatDBEntity.put("ttsDurationSec", new ColumnSpec(0, 1, "ttsDurationSec", "REAL", null, false));
        _columnsChatDBEntity.put("voiceError", new ColumnSpec(0, 1, "voiceError", "INTEGER", null, false));
        _columnsChatDBEntity.put("topic_id", new ColumnSpec(0, 1, "topic_id", "TEXT", null, false));
        _columnsChatDBEntity.put("topic_name", new ColumnSpec(0, 1, "topic_name", "TEXT", null, false));
        _columnsChatDBEntity.put("lessonFeedback_scoreTitle", new ColumnSpec(0, 1, "lessonFeedback_scoreTitle", "TEXT", null, false));
        final LinkedHashSet<ForeignKeySpec> _foreignKeysChatDBEntity = new LinkedHashSet<>();
        final LinkedHashSet<IndexSpec> _indicesChatDBEntity = new LinkedHashSet<>();
        // Must match the CREATE UNIQUE INDEX statement: same name, unique flag true, and columns
        // lessonUuid then id, both ascending.
        _indicesChatDBEntity.add(new IndexSpec("index_ChatDBEntity_lessonUuid_id", true, IndexOverflowHelper.listOf(new String[]{"lessonUuid", "id"}), IndexOverflowHelper.listOf(new String[]{"ASC", "ASC"})));
        final TableSpec _infoChatDBEntity = new TableSpec("ChatDBEntity", _columnsChatDBEntity, _foreignKeysChatDBEntity, _indicesChatDBEntity);
        // The check uses TableSpec.equals, so every column, foreign key and index listed above
        // must agree with what readTableSpec returns for the table.
        final TableSpec _existingChatDBEntity = AsyncResultBase.readTableSpec(db, "ChatDBEntity");
        if (!_infoChatDBEntity.equals(_existingChatDBEntity)) {
            return new SchemaCheckResult(false, "ChatDBEntity(com.rentavo.chat.core.data.database.dbos.ChatDbo).\n"
                    + " Expected:\n" + _infoChatDBEntity + "\n" + " Found:\n" + _existingChatDBEntity, (byte) 1);
        }
        final LinkedHashMap<String, ColumnSpec> _columnsChatUserLocalDBEntity = new LinkedHashMap<>();
        _columnsChatUserLocalDBEntity.put("idLocal", new ColumnSpec(1, 1, "idLocal", "INTEGER", null, true));
        _columnsChatUserLocalDBEntity.put("lessonUuid", new ColumnSpec(0, 1, "lessonUuid", "TEXT", null, true));
        _columnsChatUserLocalDBEntity.put("id", new ColumnSpec(0, 1, "id", "INTEGER", null, true));
        _columnsChatUserLocalDBEntity.put("chatUserLocalDBType", new ColumnSpec(0, 1, "chatUserLocalDBType", "TEXT", null, true));
        _columnsChatUserLocalDBEntity.put("message", new ColumnSpec(0, 1, "message", "TEXT", null, false));
        _columnsChatUserLocalDBEntity.put("audio_path", new ColumnSpec(0, 1, "audio_path", "TEXT", null, false));
        final LinkedHashSet<ForeignKeySpec> _foreignKeysChatUserLocalDBEntity = new LinkedHashSet<>();
        final LinkedHashSet<IndexSpec> _indicesChatUserLocalDBEntity = new LinkedHashSet<>();
        final TableSpec _infoChatUserLocalDBEntity = new TableSpec("ChatUserLocalDBEntity", _columnsChatUserLocalDBEntity, _foreignKeysChatUserLocalDBEntity, _indicesChatUserLocalDBEntity);
        final TableSpec _existingChatUserLocalDBEntity = AsyncResultBase.readTableSpec(db, "ChatUserLocalDBEntity");
        if (!_infoChatUserLocalDBEntity.equals(_existingChatUserLocalDBEntity)) {
            return new SchemaCheckResult(false, "ChatUserLocalDBEntity(com.rentavo.chat.core.data.database.dbos.ChatUserLocalDbo).\n"
                    + " Expected:\n" + _infoChatUserLocalDBEntity + "\n" + " Found:\n" + _existingChatUserLocalDBEntity, (byte) 1);
        }
        final LinkedHashMap<String, ColumnSpec> _columnsChatSuggestionDBEntity = new LinkedHashMap<>();
        _columnsChatSuggestionDBEntity.put("lessonUuid", new ColumnSpec(1, 1, "lessonUuid", "TEXT", null, true));
        _columnsChatSuggestionDBEntity.put("messageIndex", new ColumnSpec(2, 1, "messageIndex", "INTEGER", null, true));
        _columnsChatSuggestionDBEntity.put("transactionUniqueId", new ColumnSpec(0, 1, "transactionUniqueId", "TEXT", null, true));
        _columnsChatSuggestionDBEntity.put("suggestions", new ColumnSpec(0, 1, "suggestions", "TEXT", null, true));
        _columnsChatSuggestionDBEntity.put("force", new ColumnSpec(0, 1, "force", "INTEGER", null, true));
        final LinkedHashSet<ForeignKeySpec> _foreignKeysChatSuggestionDBEntity = new LinkedHashSet<>();
        // The two action strings correspond to ON DELETE CASCADE and ON UPDATE NO ACTION in the
        // CREATE statement. The column lists pair lessonUuid with the parent's lessonUuid and
        // messageIndex with the parent's id.
        _foreignKeysChatSuggestionDBEntity.add(new ForeignKeySpec(IndexOverflowHelper.listOf(new String[]{"lessonUuid", "messageIndex"}), IndexOverflowHelper.listOf(new String[]{"lessonUuid", "id"}), "ChatDBEntity", "CASCADE", "NO ACTION"));
        final LinkedHashSet<IndexSpec> _indicesChatSuggestionDBEntity = new LinkedHashSet<>();
        final TableSpec _infoChatSuggestionDBEntity = new TableSpec("ChatSuggestionDBEntity", _columnsChatSuggestionDBEntity, _foreignKeysChatSuggestionDBEntity, _indicesChatSuggestionDBEntity);
        final TableSpec _existingChatSuggestionDBEntity = AsyncResultBase.readTableSpec(db, "ChatSuggestionDBEntity");
        if (!_infoChatSuggestionDBEntity.equals(_existingChatSuggestionDBEntity)) {
            return new SchemaCheckResult(false, "ChatSuggestionDBEntity(com.rentavo.chat.core.data.database.dbos.ChatSuggestionDbo).\n"
                    + " Expected:\n" + _infoChatSuggestionDBEntity + "\n" + " Found:\n" + _existingChatSuggestionDBEntity, (byte) 1);
        }
        final LinkedHashMap<String, ColumnSpec> _columnsLiveKitVisemesEntity = new LinkedHashMap<>();
        _columnsLiveKitVisemesEntity.put("lessonUuid", new ColumnSpec(1, 1, "lessonUuid", "TEXT", null, true));
        _columnsLiveKitVisemesEntity.put("messageIndex", new ColumnSpec(2, 1, "messageIndex", "INTEGER", null, true));
        _columnsLiveKitVisemesEntity.put("visemes", new ColumnSpec(0, 1, "visemes", "TEXT", null, true));
        // '[]' is given with its quotes, matching the DEFAULT '[]' clause in the CREATE statement;
        // this is the only column in the schema with a default value.
        _columnsLiveKitVisemesEntity.put("captions", new ColumnSpec(0, 1, "captions", "TEXT", "'[]'", true));
        final LinkedHashSet<ForeignKeySpec> _foreignKeysLiveKitVisemesEntity = new LinkedHashSet<>();
        final LinkedHashSet<IndexSpec> _indicesLiveKitVisemesEntity = new LinkedHashSet<>();
        final TableSpec _infoLiveKitVisemesEntity = new TableSpec("LiveKitVisemesEntity", _columnsLiveKitVisemesEntity, _foreignKeysLiveKitVisemesEntity, _indicesLiveKitVisemesEntity);
        final TableSpec _existingLiveKitVisemesEntity = AsyncResultBase.readTableSpec(db, "LiveKitVisemesEntity");
        if (!_infoLiveKitVisemesEntity.equals(_existingLiveKitVisemesEntity)) {
            return new SchemaCheckResult(false, "LiveKitVisemesEntity(com.rentavo.chat.core.data.database.dbos.MessageReplayDataDbo).\n"
                    + " Expected:\n" + _infoLiveKitVisemesEntity + "\n" + " Found:\n" + _existingLiveKitVisemesEntity, (byte) 1);
        }
        return new SchemaCheckResult(true, null, (byte) 1);
    }

    /**
     * Picks the concrete helper from the orientation: 0 and 1 each build an OrientationAxisHelper
     * tagged with that value as a byte, and any other value goes to Failures.raise. null is
     * returned only if raise returns normally.
     */
    public static ChatDatabaseMigrationHelper createHelper(androidx.recyclerview.widget.f layoutManager, int orientation) {
        ChatDatabaseMigrationHelper orientationHelper;
        switch (orientation) {
            case 0: {
                orientationHelper = new OrientationAxisHelper(layoutManager, (byte) 0);
                break;
            }
            case 1: {
                orientationHelper = new OrientationAxisHelper(layoutManager, (byte)1);
                break;
            }
            default: {
                Failures.raise("invalid orientation");
                return null;
            }
        }
        return orientationHelper;
    }

    /**
     * Layout form: keeps the layout manager and a scratch rect.
     */
    public ChatDatabaseMigrationHelper(androidx.recyclerview.widget.f layoutManager) {
        this.lastLayoutStart = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    /**
     * Schema form: the same fields hold the version and the two identity hashes.
     */
    public ChatDatabaseMigrationHelper(int version, String identityHash, String legacyIdentityHash) {
        this.lastLayoutStart = version;
        this.layoutManager = identityHash;
        this.tmpRect = legacyIdentityHash;
    }

    /**
     * Subclasses such as OrientationAxisHelper supply every measurement below for their own axis;
     * the base class holds no axis logic itself.
     */
    abstract public int getDecoratedMeasurement(View view);
    abstract public int getDecoratedMeasurementInOther(View view);
    abstract public int getDecoratedEnd(View view);
    abstract public int getDecoratedStart(View view);

    abstract public int getEnd();
    abstract public int getEndAfterPadding();
    abstract public int getStartAfterPadding();
    abstract public int getEndPadding();
    abstract public int getStartPadding();
    abstract public int getModeSize();
    abstract public int getTotalSpace();

    abstract public int getDecoratedEndWithMargin(View view);
    abstract public int getDecoratedStartWithMargin(View view);

    abstract public void offsetChildren(int offset);
}
