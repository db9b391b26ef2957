package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

/**
 * Only marks the view model busy; OnPracticeClicked2 holds the matching clearBusy.
 */
internal class PracticeWordViewModelOnPracticeClicked1(
    private val viewModel: PracticeWordViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.setBusy()
    }
}
