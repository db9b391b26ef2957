/*
 * Fetches and caches the app text. A failure result is logged and not rethrown, so the launched
 * coroutine ends normally.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import kotlinx.coroutines.CoroutineScope
import unnamed.Logger

internal fun OnItemSelectedCacheAppText(viewModel: OnboardingLanguageViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.metaGateway.fetchAndCacheAppText().onFailure {
        Logger.log(it, "Failed to cache app text after language choice")
    }
}
