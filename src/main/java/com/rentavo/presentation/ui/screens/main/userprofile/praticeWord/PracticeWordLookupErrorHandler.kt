/*
 * Suspending callback that hands a lookup failure, together with the text that failed, to the view
 * model's onLookupError.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

internal class PracticeWordLookupErrorHandler(
    private val viewModel: PracticeWordViewModel,
    private val text: String,
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(throwable: Throwable) {
        viewModel.onLookupError(text, throwable)
    }
}
