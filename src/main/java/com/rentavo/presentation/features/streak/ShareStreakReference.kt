/*
 * Wraps a bitmap State as a no-argument callback. Invoking it passes the current bitmap to
 * onShare, or does nothing while the bitmap is null.
 */
package com.rentavo.presentation.features.streak

import android.graphics.Bitmap
import androidx.compose.runtime.State

internal class ShareStreakReference(
    private val state: State<Bitmap?>,
    private val onShare: (Bitmap) -> Unit,
) : () -> Unit {
    override fun invoke() {
        state.value?.let(onShare)
    }
}
