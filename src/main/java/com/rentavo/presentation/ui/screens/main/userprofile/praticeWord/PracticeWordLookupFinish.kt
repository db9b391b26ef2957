/*
 * Ends a practice-word lookup by clearing the view model's busy state.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

internal class PracticeWordLookupFinish(
    private val viewModel: PracticeWordViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.clearBusy()
    }
}
