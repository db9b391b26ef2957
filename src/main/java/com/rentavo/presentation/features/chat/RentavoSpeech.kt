package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Whether Rentavo (the tutor) is speaking: not at all, about to (audio loading), or speaking. */
enum class RentavoSpeech { Idle, Loading, Speaking }

object SpeechFlows {
    /**
     * Rentavo's speech as the chat shows it: speaking while the remote side speaks, else as the
     * local playback says.
     */
    fun rentavoSpeech(local: Flow<RentavoSpeech>, remoteSpeaking: Flow<Boolean>): Flow<RentavoSpeech> =
        combine(local, remoteSpeaking) { speech, remote -> if (remote) RentavoSpeech.Speaking else speech }
}
