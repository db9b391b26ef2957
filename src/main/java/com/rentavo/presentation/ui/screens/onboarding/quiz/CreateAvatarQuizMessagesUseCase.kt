/*
 * Builds display message cards from an avatar quiz, attaching the avatar image URL to the first
 * card only.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.manager.AppDataStore
import unnamed.AvatarQuiz
import unnamed.MessageCardUi

class CreateAvatarQuizMessagesUseCase(
    private val gateway: OnboardingGateway,
    private val dataManager: AppDataStore
) {

    // Prefers the locally stored onboarding info; falls back to the gateway otherwise.
    private suspend fun getAvatarUrl(): Result<String?> {
        dataManager.getOnboardingInfo()?.picture?.imageUrl?.let { return Result.success(it) }

        // A gateway failure comes back as a failed Result, while fetched info without a picture
        // gives success with null.
        return gateway.fetchOnboardingInfo().map { info -> info.picture?.imageUrl }
    }

    suspend operator fun invoke(quiz: AvatarQuiz): Result<List<MessageCardUi>> {
        // If the URL lookup fails, no cards are built and that failure is returned; otherwise only
        // the first card gets the avatar and a square top-left corner.
        return getAvatarUrl().map { avatarUrl ->
            quiz.messages.mapIndexed { index, msg ->
                MessageCardUi(
                    index = msg.index,
                    text = msg.text,
                    textBoldRange = msg.textBoldRange,
                    avatarUrl = if (index == 0) avatarUrl else null,
                    roundTopLeftCorner = index != 0,
                    playingMode = PlaybackMode.Idle
                )
            }
        }
    }
}
