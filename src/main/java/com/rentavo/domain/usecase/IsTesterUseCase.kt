package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.UserConfiguration

class IsTesterUseCase(
    val dataManager: AppDataStore,
) {
    /**
     * With no stored config, the default tester flag is used.
     */
    suspend operator fun invoke(): Boolean = dataManager.getUserRemoteConfigInfo()?.isTester ?: UserConfiguration.Default.isTester

    /** The tester flag on every change of the stored config, with the same default. */
    fun observe(): Flow<Boolean> =
        dataManager.observeUserRemoteConfigInfo().map { it?.isTester ?: UserConfiguration.Default.isTester }
}
