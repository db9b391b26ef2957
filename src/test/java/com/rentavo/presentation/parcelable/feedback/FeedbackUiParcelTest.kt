/*
 * Writes pronunciation and grammar feedback UI models into a Parcel and reads them back through
 * their CREATOR, checking that equality survives the trip. roundTrip writes, rewinds and reads in
 * that order, and each test compares the copy with the value it started from.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcel
import android.os.Parcelable
import com.rentavo.chat.model.GrammarFeedback.ErrorCategory
import com.rentavo.chat.model.PronunciationFeedback.FeedbackColor
import com.rentavo.presentation.parcelable.AudioLocationUi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackUiParcelTest {
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Without rewinding to 0 the read would start after the written data.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the new object has been read from it.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun pronunciationFeedbackWithoutAHeaderKeepsItsWordsSyllablesAndPhones() {
        val phone = PronunciationFeedbackUi.WordUi.SyllableUi.PhoneUi("θ", 40, FeedbackColor.Third, "tongue between teeth")
        val word = PronunciationFeedbackUi.WordUi("think", 55, FeedbackColor.Second, 0.2, 0.6,
            listOf(PronunciationFeedbackUi.WordUi.SyllableUi("think", listOf(phone))), 0, 5, AudioLocationUi.FilePath("/a.m4a"))
        val feedback = PronunciationFeedbackUi("I think", AudioLocationUi.Url("https://a/b.mp3"), true, null, listOf(word), listOf(word))

        assertEquals(feedback, roundTrip(feedback, PronunciationFeedbackUi.CREATOR))
        // The copy fills the header left null above and empties the mistake words, so both states
        // of each pass through the parcel.
        val withHeader = feedback.copy(header = PronunciationFeedbackUi.HeaderUi("Good", 80, FeedbackColor.First), mistakeWords = emptyList())
        assertEquals(withHeader, roundTrip(withHeader, PronunciationFeedbackUi.CREATOR))
    }

    @Test
    fun grammarFeedbackKeepsItsCommentsWithBothIndices() {
        val feedback = GrammarFeedbackUi("He go home", "He goes home", ErrorCategory.entries.first(),
            arrayListOf(GrammarFeedbackUi.CommentUi("go", 3, "goes", 5, "third person")), null, "He goes home", false, false)

        // The comment holds two different indices, 3 and 5, so a swap of the two would show in the
        // comparison.
        assertEquals(feedback, roundTrip(feedback, GrammarFeedbackUi.CREATOR))
    }
}
