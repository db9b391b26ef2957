package com.rentavo.presentation.ui.screens.subscription.paywalls

/** What the paywall's view model asks its screen to open. */
sealed interface UiEvent {
    data object OpenTermsOfUse : UiEvent

    data object OpenPrivacyPolicy : UiEvent
}
