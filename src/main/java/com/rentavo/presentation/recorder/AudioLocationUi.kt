/*
 * Describes where audio lives, either a remote URL or a local file path, both parcelable.
 */
package com.rentavo.presentation.recorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AudioLocationUi : Parcelable {
    @Parcelize
    data class Url(val url: String) : AudioLocationUi

    @Parcelize
    data class FilePath(val path: String) : AudioLocationUi
}
