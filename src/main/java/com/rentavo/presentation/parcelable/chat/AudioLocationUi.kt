/*
 * Gives two Parcelable ways to locate an audio clip: a local file path or a URL string. Each
 * variant writes only its single string, and its companion CREATOR rebuilds that same variant from
 * it. The string data carries no tag marking the variant, so the reader must use the matching
 * CREATOR.
 */
package com.rentavo.presentation.parcelable.chat

import android.os.Parcel
import android.os.Parcelable

sealed interface AudioLocationUi : Parcelable {
    data class FilePath(val path: String) : AudioLocationUi {
        companion object CREATOR : Parcelable.Creator<FilePath> {
            /**
             * readString()!! throws if the parcel holds null at this position.
             */
            override fun createFromParcel(parcel: Parcel): FilePath = FilePath(parcel.readString()!!)

            override fun newArray(size: Int): Array<FilePath?> = arrayOfNulls(size)
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(path)
        }

        override fun describeContents(): Int = 0
    }

    data class Url(
        val url: String,
    ) : AudioLocationUi {
        companion object CREATOR : Parcelable.Creator<Url> {
            override fun createFromParcel(parcel: Parcel): Url = Url(parcel.readString()!!)

            override fun newArray(size: Int): Array<Url?> = arrayOfNulls(size)
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(url)
        }

        override fun describeContents(): Int = 0
    }
}
