package com.rentavo.presentation.ui.screens.onboarding.interestssocialproof

import kotlinx.coroutines.flow.StateFlow
import unnamed.ContentItem
import unnamed.OnboardingProgress

/** What the interests' social proof screen reads and calls of its view model. */
interface InterestsSocialProofViewModel {
    val progressFlow: StateFlow<OnboardingProgress?>
    val categoriesFlow: StateFlow<List<InterestsCategory>>
    val contentItemsFlow: StateFlow<List<ContentItem>>

    fun updateProgressBar()

    fun updateCategories()

    fun onContinueClick()

    fun onBackClick()
}
