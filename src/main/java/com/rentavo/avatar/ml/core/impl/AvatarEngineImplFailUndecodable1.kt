/*
 * Holds the saved state of a suspended engine.failUndecodable call, so it can continue after
 * resuming: the PlayerState context, the last result and the resume label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.avatar.ml.core.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.PlayerState

internal class AvatarEngineImplFailUndecodable1(private val engine: AvatarEngineImpl, completion: ContinuationImpl):
   ContinuationImpl(completion) {
   var context: PlayerState? = null;
   var result: Any? = null;
   var label: Int = 0;

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result;
      // Setting the sign bit flags a resumption; failUndecodable gets null for its argument and
      // reads its state back from this object.
      this.label = this.label or Int.MIN_VALUE;
      return engine.failUndecodable(null, this);
   }
}
