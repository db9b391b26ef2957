/*
 * Returns a lambda that hides the topics by clearing showTopics.
 */
package com.rentavo.presentation.features.chat.views.chat

import androidx.compose.runtime.MutableState

internal fun HideTopicsAction(showTopics: MutableState<Boolean>): () -> Unit = { showTopics.value = false }
