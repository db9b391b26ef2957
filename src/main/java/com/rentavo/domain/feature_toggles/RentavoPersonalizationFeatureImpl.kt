/*
 * Each isEnabled call invokes the user config use case with true and returns its
 * rentavoPersonalizationEnabled flag.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase

class RentavoPersonalizationFeatureImpl(
    private val useCase: GetUserConfigUseCase
) : IRentavoPersonalizationFeature {
    override suspend fun isEnabled(): Boolean {
        return useCase(true).rentavoPersonalizationEnabled
    }
}
