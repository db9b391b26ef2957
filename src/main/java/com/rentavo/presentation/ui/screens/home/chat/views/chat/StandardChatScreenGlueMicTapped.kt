/*
 * Decides what a mic tap does by checking, in order, whether the standard mic is enabled, the
 * current mic state, and whether a reply is pending or a recording is running. Only an active mic
 * with no reply pending and no recording starts a recording. A tap during a recording cancels it.
 * The other listed cases only log, and mic states not matched here do nothing.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import chatstate.MicStateActive
import chatstate.MicStateDisabled
import chatstate.MicStateHandsFreeUnavailable
import unnamed.AppLogger
import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueMicTapped(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver as ChatViewModel
        when {
            // The enabled check comes first; for example, isEnabled false with an active mic state
            // still only logs.
            !(viewModel.standardMicHolder.isEnabled.value) -> AppLogger.log("Standard mic is disabled, do not handle onClickMic")
            else -> when (viewModel.micStateHolder.micState.value) {
                is MicStateHandsFreeUnavailable, MicStateDisabled -> AppLogger.log("Hands free mode is disabled or unavailable, do not handle onClickMic")
                
                is MicStateActive -> {
                    when {
                        // Thinking is checked before recording, so when both are true the tap is
                        // ignored instead of cancelling the recording.
                        viewModel.isThinking.value -> AppLogger.log("Vexa is thinking, do not handle onClickMic")
                        viewModel.isRecording.value -> {
                            AppLogger.log("Recording is in progress, cancel recording")
                            viewModel.cancelRecording()
                        }
                        
                        else -> viewModel.startRecording()
                    }
                }
            }
        }
        
        return Unit
    }
}
