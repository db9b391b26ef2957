/*
 * Checks how the mapper turns decoded wire messages into chat model messages: tutor responses,
 * student transcriptions, feedback and text spans. Coachmark handling keeps state between calls in
 * the shared CoachmarkState object: when the last argument is true, a transcription spoken as a
 * lookup or edit command changes the coachmark of the following feedback and response. Because
 * that state outlives each call, every test first clears it under the object's lock.
 */
package com.rentavo.chat.protocol

import com.rentavo.chat.model.ChatCoachmarkType
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.CompletedGoal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import unnamed.AudioPath
import unnamed.AudioUrl
import unnamed.ChatMessageResponse
import unnamed.CompletedGoalDto
import unnamed.MicroWinInfoDto
import unnamed.RangesItem
import unnamed.RangesItemDto
import unnamed.RentavoFeedback
import unnamed.RentavoResponse
import unnamed.RentavoResponseDto
import unnamed.StudentFeedbackDto
import unnamed.StudentTranscriptionDto

class ChatMessageMapperTest {

    @Before
    fun clearCoachmarkState() = synchronized(CoachmarkState) {
        CoachmarkState.clearFlag = false
        CoachmarkState.wordLookupFlag = false
        CoachmarkState.coachmarkByIndex.clear()
        CoachmarkState.lookedUp.clear()
    }

    /**
     * Tutor response DTO whose transaction id is t followed by the index, so t2 for index 2.
     */
    private fun response(index: Int?, text: String?, coachmark: String? = null, audioUrl: String? = null, type: String? = null) =
        RentavoResponseDto(type, index, null, text, null, "t$index", null, audioUrl, coachMarkType = coachmark)

    /**
     * txn defaults to t plus the index; passing null exercises the missing-transaction case.
     */
    private fun transcription(index: Int?, text: String?, txn: String? = "t$index") =
        StudentTranscriptionDto("transcription", index, null, text, null, txn, null)

    /**
     * Feedback DTO for the given index with optional coachmark, micro wins and goals; the other
     * fields stay fixed.
     */
    private fun feedback(index: Int, coachmark: String? = null, wins: List<MicroWinInfoDto?>? = null, goals: List<CompletedGoalDto>? = null) =
        StudentFeedbackDto(null, null, index, "t$index", null, 40, null, null, null, wins, coachmark, goals)

    @Test
    fun tutorResponseMapsTextAudioAndCloser() {
        // The closer type sets isLastMessage, and a non-blank audio URL is kept and sets hasAudio.
        val mapped = ChatMessageMapper.toReceiveMessage(response(2, "Hi", audioUrl = "https://a/1.mp3", type = "rentavo_closer"), null, false) as RentavoResponse
        assertEquals(2, mapped.messageIndex)
        assertEquals("Hi", mapped.text)
        assertEquals(AudioUrl("https://a/1.mp3"), mapped.audioUrl)
        assertEquals(true, mapped.hasAudio)
        assertEquals(true, mapped.isLastMessage)
        // Without index or text the response is dropped; a blank URL gives no audio.
        assertNull(ChatMessageMapper.toReceiveMessage(response(null, "Hi"), null, false))
        // A single space counts as blank, so no audio is set.
        assertEquals(false, (ChatMessageMapper.toReceiveMessage(response(4, "Hi", audioUrl = " "), null, false) as RentavoResponse).hasAudio)
    }

    @Test
    fun coachmarksAreKeptOnlyWhereAllowed() {
        // A response may carry only the word-lookup coachmark, a message's feedback only the others.
        assertEquals(ChatCoachmarkType.WordLookUp, (ChatMessageMapper.toReceiveMessage(response(2, "a", "word_look_up"), null, false) as RentavoResponse).coachMarkType)
        assertNull((ChatMessageMapper.toReceiveMessage(response(2, "a", "feedback"), null, false) as RentavoResponse).coachMarkType)
        // Feedback keeps the feedback coachmark that a response just dropped.
        assertEquals(ChatCoachmarkType.Feedback, (ChatMessageMapper.toReceiveMessage(feedback(3, "feedback"), null, false) as RentavoFeedback).coachmarkType)
        assertNull((ChatMessageMapper.toReceiveMessage(feedback(3, "word_look_up"), null, false) as RentavoFeedback).coachmarkType)
    }

    @Test
    fun spokenLookupCommandArmsTheNextResponseAndSilencesTheFeedback() {
        // The padding and capital letter in " Lookup " still arm the lookup flag, so the command
        // match ignores surrounding spaces and case.
        ChatMessageMapper.toReceiveMessage(transcription(5, " Lookup "), null, true)
        // The feedback for the same message 5 loses its feedback coachmark.
        assertNull((ChatMessageMapper.toReceiveMessage(feedback(5, "feedback"), null, true) as RentavoFeedback).coachmarkType)
        // Response 6 gets the word-lookup coachmark although it carried none, and is marked
        // interactive.
        val next = ChatMessageMapper.toReceiveMessage(response(6, "b"), null, true) as RentavoResponse
        assertEquals(ChatCoachmarkType.WordLookUp, next.coachMarkType)
        assertEquals(true, next.isInteractive)
        // The flag is one-shot.
        assertNull((ChatMessageMapper.toReceiveMessage(response(8, "c"), null, true) as RentavoResponse).coachMarkType)
    }

    @Test
    fun spokenEditCommandOverridesTheFeedbackAndClearsTheNextResponse() {
        // An edit transcription for message 7 arms the edit flag.
        ChatMessageMapper.toReceiveMessage(transcription(7, "edit"), null, true)
        // The following response drops the word-lookup coachmark it carried.
        assertNull((ChatMessageMapper.toReceiveMessage(response(8, "d", "word_look_up"), null, true) as RentavoResponse).coachMarkType)
        // The feedback for message 7 gets EditMessage although its DTO carried no coachmark.
        assertEquals(ChatCoachmarkType.EditMessage, (ChatMessageMapper.toReceiveMessage(feedback(7, null), null, true) as RentavoFeedback).coachmarkType)
        // With the toggle off the spoken commands change nothing.
        ChatMessageMapper.toReceiveMessage(transcription(9, "lookup"), null, false)
        // Response 10 shows no coachmark because the transcription above was mapped with the last
        // argument false.
        assertNull((ChatMessageMapper.toReceiveMessage(response(10, "e"), null, true) as RentavoResponse).coachMarkType)
    }

    @Test
    fun transcriptionNeedsIndexTransactionAndText() {
        val path = AudioPath("/r/1.m4a")
        // The recording path passed in is attached and sets hasAudio.
        val mapped = ChatMessageMapper.toReceiveMessage(transcription(1, "hello"), path, false) as ChatMessageResponse
        assertEquals(path, mapped.audioPath)
        assertEquals(true, mapped.hasAudio)
        // A null transaction id or null text drops the transcription.
        assertNull(ChatMessageMapper.toReceiveMessage(transcription(1, "hello", txn = null), path, false))
        assertNull(ChatMessageMapper.toReceiveMessage(transcription(1, null), path, false))
    }

    @Test
    fun feedbackKeepsKnownMicroWinsAndGoalsOnly() {
        // Only the first entry survives; the unknown type, the null type and the null entry are
        // dropped.
        val wins = listOf(MicroWinInfoDto("Daily_Word", 0, 4), MicroWinInfoDto("unknown", 0, 1), MicroWinInfoDto(null, 0, 1), null)
        // g1 and g4 survive; the blank id and the streak type are dropped.
        val goals = listOf(CompletedGoalDto("g1", "daily_word"), CompletedGoalDto(" ", "challenge"), CompletedGoalDto("g3", "streak"), CompletedGoalDto("g4", "challenge"))
        val mapped = ChatMessageMapper.toReceiveMessage(feedback(3, wins = wins, goals = goals), null, false) as RentavoFeedback
        assertEquals(listOf(ChatMicroWinInfo(ChatMicroWinInfo.Type.DailyWord, 0, 4)), mapped.microWins)
        assertEquals(listOf(CompletedGoal("g1", CompletedGoal.GoalType.DAILY_WORD), CompletedGoal("g4", CompletedGoal.GoalType.CHALLENGE)), mapped.completedGoals)
    }

    @Test
    fun textSpanEndIsInclusiveAndIncompleteSpansAreSkipped() {
        // Start 4 with the third value 3 gives end 6, that is 4 + 3 - 1, an inclusive end covering
        // the three letters of cat.
        assertEquals(RangesItem("cat", 4, 6), ChatMessageMapper.toTextSpan(RangesItemDto("cat", 4, 3)))
        // A missing start or missing third value yields null instead of a span.
        assertNull(ChatMessageMapper.toTextSpan(RangesItemDto("cat", null, 3)))
        assertNull(ChatMessageMapper.toTextSpan(RangesItemDto("cat", 4, null)))
    }
}
