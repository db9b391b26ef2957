/*
 * Returns the stored user configuration, or UserConfiguration.Default when none is stored. A
 * forced refresh first has the gateway update the remote config info, then reads the store.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import unnamed.DataGateway
import unnamed.UserConfiguration

class GetUserConfigUseCase(
    private val dataManager: AppDataStore,
    private val apiGateway: DataGateway,
) {
    suspend operator fun invoke(forceRefresh: Boolean): UserConfiguration {
        if (forceRefresh) {
            apiGateway.updateUserRemoteConfigInfo()
        }
        return getUserConfigOrDefault()
    }

    suspend fun getUserConfigOrDefault(): UserConfiguration = dataManager.getUserRemoteConfigInfo() ?: UserConfiguration.Default
}
