/*
 * Forwards the given throwable unchanged to reportError and returns its result.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import com.rentavo.presentation.ui.core.navdirections.reportError

internal fun OnboardingAvatarViewModel.onClickNextErrorHandler(e: Throwable) = reportError(e)
