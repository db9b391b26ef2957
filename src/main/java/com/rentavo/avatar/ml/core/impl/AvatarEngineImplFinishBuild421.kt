package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.impl.session.AvatarPrewarmer
import unnamed.FrameCaptureSession

/**
 * Prewarm stage: runs the session's current frameSource value as an AvatarPrewarmer, and the cast
 * throws if it holds another type.
 */
internal class AvatarEngineImplFinishBuild421(private val session: FrameCaptureSession) {
   suspend operator fun invoke() {
      (session.frameSource.value as AvatarPrewarmer).run();
   }
}
