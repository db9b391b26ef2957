package com.rentavo.data.gateway.authentication

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.AuthState
import unnamed.AuthUserPublisher

/**
 * Registers a Firebase auth listener and suspends until the scope closes.
 */
suspend fun AuthStateHolder.`invoke`(scope: ProducerScope<AuthState>) {
    val listener = AuthUserPublisher(scope, this@invoke)
    val instance = FirebaseAuth.getInstance()
    instance.addAuthStateListener(listener)
    // onClose gets the same listener instance that was registered.
    val onClose = { instance.removeAuthStateListener(listener) }
    // Keeps the listener registered until the flow is closed
    scope.awaitClose(onClose)
}

/** The Firebase auth states, from a listener registered while the flow is collected. */
internal fun AuthStateHolder.authStateSource(): Flow<AuthState> = callbackFlow { invoke(this) }
