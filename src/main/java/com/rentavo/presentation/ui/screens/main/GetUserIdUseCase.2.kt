/*
 * Reads the stored user id on the IO dispatcher, with null as the default when no id is stored.
 */
package com.rentavo.presentation.ui.screens.main

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserIdUseCase(
    private val userManager: AppDataStore,
    private val scope: AuthGateway,
) {
    suspend operator fun invoke(): Long? =
        withContext(Dispatchers.IO) {
            userManager
                .getUserPref<Long?>(UserPreferenceKey.USER_ID, null)
                .getOrNull()
        }
}
