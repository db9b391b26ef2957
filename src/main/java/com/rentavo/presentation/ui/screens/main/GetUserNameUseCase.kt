package com.rentavo.presentation.ui.screens.main

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

class GetUserNameUseCase(
    private val userManager: AppDataStore,
) {
    /**
     * Reads only the first emitted value; yields an empty string when none is stored or nothing is
     * emitted.
     */
    suspend operator fun invoke(): String =
        userManager
            .observeDataKeys<String>(UserPreferenceKey.USER_NAME, "")
            .flowOn(Dispatchers.IO)
            .firstOrNull()
            .orEmpty()
}
