/*
 * Parcelable arguments that carry a message id and a feedback cache key.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatFeedbackFragmentArguments(
  val messageId: Int,
  val feedbackCacheKey: String
) : Parcelable
