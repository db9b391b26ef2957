package com.rentavo.app

import androidx.room.Room
import com.rentavo.data.database.RentavoDatabase
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.KeyProvider
import unnamed.LessonStore
import unnamed.LiveKitVisemesEntity
import unnamed.RoomSuspendHelper
import unnamed.RoomTransactionRunner
import unnamed.TransactionRunner2

/** The chat database's pieces as AppComponent hands them to the chat data source. */
@RunWith(RobolectricTestRunner::class)
class ChatDatabaseProvidersTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RentavoDatabase::class.java)
        .allowMainThreadQueries().build()
    private val database = InstanceFactory.create(db)

    @After fun close() = db.close()

    @Test
    fun daoProvidersAndTheTransactionRunnerWorkOnOneDatabase() {
        KeyProvider(database, 0).get() as RoomSuspendHelper
        KeyProvider(database, 2).get() as TransactionRunner2
        KeyProvider(database, 1).get() as RoomTransactionRunner
        val replays = KeyProvider(database, 3).get() as LessonStore
        val transactions = InstallReferrerListener(db)

        runBlocking {
            transactions.runInTransaction { replays.insertReplayData(LiveKitVisemesEntity("l1", 1, "[1]", "[]")) }
            runCatching {
                transactions.runInTransaction {
                    replays.insertReplayData(LiveKitVisemesEntity("l1", 2, "[2]", "[]"))
                    error("fails inside the transaction")
                }
            }
        }

        assertEquals("[1]", replays.getReplayData("l1", 1).visemesJson)
        assertNull(replays.getReplayData("l1", 2))
    }
}
