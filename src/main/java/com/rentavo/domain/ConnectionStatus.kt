package com.rentavo.domain

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the chat socket is open right now (the chat's ChatConnectionState is one).
 */
open class ConnectionStatus {
    @JvmField
    val isConnected: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
