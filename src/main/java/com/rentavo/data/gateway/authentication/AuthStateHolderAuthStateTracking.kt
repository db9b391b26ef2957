/*
 * Tracks each auth state change: every SignedIn, SignedOut or Loading state becomes an analytics
 * event and a log line, and a step straight from SignedIn to SignedOut adds a warning and a
 * FirebaseUserNullEvent. trackingChanges hooks invoke into a state flow, so tracking runs as the
 * states are collected.
 */
package com.rentavo.data.gateway.authentication

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.utils.coroutines.onEachWithPrevious
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.AuthLoadingEvent
import unnamed.AuthState
import unnamed.ErrorReporter
import unnamed.FirebaseUserNullEvent
import unnamed.FirebaseUserPresent
import unnamed.Loading
import unnamed.LogHolder
import unnamed.SignedIn
import unnamed.SignedOut
import unnamed.UserSignedOutEvent

/**
 * SignedIn is matched by type and the other two states by equality; any other state goes to
 * ErrorReporter and returns early, so nothing is tracked or logged for it.
 */
suspend fun AuthStateHolder.`invoke`(previous: AuthState?, current: AuthState) {
    val authRepository = this.authRepository
    val event = when {
        current is SignedIn -> FirebaseUserPresent(current.userId)
        current == SignedOut -> UserSignedOutEvent
        current == Loading -> AuthLoadingEvent
        else -> {
            ErrorReporter.report()
            return
        }
    }
    (authRepository.get() as AnalyticsImpl).trackEvent(event, null)
    // Runs only for recognised states.
    LogHolder.logger.info("\u26A0\uFE0F [authStateFlow] state change: " + previous + " → " + current)
    // Only a direct SignedIn to SignedOut change counts as the user becoming null; a Loading step
    // in between does not.
    if(previous is SignedIn && current is SignedOut) {
        LogHolder.logger.warn("\u26A0\uFE0F [authStateFlow] Firebase user became null")
        (authRepository.get() as AnalyticsImpl).trackEvent(FirebaseUserNullEvent, null)
    }
}

/** The states with each change tracked. */
internal fun AuthStateHolder.trackingChanges(states: Flow<AuthState>): Flow<AuthState> =
    states.onEachWithPrevious { previous, current -> invoke(previous, current) }

/** The signed-in user's id, null otherwise. */
internal fun userIdOf(states: Flow<AuthState>): Flow<String?> = states.map { (it as? SignedIn)?.userId }
