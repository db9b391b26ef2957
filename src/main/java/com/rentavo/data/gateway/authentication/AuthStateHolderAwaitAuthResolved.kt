/*
 * Suspends until authState emits its first non-Loading state, then returns that state.
 */
package com.rentavo.data.gateway.authentication

import kotlinx.coroutines.flow.first
import unnamed.AuthState
import unnamed.Loading

suspend fun AuthStateHolder.awaitAuthResolved(): AuthState {
    return authState
        .first { it !is Loading }
}
