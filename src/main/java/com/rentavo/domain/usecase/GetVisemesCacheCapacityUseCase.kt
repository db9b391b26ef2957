/*
 * Resolves the avatar visemes cache capacity, either once or as a flow. A stored override flag
 * chooses between the stored override capacity and the capacity in the stored user config. A
 * missing flag counts as disabled, and a null capacity on either path falls back to the default
 * configuration's value.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.LoggerImpl
import unnamed.UserConfiguration

class GetVisemesCacheCapacityUseCase(
    internal val dataManager: AppDataStore,
    internal val logger: LoggerImpl,
) {
    internal val defaultCapacity: Int = UserConfiguration.Default.avatarVisemesCacheCapacity

    suspend fun invoke(): Int {
        val override = dataManager.getVisemesCacheCapacityOverride()
        // If the override is enabled, use its capacity; otherwise use config, otherwise default
        val capacity = if (override ?: false) {
            dataManager.getVisemesCacheCapacity()
        } else {
            dataManager.getUserRemoteConfigInfo()?.avatarVisemesCacheCapacity
        }
        // The value is logged before the default is applied, so a logged null means the default
        // was used.
        logger.logDebug("Visemes cache capacity: $capacity, default is: $defaultCapacity")
        return capacity ?: defaultCapacity
    }

    fun observe(): Flow<Int> = dataManager.observeData()
        .map { it.visemesCacheCapacityOverride }
        .map { it ?: false }
        .flatMapLatest { isOverrideEnabled ->
            if (isOverrideEnabled) {
                dataManager.observeVisemesCacheCapacity()
            } else {
                dataManager.observeUserRemoteConfigInfo().map { it?.avatarVisemesCacheCapacity }
            }
        }
        .onEach {
            logger.logDebug("Visemes cache capacity: $it, default is: $defaultCapacity")
        }
        .map {
            it ?: defaultCapacity
        }
}
