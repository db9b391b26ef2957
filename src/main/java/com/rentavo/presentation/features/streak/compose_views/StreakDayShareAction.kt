/*
 * Hands the state's current bitmap to the share callback; a null bitmap shares nothing.
 */
package com.rentavo.presentation.features.streak.compose_views

import android.graphics.Bitmap
import androidx.compose.runtime.State

private fun shareStreak(
    imageState: State<Bitmap?>,
    onShare: (Bitmap) -> Unit,
) {
    val image = imageState.value
    if (image != null) {
        onShare(image)
    }
}
