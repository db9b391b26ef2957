/*
 * Handles a press on a takeaway card's save control. It plays the pressed sound, toggles the view
 * model's saved flag, then stores the new state through the repository and tracks an analytics
 * event for it.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.SaveTakeawayCard
import unnamed.TakeawayInfoUi
import unnamed.TakeawaySaveErrorEvent

class SaveTakeawayClickAction(
    private val viewModel: TakeawayViewModel,
    private val info: TakeawayInfoUi,
) {
    suspend operator fun invoke() {
        viewModel.getPracticeInfoUseCase.playTakeawayPressedSound()
        // The flag is toggled before the branch, so the repository call follows the new value:
        // false becomes true and the card is saved.
        viewModel.isSaved.value = !viewModel.isSaved.value
        val lessonUuid = info.lessonUuid
        val takeawayId = info.takeawayId
        when (viewModel.isSaved.value) {
            true -> {
                viewModel.takeawayRepository.putTakeawaySave(lessonUuid, takeawayId)
                viewModel.events.track(
                    SaveTakeawayCard(
                        cardType = info.takeawayType.analyticsName
                    )
                )
            }
            false -> {
                viewModel.takeawayRepository.putTakeawayUnsave(lessonUuid, takeawayId)
                viewModel.events.track(
                    TakeawaySaveErrorEvent(
                        cardType = info.takeawayType.analyticsName
                    )
                )
            }
        }
    }
}
