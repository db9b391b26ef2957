package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.AppDispatchers
import unnamed.DefaultSingleton

class ResumeChatNewImplFeatureImpl(
    private val dispatcher: AppDispatchers,
    settings: DefaultSingleton,
    private val useCase: GetUserConfigUseCase,
) :
    IResumeChatNewImplFeature {
    /**
     * Re-reads the flag through the use case on every call instead of holding an earlier result.
     */
    override suspend fun isEnabled(): Boolean {
        // Value taken from the user config
        val default: suspend () -> Boolean = { useCase().isResumeChatNewImplEnabled }
        return default()
    }
}
