package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.AppDispatchers
import unnamed.DefaultSingleton

class UnlimitedLessonResetFeatureImpl(
    private val dispatcher: AppDispatchers,
    settings: DefaultSingleton,
    private val useCase: GetUserConfigUseCase,
) :
    IUnlimitedLessonResetFeature {
    /**
     * Every call goes back to the use case; nothing from an earlier check is reused by this class.
     */
    override suspend fun isEnabled(): Boolean {
        // Value taken from the user config
        val default: suspend () -> Boolean = { useCase().isUnlimitedLessonResetEnabled }
        return default()
    }
}
