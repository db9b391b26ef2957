package com.rentavo.chat.core.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AbortAcknowledgedState
import unnamed.AbortFailedState
import unnamed.AbortIdleState
import unnamed.AbortState
import unnamed.AbortingState
import unnamed.Logger
import unnamed.RestartingMarker
import unnamed.RestartingState

/** Tracks the abort lifecycle of the current lesson on [state]. */
class AbortTracker {
    internal val mutableState = MutableStateFlow<AbortState>(AbortIdleState)

    val state: StateFlow<AbortState> = mutableState.asStateFlow()

    /** Moves [AbortingState] and [AbortAcknowledgedState] on to [RestartingState]. */
    fun clearAbortRequest() {
        // Retries when the state changed between the read and compareAndSet; other states are
        // written back unchanged.
        while (true) {
            val current = mutableState.value
            val updated =
                when (current) {
                    is AbortingState -> RestartingState(current.lessonUuid)
                    is AbortAcknowledgedState ->
                        RestartingState(current.abortedLessonUuid)
                    else -> current
                }
            if (mutableState.compareAndSet(current, updated)) break
        }
    }

    /** Refuses [name] if an abort is active; returns `true` when refused. */
    fun rejectWhenAborting(name: String): Boolean {
        val currentState = mutableState.value
        // Only a snapshot, so a transition right after this check is not seen.
        if (currentState is RestartingMarker) {
            Logger.info(
                "$name refused: abort active for ${currentState.abortedLessonUuid}",
            )
            return true
        }
        return false
    }

    /**
     * Fires [issue]; reverts to [AbortFailedState] when it throws or returns `false`.
     */
    suspend fun requestAbort(
        lessonId: String?,
        issue: suspend () -> Boolean,
    ): Boolean {
        val currentState = mutableState.value
        // An active one already covers the case; user abort is a no-op.
        if (currentState is RestartingMarker) {
            Logger.debug(
                "abort request ignored: already ${currentState::class.simpleName} for ${currentState.abortedLessonUuid}",
            )
            return false
        }
        if (lessonId == null) {
            Logger.info("abort request refused: no current lesson, state=$currentState")
            return false
        }

        val abortingState = AbortingState(lessonId)
        // Plain assignment, replacing whatever state is current at this moment.
        mutableState.value = abortingState

        // Revert to failed if the issuer throws, then rethrow.
        val issued =
            try {
                issue()
            } catch (cause: Throwable) {
                // Reverts only while the state still equals abortingState, so a transition made by
                // someone else is kept.
                mutableState.compareAndSet(abortingState, AbortFailedState(lessonId))
                throw cause
            }

        if (!issued) {
            // Only revert if no other transition happened in the meantime.
            mutableState.compareAndSet(abortingState, AbortFailedState(lessonId))
        }
        // Returns the issuer's result even when the state has since moved past abortingState.
        return issued
    }
}
