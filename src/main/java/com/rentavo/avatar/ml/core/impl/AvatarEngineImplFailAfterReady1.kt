/*
 * Holds the saved state of a suspended engine.failAfterReady call, so it can continue after
 * resuming: scope, cause and reason are kept here, along with the last result and the resume
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.avatar.ml.core.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.CoroutineContextProvider

internal class AvatarEngineImplFailAfterReady1(private val engine: AvatarEngineImpl, completion: ContinuationImpl): ContinuationImpl(completion) {
   var scope: CoroutineContextProvider? = null;
   var cause: Throwable? = null;
   var reason: String? = null;
   var result: Any? = null;
   var label: Int = 0;

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result;
      // The sign bit in label marks this call as a resumption; every argument is passed as null,
      // so the saved values come from this object.
      this.label = this.label or Integer.MIN_VALUE;
      return engine.failAfterReady(null, null, null, this);
   }
}
