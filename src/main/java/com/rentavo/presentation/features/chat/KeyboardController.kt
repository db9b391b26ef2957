package com.rentavo.presentation.features.chat

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat screen's focus, set while the screen is composed, so the view model can close the keyboard;
 * and whether the keyboard is open, which holds off auto-recording.
 */
class KeyboardController {
    var focusManager: FocusManager? = null
    val isKeyboardOpen = MutableStateFlow(false)
}
