/*
 * Suspend block returning the status captured at construction, unchanged on every call.
 */
package com.rentavo.presentation.ui.screens.home.chat

import avatar.AvatarStatus

private class MonitorStatusChangesFirstBlock(
    private val status: AvatarStatus,
) : suspend () -> AvatarStatus {
    override suspend operator fun invoke(): AvatarStatus = status
}
