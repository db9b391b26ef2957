/*
 * Exposes the use case's trial-funnel check, called with false, as a no-argument suspend function
 * returning Result<Boolean>.
 */
package com.rentavo.presentation.ui.screens.subscription

import unnamed.UseCaseNavDirections

// Trial funnel check
internal class TrialFunnelCheck(
    private val navigation: UseCaseNavDirections,
) : suspend () -> Result<Boolean> {
    override suspend fun invoke(): Result<Boolean> {
        return navigation.useCase.isTrialFunnelEnabled(false)
    }
}
