package com.rentavo.avatar.ml.core.impl

import unnamed.AvatarRenderState
import unnamed.BridgeFlow
import unnamed.BridgeTarget
import unnamed.FrameCaptureSession
import unnamed.SwitchPlan

/** Renders the switch bridge on [gen]'s session and returns the resulting render state. */
private suspend fun switchBridgeRender(
    gen: FrameCaptureSession,
    plan: SwitchPlan,
    flow: BridgeFlow?,
    end: BridgeTarget?,
): AvatarRenderState {
    // With a null flow, blinkStart is null. plan.onDone is passed as the bridge-frame callback.
    return gen.session.renderSwitchBridge(
        sourceIdle = plan.sourceIdle,
        windowAudio = plan.bridgeWindow,
        blinkStart = flow?.startFrame,
        end = end,
        onBridgeFrame = plan.onDone,
    )
}
