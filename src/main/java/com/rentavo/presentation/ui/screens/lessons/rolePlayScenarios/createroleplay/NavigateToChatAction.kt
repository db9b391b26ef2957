/*
 * Turns a created chat into navigation. It stores the chat arguments on the chat session, then
 * routes either to the lesson challenges screen or straight to the chat screen. Its input is the
 * chat id result paired with the chosen gender. A failed result shows the error and stops before
 * anything is stored.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import androidx.navigation.NavDirections
import com.rentavo.app.R
import com.rentavo.chat.model.ChatType
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.presentation.features.chat.LessonChallengeCopy
import unnamed.CreateRolePlayToLessonChallengesArgs
import unnamed.NavigateToDestination

class NavigateToChatAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend (Pair<Result<String>, GenderType>) -> Unit {
    override suspend fun invoke(pair: Pair<Result<String>, GenderType>) {
        val (chatResult, genderType) = pair
        // getOrElse returns from invoke on failure, so chatArgs is not set and no navigation
        // happens.
        val chatId = chatResult.getOrElse {
            viewModel.showError(it)
            return
        }

        // The same copy object is attached to the chat data and read again for the challenge
        // arguments, so both routes see the same gender.
        val lessonCopy = LessonChallengeCopy(genderType, null)

        // Stored on chatSession before navigate is called, so it is in place whichever route is
        // taken.
        viewModel.chatSession.chatArgs = ChatData(
            chatType = ChatType.ScenarioCustom,
            lessonUuid = chatId,
            isNewChat = true,
            hasDailyWord = false,
            chatTitle = null,
            cachedInitialMessages = null,
            rentavoRole = viewModel.descriptionText.value,
            userRole = viewModel.titleText.value,
            scenario = viewModel.promptText.value,
            gender = genderType,
        ).let { it.copy(lessonChallengeCopy = lessonCopy) }.toModel(null)

        // Both checks must pass. Because of the && operator, hasLessonChallenges is not called
        // when lessonScenarioUseCase returns false.
        val shouldShowChallenges = viewModel.lessonScenarioUseCase() &&
                viewModel.hasLessonChallenges()

        val action: NavDirections = if (shouldShowChallenges) {
            CreateRolePlayToLessonChallengesArgs().also {
                it.arguments.also { args ->
                    args["characterGender"] = lessonCopy.gender.kind
                    args["characterName"] = lessonCopy.characterName
                }
            }
        } else {
            NavigateToDestination(R.id.action_createRolePlayFragment_to_chatFragment)
        }

        viewModel.navigate(action, null)
    }
}
