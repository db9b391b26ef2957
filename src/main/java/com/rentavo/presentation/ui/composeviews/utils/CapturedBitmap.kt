package com.rentavo.presentation.ui.composeviews.utils

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import unnamed.Logger

/**
 * Lays [content] out unseen and, while [isCapturing] is set, draws it into a bitmap once its view
 * has a size (BitmapFromViewKt.rememberBitmapComposable is the compiled form). The returned state
 * stays null until a capture succeeds; a failed one is logged.
 */
@Composable
fun rememberCapturedBitmap(isCapturing: MutableState<Boolean>, content: @Composable () -> Unit): State<Bitmap?> {
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    Box(Modifier.wrapContentSize().alpha(0f)) {
        AndroidView(
            factory = { context -> ComposeView(context) },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                view.setContent(content)
                if (isCapturing.value) {
                    view.post {
                        if (view.isLaidOut && view.width > 0 && view.height > 0) {
                            runCatching { view.drawToBitmap() }
                                .onSuccess { bitmap.value = it }
                                .onFailure { Logger.error(it, "rememberCapturedBitmap: capture failed") }
                        }
                    }
                }
            },
        )
    }
    return bitmap
}
