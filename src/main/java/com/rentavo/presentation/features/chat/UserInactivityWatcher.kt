package com.rentavo.presentation.features.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.InactivityEvent
import unnamed.Logger

class UserInactivityWatcher(
    private val scope: CoroutineScope,
    private val inactivityEvents: MutableSharedFlow<InactivityEvent>,
) {
    private var inactivityTimer: Job? = null

    /**
     * Starts the timer. After 6 seconds the inactivity event is emitted.
     */
    fun startInactivityTimer() {
        // The launched job is stored in inactivityTimer. Unless it is cancelled first, the event
        // is emitted once, 6 seconds after this call.
        inactivityTimer =
            scope.launch {
                Logger.debug("Starting inactivity timer for 6000 ms")
                delay(6_000)
                Logger.debug("Inactivity timer elapsed, emitting event...")
                inactivityEvents.emit(InactivityEvent)
                Logger.debug("Inactivity detected event emitted")
            }
    }
}
