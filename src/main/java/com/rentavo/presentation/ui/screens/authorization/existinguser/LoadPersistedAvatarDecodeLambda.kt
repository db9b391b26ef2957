/*
 * Turns the captured byte array into a Compose ImageBitmap; the coroutine scope argument is never
 * used.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope

internal class LoadPersistedAvatarDecodeLambda(
    private val bytes: ByteArray,
) : suspend (CoroutineScope) -> ImageBitmap? {
    /**
     * A thrown decoding exception and BitmapFactory returning null for unreadable data both end as
     * a null result.
     */
    override suspend fun invoke(scope: CoroutineScope): ImageBitmap? = runCatching {
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
    }.getOrNull()
}
