/*
 * Settings event that carries the Throwable from a failed Google sign-in.
 */
package unnamed

internal data class GoogleSignInFailed(val error: Throwable) : SettingsEvent
