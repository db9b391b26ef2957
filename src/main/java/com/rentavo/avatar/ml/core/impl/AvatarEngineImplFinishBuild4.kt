/*
 * Launched body that runs FinishBuild42's steps under engine.runGuarded. It passes FinishBuild41
 * as the error handler, bound to the scope captured at construction rather than to launchScope.
 */
package com.rentavo.avatar.ml.core.impl

import unnamed.CoroutineContextProvider
import unnamed.FrameCaptureSession

internal class AvatarEngineImplFinishBuild4(
   private val session: FrameCaptureSession,
   private val engine: AvatarEngineImpl,
   private val scope: CoroutineContextProvider,
) {
   // Failures of the build steps are reported through failAfterReady.
   suspend operator fun invoke(launchScope: CoroutineContextProvider) {
      engine.runGuarded(AvatarEngineImplFinishBuild41(engine, scope), AvatarEngineImplFinishBuild42(engine, session));
   }
}
