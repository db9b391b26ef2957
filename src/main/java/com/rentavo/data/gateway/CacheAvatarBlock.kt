/*
 * Keeps the last-login avatar file in filesDir up to date. A blank URL deletes the file. Otherwise
 * the image is downloaded into a temp file in cacheDir and renamed into place. Failures are logged
 * instead of thrown.
 */
package com.rentavo.data.gateway

import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import unnamed.Logger

internal suspend fun cacheAvatarBlock(avatarUrl: String?, gateway: AvatarFileGatewayImpl) {
    // A null or whitespace-only avatarUrl trims to blank and takes the delete branch.
    val url = avatarUrl?.trim()?.toString().orEmpty()
    if (url.isBlank()) {
        gateway.deleteLastLoginAvatar()
        return
    }
    val context = gateway.context
    runCatching {
        val request = Request.Builder().url(url).build()
        // execute blocks the calling thread. use closes the response on every path, including the
        // exceptions thrown below.
        gateway.client.newCall(request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                throw IllegalStateException("avatar download failed: HTTP ${response.code}")
            }
            // Write to a temp file, then rename it into place.
            val tmp = File.createTempFile("last_login_avatar", ".tmp", context.cacheDir)
            try {
                tmp.writeBytes(body.bytes())
                if (!tmp.renameTo(File(context.filesDir, "last_login_avatar"))) {
                    throw IllegalStateException("avatar rename failed")
                }
            } finally {
                // This also runs after a successful rename. tmp then no longer exists, so the
                // delete only removes leftovers from a failed write or rename.
                tmp.delete()
            }
        }
        Logger.logger.info("existing-user: cached last-login avatar file")
    }.onFailure { e ->
        // Cancellation is rethrown instead of being logged as a failure.
        coroutineContext.ensureActive()
        Logger.logger.error(e, "existing-user: failed caching last-login avatar")
    }
}
