package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.withContext
import unnamed.AvatarRenderState
import unnamed.Frame
import unnamed.FrameCaptureSession
import unnamed.MountResult

/**
 * On the primary dispatcher: caches [gj]'s texture in [rl]'s session, resolves its
 * frame and paints it with [oj] without the bridge, returning the mount result.
 */
private suspend fun AvatarEngineImpl.mountReturnUnpainted(rl: FrameCaptureSession, gj: AvatarRenderState, oj: Frame): MountResult = withContext(primary) {
    val session = rl.session
    // The texture is cached under the same frameIndex that frameAt and paintAligned then use.
    session.textureCache.put(gj.frameIndex, gj.texture.aligned)
    val resolved = session.frameAt(gj.frameIndex)
    // Only the paint's mountResult is returned. The paint time comes from the session clock at
    // this moment.
    session.paintAligned(
        frameIndex = gj.frameIndex,
        resolved = resolved,
        texture = gj.texture,
        transformData = gj.transform,
        moodFrame = oj,
        model = gj.vertices,
        vertices = gj.normals,
        bridge = false,
        timeMs = session.clock(),
    ).mountResult
}
