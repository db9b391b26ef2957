/*
 * Keeps the hands-free mode setting and exposes it as a HandsFreeState flow. When the device's
 * useDataStore flag is true, the value lives in the in-memory concurrent cache under a fixed key;
 * otherwise it lives in the app DataStore. update writes to the same backend that
 * observeHandsFreeModeState reads. The in-memory path has no change notifications of its own, so
 * each write emits on a shared signal flow that makes the observer re-read the cache.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.ConcurrentCacheImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import unnamed.LoggerImpl
import unnamed.ConnectedState
import unnamed.DeviceInfo
import unnamed.DisconnectedState
import unnamed.HandsFreeState
import unnamed.IdleOverlayState

class HandsFreeModeUseCase(
    private val dataManager: AppDataStore,
    private val isTesterUseCase: IsTesterUseCase,
    internal val logger: LoggerImpl,
    private val settings: ConcurrentCacheImpl,
    deviceInfo: DeviceInfo,
) {
    private val useDataStore: Boolean = deviceInfo.useDataStore

    // Signals that the in-memory hands-free value changed
    private val handsFreeModeFlow = MutableSharedFlow<Unit>()

    fun observeHandsFreeModeState(): Flow<HandsFreeState> {
        val dataStoreFlow = dataManager.observeData()
            .map { it.isHandsFreeModeEnabled }
            .map { toHandsFreeState(it) }
            .distinctUntilChanged()
            .onEach { logger.logDebug("Hands-free state: $it (DataStore)") }
        val appCacheFlow = handsFreeModeFlow
            .onStart { emit(Unit) }
            .map { toHandsFreeState(settings.snapshotCache<Boolean>("BIT32_HANDS_FREE_MODE") == true) }
            .distinctUntilChanged()
            .onEach { logger.logDebug("Hands-free state: $it (in-memory, 32-bit)") }
        return if (useDataStore) appCacheFlow else dataStoreFlow
    }

    suspend fun toHandsFreeState(isEnabled: Boolean): HandsFreeState {
        return when {
            // Once the unavailable flag is set, it wins over the enabled value, so both sources
            // map to IdleOverlayState.
            dataManager.isHandsFreeUnavailable() == true -> IdleOverlayState
            else -> {
                val isTester = isTesterUseCase.invoke()
                if (isEnabled) {
                    ConnectedState(isTester)
                } else {
                    DisconnectedState(isTester)
                }
            }
        }
    }

    /** Marks hands-free unavailable on this device; the states shown from then on are idle. */
    suspend fun setHandsFreeUnavailable() {
        dataManager.setHandsFreeUnavailable()
        // The in-memory state re-reads the flag on each signal; the DataStore one follows the store.
        handsFreeModeFlow.emit(Unit)
    }

    suspend fun update(enabled: Boolean) {
        if (!useDataStore) {
            dataManager.updateHandsFreeModeState(enabled)
            logger.logDebug("Hands-free set=$enabled (DataStore)")
            return
        }
        settings.save("BIT32_HANDS_FREE_MODE", enabled)
        // This flow has no replay or buffer, so emit waits until current collectors take the
        // signal and is lost if none exist. onStart covers collectors that start later.
        handsFreeModeFlow.emit(Unit)
        logger.logDebug("Hands-free set=$enabled (in-memory, 32-bit)")
    }
}
