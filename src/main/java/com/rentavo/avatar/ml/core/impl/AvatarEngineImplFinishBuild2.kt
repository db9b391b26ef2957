/*
 * Forwards each value emitted by the session's deadlines upstream to a SwitchCollector bound to
 * the engine and built with the byte 2.
 */
package com.rentavo.avatar.ml.core.impl

import unnamed.CoroutineContextProvider
import unnamed.FrameCaptureSession
import unnamed.SwitchCollector

internal class AvatarEngineImplFinishBuild2(
   private val session: FrameCaptureSession,
   private val engine: AvatarEngineImpl,
) {
   // Collects until cancelled; the upstream never completes.
   suspend operator fun invoke(scope: CoroutineContextProvider) {
      session.deadlines.upstream.collect(SwitchCollector(engine, 2.toByte()))
   }
}
