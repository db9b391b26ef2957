package com.rentavo.presentation.ui.screens.onboarding.age

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.entities.enums.OnboardingAge
import com.rentavo.domain.manager.isAgeRestrictionBlockEnabled
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.OnboardingAgeChoiceEvent
import unnamed.OnboardingAgeViewedEvent
import unnamed.HeaderItem
import unnamed.OnboardingBoldItem
import unnamed.OnboardingItemState
import unnamed.OnboardingProgress
import unnamed.UserFlowState
import unnamed.ValueState

class OnboardingAgeViewModel(
    val onboardingUseCase: GetAvatarsUseCase,
    val context: Context,
    val analytics: AnalyticsImpl,
    private val dataManager: AppDataStore,
    private val updateInfoUseCase: UpdateOnboardingInfoUseCase,
    private val coordinator: OnboardingFlowController,
    private val userGateway: UserGatewayImpl,
) : BaseListOnboardingViewModel() {
    override val isActive: Boolean = false

    /**
     * first is whether the minors confirmation shows, second its message; (false, "") means
     * hidden.
     */
    private val statusFlow = MutableStateFlow(Pair(false, ""))
    val status = statusFlow.asStateFlow()

    private val progressFlow = MutableStateFlow(OnboardingProgress.DEFAULT)

    /**
     * uiState and selection expose the same flow, so both observe the same state.
     */
    override val uiState get() = progressFlow

    override val selection get() = progressFlow

    private val data = mutableStateListOf<Any>()

    override fun getData(): SnapshotStateList<Any> = data

    val userFlowState = MutableStateFlow(UserFlowState())

    init {
        analytics.trackEvent(OnboardingAgeViewedEvent, null)

        updateProgressBar()

        updateScreenData()
    }

    private fun updateProgressBar() {
        launchSingleAction {
            progressFlow.value = coordinator.computeOnboardingProgress(OnboardingStep.SELECTED_AGE)
        }
    }

    private fun updateScreenData() {
        launchSingleAction(::showError) {
            // values() keeps declaration order, so the first two options listed are the ordinals 0
            // and 1 checked on selection.
            // The title and subtitle, then each range a row of the list (the UpdateScreenDataAction piece's texts).
            data.add(HeaderItem(R.string.onboarding_age_new_title))
            data.add(OnboardingItemState(R.string.onboarding_age_new_subtitle))
            data.addAll(OnboardingAge.values().map { OnboardingBoldItem(it, context.getString(it.labelRes())) })
        }
    }

    suspend fun observeUserFlowCompletion() {
        userFlowState
            .map { it.isCompleted }
            .onEach { isCompleted -> if (isCompleted) statusFlow.value = Pair(false, "") }
            .collect { isCompleted -> if (isCompleted) deselect(null) }
    }

    suspend fun shouldEnforceAgeRestrictionForMinors(): Boolean = dataManager.isAgeRestrictionBlockEnabled()

    fun submitUserAge(age: OnboardingAge) {
        // The pick is cleared, and the rows open again for a return to this step (the CompleteFlowUnblockAction piece).
        launchSingleAction(::showError, onFinish = { deselect(null); unblockSelection() }) {
            // If no onboarding info is stored, the update is skipped, yet navigation still
            // proceeds.
            updateInfoUseCase { it.copy(ageRange = age.value) }
            // The range is also saved on the backend (a failure is only logged); the onboarding
            // info it answers later tells whether the learner is age-restricted.
            userGateway.updateUserAge(age.value)
            // Runs only after the update returns, so an update that throws prevents navigation.
            navigate(coordinator.resolveNextNavDirection(OnboardingStep.SELECTED_AGE))
        }
    }

    override fun select(item: ValueState) {
        super.select(item)
        val age = item.value as OnboardingAge
        analytics.trackEvent(OnboardingAgeChoiceEvent(age.value), null)

        // The first two options go through the minors check before being submitted
        when (age.ordinal) {
            // Reordering OnboardingAge changes which ages get the minors check.
            0, 1 ->
                launchSingleAction {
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

    /**
     * The list calls this once a tapped row's fill has run; the age is picked at the tap ([select],
     * which asks the youngest to confirm first), so submitting here again would move on twice and
     * skip that confirmation.
     */
    override fun onItemSelected(item: ValueState, source: Any?) {
    }

    /** The confirmation's yes: the picked row's range is stored and the flow moves on (the AgeConfirmedAction piece). */
    fun confirmAge() {
        val age = data.filterIsInstance<OnboardingBoldItem<*>>().firstOrNull { it.flag.value == true }?.item as? OnboardingAge ?: return
        statusFlow.value = Pair(false, "")
        submitUserAge(age)
    }

    /** The confirmation's no: it closes and the pick is cleared, so another range can be picked (the AgeDeclined pieces). */
    fun declineAge() {
        statusFlow.value = Pair(false, "")
        clearSelections()
        unblockSelection()
    }

    fun onOnboardingItemCompleted(item: ValueState) {
        // observeUserFlowCompletion reacts to this by hiding the popup and clearing the selection.
        userFlowState.update { it.copy(isCompleted = true) }
    }

    override fun reset() {
        deselect(null)
    }
}

private fun OnboardingAge.labelRes(): Int =
    when (this) {
        OnboardingAge.Under12 -> R.string.str_age_under_12
        OnboardingAge.Age1215 -> R.string.str_age_12_15
        OnboardingAge.Age1624 -> R.string.str_age_16_24
        OnboardingAge.Age2534 -> R.string.str_age_25_34
        OnboardingAge.Age3544 -> R.string.str_age_35_44
        OnboardingAge.Age4554 -> R.string.str_age_45_54
        OnboardingAge.Age5564 -> R.string.str_age_55_64
        OnboardingAge.Age65OrOlder -> R.string.str_age_65_or_older
    }
