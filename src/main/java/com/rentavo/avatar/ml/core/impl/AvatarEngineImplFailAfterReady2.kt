/*
 * Decides whether a failure after ready still concerns the current run. It is given
 * ChatMessageData, and the scope is captured at construction.
 */
package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.api.AvatarPhase
import unnamed.ChatMessageData
import unnamed.CoroutineContextProvider

internal class AvatarEngineImplFailAfterReady2(private val engine: AvatarEngineImpl, scope: CoroutineContextProvider) {
   private val scope: CoroutineContextProvider;

   init {
      this.scope = scope;
   }

   suspend operator fun invoke(state: ChatMessageData): Boolean {
      // While the phase is PREPARING the answer is always false, whatever the scope.
      if (state.phase == AvatarPhase.PREPARING) {
         return false;
      } else {
         // Otherwise the answer is true only if engine.scopeTracker still treats the captured
         // scope as current.
         return engine.scopeTracker.isCurrent(this.scope);
      }
   }
}
