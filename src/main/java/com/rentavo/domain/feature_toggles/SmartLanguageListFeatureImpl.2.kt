package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.AppDispatchers
import unnamed.DefaultSingleton

class SmartLanguageListFeatureImpl(
    private val dispatcher: AppDispatchers,
    settings: DefaultSingleton,
    private val useCase: GetUserConfigUseCase,
) :
    ISmartLanguageListFeature {
    /**
     * The flag is fetched through the use case every time; this class holds no stored copy.
     */
    override suspend fun isEnabled(): Boolean {
        // Value taken from the user config
        val default: suspend () -> Boolean = { useCase().isSmartLanguageListEnabled }
        return default()
    }
}
