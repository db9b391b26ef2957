/*
 * Insets callback that copies soft keyboard visibility into a Compose state, reading only the IME
 * inset.
 */
package com.rentavo.presentation.ui.utils

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat

internal class KeyboardVisibilityInsetsListener(
    private val keyboardVisible: MutableState<Boolean>,

    ) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(
        v: View,
        insets: WindowInsetsCompat,
        defaultPaddings: Rect
    ): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // A bottom IME inset of 0 sets false, and any positive value, such as 800, sets true.
        keyboardVisible.value = imeInsets.bottom > 0 // Visible if IME insets exist
        // The insets are returned untouched, and defaultPaddings is not used.
        return insets
    }
}
