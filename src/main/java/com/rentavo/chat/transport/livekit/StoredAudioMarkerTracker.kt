package com.rentavo.chat.transport.livekit

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Which student messages of a session get a stored-audio marker: those of turns recorded by hand
 * ([manualVoiceIds]) and those server VAD captured ([vadCaptures] outstanding captures), never the
 * ones the student typed or deleted ([suppressedIds]).
 */
class StoredAudioMarkerTracker {
    /** Who recorded a student message's audio. */
    enum class StudentTurnOwner {
        ManualVoice,
        ServerVad,
        None,
    }

    val suppressedIds: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    val manualVoiceIds: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    val vadCaptures = AtomicInteger(0)

    /** Decides, and records, who owns the student message [messageId]. */
    fun ownerOf(messageId: Int, excludedFromVad: Boolean): StudentTurnOwner {
        val markers = this
        // A locally recorded turn belongs to manual voice; otherwise the turn is
        // attributed to server VAD while VAD captures are outstanding.
        return if (markers.manualVoiceIds.remove(messageId)) {
            StudentTurnOwner.ManualVoice
        } else if (!excludedFromVad && !markers.suppressedIds.contains(messageId)) {
            // This consumes one outstanding VAD capture, never going below zero, and it tests
            // the value from before the decrement. For example, a count of 1 becomes 0 and the
            // owner is ServerVad, while a count of 0 stays 0 and the owner is None.
            if (markers.vadCaptures.getAndUpdate { current -> (current - 1).coerceAtLeast(0) } > 0) {
                StudentTurnOwner.ServerVad
            } else {
                StudentTurnOwner.None
            }
        } else {
            StudentTurnOwner.None
        }
    }
}
