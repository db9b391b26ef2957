package com.rentavo.presentation.ui.screens.main

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.Dispatchers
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
        userManager
            .observeUserData()
            .map { it.displayName }
            .flowOn(Dispatchers.IO)
            .firstOrNull()
            .orEmpty()
}
