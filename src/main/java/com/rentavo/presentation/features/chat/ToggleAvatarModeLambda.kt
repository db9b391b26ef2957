/*
 * Sets playWhenReady on the host's current session to enabled; nothing happens when there is no
 * handle or no session.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.CoroutineScope

internal class ToggleAvatarModeLambda(
    val manager: AvatarStateManager,
    val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        manager.host.handleFlow.value?.session?.setPlayWhenReady(enabled)
    }
}
