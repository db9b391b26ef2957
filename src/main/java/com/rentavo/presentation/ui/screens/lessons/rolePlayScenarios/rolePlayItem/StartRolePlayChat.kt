package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import com.rentavo.chat.model.ChatType
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.presentation.features.chat.LessonChallengeCopy
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.reportError

internal class StartRolePlayChat(
    private val viewModel: RolePlayItemViewModel,
) {
    suspend operator fun invoke(result: Pair<Result<String>, String>) {
        val (chatResponseResult, itemId) = result
        // The success value is the lesson UUID. Only the "character_name" and "user_input" types
        // keep the scenario's own gender and name. Other types use the selected gender with no
        // name. A blank scenario name gives a null chat title. On failure nothing is stored and no
        // navigation happens.
        chatResponseResult.fold(
            onSuccess = {
                val scenario = viewModel.scenarioItem.value
                val characterGender =
                    when (scenario.scenarioType) {
                        "character_name",
                        "user_input",
                        -> LessonChallengeCopy(
                            scenario.characterGender,
                            scenario.characterName,
                        )
                        else -> LessonChallengeCopy(viewModel.getSelectedGender(), null)
                    }

                val chatArgs =
                    ChatData(
                            chatType = ChatType.ScenarioEndless,
                            lessonUuid = it,
                            isNewChat = true,
                            hasDailyWord = false,
                            chatTitle = viewModel.scenarioName.value.takeUnless { it.isBlank() },
                            cachedInitialMessages = null,
                            scenarioId = itemId,
                            gender = viewModel.getSelectedGender(),
                            scenarioType = viewModel.scenarioItem.value.scenarioType,
                            lessonChallengeCopy = characterGender,
                        ).toModel(null)

                viewModel.chatSession.chatArgs = chatArgs

                viewModel.doSingleAction { StoreScenarioImageUrl(viewModel)() }

                viewModel.navigate(
                        if (viewModel.hasChallenges.value) {
                            // hasChallenges holds the challenge flag set earlier. When it is true, the
                            // intro screen gets the copy's gender enum name and a character name
                            // that may be null.
                            RolePlayItemFragmentDirections.actionRolePlayItemFragmentToSpeakingChallengeIntroFragment(
                                characterGender.gender.name,
                                characterGender.characterName,
                            )
                        } else {
                            RolePlayItemFragmentDirections.actionRolePlayItemFragmentToChatFragment()
                        },
                    null,
                )
            },
            onFailure = viewModel::reportError,
        )
    }
}
