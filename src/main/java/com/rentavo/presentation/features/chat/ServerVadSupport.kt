package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider
import com.rentavo.chat.transport.api.VadControl

/** Whether the current session hands voice activity detection to the server. */
internal class ServerVadSupport(private val capabilities: TransportSessionCapabilitiesProvider) {
    suspend fun isAvailable(): Boolean = capabilities.current().vadControl == VadControl.Server
}
