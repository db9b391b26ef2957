/*
 * Applies the favorite set to the current pronunciation feedback. It syncs favorites first if they
 * were never loaded, then flags each mistake word whose trimmed, lowercased text is in the set.
 * Finally it flags the selected word again when that word matches. Without pronunciation feedback
 * it stops after the sync.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class FavoritesRefresher(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke() {
        if (!viewModel.favoriteWords.isLoaded) {
            viewModel.favoritesSync.sync(force = true)
        }

        val set = viewModel.favoriteWords.words
        val feedback = viewModel.pronunciationFeedback() ?: return
        val updated =
            feedback.mistakeWords.map { w ->
                val key = w.text.trim().lowercase()
                w.flagged.value = set.contains(key)
                w
            }
        viewModel.updatePronunciationWords(updated)

        if (viewModel.selectedWord.value?.text?.let { set.contains(it.trim().lowercase()) } == true) {
            val wordUi = viewModel.selectedWord.value
            if (wordUi != null) {
                wordUi.flagged.value = true
                viewModel.selectedWord.value = wordUi
            } else {
                viewModel.selectedWord.value = null
            }
        }
    }
}
