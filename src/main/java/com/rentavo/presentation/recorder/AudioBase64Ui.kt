/*
 * Parcelable wrapper for base64 audio that compares by content and hides the payload from string
 * output.
 */
package com.rentavo.presentation.recorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AudioBase64Ui(val base64: String) : Parcelable {
    override fun equals(other: Any?) = other is AudioBase64Ui && base64 == other.base64
    override fun hashCode() = base64.hashCode()
    override fun toString() = "<masked>"
}
