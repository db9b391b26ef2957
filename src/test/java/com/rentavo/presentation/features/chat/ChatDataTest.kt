/*
 * Checks that a ChatData built from UI message objects turns into the chat model's stored rows and
 * fields through toModel, and that it comes back equal after a Parcel round trip. The fixture
 * holds three messages: a tutor response, a student response with grammar ranges and micro wins,
 * and a topic switch. The first test reads each row back by its position and casts it to the row
 * type it expects. The second test writes the same data to a Parcel and rebuilds it through
 * CREATOR.
 */
package com.rentavo.presentation.features.chat

import android.os.Parcel
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.ChatType
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI.ChatRealTimeFeedbackUi
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi
import com.rentavo.presentation.parcelable.AudioLocationUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AudioPath
import unnamed.AudioUrl
import unnamed.ChatMessageResponse
import unnamed.ChatTopic
import unnamed.RentavoResponse
import unnamed.TopicSwitched

@RunWith(RobolectricTestRunner::class)
class ChatDataTest {
    private val topic = ChatReceiveMessageUI.TopicUi("t1", "Travel")
    /**
     * The tutor message at index 0 carries a URL audio location and a feedback info titled
     * "Great"; both are read back from row 0 below.
     */
    private val tutor = ChatReceiveMessageUI.RentavoResponseUi(
        1L, 0, "tx-0", 10L, 11L, "Hi", AudioLocationUi.Url("http://localhost/a.mp3"), true, false,
        null, false, LessonFeedbackInfoUi("Great"), 1, 1.5f, null,
    )
    /**
     * The student message at index 1 has a file-path audio, one grammar range ("goed", 2, 5) and
     * one Word micro win; the range's text is not kept, so it is expected as the plain range 2..5.
     */
    private val student = ChatReceiveMessageUI.MyResponseUi(
        2L, 1, "tx-1", 20L, 21L, null, null, "I goed", AudioLocationUi.FilePath("/f/user_1.m4a"), true,
        ChatRealTimeFeedbackUi("I went", arrayListOf(ChatRealTimeFeedbackUi.RangesItemUi("goed", 2, 5)), arrayListOf()),
        arrayListOf(ChatReceiveMessageUI.ChatMicroWinInfoUi(ChatMicroWinInfo.Type.Word, 0, 1)),
        true, null, false, true,
    )
    /**
     * The message list order fixes the row order that the test indexes into: 0 is the tutor, 1 is
     * the student, 2 is the topic switch.
     */
    private val data = ChatData(
        ChatType.Daily, "lesson-1", true, false, "Title",
        listOf(tutor, student, ChatReceiveMessageUI.TopiSwitchedMessageUi(2, 30L, topic)),
        topics = listOf(topic),
        lessonFeedbackInfo = LessonFeedbackInfoUi("Score"),
        scenarioType = "gender_picker",
        lessonChallengeCopy = LessonChallengeCopy(GenderType.Female, "Ann"),
    )

    @Test
    fun theCachedMessagesBecomeTheStoredRowsOfTheChatModel() {
        // The argument becomes the model's undelivered message, asserted as "unsent" further down.
        val model = data.toModel("unsent")
        val rows = model.cachedInitialMessages!!

        val tutorRow = rows[0] as RentavoResponse
        assertEquals(AudioUrl("http://localhost/a.mp3"), tutorRow.audioUrl)
        assertEquals("Great", tutorRow.lessonFeedbackInfo!!.scoreTitle)
        val studentRow = rows[1] as ChatMessageResponse
        assertEquals(AudioPath("/f/user_1.m4a"), studentRow.audioPath)
        assertEquals(listOf(2..5), studentRow.realTimeFeedback!!.grammarRanges)
        assertEquals(ChatMicroWinInfo(ChatMicroWinInfo.Type.Word, 0, 1), studentRow.microWins.single())
        // The topic switch keeps its index as the row's index and its time as the row's time.
        assertEquals(TopicSwitched(30L, 2, ChatTopic("t1", "Travel")), rows[2])
        assertEquals("unsent", model.undeliveredMessage)
        assertEquals(listOf(ChatTopic("t1", "Travel")), model.topics)
        assertEquals("Score", model.lessonFeedbackInfo!!.scoreTitle)
        assertEquals("gender_picker", model.scenarioEndlessType)
        assertEquals("Ann", model.lessonChallengeCopy!!.characterName)
        // The default chat data converted with a null undelivered message gives no cached rows at
        // all, rather than an empty list.
        assertNull(ChatData.DEFAULT.toModel(null).cachedInitialMessages)
    }

    @Test
    fun aParcelGivesBackTheSameChatData() {
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // Writing leaves the read position at the end, so it is reset to 0; otherwise
        // createFromParcel would read from past the written data.
        parcel.setDataPosition(0)

        assertEquals(data, ChatData.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
