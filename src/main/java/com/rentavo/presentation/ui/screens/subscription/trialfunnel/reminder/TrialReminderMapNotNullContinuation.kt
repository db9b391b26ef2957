/*
 * Keeps the suspended state of a FlowCollectorUp emit call. On resume it saves the result, sets
 * the resume flag in its label and hands itself back to emit, so the call continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder

import kotlin.coroutines.jvm.internal.ContinuationImpl

import unnamed.Continuation2
import unnamed.FlowCollectorUp

class TrialReminderMapNotNullContinuation(
  val collector: FlowCollectorUp,
  completion: Continuation2<Any?>,
) : ContinuationImpl(completion) {
  var result: Result<Any?> = Result.success(null)

  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val continuation = this
    continuation.result = result
    // The sign bit tells emit that it is being resumed.
    continuation.label = continuation.label or Int.MIN_VALUE
    return collector.emit(null, continuation)
  }
}
