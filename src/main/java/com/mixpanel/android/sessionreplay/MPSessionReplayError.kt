package com.mixpanel.android.sessionreplay

/**
 * Being sealed, a when over Disabled and InitializationError can be exhaustive.
 */
sealed class MPSessionReplayError : Exception() {
    /**
     * Session replay is disabled because of the specified [reason].
     */
    data class Disabled(val reason: String) : MPSessionReplayError()

    /**
     * An error occurred during initialization.
     */
    data class InitializationError(override val cause: Throwable) : MPSessionReplayError()
}
