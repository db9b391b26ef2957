package com.rentavo.avatar.visemes.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.flow.Flow

/**
 * Returns only when flow.collect returns, showing each frame's bitmap in [state].
 */
suspend fun collectVisemeState(flow: Flow<Bitmap?>, state: MutableState<ImageBitmap?>) {
    flow.collect { bitmap ->
        val image = bitmap?.asImageBitmap()
        if (state.value !== image) state.value = image
    }
}
