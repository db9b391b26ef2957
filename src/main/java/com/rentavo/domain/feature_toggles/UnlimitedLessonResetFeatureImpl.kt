/*
 * Reports whether unlimited lesson resets are on, reading the flag from a user config refreshed on
 * every call.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase

class UnlimitedLessonResetFeatureImpl(
    private val useCase: GetUserConfigUseCase
) : IUnlimitedLessonResetFeature {
    override suspend fun isEnabled(): Boolean {
        val userConfig = useCase(forceRefresh = true)
        return userConfig.enableUnlimitedLessonReset
    }
}
