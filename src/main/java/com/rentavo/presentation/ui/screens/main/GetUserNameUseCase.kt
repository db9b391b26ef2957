package com.rentavo.presentation.ui.screens.main

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetUserNameUseCase(
    private val userManager: AppDataStore,
) {
    /**
     * Reads only the first emitted value; yields an empty string when none is stored or nothing is
     * emitted.
     */
    suspend operator fun invoke(): String =
        observe()
            .flowOn(Dispatchers.IO)
            .firstOrNull()
            .orEmpty()

    /**
     * The user's name as the onboarding info keeps it (the name step and each log-in store it), again
     * on every change; empty while none is stored.
     */
    fun observe(): Flow<String> = userManager.observeOnboardingInfo().map { it?.fullName.orEmpty() }
}
