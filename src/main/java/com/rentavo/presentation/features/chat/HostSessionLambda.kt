/*
 * Turns off playWhenReady on the avatar session when the manager's ready flag is false; when the
 * flag is true the session is left untouched.
 */
package com.rentavo.presentation.features.chat

import unnamed.AvatarHandle

internal class HostSessionLambda(val manager: AvatarStateManager) : suspend (AvatarHandle) -> Unit {

    override suspend operator fun invoke(scope: AvatarHandle) {
        if (!manager.readyState.value) {
            scope.session.playWhenReady = false
        }
    }
}
