/*
 * Data-class exception for undersized audio files, equal when their messages match.
 */
package com.rentavo.presentation.recorder

data class SmallAudioFileException(override val message: String = "Audio file is too small") : Exception(message)
