package com.rentavo.data.database

import androidx.room.RoomDatabase
import unnamed.LessonStore
import unnamed.RoomSuspendHelper
import unnamed.RoomTransactionRunner
import unnamed.ChatUserLocalDao

/**
 * Room generates RentavoDatabase_Impl, which supplies each of these DAO instances.
 */
abstract class RentavoDatabase : RoomDatabase() {
    abstract fun chatDao(): RoomSuspendHelper
    abstract fun chatUserLocalDao(): ChatUserLocalDao
    abstract fun chatSuggestionDao(): RoomTransactionRunner
    abstract fun liveKitVisemesDao(): LessonStore
}
