package com.rentavo.chat.transport.livekit.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The LiveKit room a chat session joins: server [url], access [token], and the tutor audio's route. */
@Serializable
data class ChatRoomCredentialsDto(
    val url: String,
    val token: String,
    @SerialName("room_name") val roomName: String,
    @SerialName("audio_route") val audioRoute: String? = null,
)
