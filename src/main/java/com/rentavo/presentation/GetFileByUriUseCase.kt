package com.rentavo.presentation

import android.net.Uri
import java.io.File
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.LogHolder

public suspend fun getFileByUri(
    useCase: GetFileByUriUseCase,
    uri: Uri,
): File? {
    val result: Result<File?> =
        try {
            Result.success(useCase.copyToCache(uri))
        } catch (e: Throwable) {
            // Cancellation propagates instead of becoming a null result.
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
    if (result.exceptionOrNull() != null) {
        LogHolder.w("Cannot create file from the Uri = $uri")
    }
    // Null both on failure and when copyToCache itself returns null.
    return result.getOrNull()
}
