/*
 * Carries Base64 audio text as a Parcelable value whose string form hides the content.
 */
package com.rentavo.presentation.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioBase64Ui(val audioBase64: String) : Parcelable {
    override fun toString(): String {
        return "<masked>"
    }
}
