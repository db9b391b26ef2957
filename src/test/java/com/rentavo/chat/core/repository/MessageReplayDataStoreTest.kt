/*
 * Checks a store that serializes a message's visemes and captions with kotlinx Json into a
 * database row and reads them back by message index and lesson. save always writes, saveIfAbsent
 * writes only when no row exists and returns whether it wrote, and a row whose stored text fails
 * to decode loads as null rather than throwing.
 */
package com.rentavo.chat.core.repository

import androidx.room.Room
import com.rentavo.data.database.RentavoDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Caption
import unnamed.LiveKitVisemesEntity
import unnamed.MessageReplayData
import unnamed.Viseme

/** A message's visemes and captions kept for replay in the chat database's liveKitVisemesDao. */
@RunWith(RobolectricTestRunner::class)
class MessageReplayDataStoreTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RentavoDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * Argument order differs: save and saveIfAbsent take lesson then index, load takes index then
     * lesson.
     */
    private val store = MessageReplayDataStoreImpl(db.liveKitVisemesDao(), Json)

    @After fun close() = db.close()

    /**
     * Two visemes and one caption, so the round trip compares lists of more than one element.
     */
    private val hello = MessageReplayData(
        listOf(Viseme(0.0f, 0.25f, "aa"), Viseme(0.25f, 0.5f, "sil")),
        listOf(Caption(0L, 480L, "hello")),
    )

    @Test
    fun replayDataComesBackAsSaved() = runBlocking {
        store.save("l1", 3, hello)
        assertEquals(hello, store.load(3, "l1"))
        // An index never saved loads as null.
        assertNull(store.load(4, "l1"))
    }

    @Test
    fun saveIfAbsentKeepsTheFirstDataAndSaveOverwrites() = runBlocking {
        val other = MessageReplayData(emptyList(), listOf(Caption(10L, 20L, "bye")))
        assertTrue(store.saveIfAbsent("l1", 3, hello))
        // The second call for the same lesson and index reports false and leaves hello in place.
        assertFalse(store.saveIfAbsent("l1", 3, other))
        assertEquals(hello, store.load(3, "l1"))
        store.save("l1", 3, other)
        assertEquals(other, store.load(3, "l1"))
    }

    @Test
    fun anUndecodableRowReadsAsMissing() = runBlocking {
        // Writes a row straight through the DAO with a malformed payload, bypassing the store's
        // encoder.
        db.liveKitVisemesDao().insertReplayData(LiveKitVisemesEntity("l1", 7, "{not json", "[]"))
        assertNull(store.load(7, "l1"))
    }
}
