/*
 * Hands the ContentUpdatedEvent object to the callback each time invokeSuspend runs.
 */
package com.rentavo.presentation.features.chatfeedback

import unnamed.ContentUpdatedEvent

class ChatFeedbackContentSuspend2(private val callback: (ContentUpdatedEvent) -> Unit) {
    fun invokeSuspend() {
        callback(ContentUpdatedEvent)
    }
}
