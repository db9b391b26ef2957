/*
 * Keeps a practice zone ID in the app data store. It returns the stored ID, or creates a random
 * UUID when none exists, and can replace the ID on request. Each new ID is written to the store
 * first and then copied into the cached PracticeInfo entry of GetPracticeInfoUseCase, so later
 * reads of practice info carry the same ID without a refetch.
 */
package com.rentavo.domain.usecase.practice

import com.rentavo.data.manager.AppDataStore
import java.util.UUID
import unnamed.LoggerImpl
import unnamed.PracticeInfo

class GetPracticeZoneIdUseCase(
    private val zoneCache: AppDataStore,
    private val logger: LoggerImpl,
    private val infoUseCase: GetPracticeInfoUseCase,
) {

    /**
     * Gets the current practice zone ID or creates a new one if it doesn't exist.
     */
    suspend fun getOrCreateZoneId(): String {
        val existingZoneId = zoneCache.getPracticeZoneUuid()

        return if (existingZoneId != null) {
            logger.logVerbose("Returning existing practice zone ID: $existingZoneId")
            existingZoneId
        } else {
            val newZoneId = UUID.randomUUID().toString()
            logger.logVerbose("Generated new practice zone ID: $newZoneId")

            updateCacheWithNewId(newZoneId)

            newZoneId
        }
    }

    suspend fun regenerateZoneId(): String {
        val newZoneId = UUID.randomUUID().toString()
        logger.logVerbose("Regenerated practice zone ID: $newZoneId")

        updateCacheWithNewId(newZoneId)
        return newZoneId
    }

    /**
     * Helper method to update cache with new zone ID
     */
    private suspend fun updateCacheWithNewId(zoneId: String) {
        zoneCache.updatePracticeZoneUuid(zoneId)
        with(infoUseCase.repository) {
            // If no PracticeInfo is cached, the safe call yields null and store is skipped, so the
            // cache is never filled from the ID update alone.
            val transform = { it: PracticeInfo? -> it?.withNewPracticeZoneId(zoneId) }
            withCacheAccessor(infoUseCase.typeName) {
                // Reads and writes happen inside one accessor call on the shared key, so the
                // read-transform-store sequence acts on a single entry.
                val cachedValue = cache.getCachedValue<PracticeInfo>(key)
                val transformedValue = transform(cachedValue)
                if (transformedValue != null) store(transformedValue)

                transformedValue
            }
        }
    }
}
