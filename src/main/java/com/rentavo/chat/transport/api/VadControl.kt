package com.rentavo.chat.transport.api

/**
 * Who detects the start and end of the student's speech.
 */
enum class VadControl {
    Client,
    Server,
}
