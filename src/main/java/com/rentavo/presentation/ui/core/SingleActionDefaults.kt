package com.rentavo.presentation.ui.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * The default handlers and the flag guards that BaseViewModel's bridges hand on, and the catch
 * stage of BaseViewModelKt.doSingleAction (Flow.catch has no name Java can call).
 */
internal object SingleActionDefaults {
    @JvmField val ignoreFailure: suspend (Throwable) -> Unit = ::noOpFailure
    @JvmField val ignoreValue: suspend (Any?) -> Unit = ::noOpValue
    @JvmField val noStart: suspend () -> Unit = ::noOpStart
    @JvmField val noFinish: suspend () -> Unit = ::noOpFinish
    @JvmField val reportFailure: suspend (Throwable) -> Unit = ::reportMissingFailureHandler
    @JvmField val ignoreLaunchValue: suspend (Any?) -> Unit = ::noOpLaunchValue
    @JvmField val noLaunchStart: suspend () -> Unit = ::noOpLaunchStart
    @JvmField val noLaunchFinish: suspend () -> Unit = ::noOpLaunchFinish

    @JvmStatic
    fun guardFailure(isActive: AtomicBoolean, block: suspend (Throwable) -> Unit): suspend (Throwable) -> Unit =
        { runIfActiveFailure(it, isActive, block) }

    @JvmStatic
    fun guardValue(isActive: AtomicBoolean, block: suspend (Any?) -> Unit): suspend (Any?) -> Unit =
        { runIfActiveValue(it, isActive, block) }

    @JvmStatic
    fun guard(isActive: AtomicBoolean, block: suspend () -> Unit): suspend () -> Unit =
        { runIfActive(isActive, block) }

    @JvmStatic
    fun catchFailure(flow: Flow<Any?>, handler: suspend (FlowCollector<Any?>, Throwable) -> Unit): Flow<Any?> =
        flow.catch { handler(this, it) }
}

@Suppress("UNCHECKED_CAST")
private fun <T> bridge(function: Any): T = function as T

/** Runs action once in the view model's scope, beside any other call; returns its job. */
fun BaseViewModel.launchSingleAction(
    onError: suspend (Throwable) -> Unit = ::reportMissingFailureHandler,
    onSuccess: suspend (Any?) -> Unit = ::noOpLaunchValue,
    onStart: suspend () -> Unit = ::noOpLaunchStart,
    onFinish: suspend () -> Unit = ::noOpLaunchFinish,
    action: suspend () -> Any?,
): Job = launchSingleAction(bridge(onError), bridge(onSuccess), bridge(onStart), bridge(onFinish), bridge(action))

/**
 * Runs action under name in the view model's scope; while one of that name runs, policy decides
 * between the two.
 */
fun BaseViewModel.doSingleAction(
    name: String,
    policy: ActionConflictPolicy = ActionConflictPolicy.IgnoreNew,
    onError: suspend (Throwable) -> Unit = ::noOpFailure,
    onSuccess: suspend (Any?) -> Unit = ::noOpValue,
    onStart: suspend () -> Unit = ::noOpStart,
    onFinish: suspend () -> Unit = ::noOpFinish,
    action: suspend () -> Any?,
) = BaseViewModel.`doSingleAction$default`(this, name, policy, bridge(onError), bridge(onSuccess), bridge(onStart), bridge(onFinish), bridge(action), 0)

/** doSingleAction without a name: runs action once in the view model's scope, as launchSingleAction does. */
fun BaseViewModel.doSingleAction(action: suspend () -> Any?): Job = launchSingleAction(action = action)

/** Runs onSuccess once in the view model's scope; a failure goes to onError. */
fun BaseViewModel.launchAction(
    onError: suspend (Throwable) -> Unit = ::reportMissingFailureHandler,
    onSuccess: suspend () -> Unit,
): Job = launchSingleAction(onError = onError, action = onSuccess)
