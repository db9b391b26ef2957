package com.rentavo.presentation.ui.screens.onboarding.age

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.enums.OnboardingAge
import com.rentavo.domain.manager.isAgeRestrictionBlockEnabled
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.BaseRouter
import unnamed.ErrorHandler
import unnamed.OnboardingAgeChoiceEvent
import unnamed.OnboardingAgeViewedEvent
import unnamed.ScreenItem
import unnamed.ScreenState
import unnamed.SelectionContext
import unnamed.UserFlowState

class OnboardingAgeViewModel(
    val router: BaseRouter,
    val onboardingUseCase: GetAvatarsUseCase,
    val appConfig: AppConfig,
    val errorHandler: ErrorHandler,
    val context: Context,
    val analytics: AnalyticsImpl,
    private val dataManager: AppDataStore,
    private val updateInfoUseCase: UpdateOnboardingInfoUseCase,
    private val coordinator: OnboardingFlowController,
) : BaseListOnboardingViewModel<OnboardingAge>() {
    override val isActive: Boolean = false

    /**
     * first is whether the minors confirmation shows, second its message; (false, "") means
     * hidden.
     */
    private val statusFlow = MutableStateFlow(Pair(false, ""))
    val status = statusFlow.asStateFlow()

    private val progressFlow = MutableStateFlow(ScreenState.Initial)

    /**
     * uiState and selection expose the same flow, so both observe the same state.
     */
    override val uiState get() = progressFlow

    override val selection get() = progressFlow

    private val data = mutableStateListOf<OnboardingAge>()

    override fun getData(): SnapshotStateList<OnboardingAge> = data

    val userFlowState = MutableStateFlow(UserFlowState())

    init {
        analytics.logEvent(OnboardingAgeViewedEvent, null)

        updateProgressBar()

        updateScreenData()
    }

    private fun updateProgressBar() {
        launchSafely {
            progressFlow.update { it.copy(loadingValue = true) }
        }
    }

    private fun updateScreenData() {
        launchSafely(::showError) {
            // values() keeps declaration order, so the first two options listed are the ordinals 0
            // and 1 checked on selection.
            data.addAll(OnboardingAge.values())
        }
    }

    suspend fun observeUserFlowCompletion() {
        userFlowState
            .map { it.isCompleted }
            .onEach { isCompleted -> if (isCompleted) statusFlow.value = Pair(false, "") }
            .collect { isCompleted -> if (isCompleted) clearSelection(null) }
    }

    private suspend fun shouldEnforceAgeRestrictionForMinors(): Boolean = isAgeRestrictionBlockEnabled(dataManager)

    fun submitUserAge(age: OnboardingAge) {
        launchSafely(::showError, { clearSelection(null) }) {
            // If no onboarding info is stored, the update is skipped, yet navigation still
            // proceeds.
            updateInfoUseCase { it.copy(userAge = age) }
            // Runs only after the update returns, so an update that throws prevents navigation.
            router.navigateTo(coordinator.getNextRoute())
        }
    }

    override fun onSelectionStarted(item: ScreenItem<OnboardingAge>) {
        super.onSelectionStarted(item)
        val age = item.value
        analytics.logEvent(OnboardingAgeChoiceEvent(age.value), null)

        // The first two options go through the minors check before being submitted
        when (age.ordinal) {
            // Reordering OnboardingAge changes which ages get the minors check.
            0, 1 ->
                launchSafely {
                    if (shouldEnforceAgeRestrictionForMinors()) {
                        statusFlow.update {
                            Pair(
                                first = true,
                                second = context.getString(
                                    if (age.ordinal == 0) {
                                        R.string.please_confirm_limited_age_description
                                    } else {
                                        R.string.please_confirm_restricted_age_description
                                    },
                                ),
                            )
                        }
                    } else {
                        // With the check disabled, these ages are submitted directly without a
                        // popup.
                        submitUserAge(age)
                    }
                }

            else -> submitUserAge(age)
        }
    }

    override fun onItemSelected(item: ScreenItem<OnboardingAge>, source: SelectionContext) {
        val age = item.value
        // submitUserAge launches its own coroutine; this outer launch only calls it.
        viewModelScope.launch {
            submitUserAge(age)
        }
    }

    override fun onOnboardingItemCompleted(item: ScreenItem<OnboardingAge>) {
        // observeUserFlowCompletion reacts to this by hiding the popup and clearing the selection.
        userFlowState.update { it.copy(isCompleted = true) }
    }

    override fun reset() {
        clearSelection(null)
    }
}
