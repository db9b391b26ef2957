/*
 * Hands the ContentEnteredEvent object to the callback each time invokeSuspend runs.
 */
package com.rentavo.presentation.features.chatfeedback

import unnamed.ContentEnteredEvent

class ChatFeedbackContentSuspend1(private val callback: (ContentEnteredEvent) -> Unit) {
    fun invokeSuspend() {
        callback(ContentEnteredEvent)
    }
}
