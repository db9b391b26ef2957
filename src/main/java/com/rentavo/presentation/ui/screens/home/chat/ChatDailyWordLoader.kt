/*
 * Loads the daily word through the view model's lesson use case and publishes it into the view
 * model's daily word flow.
 */
package com.rentavo.presentation.ui.screens.home.chat

class ChatDailyWordLoader(
    private val viewModel: ChatViewModelImpl,
) {

    suspend operator fun invoke() {
        val flow = viewModel.dailyWordFlow

        viewModel.lessonUseCase.load()
            .onFailure {
                viewModel.error(it)
            }.getOrNull().also {
                flow.value = it
            }
    }
}
