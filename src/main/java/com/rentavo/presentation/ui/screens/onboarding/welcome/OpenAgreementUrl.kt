/*
 * Forwards a clicked agreement link to the screen as a wrapped OpenUrl action.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import unnamed.AgreementClicked
import unnamed.EventWrapper
import unnamed.OpenUrl
import unnamed.WelcomeIntent

internal suspend fun WelcomeViewModel.openAgreementUrl(event: WelcomeIntent) {
    // Any other intent type throws ClassCastException.
    val url = (event as AgreementClicked).url
    uiActions.emit(EventWrapper(OpenUrl(url)))
}
