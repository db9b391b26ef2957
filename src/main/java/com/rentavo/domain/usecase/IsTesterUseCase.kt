package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import unnamed.UserConfiguration

class IsTesterUseCase(
    val dataManager: AppDataStore,
) {
    /**
     * With no stored config, the default tester flag is used.
     */
    suspend operator fun invoke(): Boolean = dataManager.getUserRemoteConfigInfo()?.isTester ?: UserConfiguration.Default.isTester
}
