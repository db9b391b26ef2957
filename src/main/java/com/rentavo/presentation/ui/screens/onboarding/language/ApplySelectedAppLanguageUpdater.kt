/*
 * Returns a suspending updater that copies the onboarding state with appLanguage set to the tag,
 * leaving every other field as it was.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import unnamed.OnboardingInfoEntity

internal fun ApplySelectedAppLanguageUpdater(localeTag: String): suspend (OnboardingInfoEntity) -> OnboardingInfoEntity =
    { state ->
        state.copy(appLanguage = localeTag)
    }
