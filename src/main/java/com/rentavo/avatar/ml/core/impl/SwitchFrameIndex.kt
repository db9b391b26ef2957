/*
 * Returns the capture session's countReady result for the old state and the bridge spec's frame
 * count.
 */
package com.rentavo.avatar.ml.core.impl

import unnamed.AvatarRenderState
import unnamed.FrameCaptureSession
import unnamed.SwitchPlan

private suspend fun switchFrameIndex(
    gen: FrameCaptureSession,
    old: AvatarRenderState,
    plan: SwitchPlan,
) = gen.countReady(old, plan.bridgeSpec.frameCount)
