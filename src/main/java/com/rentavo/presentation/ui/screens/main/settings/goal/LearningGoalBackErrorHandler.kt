/*
 * Suspend error callback that hands any failure to the learning-goal view model's showError.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal

internal class LearningGoalBackErrorHandler(
    private val receiver: LearningGoalViewModel
) : suspend (Throwable) -> Unit {
	override suspend fun invoke(error: Throwable) {
receiver.showError(error)
}

}
