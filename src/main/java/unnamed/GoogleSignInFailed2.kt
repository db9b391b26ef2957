/*
 * Wraps the Throwable behind a failed Google sign-in as a UiEvent.
 */
package unnamed

internal data class GoogleSignInFailed(
    val error: Throwable,
) : UiEvent
