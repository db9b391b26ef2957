/*
 * A two-argument suspend lambda that logs each ReminderOwner state it is given at debug level.
 * invoke goes through create, which builds a fresh instance holding the state, and then runs it at
 * once, returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder

import kotlin.Unit
import kotlin.coroutines.jvm.internal.SuspendLambda

import unnamed.Continuation2
import unnamed.Logger
import unnamed.ReminderOwner

private class TrialReminderStateLogger(arity: Int, completion: Continuation2<Any?>?) : SuspendLambda(arity, completion),
  Function2<ReminderOwner, Continuation2<in Unit>, Any?> {
  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
    @Suppress("UNCHECKED_CAST")
    val logger = TrialReminderStateLogger(2, completion as Continuation2<Any?>)
    logger.state = value
    return logger
  }

  override fun invoke(state: ReminderOwner, completion: Continuation2<in Unit>): Any? {
    return (create(state, completion) as TrialReminderStateLogger).invokeSuspend(Result.success(Unit))
  }

  var state: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // The cast allows null, which the template below logs as the text null.
    val state = this.state as ReminderOwner?
    result.getOrThrow()
    Logger.debug("State: $state")
    return Unit
  }
}
