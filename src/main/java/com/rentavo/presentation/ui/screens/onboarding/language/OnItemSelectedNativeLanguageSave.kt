/*
 * Saves the chosen tag by calling updateLanguage(2, tag) on dataGateway. The cast throws
 * ClassCastException if the gateway is not a UserGatewayImpl.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import com.rentavo.data.gateway.UserGatewayImpl
import kotlinx.coroutines.CoroutineScope

internal fun OnItemSelectedNativeLanguageSave(
    viewModel: OnboardingLanguageViewModel,
    localeTag: String
): suspend CoroutineScope.() -> Unit = {
    (viewModel.dataGateway as UserGatewayImpl).updateLanguage(2, localeTag)
}
