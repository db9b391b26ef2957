/*
 * Wraps one audio payload string so it can pass through an Android Parcel. Equality and hash code
 * depend only on that string. writeToParcel writes the string once and CREATOR reads it back.
 * toString shows at most the first seven characters, so long payloads stay out of logs.
 */
package com.rentavo.presentation.parcelable.chat

import android.os.Parcel
import android.os.Parcelable

class AudioBase64Ui(val data: String) : Parcelable {
    override fun toString(): String = "Base64(data='${data.formatBase64Data()}')"

    override fun equals(other: Any?): Boolean =
        when (other) {
            is AudioBase64Ui -> data == other.data
            else -> false
        }

    override fun hashCode(): Int = data.hashCode()

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(data)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<AudioBase64Ui> {
                // readString()!! throws if the parcel holds null; writeToParcel always writes the
                // non-null data.
                override fun createFromParcel(parcel: Parcel): AudioBase64Ui = AudioBase64Ui(parcel.readString()!!)

                override fun newArray(size: Int): Array<AudioBase64Ui?> = arrayOfNulls(size)
            }

        /**
         * Example: "abcdefghij" gives "abcdefg", while "abc" stays "abc".
         */
        private fun String.formatBase64Data(): String = this.substring(0, if (length < 7) length else 7)
    }
}
