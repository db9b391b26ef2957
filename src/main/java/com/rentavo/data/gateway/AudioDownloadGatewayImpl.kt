/*
 * Fetches audio by URL on the configured IO dispatcher, either discarding the response or
 * returning its bytes, with any thrown error captured in the Result.
 */
package com.rentavo.data.gateway

import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ChatConfig

class AudioDownloadGatewayImpl(
    internal val client: OkHttpClient,
    private val dispatcher: ChatConfig,
) {
    suspend fun download(url: String): Result<Unit> = withContext(dispatcher.io) {
        runCatching {
            // The body is never read, only closed, so success means the call completed whatever
            // its HTTP status.
            client.newCall(Request.Builder().url(url).build()).execute().close()
        }
    }

    /** The audio file's bytes; see downloadAudioBytes. */
    suspend fun fetchAudioBytes(url: String): Result<ByteArray> = withContext(dispatcher.io) { downloadAudioBytes(this@AudioDownloadGatewayImpl, url) }
}
