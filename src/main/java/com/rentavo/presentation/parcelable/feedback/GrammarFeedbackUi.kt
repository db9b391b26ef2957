/*
 * Carries grammar feedback for one phrase, including its list of inline comments, across an
 * Android Parcel by writing each field in a fixed order and reading the fields back in that same
 * order. GrammarFeedbackUi writes its own fields, then a count, then each CommentUi through the
 * comment's own writeToParcel. Its CREATOR reads that count and calls CommentUi.CREATOR that many
 * times. Enums travel as name strings and booleans as 1 or 0 ints. Any change to the write order
 * must be matched in the corresponding createFromParcel, or every later field is read from the
 * wrong position.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcel
import android.os.Parcelable
import com.rentavo.chat.model.GrammarFeedback.ErrorCategory

/**
 * rephrase, rephraseState and fixedText go through writeString and readString without !!, so a
 * null value survives the round trip, while text must be non-null on the reading side.
 */
data class GrammarFeedbackUi(
    val text: String,
    val rephrase: String?,
    val errorCategory: ErrorCategory,
    val comments: ArrayList<CommentUi>,
    val rephraseState: String?,
    val fixedText: String?,
    val isNonsense: Boolean,
    val isPerfect: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(rephrase)
        // The reader rebuilds the constant with valueOf, which throws IllegalArgumentException for
        // a name with no matching ErrorCategory constant, so the wire form depends on the constant
        // names.
        parcel.writeString(errorCategory.name)
        // The size goes first so the reader knows how many CommentUi records follow; an empty list
        // writes 0 and the reading loop runs zero times.
        parcel.writeInt(comments.size)
        comments.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(rephraseState)
        parcel.writeString(fixedText)
        // Only the value 1 reads back as true at 46 and 47, so any other int would decode as
        // false.
        parcel.writeInt(if (isNonsense) 1 else 0)
        parcel.writeInt(if (isPerfect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<GrammarFeedbackUi> {
                override fun createFromParcel(parcel: Parcel): GrammarFeedbackUi {
                    // The writer always stores a non-null text here, so a null read means the
                    // stream is out of step, and !! then throws NullPointerException.
                    val text = parcel.readString()!!
                    val rephrase = parcel.readString()
                    val errorCategory = ErrorCategory.valueOf(parcel.readString()!!)
                    val commentsSize = parcel.readInt()
                    val comments = arrayListOf<CommentUi>()
                    // Each iteration consumes exactly one comment's five fields, which leaves the
                    // parcel positioned at rephraseState once the loop ends.
                    for (index in 0 until commentsSize) {
                        comments.add(CommentUi.CREATOR.createFromParcel(parcel))
                    }
                    val rephraseState = parcel.readString()
                    val fixedText = parcel.readString()
                    val isNonsense = parcel.readInt() == 1
                    val isPerfect = parcel.readInt() == 1
                    return GrammarFeedbackUi(
                        text,
                        rephrase,
                        errorCategory,
                        comments,
                        rephraseState,
                        fixedText,
                        isNonsense,
                        isPerfect,
                    )
                }

                override fun newArray(size: Int): Array<GrammarFeedbackUi?> =
                    arrayOfNulls(size)
            }
    }

    data class CommentUi(
        val original: String,
        val startIndex: Int,
        val correction: String,
        val endIndex: Int,
        val details: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both indices are written before the three strings, which differs from the
            // constructor order, and createFromParcel at 98 reads them in this same written order.
            parcel.writeInt(startIndex)
            parcel.writeInt(endIndex)
            parcel.writeString(original)
            parcel.writeString(correction)
            parcel.writeString(details)
        }

        // Hash and text form follow the stored field order, not the constructor order.
        override fun hashCode(): Int {
            var result = startIndex.hashCode()
            result = result * 31 + endIndex.hashCode()
            result = result * 31 + original.hashCode()
            result = result * 31 + correction.hashCode()
            return result * 31 + details.hashCode()
        }

        override fun toString(): String =
            "CommentUi(startIndex=$startIndex, endIndex=$endIndex, original=$original, correction=$correction, details=$details)"

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<CommentUi> {
                    override fun createFromParcel(parcel: Parcel): CommentUi {
                        val startIndex = parcel.readInt()
                        val endIndex = parcel.readInt()
                        val original = parcel.readString()!!
                        val correction = parcel.readString()!!
                        val details = parcel.readString()!!
                        // The arguments are put back into constructor order, so a comment written
                        // with startIndex 4 and endIndex 9 comes back with those values in the
                        // same fields.
                        return CommentUi(original, startIndex, correction, endIndex, details)
                    }

                    override fun newArray(size: Int): Array<CommentUi?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
