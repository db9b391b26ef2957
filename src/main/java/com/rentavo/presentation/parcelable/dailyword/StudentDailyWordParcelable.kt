/*
 * Carries one daily word for a student through an Android Parcel. writeToParcel writes every field
 * in declaration order, and the nested Labels writes itself straight into the same parcel.
 * CREATOR.createFromParcel reads the fields back in exactly that order. Because the format depends
 * only on position, any field that is added, removed or reordered must be changed on both sides
 * together.
 */
package com.rentavo.presentation.parcelable.dailyword

import android.os.Parcel
import android.os.Parcelable

data class StudentDailyWordParcelable(
    val wordId: String,
    val usageDate: String,
    val usageContext: String?,
    val text: String,
    val translation: String,
    val definition: String,
    val example: String,
    val phones: String,
    val gifUrl: String,
    val isCompleted: Boolean,
    val labels: Labels,
    val audio: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(wordId)
        out.writeString(usageDate)
        // usageContext is the only nullable field. A null written here reads back as null, while
        // the other strings fall back to empty on reading.
        out.writeString(usageContext)
        out.writeString(text)
        out.writeString(translation)
        out.writeString(definition)
        out.writeString(example)
        out.writeString(phones)
        out.writeString(gifUrl)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isCompleted) 1 else 0)
        // Labels must sit between the flag and audio, because createFromParcel reads Labels inline
        // at that same position.
        labels.writeToParcel(out, flags)
        out.writeString(audio)
    }

    data class Labels(val ielts: List<String>) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(ielts)
        }

        companion object CREATOR : Parcelable.Creator<Labels> {
            /**
             * A null list in the parcel reads back as a Labels with an empty list.
             */
            override fun createFromParcel(source: Parcel) =
                Labels(source.createStringArrayList().orEmpty())

            override fun newArray(size: Int) =
                arrayOfNulls<Labels>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<StudentDailyWordParcelable> {
        override fun createFromParcel(source: Parcel) =
            with(source) {
                StudentDailyWordParcelable(
                    wordId = readString().orEmpty(),
                    usageDate = readString().orEmpty(),
                    usageContext = readString(),
                    text = readString().orEmpty(),
                    translation = readString().orEmpty(),
                    definition = readString().orEmpty(),
                    example = readString().orEmpty(),
                    phones = readString().orEmpty(),
                    gifUrl = readString().orEmpty(),
                    isCompleted = readInt() != 0,
                    labels = Labels.createFromParcel(source),
                    audio = readString().orEmpty(),
                )
            }

        override fun newArray(size: Int) =
            arrayOfNulls<StudentDailyWordParcelable>(size)
    }
}
