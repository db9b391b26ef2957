/*
 * Runs session generation for a return bridge and calls back only when the bridge starts.
 */
package com.rentavo.avatar.ml.core.impl

internal suspend fun generateReturnBridge(
    session: FrameCaptureSession,
    safeId: Int,
    bridgeRequest: BridgeRequest,
    callback: () -> Unit,
): AvatarRenderState? = session.session.generate(
    audioCodes = safeId,
    bridge = bridgeRequest,
    onBridgeStart = { callback() },
    onPrecompute = null,
    onFrame = null,
)
