package com.rentavo.domain.feature_toggles

import unnamed.DefaultSingleton
import unnamed.ToggleOverrideStore

/**
 * Debug flag for coachmark routing in chat.
 * Always treats the flag as false.
 */
class ChatCoachmarkDebugRoutingFeatureImpl(
    val primary: ToggleOverrideStore,
    gj: DefaultSingleton
) : IChatCoachmarkDebugRoutingFeature {

    /**
     * Returns false without reading any config or store.
     */
    override suspend fun isEnabled(): Boolean {
        return false
    }
}
