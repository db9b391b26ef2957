/*
 * Passes a failure from launching a new chat straight to the repository's error handler.
 */
package com.rentavo.data.gateway

internal suspend fun handleLaunchNewChatError(
    repository: ChatRepositoryImpl,
    error: Throwable,
) = repository.handleError(error)
