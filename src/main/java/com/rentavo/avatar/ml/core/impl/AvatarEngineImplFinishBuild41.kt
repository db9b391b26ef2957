package com.rentavo.avatar.ml.core.impl

import unnamed.CoroutineContextProvider

/**
 * Error handler that hands cause to engine.failAfterReady, together with the scope captured at
 * construction and the reason "prewarm".
 */
internal class AvatarEngineImplFinishBuild41(private val engine: AvatarEngineImpl, private val scope: CoroutineContextProvider) {
   suspend operator fun invoke(cause: Throwable) {
      engine.failAfterReady(this.scope, cause, "prewarm");
   }
}
