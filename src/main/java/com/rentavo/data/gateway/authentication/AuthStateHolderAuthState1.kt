package com.rentavo.data.gateway.authentication

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.awaitClose
import unnamed.AuthUserPublisher
import unnamed.ComposeScope
import unnamed.TaskDispatcher5

/**
 * Registers a Firebase auth listener and suspends until the scope closes.
 */
suspend fun AuthStateHolder.`invoke`(scope: ComposeScope) {
    val listener = AuthUserPublisher(scope, this@invoke)
    val instance = FirebaseAuth.getInstance()
    instance.addAuthStateListener(listener)
    // onClose gets the same listener instance that was registered.
    val onClose = TaskDispatcher5(listener, 8.toByte())
    // Keeps the listener registered until the flow is closed
    scope.awaitClose(onClose)
}
