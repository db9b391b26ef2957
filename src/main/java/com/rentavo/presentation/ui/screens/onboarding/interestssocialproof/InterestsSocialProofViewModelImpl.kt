/*
 * Backs the interests social-proof onboarding screen with three state flows: onboarding progress,
 * up to three chosen interest categories, and one content item per category. Creating the view
 * model logs the screen event and starts both loads through launchSingleAction. onContinueClick
 * asks the onboarding flow controller for the direction that follows this step, and onBackClick
 * navigates back. Categories come from names saved in AppDataStore, matched to InterestsCategory
 * entries by key.
 */
package com.rentavo.presentation.ui.screens.onboarding.interestssocialproof

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ContentItem
import unnamed.InterestsSocialProofScreenEvent
import unnamed.OnboardingProgress

class InterestsSocialProofViewModelImpl @Inject constructor(
    analytics: AnalyticsImpl,
    private val dataManager: AppDataStore,
    private val onboardingFlow: OnboardingFlowController,
) : NavDirectionsViewModelImpl(),
    InterestsSocialProofViewModel {

    private val progressState = MutableStateFlow<OnboardingProgress?>(null)
    override val progressFlow = progressState

    private val categoriesState = MutableStateFlow<List<InterestsCategory>>(emptyList())
    override val categoriesFlow = categoriesState

    private val contentItemsState = MutableStateFlow<List<ContentItem>>(emptyList())
    override val contentItemsFlow = contentItemsState

    // The screen event is tracked once, then the progress and the categories load.
    init {
        analytics.trackEvent(InterestsSocialProofScreenEvent, null)
        updateProgressBar()
        updateCategories()
    }

    override fun updateProgressBar() {
        launchSingleAction {
            val currentOnboardingProgress =
                onboardingFlow.computeOnboardingProgress(OnboardingStep.INTERESTS_SOCIAL_PROOF)
            progressState.value = currentOnboardingProgress
        }
    }

    override fun updateCategories() {
        launchSingleAction(onError = { handleError(it) }) {
            // Only the first three saved names count, and if none are stored the job ends early,
            // leaving both lists empty.
            val selectedCategories =
                dataManager.getSelectedCategoriesNames()?.take(3) ?: return@launchSingleAction Unit
            // Names with no matching key are dropped, so saved names [a, x, b] with x unknown
            // yield two categories.
            val categories =
                selectedCategories.mapNotNull { categoryName ->
                    InterestsCategory.entries.find { it.key == categoryName }
                }
            categoriesState.update { categories }
            // If two categories list the same item first, the second takes its next unused item,
            // or the first unused default, so the list matches the categories in length.
            val list = mutableListOf<ContentItem>()

            // One distinct content item per category, falling back to the defaults
            categories.forEach { category ->
                list.add(
                    category.items.firstOrNull { it !in list }
                        ?: defaultContentItems.first { it !in list },
                )
            }
            contentItemsState.update { list }
        }
    }

    override fun onContinueClick() {
        launchSingleAction {
            val nextNavDirection =
                onboardingFlow.resolveNextNavDirection(OnboardingStep.INTERESTS_SOCIAL_PROOF)
            navigate(nextNavDirection, null)
        }
    }

    override fun onBackClick() {
        navigateBack(null)
    }
}
