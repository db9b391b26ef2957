package com.rentavo.presentation.ui.screens.onboarding.language

import com.rentavo.data.gateway.UserGatewayImpl
import kotlinx.coroutines.CoroutineScope

// Falls back to English as the stored app language.
internal fun OnItemSelectedLanguageChange(viewModel: OnboardingLanguageViewModel): suspend CoroutineScope.() -> Unit = {
    (viewModel.appLanguagesManager.gateway as UserGatewayImpl).saveAppLanguage("en")
}
