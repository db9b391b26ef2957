/*
 * Holds one word entry's text fields, audio reference and save flag, and flattens them into an
 * Android Parcel. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import android.os.Parcel
import android.os.Parcelable

data class WordUiState(
    val word: String,
    val transcription: String,
    val definition: String,
    val translation: String,
    val audio: String,
    val isSaveSelected: Boolean,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it when rebuilding instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WordUiState> =
            object : Parcelable.Creator<WordUiState> {
                // Reads values in exactly the order writeToParcel writes them, and turns a null
                // string into an empty one.
                override fun createFromParcel(parcel: Parcel) =
                    WordUiState(
                        word = parcel.readString().orEmpty(),
                        transcription = parcel.readString().orEmpty(),
                        definition = parcel.readString().orEmpty(),
                        translation = parcel.readString().orEmpty(),
                        audio = parcel.readString().orEmpty(),
                        isSaveSelected = parcel.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<WordUiState>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(word)
        dest.writeString(transcription)
        dest.writeString(definition)
        dest.writeString(translation)
        dest.writeString(audio)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as true
        // for any nonzero value.
        dest.writeInt(if (isSaveSelected) 1 else 0)
    }
}
