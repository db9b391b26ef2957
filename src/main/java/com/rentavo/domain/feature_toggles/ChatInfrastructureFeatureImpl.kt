/*
 * Reports which chat infrastructure to use by taking it straight from the user config.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.DefaultSingleton
import unnamed.ToggleOverrideStore

class ChatInfrastructureFeatureImpl(
    val primary: ToggleOverrideStore,
    gj: DefaultSingleton,
    val usecase: GetUserConfigUseCase
) : IChatInfrastructureFeature {

    override suspend fun getChatInfrastructure(): ChatInfrastructure {
        // Each call invokes the use case again, and this class keeps no copy of the result.
        return usecase(true).chatInfrastructure
    }
}
