package com.rentavo.presentation.ui.screens.main

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AuthGateway

/**
 * The user's email, read on IO: the locally saved one first, else the signed-in user's; null when
 * neither is known.
 */
class UserEmailProvider(
    private val userManager: AppDataStore,
    private val authGateway: AuthGateway,
) {
    suspend fun userEmail(): String? = withContext(Dispatchers.IO) {
        userManager.getUserEmail() ?: authGateway.getLoginData().getOrNull()?.email
    }
}
