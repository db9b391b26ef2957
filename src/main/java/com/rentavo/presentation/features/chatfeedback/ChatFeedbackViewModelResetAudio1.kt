/*
 * Resets the audio recorder, reports any failure to the view model, and returns the result
 * unchanged.
 */
package com.rentavo.presentation.features.chatfeedback

class ChatFeedbackViewModelResetAudio1(private val viewModel: ChatFeedbackViewModel) : suspend () -> Result<Unit> { override suspend fun invoke(): Result<Unit> { val result = viewModel.recorder.reset(); result.exceptionOrNull()?.let { viewModel.reportError("", it, false) }; return result } }
