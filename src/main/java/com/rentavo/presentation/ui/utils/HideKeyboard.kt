package com.rentavo.presentation.ui.utils

import androidx.compose.ui.focus.FocusManager

/** Closes the soft keyboard by clearing the focused field; without a screen's focus there is none to close. */
fun hideKeyboard(focusManager: FocusManager?) {
    focusManager?.clearFocus(force = true)
}
