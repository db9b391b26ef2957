/*
 * Room builds the database from four entities and four DAO getters, and every list-of-strings
 * column goes through DbConverters. Changing any listed entity means raising version, because Room
 * checks the stored schema against it. With exportSchema false, no schema file is written at build
 * time.
 */
package com.rentavo.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import unnamed.ChatDbo;
import unnamed.ChatSuggestionDbEntity;
import unnamed.ChatUserLocalEntity;
import unnamed.LessonStore;
import unnamed.LiveKitVisemesEntity;
import unnamed.RoomSuspendHelper;
import unnamed.RoomTransactionRunner;
import unnamed.ChatUserLocalDao;

/**
 * The app's chat database. Room's compiler writes RentavoDatabase_Impl, and each DAO's *_Impl,
 * from these declarations.
 */
@Database(
        entities = {ChatDbo.class, ChatUserLocalEntity.class, ChatSuggestionDbEntity.class, LiveKitVisemesEntity.class},
        version = 12,
        exportSchema = false)
@TypeConverters(DbConverters.class)
public abstract class RentavoDatabase extends RoomDatabase {
    // Room implements each abstract getter in the generated class, and the object it returns is of
    // the declared return type.
    public abstract RoomSuspendHelper chatDao();

    public abstract ChatUserLocalDao chatUserLocalDao();

    public abstract RoomTransactionRunner chatSuggestionDao();

    public abstract LessonStore liveKitVisemesDao();
}
