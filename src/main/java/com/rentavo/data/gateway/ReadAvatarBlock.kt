package com.rentavo.data.gateway

import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Yields null when no avatar file exists or reading it fails; cancellation still propagates.
 */
internal suspend fun readAvatarBlock(gateway: AvatarFileGatewayImpl): ByteArray? = runCatching {
    File(gateway.context.filesDir, "last_login_avatar")
        .takeIf { it.exists() }
        ?.let { it.readBytes() }
}.onFailure {
    // Cancellation is rethrown instead of being turned into a null result.
    coroutineContext.ensureActive()
}.getOrNull()
