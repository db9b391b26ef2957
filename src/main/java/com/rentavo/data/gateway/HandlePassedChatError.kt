/*
 * Passes a failure of the passed chat straight to the repository's error handler.
 */
package com.rentavo.data.gateway

internal suspend fun handlePassedChatError(
    repository: ChatRepositoryImpl,
    error: Throwable,
) = repository.handleError(error)
