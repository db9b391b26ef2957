package com.rentavo.presentation.ui.screens.onboarding.interests

import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.launchCoroutineWithDefaults
import com.rentavo.presentation.ui.core.BaseViewModel
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ChatConfig
import unnamed.DataGateway
import unnamed.HeaderItem
import unnamed.OnboardingCircleItem
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingInterestsChoice
import unnamed.OnboardingInterestsData
import unnamed.OnboardingItemState
import unnamed.OnboardingStarted
import unnamed.ProgressBarState
import unnamed.ScreenItem

internal class OnboardingInterestsViewModel(
    private val userManager: AppDataStore,
    private val dataGateway: DataGateway,
    private val analytics: AnalyticsImpl,
    private val onboardingStepProvider: OnboardingFlowController,
    private val dispatchers: ChatConfig,
) : BaseViewModel() {
    private val _screenItemsFlow = MutableStateFlow<List<ScreenItem>>(emptyList())
    val screenItemsFlow: StateFlow<List<ScreenItem>> = _screenItemsFlow.asStateFlow()

    private val _selectedInterests = MutableStateFlow<Set<ScreenItem>>(emptySet())
    val selectedInterests: StateFlow<Set<ScreenItem>> = _selectedInterests

    private val _progressBarState = MutableStateFlow(ProgressBarState.Default)

    /**
     * The next button is enabled only while at least one interest is selected, and reads false
     * before anyone subscribes.
     */
    val nextButtonState: StateFlow<Boolean> = selectedInterests
        .map {
            it.isNotEmpty()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        analytics.trackEvent(OnboardingStarted, null)

        launchCoroutineWithDefaults {
            _progressBarState.value =
                onboardingStepProvider.computeOnboardingProgress(OnboardingStep.SELECT_INTERESTS)
        }

        userManager.observeDataKeys()
            .onEach(::updateScreenData)
            .launchIn(viewModelScope)
    }

    private suspend fun updateScreenData(onboardingInfoEntity: OnboardingInfoEntity) {
        val screenItems = mutableListOf<ScreenItem>().apply {
            add(HeaderItem(titleRes = R.string.onboarding_new_interests_title))
            add(OnboardingItemState(descriptionRes = R.string.onboarding_new_interests_subtitle))
            addAll(
                onboardingInfoEntity.userInterests.orEmpty().mapNotNull {
                    val imageUrl = it.imageUrl
                    val interestName = it.name

                    // Interests without an image or name are dropped, and those without a
                    // userInterestId are dropped just below, so every shown circle can be saved by
                    // id.
                    if (imageUrl == null || interestName == null) return@mapNotNull null

                    OnboardingCircleItem(
                        interestName,
                        imageUrl = imageUrl,
                        data = OnboardingInterestsData(
                            imageUrl = imageUrl,
                            name = interestName,
                            userInterestId = it.userInterestId ?: return@mapNotNull null
                        ),
                        isSelected = false
                    )
                }
            )
        }

        // Each emission replaces the whole list, with every circle unselected.
        _screenItemsFlow.value = screenItems
    }

    suspend fun navigateToNextScreen() {
        navigate(
            onboardingStepProvider.resolveNextNavDirection(OnboardingStep.SELECT_INTERESTS),
            null
        )
    }

    fun onNextButtonClicked() {
        launchCoroutineWithDefaults {
            // The set is read once so the stored names and the saved ids come from the same
            // selection.
            val selectedInterests = selectedInterests.value
            // Every item in the selected set must carry OnboardingInterestsData, as the cast here
            // and on the ids line throws otherwise. Only circle items built in updateScreenData
            // meet this.
            userManager.storeSelectedCategoriesNames(selectedInterests.map { (it.data as OnboardingInterestsData).name })

            val selectedItemIds = selectedInterests.map { (it.data as OnboardingInterestsData).userInterestId }
            // Saving and the analytics event run in their own coroutine on the io dispatcher, so
            // navigation does not wait for them. They stop if viewModelScope is cancelled.
            viewModelScope.launch(dispatchers.io) {
                dataGateway.saveUserInterests(selectedItemIds, 0)
                analytics.trackEvent(
                    OnboardingInterestsChoice(userInterests = selectedItemIds),
                    null
                )
            }

            navigateToNextScreen()
        }
    }
}
