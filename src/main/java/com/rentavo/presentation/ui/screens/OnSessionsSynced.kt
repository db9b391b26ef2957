/*
 * Accepts only MainEvent.SessionsSynced, because the cast throws ClassCastException on any other
 * event.
 */
package com.rentavo.presentation.ui.screens

internal suspend fun MainViewModel.onSessionsSynced(event: MainEvent) {
    val sessionsEvent = event as MainEvent.SessionsSynced
    syncUserSession(sessionsEvent.sessions)
}
