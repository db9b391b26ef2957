/*
 * Acts as a base view model that turns navigation, message and error requests into events on
 * shared flows that replay the latest value, and keeps a busy flag in a state flow. Most request
 * methods wrap their emission in launchAction or doSingleAction, with showError as the failure
 * handler, so callers need not be in a coroutine. Every error-reporting method funnels through
 * handleErrorMessage, which logs and then emits a message and throwable pair. Only emitNavigation
 * emits directly in the caller's coroutine.
 */
package com.rentavo.presentation.ui.core.navdirections

import com.rentavo.presentation.ui.core.BaseViewModel
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.EventWrapper
import unnamed.Logger
import unnamed.NavBackResult
import unnamed.NavDirections
import unnamed.NavDirectionsViewModel
import unnamed.NavigateToDestination

open class NavDirectionsViewModelImpl : BaseViewModel(), NavDirectionsViewModel {
    /**
     * With replay set to 1, a collector that subscribes after an emission still receives the
     * latest event, so an event emitted before collection starts is not lost.
     */
    override val navigationEvents: MutableSharedFlow<EventWrapper<NavDirections>> =
        MutableSharedFlow<EventWrapper<NavDirections>>(
            replay = 1,
        )

    override val navigateWithHostEvents: MutableSharedFlow<EventWrapper<NavigateToDestination>> =
        MutableSharedFlow(
            replay = 1,
        )
    /**
     * Carries the back stack id and the inclusive flag from navigateBackTo, in that order.
     */
    override val navigateBackToEvents: MutableSharedFlow<EventWrapper<Pair<Int, Boolean>>> =
        MutableSharedFlow(
            replay = 1,
        )

    override val messageEvents: MutableSharedFlow<EventWrapper<String>> =
        MutableSharedFlow(
            replay = 1,
        )

    /**
     * Each value pairs the message text with the throwable, which is null when
     * reportErrorWithMessage or reportRuntimeError is called without one.
     */
    override val errorEvents: MutableSharedFlow<EventWrapper<Pair<String, Throwable?>>> =
        MutableSharedFlow(
            replay = 1,
        )

    override val navigateBackEvents: MutableSharedFlow<EventWrapper<NavBackResult?>> =
        MutableSharedFlow(
            replay = 1,
        )

    /**
     * A [StateFlow] to indicate when the ViewModel is busy processing an operation.
     */
    override val busy: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Clears the busy state, indicating that the ongoing operation has finished.
     */
    fun clearBusy() {
        // update applies its lambda through compare-and-set, so concurrent setBusy and clearBusy
        // calls each land whole, and the last one wins.
        busy.update { false }
    }

    /**
     * isError is passed through to handleErrorMessage, where it chooses between the two Logger
     * calls; the message forwarded is empty.
     */
    fun showError(error: Throwable, isError: Boolean = false) {
        handleErrorMessage(
            message = "",
            error = error,
            isError = isError,
        )
    }

    fun reportErrorWithMessage(
        error: Throwable? = null,
        message: String = "",
    ) {
        handleErrorMessage(
            message = message,
            error = error,
            isError = false,
        )
    }

    /**
     * Takes the same path as reportErrorWithMessage but accepts only a RuntimeException; a null
     * error still emits an error event, with a null throwable.
     */
    fun reportRuntimeError(error: RuntimeException? = null) {
        handleErrorMessage(
            message = "",
            error = error,
            isError = false,
        )
    }

    /** showError under the name the role-play screens' pieces call it by. */
    fun handleError(error: Throwable) = showError(error)

    /** handleErrorMessage under the name most view models call it by. */
    fun showErrorMessage(message: String, error: Throwable?, isStatusError: Boolean) =
        handleErrorMessage(message, error, isStatusError)

    fun handleErrorMessage(
        message: String,
        error: Throwable?,
        isError: Boolean,
    ) {
        // The logging and emission run inside launchAction, so this returns without suspending; if
        // the block throws, showError receives the failure.
        launchAction(
            onError = ::showError,
            onSuccess = {
                if (isError) {
                    // Made when isError is true, otherwise the call below; either way the same
                    // pair is emitted afterwards.
                    Logger.e(error, message)
                } else {
                    Logger.w(error, message)
                }
                errorEvents.emit(EventWrapper(Pair(message, error)))
            },
        )
    }

    override fun navigate(
        navDirections: NavDirections,
        route: String?,
    ) {
        // Short delay before the navigation event is emitted
        val emit: suspend () -> Unit = {
            delay(50L)
            navigationEvents.emit(EventWrapper(navDirections))
        }
        // Without a route the emission goes through launchAction; with one it goes through
        // doSingleAction keyed by that route. In both cases it waits 50 ms before emitting.
        if (route == null) {
            launchAction(
                onError = ::showError,
                onSuccess = emit,
            )
        } else {
            doSingleAction(
                route,
                onError = ::showError,
                action = emit,
            )
        }
    }

    /**
     * A null navBackResult is still emitted as its own wrapped event.
     */
    override fun navigateBack(navBackResult: NavBackResult?) {
        launchAction(
            onError = ::showError,
            onSuccess = {
                navigateBackEvents.emit(EventWrapper(navBackResult))
            },
        )
    }

    override fun navigateBackTo(
        backStackId: Int,
        inclusive: Boolean,
    ) {
        launchAction(
            onError = ::showError,
            onSuccess = {
                navigateBackToEvents.emit(EventWrapper(Pair(backStackId, inclusive)))
            },
        )
    }

    /**
     * Waits 50 ms before emitting, as navigate does, while navigateBack and navigateBackTo emit
     * without a delay.
     */
    override fun navigateWithHost(destination: NavigateToDestination) {
        launchAction(
            onError = ::showError,
            onSuccess = {
                delay(50L)
                navigateWithHostEvents.emit(EventWrapper(destination))
            },
        )
    }

    /**
     * Emits in the caller's coroutine with no delay and no launchAction wrapper, so it suspends
     * until emit returns and any exception from emit reaches the caller.
     */
    suspend fun emitNavigation(navDirections: NavDirections) {
        navigationEvents.emit(EventWrapper(navDirections))
    }

    /**
     * Sets the busy state, indicating that an operation is in progress.
     */
    override fun setBusy() {
        // Nothing in this class resets the flag after it is set, so each setBusy needs a matching
        // clearBusy.
        busy.update { true }
    }

    /**
     * Plain messages go to messageEvents without logging, unlike the error path through
     * handleErrorMessage.
     */
    override fun handleNonErrorMessage(message: String) {
        launchAction(
            onError = ::showError,
            onSuccess = {
                messageEvents.emit(EventWrapper(message))
            },
        )
    }
}
