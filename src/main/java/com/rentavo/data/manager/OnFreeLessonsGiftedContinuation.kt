/*
 * Carries resume state for an onFreeLessonsGifted call on an AppDataStore. Each resume saves the
 * result, flags stateLabel and re-enters that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private class OnFreeLessonsGiftedContinuation(store: AppDataStore, completion: ContinuationImpl?) :
  ContinuationImpl(completion) {
  val store: AppDataStore

  var result: Any? = null

  var stateLabel: Int = 0

  init {
    this.store = store
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sign bit marks the call as a resumption.
    stateLabel = stateLabel or -2147483648
    // The call gets a null receiver, and its return, suspension marker included, goes back to the
    // resumer.
    return (store::onFreeLessonsGifted as suspend String?.() -> Any?).startCoroutineUninterceptedOrReturn(null, this)
  }
}
