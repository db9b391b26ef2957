/*
 * Downloads url with the gateway's OkHttp client and returns the body bytes as a Result. Responses
 * outside 2xx, missing bodies and I/O errors become failures.
 */
package com.rentavo.data.gateway

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Request

internal suspend fun downloadAudioBytes(gateway: AudioDownloadGatewayImpl, url: String): Result<ByteArray> = runCatching {
    val request = Request.Builder().url(url).build()
    gateway.client.newCall(request).execute().use { response ->
        val body = response.body
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException("audio download failed: HTTP ${response.code}")
        }
        // The whole body is read into memory at once.
        body.bytes()
    }
}.onFailure {
    // Cancellation is rethrown instead of being reported as a failure.
    coroutineContext.ensureActive()
}
