/*
 * Serializable feedback frame; every field defaults to null, so absent keys still decode.
 */
package com.rentavo.chat.protocol

import kotlinx.serialization.Serializable
import unnamed.OptionalIntHolder

/**
 * Frame with the written feedback on a student message.
 */
@Serializable
internal data class StudentFeedbackResponseDto(
    val type: String? = null,
    val messageIndex: Int? = null,
    val transactionUniqueId: String? = null,
    val text: String? = null,
    val isMessagePerfect: Boolean? = null,
) : OptionalIntHolder() {
    /**
     * Supplies messageIndex as the holder's int, null when the frame lacks it.
     */
    override fun getDefaultValue(): Int? = messageIndex
}
