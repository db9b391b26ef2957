package com.rentavo.presentation.ui.screens.lessons.read_and_talk

// Loads the let's-talk result together with the id of the current article.
internal class LetsTalkResultLoader(private val viewModel: ReadAndTalkViewModelImpl) {
    /**
     * `to` evaluates left first, so the article id is read after letsTalk returns.
     */
    suspend operator fun invoke(): Pair<Result<String>, String> =
        viewModel.chatUseCase(true) to viewModel.articleItemState.value.itemId
}
