/*
 * For each key it receives, this suspend lambda builds a flow from the bundle's repository state,
 * passes it through two operators and moves it onto the I/O dispatcher. It then emits everything
 * from that flow into the given collector. invoke copies the collector and key into a fresh
 * instance and runs it. Once emitAll has started, the label is true, so a later resume only
 * rethrows any failure and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder

import kotlin.Unit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.emitAll

import unnamed.Continuation2
import unnamed.DispatcherUtils
import unnamed.FlowCollectTransform
import unnamed.FlowCollector
import unnamed.FlowOperator
import unnamed.Function3
import unnamed.IoDispatcher2
import unnamed.ServiceBundle

class TrialReminderFlatMapLatest(
  completion: Continuation2<Any?>?,
  val repository: ServiceBundle,
) : SuspendLambda(3, completion), Function3 {
  override fun invoke(collector: FlowCollector?, key: Any?, completion: Continuation2<Any?>): Any? {
    return TrialReminderFlatMapLatest(completion, repository).apply {
      this.collector = collector
      this.key = key
    }.invokeSuspend(Result.success(Unit))
  }

  var label: Boolean = false

  var collector: FlowCollector? = null

  var key: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    if (label) {
      result.getOrThrow()
    } else {
      result.getOrThrow()
      val collector = this.collector
      // The key must be a String; any other value, including null, fails this cast.
      val key = this.key as String
      val manager = repository.repository
      val source = manager.observeState()
      val mapped = FlowOperator(source, manager, 0.toByte())
      val transformed = FlowCollectTransform(mapped, repository, key, 2.toByte())
      val flow = DispatcherUtils.flowOn(transformed, IoDispatcher2)
      // The fields are cleared before a possible suspension, so the instance no longer holds the
      // collector or key while emitAll runs.
      this.collector = null
      this.key = null
      label = true
      // Runs emitAll with this lambda as its completion, so a suspension resumes here.
      val emitAllBlock: suspend () -> Unit = { collector!!.emitAll(flow) }
      if (emitAllBlock.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
      }
    }
    return Unit
  }
}
