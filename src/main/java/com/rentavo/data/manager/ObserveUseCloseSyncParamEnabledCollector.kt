/*
 * Holds resume state for an emit into a FlowCollector. invokeSuspend saves the incoming result,
 * flags stateLabel and starts collector.emit again with this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

private class ObserveUseCloseSyncParamEnabledCollector(
  val collector: FlowCollector<Any?>,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var result: Any? = null

  /**
   * The OR sets the sign bit, so 0 turns into -2147483648 and 3 into -2147483645.
   */
  var stateLabel: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sign bit marks the call as a resumption.
    stateLabel = stateLabel or -2147483648
    return collector::emit.startCoroutineUninterceptedOrReturn(null, this)
  }
}
