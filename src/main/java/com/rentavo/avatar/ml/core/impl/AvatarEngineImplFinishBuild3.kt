/*
 * Runs the session context's callback as a TaskRunner. The launch scope is not used, and the cast
 * throws if the callback has another type.
 */
package com.rentavo.avatar.ml.core.impl

import unnamed.CoroutineContextProvider
import unnamed.FrameCaptureSession
import unnamed.TaskRunner

internal class AvatarEngineImplFinishBuild3(private val session: FrameCaptureSession) {
   suspend operator fun invoke(scope: CoroutineContextProvider) {
      (session.context.callback as TaskRunner).invoke()
   }
}
