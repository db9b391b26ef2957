/*
 * Each isEnabled call invokes the user config use case with true and returns its
 * isResumeChatNewImplEnabled flag.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase

class ResumeChatNewImplFeatureImpl(
    private val useCase: GetUserConfigUseCase
) : IResumeChatNewImplFeature {
    override suspend fun isEnabled(): Boolean {
        return useCase(true).isResumeChatNewImplEnabled
    }
}
