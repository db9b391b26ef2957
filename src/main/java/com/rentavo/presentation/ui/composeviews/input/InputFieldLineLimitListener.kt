/*
 * Forwards new text to onValueChange only while its line count stays within maxLines. Longer text
 * is dropped, and the keyboard is hidden when a controller exists.
 */
package com.rentavo.presentation.ui.composeviews.input

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class InputFieldLineLimitListener(
    private val maxLines: Int,
    private val onValueChange: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController? // nullable!
) : (String) -> Unit {
    override fun invoke(newText: String) {
        // The line count is the number of newlines plus one: "" counts 1 and "a\nb" counts 2, so a
        // maxLines of 0 rejects every input.
        val lineCount = newText.count { it == '\n' } + 1
        if (lineCount <= maxLines) {
            onValueChange.invoke(newText)
        } else {
            keyboardController?.hide()
        }
    }
}
