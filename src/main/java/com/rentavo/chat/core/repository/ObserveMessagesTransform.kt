package com.rentavo.chat.core.repository

import unnamed.ChatMessageResponse

/**
 * When [offset] is null the messages are returned as they are; otherwise
 * they are passed through the message database together with [offset]
 * and [lessonId].
 */
private suspend fun ChatRepositoryImpl.observeMessagesTransform(
    messages: List<ChatMessageResponse>,
    lessonId: String,
    offset: Int?,
): List<ChatMessageResponse> =
    if (offset == null) {
        messages
    } else {
        // A zero offset still goes through the database; only null skips it.
        messageDatabase.getMessagesFrom(messages, offset, lessonId)
    }
