package com.rentavo.presentation.ui.composeviews.input

import functions.Callback1

import keyboard.DelegatingKeyboardController
import keyboard.KeyboardController

/**
 * Drops edits over maxLines lines; "a\nb" counts 2, "" counts 1.
 */
internal class InputFieldLineLimitListener(
    private val maxLines: Int,
    private val onValueChange: Callback1,
    private val onMaxLinesExceeded: KeyboardController? // nullable!
) : Callback1 {
    override fun invoke(input: Any?) {
        val newText = input as String
        val lineCount = newText.count { it == '\n' } + 1
        if (lineCount <= maxLines) {
            onValueChange.invoke(newText)
        } else {
            // A non-null controller must be a DelegatingKeyboardController.
            onMaxLinesExceeded?.let { (it as DelegatingKeyboardController).inputService.hideKeyboard() }
        }
    }
}
