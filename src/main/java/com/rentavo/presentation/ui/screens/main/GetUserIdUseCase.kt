package com.rentavo.presentation.ui.screens.main

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AuthRepository

class GetUserIdUseCase(
    private val dataStore: AppDataStore,
    private val authRepository: AuthRepository
) {
    /**
     * Runs on IO. A saved user without an id still falls back to the auth repository, and a failed
     * lookup there yields null.
     */
    suspend operator fun invoke(): String? = withContext(Dispatchers.IO) {
        // Prefer the locally saved id, fall back to the authenticated user
        dataStore.getSavedUser()?.userId?.let { return@withContext it }
        authRepository.getCurrentUser().getOrNull()?.id
    }
}
