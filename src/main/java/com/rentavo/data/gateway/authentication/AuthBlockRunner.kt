package com.rentavo.data.gateway.authentication

import kotlinx.coroutines.withContext
import unnamed.ChatConfig

/**
 * Runs [block] on the IO dispatcher.
 */
internal suspend fun <T> runAuthBlock(
    dispatchers: ChatConfig,
    block: suspend () -> T,
): T = withContext(dispatchers.io) {
    // The block's result or exception is returned unchanged to the caller.
    block()
}
