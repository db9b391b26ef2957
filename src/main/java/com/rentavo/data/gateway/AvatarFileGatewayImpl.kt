/*
 * Keeps one cached last-login avatar in the app's private files directory: cacheAvatar downloads
 * and overwrites it, readAvatar returns its bytes, and clearAvatar removes it. Suspending calls
 * switch to the configured IO dispatcher; deleteLastLoginAvatar deletes directly and logs failures
 * instead of throwing.
 */
package com.rentavo.data.gateway

import android.content.Context
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.AvatarFileGateway
import unnamed.ChatConfig
import unnamed.LogHolder

internal class AvatarFileGatewayImpl(
    internal val context: Context,
    internal val client: OkHttpClient,
    private val dispatcher: ChatConfig,
) : AvatarFileGateway {
    /**
     * deleteLastLoginAvatar builds this same path itself rather than using this property.
     */
    private val avatarFile by lazy { File(context.filesDir, "last_login_avatar") }

    override suspend fun cacheAvatar(avatarUrl: String) {
        withContext(dispatcher.io) {
            // Errors propagate to the caller. An error status or a null body leaves any cached file
            // as it is; otherwise the file is overwritten.
            client.newCall(Request.Builder().url(avatarUrl).build()).execute().use { response ->
                response.takeIf { it.isSuccessful }?.body?.byteStream()?.use { input ->
                    avatarFile.outputStream().use { output -> input.copyTo(output) }
                }
            }
        }
    }

    override suspend fun clearAvatar() {
        withContext(dispatcher.io) { deleteLastLoginAvatar() }
    }

    override suspend fun readAvatar() = withContext(dispatcher.io) {
        // Null means no cached file.
        avatarFile.takeIf { it.exists() }?.readBytes()
    }

    override fun deleteLastLoginAvatar() {
        // deleteIfExists does not fail on a missing file, so only real I/O errors reach the log.
        runCatching { Files.deleteIfExists(File(context.filesDir, "last_login_avatar").toPath()) }
            .onFailure { LogHolder.logger.error(it, "existing-user: failed deleting last-login avatar file") }
    }
}
