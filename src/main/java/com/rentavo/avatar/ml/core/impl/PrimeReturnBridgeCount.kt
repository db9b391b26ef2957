package com.rentavo.avatar.ml.core.impl

import unnamed.AvatarRenderState
import unnamed.FrameCaptureSession

/** Count reported by [cache] for [gj]'s bridge window in [mode]. */
internal fun primeReturnBridgeCount(cache: FrameCaptureSession, gj: AvatarRenderState, mode: Int): Int =
    cache.countReady(gj, mode)
