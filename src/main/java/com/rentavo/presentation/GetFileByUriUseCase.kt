/*
 * Copies the content behind a Uri into a cache File on the default dispatcher, turning any failure
 * into a logged warning and a null result.
 */
package com.rentavo.presentation

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.LogHolder

/**
 * UriFileCopier's use: copies the content at uri into the cache folder, on the default
 * dispatcher.
 */
public suspend fun UriFileCopier.getFileByUri(
    uri: Uri,
): File? = withContext(Dispatchers.Default) {
    val result: Result<File?> =
        try {
            Result.success(copyToCache(uri))
        } catch (e: Throwable) {
            // Cancellation is rethrown here rather than folded into a null result.
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
    if (result.exceptionOrNull() != null) {
        LogHolder.warn("Cannot create file from the Uri = $uri")
    }
    result.getOrNull()
}
