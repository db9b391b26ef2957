package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.chat.core.usecase.GetLessonIdUseCase
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.domain.usecase.lesson.GenerateRandomRolePlayUseCase
import com.rentavo.domain.usecase.lesson.GetLessonChallengesUseCase
import com.rentavo.domain.usecase.lesson.ShouldShowLessonChallengesUseCase
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ChatSession
import unnamed.InvalidScenarioUiState
import unnamed.RandomRolePlay
import unnamed.RolePlayVerification

/**
 * The create-your-own role play screen: the user's role (title), Rentavo's role (description)
 * and the scenario (prompt), with the character's gender (female while [isFemaleSelected], male while
 * [isMaleSelected]); a random role play can fill the form in, and start has the server verify the
 * input before the chat (or its challenges) opens.
 */
class CreateRolePlayViewModelImpl(
    val randomRolePlayUseCase: GenerateRandomRolePlayUseCase,
    val apiGateway: LessonFlowGatewayImpl,
    val chatUseCase: GetLessonIdUseCase,
    val analyticsTracker: AnalyticsImpl,
    val chatSession: ChatSession,
    val lessonScenarioUseCase: ShouldShowLessonChallengesUseCase,
    private val lessonChallengesUseCase: GetLessonChallengesUseCase,
) : NavDirectionsViewModelImpl() {
    val titleText = MutableStateFlow("")
    val descriptionText = MutableStateFlow("")
    val promptText = MutableStateFlow("")

    /** Female picked (the default). */
    val isFemaleSelected = MutableStateFlow(true)

    /** Male picked. */
    val isMaleSelected = MutableStateFlow(false)

    val showDropdown = MutableStateFlow(false)
    val progress = MutableStateFlow(0f)
    val spinnerDelay = MutableStateFlow(0L)

    /** The verification's refusal, shown until dismissed. */
    val invalidScenarioState = MutableStateFlow(InvalidScenarioUiState())

    /** Start is enabled once the three texts are filled in. */
    val isStartEnabled = MutableStateFlow(false)

    fun updateFormValidity() {
        isStartEnabled.value =
            titleText.value.isNotBlank() && descriptionText.value.isNotBlank() && promptText.value.isNotBlank()
    }

    fun onMyRoleChanged(text: String) {
        titleText.value = text
        updateFormValidity()
    }

    fun onLoorasRoleChanged(text: String) {
        descriptionText.value = text
        updateFormValidity()
    }

    fun onScenarioChanged(text: String) {
        promptText.value = text
        updateFormValidity()
    }

    /** The random role play's spinner starts. */
    fun onSelectionStarted() {
        showDropdown.value = true
        viewModelScope.launch { StartSpinner(this@CreateRolePlayViewModelImpl)(this) }
    }

    /** The spinner stopped: a random role play from the server fills the form in. */
    @Suppress("UNCHECKED_CAST")
    fun onRandomSelectionFinished() {
        launchSingleAction(
            onError = { ReportErrorAction(this)(it) },
            onSuccess = { ApplyRandomRolePlayAction(this)(it as Result<RandomRolePlay>) },
            onStart = { SetBusyAction(this)() },
            onFinish = { FinishRandomSelectionAction(this)() },
        ) { RandomRolePlayGenerateAction(this)() }
    }

    /** Start: the server verifies the input; accepted, the role play's chat opens. */
    @Suppress("UNCHECKED_CAST")
    fun onStartButtonClicked() {
        launchSingleAction(
            onError = { ReportErrorAction(this)(it) },
            onSuccess = { HandleRolePlayVerificationAction(this)(it as Result<RolePlayVerification>) },
            onStart = { SetBusyAction(this)() },
            onFinish = { ClearBusyAction(this)() },
        ) { VerifyRolePlayInputAction(this)() }
    }

    fun onInvalidScenarioDismissed() {
        invalidScenarioState.update { it.copy(isVisible = false) }
    }

    /** A failed fetch and an empty list both count as having no challenges. */
    suspend fun hasLessonChallenges(): Boolean = lessonChallengesUseCase().getOrNull()?.isNotEmpty() == true
}
