/*
 * Holds one message, its audio source and the autoplay flag, and passes them to the delegate to
 * play when invoked.
 */
package com.rentavo.presentation.ui.screens.home.chat

import da.ChatMessage
import va.AudioSource

internal class ChatViewModelOnClickPlayAudio(private val viewModel: ChatViewModel, private val message: ChatMessage, private val audio: AudioSource, private val autoPlay: Boolean) : suspend () -> Unit {

	override suspend operator fun invoke() {
		viewModel.delegate.playAudio(message, audio, autoPlay)
	}
}
