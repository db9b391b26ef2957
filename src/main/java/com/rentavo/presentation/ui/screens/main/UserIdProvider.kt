package com.rentavo.presentation.ui.screens.main

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AuthGateway

/**
 * The signed-in user's id, read on IO from the login data; null when no user is signed in.
 */
class UserIdProvider(
    private val userManager: AppDataStore,
    private val authGateway: AuthGateway,
) {
    suspend fun getUserId(): String? = withContext(Dispatchers.IO) {
        authGateway.getLoginData().getOrNull()?.userId
    }
}
