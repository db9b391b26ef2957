package com.rentavo.presentation.features.chat

import unnamed.LogHolder

/**
 * Logs that the perfect message animation should be shown.
 */
internal suspend fun showPerfectMessageAnimation() {
    // Only logs here; no animation state is changed.
    LogHolder.logger.log("Show perfect message animation.")
}
