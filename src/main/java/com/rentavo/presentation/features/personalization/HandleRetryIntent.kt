/*
 * Hands a retry request straight to the reveal coordinator without extra handling.
 */
package com.rentavo.presentation.features.personalization

private suspend fun PersonalizationViewModel.handleRetryIntent() = revealCoordinator.handleRetry()
