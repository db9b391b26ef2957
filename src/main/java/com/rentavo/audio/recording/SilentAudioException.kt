/*
 * Exception carrying how many recordings in a row had no audible audio.
 */
package com.rentavo.audio.recording

data class SilentAudioException(
    val consecutiveCount: Int,
    override val message: String = "Audio recording contained no audible audio (consecutive: $consecutiveCount)"
) : Exception(message)
