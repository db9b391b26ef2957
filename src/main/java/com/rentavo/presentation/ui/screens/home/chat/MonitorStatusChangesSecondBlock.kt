/*
 * Returns the captured status on every call, exactly like MonitorStatusChangesFirstBlock.
 */
package com.rentavo.presentation.ui.screens.home.chat

import avatar.AvatarStatus

private class MonitorStatusChangesSecondBlock(
    private val status: AvatarStatus,
) : suspend () -> AvatarStatus {
    override suspend operator fun invoke(): AvatarStatus = status
}
