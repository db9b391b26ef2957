/*
 * Holds chat audio either as a URL or as Base64 text, and the subclass decides which kind it is.
 * Each variant writes only its data string, so the written bytes carry no tag for the variant.
 * Reading must therefore go through the matching subclass CREATOR, and a null string comes back as
 * empty data.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcel
import android.os.Parcelable

sealed class ChatAudioParcelable : Parcelable {
    abstract val data: String

    data class Url(override val data: String) : ChatAudioParcelable() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(data)
        }

        companion object CREATOR : Parcelable.Creator<Url> {
            override fun createFromParcel(source: Parcel) = Url(source.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<Url>(size)
        }
    }

    data class Base64(override val data: String) : ChatAudioParcelable() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(data)
        }

        companion object CREATOR : Parcelable.Creator<Base64> {
            override fun createFromParcel(source: Parcel) = Base64(source.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<Base64>(size)
        }
    }
}
