package com.rentavo.presentation.features.personalization

import com.rentavo.domain.usecase.SmoothTransitionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.Logger

internal class PersonalizationCompletionCoordinator(
    private val soundSettingUseCase: SmoothTransitionUseCase,
) {
    private var cachedSoundEnabled: Boolean? = null

    fun preload(scope: CoroutineScope) {
        // Caches the completion sound setting so later checks don't have to load it.
        scope.launch {
            // ensureActive rethrows cancellation, so a cancelled preload caches nothing. Any other
            // failure is logged and cached as false.
            cachedSoundEnabled =
                runCatching { soundSettingUseCase.canPlayLessonSoundEffects() }
                    .onFailure { coroutineContext.ensureActive() }
                    .getOrElse { throwable ->
                        Logger.Default.log(throwable, "Could not preload personalization completion sound setting")
                        false
                    }
        }
    }

    /**
     * Until the preload has stored a value, each call loads the setting again.
     */
    internal suspend fun soundEnabled(): Boolean = cachedSoundEnabled ?: soundSettingUseCase.canPlayLessonSoundEffects()
}
