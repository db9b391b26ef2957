/*
 * Holds the saved state of a suspended engine.finishBuild call, so it can continue after resuming:
 * the session and scope it is working on, the last result and the resume label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.avatar.ml.core.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.CoroutineContextProvider
import unnamed.FrameCaptureSession

internal class AvatarEngineImplFinishBuild1(private val engine: AvatarEngineImpl, completion: ContinuationImpl):
   ContinuationImpl(completion) {
   var session: FrameCaptureSession? = null;
   var scope: CoroutineContextProvider? = null;
   var result: Any? = null;
   var label: Int = 0;

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result;
      // Setting the sign bit flags a resumption, which is why both arguments can be null when
      // finishBuild is called again.
      this.label = this.label or Int.MIN_VALUE;
      return engine.finishBuild(null, null, this);
   }
}
