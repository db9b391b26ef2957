/*
 * Parcels one grammar feedback: the text, an optional rephrase, an error category and a list of
 * Comment spans with their corrections. writeToParcel writes the fields, then the comment count,
 * then each Comment in turn, and CREATOR reads them back in the same order. Each Comment also
 * holds a Compose selection flag that sits outside the parcel.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.mutableStateOf

import com.rentavo.domain.entities.chat.LessonGrammarFeedback.ErrorCategory

data class LessonGrammarFeedbackParcelable(
    val text: String,
    val rephrase: String?,
    val errorCategory: ErrorCategory,
    val comments: List<Comment>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(rephrase)
        out.writeString(errorCategory.name)
        // The count comes first so the reader knows how many records follow. For example, two
        // comments write 2 and then two Comment records.
        out.writeInt(comments.size)
        comments.forEach { it.writeToParcel(out, flags) }
    }

    data class Comment(
        val startIndex: Int,
        val endIndex: Int,
        val original: String,
        val correction: String,
        val details: String,
    ) : Parcelable {

        /**
         * This flag sits outside the constructor, so it is left out of equals, copy and the
         * parcel. A restored or copied Comment therefore starts unselected. Compose code that
         * reads selected recomposes whenever setSelected changes it.
         */
        private val _selected = mutableStateOf(false)
        val selected: Boolean
            get() = _selected.value

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(startIndex)
            out.writeInt(endIndex)
            out.writeString(original)
            out.writeString(correction)
            out.writeString(details)
        }

        fun setSelected(selected: Boolean) {
            _selected.value = selected
        }

        companion object CREATOR : Parcelable.Creator<Comment> {
            override fun createFromParcel(source: Parcel) =
                source.run {
                    Comment(
                        startIndex = readInt(),
                        endIndex = readInt(),
                        original = readString().orEmpty(),
                        correction = readString().orEmpty(),
                        details = readString().orEmpty(),
                    )
                }

            override fun newArray(size: Int) =
                arrayOfNulls<Comment>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<LessonGrammarFeedbackParcelable> {
        override fun createFromParcel(source: Parcel) =
            source.run {
                // If the stored category name matches no ErrorCategory constant, enumValueOf
                // throws IllegalArgumentException.
                LessonGrammarFeedbackParcelable(
                    text = readString().orEmpty(),
                    rephrase = readString(),
                    errorCategory = enumValueOf(readString().orEmpty()),
                    comments = buildList {
                        // This loops as many times as the count written before the records. A
                        // count of zero gives an empty list.
                        repeat(readInt()) {
                            add(Comment.createFromParcel(source))
                        }
                    },
                )
            }

        override fun newArray(size: Int) =
            arrayOfNulls<LessonGrammarFeedbackParcelable>(size)
    }
}
