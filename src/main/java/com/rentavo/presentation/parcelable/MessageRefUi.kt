/*
 * A Parcelable reference to one message by its lesson UUID and message index.
 */
package com.rentavo.presentation.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageRefUi(
    val lessonUuid: String,
    val messageIndex: Int,
) : Parcelable
