package com.rentavo.presentation.parcelable.lessonchallenge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Example message text with an optional audio URL.
@Parcelize
data class ExampleMessageUi(
    val text: String,
    val audioUrl: String?,
) : Parcelable
