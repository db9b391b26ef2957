package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.AudioRecord

class PostAudioRecordAction(
    private val viewModel: TakeawayViewModel,
    private val lessonUuid: String,
    private val takeawayId: String,
    private val index: Int,
    private val audio: AudioRecord,
    private val audioUrl: String,
) {
    suspend operator fun invoke() {
        // Routes by the view model's current takeaway type, not by this action's arguments.
        when (viewModel.takeawayInfoFlow.value.takeawayType) {
            // Vocabulary and grammar cards both post through the fill-missing-card path with
            // identical arguments.
            TakeawayTypeUi.Vocabulary -> {
                viewModel.postAudioRecordFromFillMissingCard(
                    lessonUuid = lessonUuid,
                    takeawayUuid = takeawayId,
                    lastPosition = index,
                    record = audio,
                    source = audioUrl,
                )
            }

            TakeawayTypeUi.Grammar -> {
                viewModel.postAudioRecordFromFillMissingCard(
                    lessonUuid = lessonUuid,
                    takeawayUuid = takeawayId,
                    lastPosition = index,
                    record = audio,
                    source = audioUrl,
                )
            }

            // Only pronunciation cards use the pronunciation path.
            TakeawayTypeUi.Pronunciation -> {
                viewModel.postAudioRecordFromPronunciation(
                    lessonUuid = lessonUuid,
                    takeawayUuid = takeawayId,
                    lastPosition = index,
                    record = audio,
                    source = audioUrl,
                )
            }

            // The remaining card type has no audio to post
            else -> {}
        }
    }
}
