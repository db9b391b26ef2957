/*
 * Saves the suspended state of a StateCollector's emit call. On resume it stores the incoming
 * result, flags the label and calls emit again with itself, so emit can pick up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder

import kotlin.coroutines.jvm.internal.ContinuationImpl

import unnamed.Continuation2
import unnamed.StateCollector

class ObserveMapCollectContinuation(
  val collector: StateCollector,
  completion: Continuation2<Any?>,
) : ContinuationImpl(completion) {
  var result: Result<Any?> = Result.success(null)

  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit tells emit that it is being resumed.
    this.label = label or Int.MIN_VALUE
    return collector.emit(null, this)
  }
}
