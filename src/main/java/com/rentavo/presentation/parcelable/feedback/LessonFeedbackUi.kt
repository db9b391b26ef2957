/*
 * Combines a lesson id, message id, active-lesson flag, initial feedback type and the grammar and
 * pronunciation feedback for one message into a single Parcelable. writeToParcel emits its own
 * four fields and then calls the nested objects' writeToParcel. The CREATOR reads the same four
 * fields and then calls the grammar creator and the pronunciation creator in that order. This
 * keeps both nested payloads inline in one parcel with no type header. withPronunciationFeedback
 * creates a new instance in which only the pronunciation part is replaced.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcel
import android.os.Parcelable
import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi

data class LessonFeedbackUi(
    val lessonId: String,
    val messageId: Int,
    val inActiveLesson: Boolean,
    val initialFeedbackType: PhraseFeedbackTypeUi,
    val grammarFeedback: GrammarFeedbackUi,
    val pronunciationFeedback: PronunciationFeedbackUi,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lessonId)
        parcel.writeInt(messageId)
        parcel.writeInt(if (inActiveLesson) 1 else 0)
        // The reader restores the value with PhraseFeedbackTypeUi.valueOf, which throws for a name
        // that has no matching constant.
        parcel.writeString(initialFeedbackType.name)
        // The nested objects are written directly rather than through writeParcelable, so no class
        // name is stored, and the reader must call the matching CREATORs in this exact order:
        // grammar first, then pronunciation.
        grammarFeedback.writeToParcel(parcel, flags)
        pronunciationFeedback.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<LessonFeedbackUi> {
                override fun createFromParcel(parcel: Parcel): LessonFeedbackUi {
                    val lessonId = parcel.readString()!!
                    val messageId = parcel.readInt()
                    // Only 1 decodes as true, which mirrors the 1 or 0 that writeToParcel stores
                    // for inActiveLesson.
                    val activeLesson = parcel.readInt() == 1
                    val typeName = parcel.readString()!!
                    val initialFeedbackType = PhraseFeedbackTypeUi.valueOf(typeName)
                    val grammarFeedback = GrammarFeedbackUi.CREATOR.createFromParcel(parcel)
                    val pronunciationFeedback = PronunciationFeedbackUi.CREATOR.createFromParcel(parcel)
                    return LessonFeedbackUi(
                        lessonId,
                        messageId,
                        activeLesson,
                        initialFeedbackType,
                        grammarFeedback,
                        pronunciationFeedback,
                    )
                }

                override fun newArray(size: Int): Array<LessonFeedbackUi?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun LessonFeedbackUi.withPronunciationFeedback(
            ui: PronunciationFeedbackUi,
        ): LessonFeedbackUi {
            return LessonFeedbackUi(
                this.lessonId,
                this.messageId,
                this.inActiveLesson,
                this.initialFeedbackType,
                this.grammarFeedback,
                ui,
            )
        }
    }
}
