/*
 * Resume state for an emit into the collector held in also. On resume, invokeSuspend saves the
 * result, sets the top bit of stateLabel and calls also.emit with a null value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

private class UserEmailCollector(also: FlowCollector<Any?>, completion: Continuation<Any?>?) :
  ContinuationImpl(completion) {
  val also: FlowCollector<Any?>

  var result: Any? = null

  var stateLabel: Int = 0

  init {
    this.also = also
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sign bit marks the call as a resumption.
    stateLabel = stateLabel or -2147483648
    // Returns the suspension marker if emit pauses again, otherwise its result.
    return also::emit.startCoroutineUninterceptedOrReturn(null, this)
  }
}
