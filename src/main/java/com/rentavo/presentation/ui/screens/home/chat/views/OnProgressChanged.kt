package com.rentavo.presentation.ui.screens.home.chat.views

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel

/**
 * Converts an untyped progress value to an Int for the view model.
 */
fun onProgressChanged(
    viewModel: ChatViewModel,
    value: Any,
) {
    // A non-Number value throws ClassCastException, and 2.7 truncates to 2.
    val counter = (value as Number).toInt()
    viewModel.updateProgress(counter)
}
