/*
 * Turns the lesson reset option on or off from the enableLessonReset field of the user config.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.DefaultSingleton
import unnamed.ToggleOverrideStore

/**
 * Implementation of [ILessonResetFeature].
 */
class LessonResetFeatureImpl(
    val primary: ToggleOverrideStore,
    gj: DefaultSingleton,
    val usecase: GetUserConfigUseCase
) : ILessonResetFeature {

    override suspend fun isEnabled(): Boolean {
        // Each call invokes the use case again, and this class does not store the flag.
        val defaultValue: suspend () -> Boolean = { usecase(true).enableLessonReset }
        return defaultValue()
    }
}
