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

    /** The stored user name, again on every change; empty while none is stored. */
    fun observe(): Flow<String> = userManager.observeUserData().map { it.displayName }
}
