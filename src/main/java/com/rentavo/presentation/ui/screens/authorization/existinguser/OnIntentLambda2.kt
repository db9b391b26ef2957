/*
 * Emits a single ShowRetryEvent, wrapped in an EventWrapper, on the view model's event channel.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

internal class OnIntentLambda2(
    val viewModel: ExistingUserLoginViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.eventChannel.emit(EventWrapper(ShowRetryEvent))
    }
}
