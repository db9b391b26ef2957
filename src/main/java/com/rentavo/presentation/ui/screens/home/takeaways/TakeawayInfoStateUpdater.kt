/*
 * Applies a loaded takeaway to the view model's state holders and then starts follow-up work:
 * playback observation for pronunciation takeaways, background processing on the io dispatcher,
 * transcription and avatar updates, and thumbnail preloading for video cards. It writes the view
 * model's underscore-prefixed fields directly, so those fields must stay visible to this class.
 * onTakeawayHandled is called last, after every other step here has been started.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.TakeawayUi
import unnamed.VideoCardUi

internal class TakeawayInfoStateUpdater(private val viewModel: TakeawayViewModel) {

    suspend operator fun invoke(takeawayInfo: TakeawayUi) {
        with(viewModel) {
            _takeawayInfo.value = takeawayInfo
            _thumbsUpFeedback.update {
                takeawayInfo.discovery
            }
            // The nullable feedback sets at most one of the two flags. True sets showFeedback,
            // false sets enhancedContent, and null clears both.
            when (takeawayInfo.feedback) {
                null -> {
                    _showFeedback.update { null }
                    _enhancedContent.update { null }
                }

                true -> {
                    _showFeedback.update { true }
                    _enhancedContent.update { null }
                }

                false -> {
                    _enhancedContent.update { true }
                    _showFeedback.update { null }
                }
            }

            // Each call for a pronunciation takeaway starts another collection of playbackState in
            // viewModelScope, which lasts until that scope is cancelled.
            if (takeawayState.value.type == TakeawayTypeUi.Pronunciation) {
                playbackManager.playbackState
                    .onEach(viewModel::updatePlaybackControls)
                    .launchIn(viewModelScope)
            }

            // processTakeaway runs in its own coroutine, so the calls below do not wait for it to
            // finish.
            viewModelScope.launch(dispatcherProvider.io) {
                processTakeaway(takeawayInfo)
            }

            applyPronunciationTranscriptions()
            updateUserAvatarUrl()

            val thumbnailsToTest = takeawayInfo.cards
                .filterIsInstance<VideoCardUi>()
                .map {
                    it.video.url
                }
            // Preloading is skipped when no card is a VideoCardUi.
            if (thumbnailsToTest.isNotEmpty()) {
                preloadVideoThumbnails(thumbnailsToTest)
            }

            onTakeawayHandled()
        }
    }

}
