package com.rentavo.presentation.features.chat

/**
 * Example: feature on, restarting set, everything else clear gives false.
 */
private class ResetEnabledCombiner {
    // Reset is enabled only while the feature is on and none of the blocking flags is set
    suspend operator fun invoke(
        featureEnabled: Boolean,
        abortActive: Boolean,
        restarting: Boolean,
        busy: Boolean,
    ): Boolean =
        featureEnabled && !abortActive && !restarting && !busy
}
