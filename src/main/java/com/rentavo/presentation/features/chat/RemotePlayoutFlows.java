package com.rentavo.presentation.features.chat;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class RemotePlayoutFlows {
    public static final Flow combineWithRemotePlayout(
            final StateFlow playing, final StateFlow rentavoSpeaking) {
        // rentavoSpeaking must not be null and throws otherwise. playing is not checked here.
        rentavoSpeaking.getClass();
        // The remote playout (a live clip playing) counts as Rentavo speaking, whatever the local speech is.
        final kotlin.jvm.functions.Function3 transform =
                (speech, remotePlaying, continuation) -> (Boolean) remotePlaying ? RentavoSpeech.Speaking : speech;
        return FlowKt.combine(playing, rentavoSpeaking, transform);
    }
}
