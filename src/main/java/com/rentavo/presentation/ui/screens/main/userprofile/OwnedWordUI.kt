/*
 * A parcelable word entry, holding a lesson id, a locale date and the word text.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OwnedWordUI(
    val lessonId: String = "",
    val localeDate: String = "",
    val text: String = "",
) : Parcelable
