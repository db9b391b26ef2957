package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

internal class PracticeWordViewModelOnPracticeClicked2(
    private val viewModel: PracticeWordViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.clearBusy()
    }
}
