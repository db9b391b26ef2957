/*
 * Holds a message id and a feedback cache key, with Parcelable code generated by @Parcelize.
 */
package com.rentavo.presentation.features.chatfeedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatFeedbackFragmentArguments(
    val messageId: Int,
    val feedbackCacheKey: String,
) : Parcelable
