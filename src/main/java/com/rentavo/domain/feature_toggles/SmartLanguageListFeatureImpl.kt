/*
 * Each isEnabled call invokes the user config use case with true and returns its
 * enableSmartLanguageList flag.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase

class SmartLanguageListFeatureImpl(
    private val useCase: GetUserConfigUseCase
) : ISmartLanguageListFeature {
    override suspend fun isEnabled(): Boolean {
        return useCase(true).enableSmartLanguageList
    }
}
