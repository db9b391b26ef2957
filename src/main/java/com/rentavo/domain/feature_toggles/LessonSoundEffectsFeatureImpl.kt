/*
 * Reports whether lesson sound effects play, using enableLessonSoundEffects from the user config
 * on every call.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.DefaultSingleton
import unnamed.ToggleOverrideStore

class LessonSoundEffectsFeatureImpl(
    val primary: ToggleOverrideStore,
    gj: DefaultSingleton,
    val usecase: GetUserConfigUseCase
) : ILessonSoundEffectsFeature {

    override suspend fun isEnabled(): Boolean {
        // The result is exactly the config value.
        val defaultValue: suspend () -> Boolean = { usecase(true).enableLessonSoundEffects }
        return defaultValue()
    }
}
