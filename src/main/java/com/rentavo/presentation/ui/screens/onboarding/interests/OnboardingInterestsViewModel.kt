/*
 * Drives the onboarding interest-selection screen. It turns the stored onboarding info's interest
 * catalog into a header, a subtitle and circle items, tracks which circles are picked, and enables
 * the next button only while at least one is picked. On creation it logs the onboarding-start
 * event, computes the progress bar for this step and subscribes to onboarding info for the life of
 * viewModelScope. On next it stores the picked names, sends the picked ids and an analytics event
 * on the io dispatcher, then navigates to the step the flow controller resolves.
 */
package com.rentavo.presentation.ui.screens.onboarding.interests

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ChatConfig
import unnamed.DataGateway
import unnamed.HeaderItem
import unnamed.OnboardingListItem as ScreenItem
import unnamed.OnboardingCircleItem
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingInterestsChoice
import unnamed.OnboardingInterestsData
import unnamed.OnboardingItemState
import unnamed.OnboardingProgress
import unnamed.OnboardingStarted
import unnamed.ValueState

internal class OnboardingInterestsViewModel(
    private val userManager: AppDataStore,
    private val dataGateway: DataGateway,
    private val analytics: AnalyticsImpl,
    private val onboardingStepProvider: OnboardingFlowController,
    private val dispatchers: ChatConfig,
) : NavDirectionsViewModelImpl() {
    private val _screenItemsFlow = MutableStateFlow<List<ScreenItem>>(emptyList())
    val screenItemsFlow: StateFlow<List<ScreenItem>> = _screenItemsFlow.asStateFlow()

    private val _selectedInterests = MutableStateFlow<Set<ValueState>>(emptySet())
    val selectedInterests: StateFlow<Set<ValueState>> = _selectedInterests

    private val _progressBarState = MutableStateFlow(OnboardingProgress.DEFAULT)
    val progressBarState: StateFlow<OnboardingProgress> = _progressBarState.asStateFlow()

    /**
     * Starts as false and, with WhileSubscribed, recomputes from the picks only while the UI
     * collects it; an empty set gives false.
     */
    val nextButtonState: StateFlow<Boolean> = selectedInterests
        .map {
            it.isNotEmpty()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        // Fires once per ViewModel instance, since it sits in init.
        analytics.trackEvent(OnboardingStarted, null)

        launchSingleAction {
            _progressBarState.value =
                onboardingStepProvider.computeOnboardingProgress(OnboardingStep.SELECT_INTERESTS)
        }

        // Null emissions are skipped, so the last built list stays on screen; each non-null
        // emission rebuilds the whole list.
        userManager.observeOnboardingInfo()
            .filterNotNull()
            .onEach(::updateScreenData)
            .launchIn(viewModelScope)
    }

    /**
     * Catalog entries are dropped when null or missing an image URL, a name or a userInterestId.
     * For example, a catalog of three where one lacks an id yields header, subtitle and two
     * circles. The picked set is not reset by a rebuild.
     */
    private suspend fun updateScreenData(onboardingInfoEntity: OnboardingInfoEntity) {
        val screenItems = mutableListOf<ScreenItem>().apply {
            add(HeaderItem(R.string.onboarding_new_interests_title))
            add(OnboardingItemState(R.string.onboarding_new_interests_subtitle))
            addAll(
                onboardingInfoEntity.interestsCatalog.orEmpty().mapNotNull {
                    if (it == null) return@mapNotNull null
                    val imageUrl = it.imageUrl
                    val interestName = it.name

                    if (imageUrl == null || interestName == null) return@mapNotNull null

                    OnboardingCircleItem(
                        interestName,
                        imageUrl = imageUrl,
                        item = OnboardingInterestsData(
                            imageUrl = imageUrl,
                            name = interestName,
                            userInterestId = it.userInterestId ?: return@mapNotNull null
                        ),
                        isSelectedByDefault = false
                    )
                }
            )
        }

        _screenItemsFlow.value = screenItems
    }

    /** A tap on an interest: it is picked, or unpicked when it was (the next button follows the picks). */
    fun onClickItem(item: ValueState) {
        // The membership check runs before the set is updated, so the flag becomes true exactly
        // when the item was not yet picked; swapping these two lines would invert the visual
        // state.
        @Suppress("UNCHECKED_CAST")
        (item.flag as MutableState<Boolean>).value = item !in _selectedInterests.value
        // Toggles membership, so two taps on the same item restore the previous set.
        _selectedInterests.update { if (item in it) it - item else it + item }
    }

    fun onClickBack() {
        navigateBack(null)
    }

    /**
     * Called from onNextButtonClicked inside its single action, after the picks are saved.
     */
    suspend fun navigateToNextScreen() {
        navigate(
            onboardingStepProvider.resolveNextNavDirection(OnboardingStep.SELECT_INTERESTS),
            null
        )
    }

    fun onNextButtonClicked() {
        launchSingleAction {
            val selectedInterests = selectedInterests.value
            // Names are stored in the set's iteration order.
            userManager.storeSelectedCategoriesNames(ArrayList(selectedInterests.map { (it.value as OnboardingInterestsData).name }))

            val selectedItemIds = selectedInterests.map { (it.value as OnboardingInterestsData).userInterestId }
            // Launched in viewModelScope without being awaited, so navigation below proceeds at
            // once. The choice event is tracked only if updateUserInterests returns without
            // throwing.
            viewModelScope.launch(dispatchers.io) {
                (dataGateway as UserGatewayImpl).updateUserInterests(selectedItemIds, 0)
                analytics.trackEvent(
                    OnboardingInterestsChoice(userInterests = selectedItemIds),
                    null
                )
            }

            navigateToNextScreen()
        }
    }
}
