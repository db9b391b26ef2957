/*
 * Returns the setup use case's cached audio for the given user, or null.
 */
package com.rentavo.presentation.features.personalization

@Suppress("UnusedPrivateMember")
private suspend fun PersonalizationViewModel.fetchCachedAudio(userId: String): ByteArray? =
    setupUseCase.getCachedAudio(userId)
