package com.rentavo.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import unnamed.ChatUserLocalEntity;
import unnamed.LessonStore;
import unnamed.LiveKitVisemesEntity;
import unnamed.TransactionRunner2;

/**
 * The app's chat database. Room's compiler writes RentavoDatabase_Impl from this class.
 */
@Database(entities = {ChatUserLocalEntity.class, LiveKitVisemesEntity.class}, version = 12, exportSchema = false)
public abstract class RentavoDatabase extends RoomDatabase {
    public abstract TransactionRunner2 chatUserLocalDao();

    public abstract LessonStore liveKitVisemesDao();
}
