/*
 * Sets state to null through a compare-and-set retry loop, launches deselectItem without waiting
 * for its delay, then calls finishFlow.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun OnboardingLanguageViewModelImpl.completeFlow() {
    do {
        val current = state.value
    } while (!state.compareAndSet(current, null))
    viewModelScope.launch {
        deselectItem()
    }
    finishFlow()
}
