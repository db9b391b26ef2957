/*
 * Emits an inactivity event when the student stays idle for six seconds after Rentavo stops
 * speaking, but only in lessons numbered up to five. Speaking, user interaction, a sent turn,
 * reset and stop each cancel the pending timer, whose job is held in inactivityTimer.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.Logger

class UserInactivityWatcher(
    private val scope: CoroutineScope,
    private val lessonSource: LessonIndexProvider,
) {
    /**
     * With no collectors an emitted event is dropped; the single buffer slot lets emit return
     * without waiting for a slow collector.
     */
    private val _inactivityEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val inactivityEvents: SharedFlow<Unit> = _inactivityEvents.asSharedFlow()

    private var inactivityTimer: Job? = null

    suspend fun onRentavoSpeakingStateChanged(isSpeaking: Boolean) {
        if (isSpeaking) {
            Logger.d("Rentavo started speaking, canceling inactivity timer")
            cancelInactivityTimer()
        } else {
            Logger.d("Rentavo stopped speaking, checking to start inactivity timer")
            val lessonIndex = lessonSource()
            // Lesson 5 still starts the timer; lesson 6 and above only cancel it.
            if (lessonIndex > MAX_LESSON_NUMBER_FOR_INACTIVITY_TIMER) {
                Logger.d("Skip inactivity timer: lesson $lessonIndex > max $MAX_LESSON_NUMBER_FOR_INACTIVITY_TIMER")
                cancelInactivityTimer()
            } else {
                // Cancelling first matters because startInactivityTimer overwrites the job
                // reference without cancelling an earlier job.
                cancelInactivityTimer()
                startInactivityTimer()
            }
        }
    }

    fun onUserInteraction() {
        Logger.d("User interaction detected, canceling inactivity timer")
        cancelInactivityTimer()
    }

    fun onStopTimer() {
        Logger.d("Stop timer, canceling inactivity timer")
        cancelInactivityTimer()
    }

    /** The student's turn begins or the screen hides: no nudge meanwhile. */
    fun reset() = onStopTimer()

    /** A sent turn is the student's interaction. */
    fun onTurnSent() = onUserInteraction()

    /**
     * When no timer is running this only clears the already-null field.
     */
    private fun cancelInactivityTimer() {
        inactivityTimer?.cancel()
        inactivityTimer = null
    }

    /**
     * Starts the timer. After 6 seconds the inactivity event is emitted.
     */
    fun startInactivityTimer() {
        inactivityTimer =
            scope.launch {
                Logger.debug("Starting inactivity timer for 6000 ms")
                delay(USER_INACTIVITY_TIMEOUT_MS)
                Logger.debug("Inactivity timer elapsed, emitting event...")
                // Cancellation during the delay ends the job before this line, so a cancelled
                // timer never emits.
                _inactivityEvents.emit(Unit)
                Logger.debug("Inactivity detected event emitted")
            }
    }

    private companion object {
        const val MAX_LESSON_NUMBER_FOR_INACTIVITY_TIMER = 5
        const val USER_INACTIVITY_TIMEOUT_MS = 6_000L
    }
}
