package com.rentavo.avatar.ml.core.impl

import unnamed.FrameCaptureSession

/**
 * The recon_heads stage, which passes the captured session to engine.reconHeads.
 */
internal class AvatarEngineImplFinishBuild422(private val engine: AvatarEngineImpl, private val session: FrameCaptureSession) {
   suspend operator fun invoke() {
      engine.reconHeads(session);
   }
}
