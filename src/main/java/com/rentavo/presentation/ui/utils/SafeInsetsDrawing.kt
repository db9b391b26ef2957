package com.rentavo.presentation.ui.utils

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Insets handler that takes only the bottom of the given padding.
 */
object SafeInsetsDrawing : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(
        view: View,
        insets: WindowInsetsCompat,
        padding: Rect,
    ): WindowInsetsCompat {
        // Only the bottom padding is replaced; the insets are passed on unchanged.
        view.updatePadding(bottom = padding.bottom)
        return insets
    }
}
