/*
 * Bundles the feedback for one lesson message into a single Parcelable: the lesson id, the message
 * number, the starting feedback type, and the grammar and pronunciation parts.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcel
import android.os.Parcelable

import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.PhraseFeedbackType

import parcel.ParcelableCreator

data class LessonFeedbackParcelable(
    val lessonUuid: String,
    val messageId: Int,
    val initialFeedbackType: PhraseFeedbackType,
    val lessonGrammarFeedbackParcelable: LessonGrammarFeedbackParcelable,
    val lessonPronunciationFeedbackParcelable: LessonPronunciationFeedbackParcelable,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.run {
            writeString(lessonUuid)
            writeInt(messageId)
            // The enum travels as its name, so a reader must turn that string back into a
            // PhraseFeedbackType constant.
            writeString(initialFeedbackType.name)
            // The two nested parts write inline into the same parcel, grammar first and then
            // pronunciation, and must be read back in that order.
            lessonGrammarFeedbackParcelable.writeToParcel(out, flags)
            lessonPronunciationFeedbackParcelable.writeToParcel(out, flags)
        }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator(16)

        /**
         * Returns a new instance with only the pronunciation part replaced, and leaves the
         * receiver unchanged.
         */
        fun LessonFeedbackParcelable.withPronunciationFeedback(
            feedback: LessonPronunciationFeedbackParcelable,
        ) = copy(lessonPronunciationFeedbackParcelable = feedback)
    }
}
