/*
 * Reports a flow error to the view model as a three-argument suspend lambda. Each invoke builds a
 * fresh instance holding the throwable and runs it at once, which calls showError and returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder

import kotlin.Unit
import kotlin.coroutines.jvm.internal.SuspendLambda

import unnamed.Continuation2
import unnamed.FlowCollector
import unnamed.Function3

private class TrialReminderErrorHandler(
  val viewModel: TrialReminderViewModel,
  completion: Continuation2<Any?>?,
) : SuspendLambda(3, completion), Function3 {
  override fun invoke(collector: FlowCollector?, e: Throwable, completion: Continuation2<Any?>): Any? {
    return TrialReminderErrorHandler(viewModel, completion).apply { this.throwable = e }
      .invokeSuspend(Result.success(Unit))
  }

  lateinit var throwable: Throwable

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failure passed in on resume is rethrown before anything is shown.
    result.getOrThrow()
    viewModel.showError(throwable)
    return Unit
  }
}
