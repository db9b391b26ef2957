package com.rentavo.chat.transport.api

/**
 * Who ends a turn the student ends by hand.
 */
enum class ManualTurns {
    ClientManaged,
    TransportManaged,
}
