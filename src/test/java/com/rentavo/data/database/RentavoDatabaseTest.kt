/*
 * Checks the Room DAOs of RentavoDatabase on an in-memory database built over the Robolectric
 * application, with main-thread queries allowed so tests can call the DAOs directly. One test
 * covers the per-message replay rows of liveKitVisemesDao. The other covers the chat rows of
 * chatDao and the suggestion rows that are deleted with them.
 */
package com.rentavo.data.database

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import unnamed.ChatDbo
import unnamed.ChatSuggestionDbEntity
import unnamed.LiveKitVisemesEntity
import unnamed.TopicDbo

/** The chat database that Room's compiler builds from RentavoDatabase: rows in, rows out. */
@RunWith(RobolectricTestRunner::class)
class RentavoDatabaseTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own empty in-memory
     * database, which close releases afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RentavoDatabase::class.java)
        .allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test
    fun replayDataIsStoredOncePerMessageAndDeletedFromAnIndexOn() {
        val dao = db.liveKitVisemesDao()
        // insertReplayDataIfAbsent returns the new row id, 1 for the first row, and -1 when a row
        // for the same lesson and message index already exists.
        assertEquals(1L, dao.insertReplayDataIfAbsent(LiveKitVisemesEntity("l1", 1, "[1]", "[]")))
        // A second row for the same message is refused; the first stays.
        assertEquals(-1L, dao.insertReplayDataIfAbsent(LiveKitVisemesEntity("l1", 1, "[2]", "[]")))
        dao.insertReplayData(LiveKitVisemesEntity("l1", 2, "[3]", "[\"w\"]"))
        dao.insertReplayData(LiveKitVisemesEntity("l2", 5, "[4]", "[]"))
        assertEquals("[1]", dao.getReplayData("l1", 1).visemesJson)

        // deleteMessages("l1", 2) removes l1's row at index 2 and keeps index 1;
        // deleteChatRecords("l1") clears only l1, so row l2/5 survives.
        dao.deleteMessages("l1", 2)
        assertNull(dao.getReplayData("l1", 2))
        assertEquals("[1]", dao.getReplayData("l1", 1).visemesJson)
        dao.deleteChatRecords("l1")
        assertNull(dao.getReplayData("l1", 1))
        assertEquals("[4]", dao.getReplayData("l2", 5).visemesJson)
    }

    /**
     * Builds a chat row for lesson l1 whose message index and text come from id, so id 2 gives
     * text m2; every row carries topic Travel.
     */
    private fun row(id: Int, wins: List<String>? = null) = ChatDbo(
        0L, ChatTypeDbo.Rentavo, "l1", id, null, 1L, 1L, null, null, "m$id", null, false, null, false, false,
        null, wins, false, id == 2, null, null, null, TopicDbo("t1", "Travel"), null,
    )

    @Test
    fun chatRowsComeInMessageOrderAndTakeTheirSuggestionsWithThemWhenDeleted() {
        val chat = db.chatDao()
        // Rows are inserted as -1, 2, 1, so the order checked below comes from the query, not from
        // insertion.
        listOf(row(-1), row(2, listOf("w1", "w2")), row(1)).forEach { chat.insert(it) }
        db.chatSuggestionDao().insert(ChatSuggestionDbEntity("l1", 2, "tx", listOf("a", "b"), false))

        // Rows the server hasn't numbered yet (negative id) come last.
        assertEquals(listOf(1, 2, -1), chat.getMessages("l1").map { it.id })
        val second = chat.executeQuery(2, "l1")
        assertEquals(listOf("w1", "w2"), second.microWins)
        assertEquals("Travel", second.topic.name)
        chat.markAudioCapable("l1", 2)
        chat.removeEditButton("l1")
        assertTrue(chat.executeQuery(2, "l1").isAudio && !chat.executeQuery(2, "l1").editModeButtonVisible)
        assertEquals(listOf("a", "b"), db.chatSuggestionDao().getSuggestionRow(2, "l1").suggestions)

        // deleteMessagesFrom("l1", 2) drops index 2 and its suggestion row, while index 1 and the
        // unnumbered -1 stay.
        chat.deleteMessagesFrom("l1", 2)
        assertEquals(listOf(1, -1), chat.getMessages("l1").map { it.id })
        assertNull(db.chatSuggestionDao().getSuggestionRow(2, "l1"))
    }
}
