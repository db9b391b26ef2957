package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.Audio

class PostAudioRecordAction(
    private val viewModel: TakeawayViewModel,
    private val lessonUuid: String,
    private val takeawayId: String,
    private val index: Int,
    private val audio: Audio,
    private val audioUrl: String,
) {
    suspend operator fun invoke() {
        // Routes by the view model's current card type, not by this action's arguments.
        when (viewModel.takeawayInfo.value.takeawayType) {
            // FILL_IN and GRAMMAR cards both post through the fill-missing-card path with
            // identical arguments.
            TakeawayType.FILL_IN -> {
                viewModel.postAudioRecordFromFillMissingCard(
                    lessonUuid = lessonUuid,
                    takeawayId = takeawayId,
                    index = index,
                    audio = audio,
                    audioUrl = audioUrl,
                )
            }

            TakeawayType.GRAMMAR -> {
                viewModel.postAudioRecordFromFillMissingCard(
                    lessonUuid = lessonUuid,
                    takeawayId = takeawayId,
                    index = index,
                    audio = audio,
                    audioUrl = audioUrl,
                )
            }

            // Only pronunciation cards use the pronunciation path.
            TakeawayType.PRONUNCIATION -> {
                viewModel.postAudioRecordFromPronunciation(
                    lessonUuid = lessonUuid,
                    takeawayId = takeawayId,
                    index = index,
                    audio = audio,
                    audioUrl = audioUrl,
                )
            }

            // The remaining card type has no audio to post
            else -> {}
        }
    }
}
