/*
 * Exception carrying a default message for an audio file judged too small.
 */
package com.rentavo.presentation.ui.screens.home.chat.audio

data class SmallAudioFileException(override val message: String = "Audio file is too small") : Exception(message)
