package com.rentavo.chat.protocol

import kotlinx.serialization.Serializable
import unnamed.OptionalIntHolder

/**
 * Frame with a message the server sends in the student's name.
 */
@Serializable
internal data class UserMessageDto(
    val type: String? = null,
    val content: String? = null,
) : OptionalIntHolder()
