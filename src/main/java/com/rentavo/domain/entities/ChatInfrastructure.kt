package com.rentavo.domain.entities

/**
 * Which transport the chat runs over; NOT_IN_EXP is a user outside the experiment.
 */
enum class ChatInfrastructure {
    NOT_IN_EXP,
    WEBSOCKET,
    LIVEKIT,
}
