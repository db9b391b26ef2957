package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

/**
 * Only marks the view model busy; PracticeWordLookupFinish holds the matching clearBusy.
 */
internal class PracticeWordLookupStart(
    private val viewModel: PracticeWordViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.setBusy()
    }
}
