/*
 * Builds the popup list of lesson challenges: each challenge gets a localized description as its
 * title, and its owned flag is then set from the id sets. The output keeps the input order and
 * size and is immutable.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiStates.toUiState
import kotlinx.collections.immutable.toImmutableList
import unnamed.LessonChallenge

internal class LessonChallengesPopupItemsCombine(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(
        t: List<LessonChallenge>,
        ownedIds: Set<String>,
        firstInFlightIds: Set<String>,
        secondInFlightIds: Set<String>,
        localeValue: String,
    ): List<LessonChallengeUiState> {
        // Both in-flight sets are merged, so a challenge in either one counts as in flight.
        val inFlightIds = firstInFlightIds + secondInFlightIds
        return t
            .map { challenge ->
                val challengeCopy = viewModel.chatData.lessonChallengeCopy
                // Without lesson challenge copy, the description is localized for a female
                // character with no name.
                val gender = challengeCopy?.gender ?: GenderType.Female
                val characterName = challengeCopy?.characterName
                val description =
                    viewModel.gates.localize(
                        challenge,
                        gender,
                        localeValue,
                        characterName,
                    )
                challenge.toUiState(title = description)
            }.map { ui ->
                when {
                    // In flight takes precedence over owned: an id in both sets shows as not
                    // owned, and an id in neither keeps the owned value from toUiState.
                    ui.id in inFlightIds -> ui.copy(owned = false)
                    ui.id in ownedIds -> ui.copy(owned = true)
                    else -> ui
                }
            }.toImmutableList()
    }
}
