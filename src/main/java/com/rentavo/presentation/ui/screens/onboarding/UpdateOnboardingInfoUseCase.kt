/*
 * Reads the stored onboarding info, runs the caller's suspend transform on it and writes the
 * result back; if nothing is stored, nothing is written.
 */
package com.rentavo.presentation.ui.screens.onboarding

import com.rentavo.data.manager.AppDataStore
import unnamed.OnboardingInfoEntity

class UpdateOnboardingInfoUseCase(val manager: AppDataStore) {
    suspend operator fun invoke(transform: suspend (OnboardingInfoEntity) -> OnboardingInfoEntity) {
        val current = manager.getOnboardingInfo() ?: return
        val updated = transform(current)
        manager.updateOnboardingInfo(updated)
    }
}
