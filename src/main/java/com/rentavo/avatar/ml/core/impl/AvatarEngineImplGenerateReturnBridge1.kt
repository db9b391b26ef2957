/*
 * Holds the saved state of a suspended engine.generateReturnBridge call, so it can continue after
 * resuming: the session, source frame, pose, transform and two loop counters, along with the last
 * result and the resume label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.avatar.ml.core.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.Frame
import unnamed.FrameCaptureSession
import unnamed.FrameTransform
import unnamed.SourceFrame

internal class AvatarEngineImplGenerateReturnBridge1(
   private val engine: AvatarEngineImpl,
   completion: ContinuationImpl,
): ContinuationImpl(completion) {
   var session: FrameCaptureSession? = null;
   var sourceFrame: SourceFrame? = null;
   var pose: Frame? = null;
   var transform: FrameTransform? = null;
   /**
    * index and count keep the loop position and bound across suspensions, because the locals of
    * the call itself do not survive a suspension.
    */
   var index: Int = 0;
   var count: Int = 0;
   var result: Any? = null;
   var label: Int = 0;

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result;
      // Setting the sign bit flags a resumption, so generateReturnBridge gets null and 0 for its
      // arguments and restores them from these fields.
      this.label = this.label or Int.MIN_VALUE;
      return engine.generateReturnBridge(null, 0, null, null, this);
   }
}
