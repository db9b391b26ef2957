/*
 * Looks up the user's email on the IO dispatcher: the saved user's email if present, otherwise the
 * authenticated user's, and null when neither has one.
 */
package com.rentavo.presentation.ui.screens.main

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AuthRepository

class GetUserEmailUseCase(
    private val dataStore: AppDataStore,
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): String? = withContext(Dispatchers.IO) {
        // Prefer the locally saved email, fall back to the authenticated user
        dataStore.getSavedUser()?.email?.let { return@withContext it }
        authRepository.getCurrentUser().getOrNull()?.email
    }
}
