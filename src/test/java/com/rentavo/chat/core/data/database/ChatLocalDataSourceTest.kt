/*
 * Runs ChatLocalDataSource against an in-memory Room database, with a ChatMessagesCleaner over the
 * same DAOs, writing lessons through the source and reading them back. Feedback and suggestions
 * may arrive before the message rows they belong to, and they are held until those rows land. An
 * edit drops later messages together with their waiting feedback and replay data. Other tests
 * check that a challenge goal adds one win however often its feedback repeats, that cleanup spares
 * the current lesson, and that audio files beyond the newest five are deleted by their stored
 * paths.
 */
package com.rentavo.chat.core.data.database

import androidx.room.Room
import com.rentavo.app.Base64FileStore
import com.rentavo.app.InstallReferrerListener
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.CompletedGoal
import com.rentavo.data.database.RentavoDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import unnamed.AudioFileNamer
import unnamed.ChatDbo
import unnamed.ChatMessageResponse
import unnamed.ChatSuggestionDbEntity
import unnamed.MyProgress
import unnamed.RentavoFeedback
import unnamed.RentavoResponse
import unnamed.toRentavoDbo
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatLocalDataSourceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the tests call the source from runBlocking on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, RentavoDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The cleaner works on the same DAOs the source reads.
     */
    private val cleaner = ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(app), AudioFileNamer())
    private val source = ChatLocalDataSource(
        db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(), cleaner, InstallReferrerListener(db), AudioFileNamer(),
    )

    /**
     * Each test instance gets its own database, closed after the test.
     */
    @After fun close() = db.close()

    private fun tutor(index: Int) =
        RentavoResponse(0, index, "t$index", 0, 1_000, "Hi $index", null, false, false, null, false, null, 2, 1f, false)

    private fun student(index: Int) = ChatMessageResponse(0, index, "s$index", 0, 1_000, "Me $index", null, false, false)

    /**
     * Feedback aimed at the student message with this index: progress 40 and one Word micro-win.
     */
    private fun feedback(index: Int, goals: List<CompletedGoal> = emptyList()) = RentavoFeedback(
        index, 40, null, false, listOf(ChatMicroWinInfo(ChatMicroWinInfo.Type.Word, 0, 3)), null, 2, goals, "s$index",
    )

    @Test
    fun aLessonIsStoredAndReadBackWithFeedbackAndSuggestionsThatCameEarly() = runBlocking {
        // Messages 1 and 2 exist; 3 and 4 do not exist yet.
        source.insertMessages("l1", listOf(tutor(1), student(2)), null)
        // feedback and suggestions that come before their rows wait for them
        source.rentavoFeedbackReceived("l1", feedback(3))
        source.suggestionsReceived("l1", ChatSuggestionDbEntity("l1", 4, "t4", listOf("yes", "no"), false))
        // Student message 3 lands and takes the feedback that was waiting for it.
        source.userMessageReceived("l1", student(3))
        source.processRentavoMessage("l1", tutor(4).toRentavoDbo("l1"))

        val messages = source.getAllMessages("l1")
        assertEquals(listOf(1, 2, 3, 4), messages.map { it.messageIndex })
        // Index 3 carries the early feedback's progress and micro-win.
        val answered = messages[2] as ChatMessageResponse
        assertEquals(40, answered.progress)
        assertEquals(listOf(ChatMicroWinInfo(ChatMicroWinInfo.Type.Word, 0, 3)), answered.microWins)
        // The suggestions for message 4 are stored under that index and lesson l1.
        assertEquals(listOf("yes", "no"), db.chatSuggestionDao().getSuggestionRow(4, "l1").suggestions)
        assertEquals(4, source.getLastMessageId("l1"))
    }

    @Test
    fun editingDropsLaterMessagesAndWaitingFeedbackAndLeavesTheProgressMarkLast() = runBlocking {
        // Messages 1 to 3, then feedback waiting for a message 5, then replay data for message 3.
        source.insertMessages("l1", listOf(tutor(1), student(2), tutor(3)), null)
        source.rentavoFeedbackReceived("l1", feedback(5))
        db.liveKitVisemesDao().insertReplayData(unnamed.LiveKitVisemesEntity("l1", 3, "[]", "[]"))
        // Editing at index 2 removes messages 2 and 3.
        source.editMessageApplied(2, "l1")
        // the replay data of a dropped message goes with it
        assertNull(db.liveKitVisemesDao().getReplayData("l1", 3))
        source.userMessageReceived("l1", student(5))

        val messages = source.getAllMessages("l1")
        // Message 1 survives, the new 5 follows, and the progress mark with index -1 stays last.
        assertEquals(listOf(1, 5, -1), messages.map { it.messageIndex })
        assertEquals(MyProgress::class, messages.last()::class)
        // No progress is attached, because the feedback waiting for 5 went with the edit.
        assertNull((messages[1] as ChatMessageResponse).progress)
    }

    @Test
    fun feedbackAddsAChallengeWinOnceAndARepeatAddsNothing() = runBlocking {
        source.insertMessages("l1", listOf(student(1)), null)
        val challenge = feedback(1, listOf(CompletedGoal("g", CompletedGoal.GoalType.CHALLENGE)))
        source.rentavoFeedbackReceived("l1", challenge)
        // The same feedback is delivered twice.
        source.rentavoFeedbackReceived("l1", challenge)

        val stored = source.getMessage(1, "l1") as ChatMessageResponse
        // The result is one Challenge win placed before the Word win, not two.
        assertEquals(listOf(ChatMicroWinInfo.Type.Challenge, ChatMicroWinInfo.Type.Word), stored.microWins.map { it.type })
    }

    @Test
    fun cleanupRemovesOldLessonsButNeverTheCurrentOne() = runBlocking {
        // Three days ago; both lessons get this age.
        val old = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L
        for (lesson in listOf("old", "current")) {
            db.chatDao().insert(
                ChatDbo(0, ChatTypeDbo.Rentavo, lesson, 1, null, old, old, null, null, "x", null, false, null, false,
                    false, null, null, false, false, null, null, null, null, null),
            )
        }
        // Only the current lesson's message survives.
        source.cleanupInactiveChats("current")
        assertNull(source.getMessage(1, "old"))
        assertNotNull(source.getMessage(1, "current"))
    }

    @Test
    fun outdatedAudioBeyondTheLastFiveIsDeletedFromItsStoredAbsolutePath() = runBlocking {
        // Ten minutes ago, for all six rows.
        val old = System.currentTimeMillis() - 10 * 60 * 1000L
        // Six real files under the app's files directory; each row stores its file's absolute
        // path.
        val files = (1..6).map { File(app.filesDir, "audio_records/chat/lessons/l1/rentavo_$it.mp3").apply { parentFile?.mkdirs(); writeText("a") } }
        files.forEachIndexed { i, file ->
            db.chatDao().insert(
                ChatDbo(0, ChatTypeDbo.Rentavo, "l1", i + 1, null, old, old, null, null, "x", file.absolutePath, true, null, false,
                    false, null, null, false, false, null, null, null, null, null),
            )
        }
        source.cleanOutdatedAudios()
        assertFalse(files[0].exists())
        // Row 1's audioPath is cleared, and rows 2 to 6 keep theirs.
        assertEquals(listOf(null) + files.drop(1).map { it.absolutePath }, db.chatDao().getAllChats().map { it.audioPath })
    }
}
