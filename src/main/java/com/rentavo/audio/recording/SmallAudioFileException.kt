/*
 * Exception for an audio file below a byte minimum, carrying that minimum and a consecutive count.
 */
package com.rentavo.audio.recording

data class SmallAudioFileException(
    val minSizeBytes: Long,
    val consecutiveCount: Int,
    override val message: String = "Audio file is smaller than minimum required size of $minSizeBytes bytes"
) : Exception(message)
