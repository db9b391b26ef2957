/*
 * A Parcelable sealed choice of where audio lives: either a local file path or a URL.
 */
package com.rentavo.presentation.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AudioLocationUi : Parcelable {
    @Parcelize
    data class FilePath(
        val path: String,
    ) : AudioLocationUi

    @Parcelize
    data class Url(
        val url: String,
    ) : AudioLocationUi
}
