package com.rentavo.avatar.ml.core.impl

import unnamed.FrameCaptureSession

/**
 * Waits until the engine is ready, then runs two named stages one after another, so that
 * recon_heads begins only after prewarm has returned.
 */
internal class AvatarEngineImplFinishBuild42(private val engine: AvatarEngineImpl, private val session: FrameCaptureSession) {
   suspend operator fun invoke() {
      engine.awaitReady();
      engine.runStage("prewarm", AvatarEngineImplFinishBuild421(session));
      engine.runStage("recon_heads", AvatarEngineImplFinishBuild422(engine, session));
   }
}
