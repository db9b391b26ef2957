/*
 * Logs each avatar UI state it receives, as text, at debug level.
 */
package com.rentavo.presentation.features.chat

import unnamed.AvatarStateUi
import unnamed.LogHolder

internal class UiStateLogLambda : suspend (AvatarStateUi) -> Unit {

    override suspend operator fun invoke(state: AvatarStateUi) {
        LogHolder.logger.debug("avatar state: $state")
    }
}
