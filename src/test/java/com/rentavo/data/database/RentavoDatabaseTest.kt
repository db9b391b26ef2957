package com.rentavo.data.database

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.LiveKitVisemesEntity

/** The chat database that Room's compiler builds from RentavoDatabase: rows in, rows out. */
@RunWith(RobolectricTestRunner::class)
class RentavoDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RentavoDatabase::class.java)
        .allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test
    fun replayDataIsStoredOncePerMessageAndDeletedFromAnIndexOn() {
        val dao = db.liveKitVisemesDao()
        assertEquals(1L, dao.insertReplayDataIfAbsent(LiveKitVisemesEntity("l1", 1, "[1]", "[]")))
        // A second row for the same message is refused; the first stays.
        assertEquals(-1L, dao.insertReplayDataIfAbsent(LiveKitVisemesEntity("l1", 1, "[2]", "[]")))
        dao.insertReplayData(LiveKitVisemesEntity("l1", 2, "[3]", "[\"w\"]"))
        dao.insertReplayData(LiveKitVisemesEntity("l2", 5, "[4]", "[]"))
        assertEquals("[1]", dao.getReplayData("l1", 1).visemesJson)

        dao.deleteMessages("l1", 2)
        assertNull(dao.getReplayData("l1", 2))
        assertEquals("[1]", dao.getReplayData("l1", 1).visemesJson)
        dao.deleteChatRecords("l1")
        assertNull(dao.getReplayData("l1", 1))
        assertEquals("[4]", dao.getReplayData("l2", 5).visemesJson)
    }
}
