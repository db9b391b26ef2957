/*
 * Answers two yes/no questions from the app data store: whether smooth transitions are on
 * according to the remote config, and whether lesson sound effects may play. Each method casts the
 * shared dependency back to one type, so invoke needs the logger constructor and
 * canPlayLessonSoundEffects needs the toggle constructor.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import unnamed.LoggerImpl
import com.rentavo.domain.feature_toggles.ILessonSoundEffectsFeature
import unnamed.UserConfiguration
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class SmoothTransitionUseCase {
    @JvmField
    val repository: AppDataStore

    // Logger for the smooth transition check, toggle for the sound effects check
    @JvmField
    val dependency: Any

    constructor(toggle: ILessonSoundEffectsFeature, repository: AppDataStore) {
        this.dependency = toggle
        this.repository = repository
    }

    constructor(repository: AppDataStore, logger: LoggerImpl) {
        this.repository = repository
        this.dependency = logger
    }

    suspend operator fun invoke(): Boolean {
        val defaultValue = UserConfiguration.Default.enableSmoothTransition
        val isHeavyModeEnabled =
            runCatching {
                repository
                    .getUserRemoteConfigInfo()
                    ?.enableSmoothTransition ?: defaultValue
            }.onFailure {
                coroutineContext.ensureActive()
            }.getOrDefault(
                defaultValue,
            )

        (dependency as LoggerImpl).logDebug("Heavy mode? $isHeavyModeEnabled")
        return isHeavyModeEnabled
    }

    /**
     * Sound effects are always allowed while the toggle is off; otherwise the stored setting decides.
     */
    suspend fun canPlayLessonSoundEffects(): Boolean {
        if (!(dependency as ILessonSoundEffectsFeature).isEnabled()) return true
        return repository.getLessonSoundsEffects()
    }
}
