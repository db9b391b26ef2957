package com.rentavo.presentation.features.chat

import androidx.compose.ui.focus.FocusManager

/** The chat screen's focus, set while the screen is composed, so the view model can close the keyboard. */
class KeyboardController {
    var focusManager: FocusManager? = null
}
