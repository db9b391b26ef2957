package com.rentavo.presentation.features.chat;

import unnamed.ReadOnlyStateFlow;

public abstract class RemotePlayoutFlows {
    public static final kotlinx.coroutines.flow.p combineWithRemotePlayout(
            final ReadOnlyStateFlow playing, final ReadOnlyStateFlow rentavoSpeaking) {
        // rentavoSpeaking must not be null and throws otherwise. playing is not checked here.
        rentavoSpeaking.getClass();
        final RentavoSpeechKt$withRemotePlayout$1 transform =
                new RentavoSpeechKt$withRemotePlayout$1(3, null);
        return new kotlinx.coroutines.flow.p(playing, rentavoSpeaking, transform);
    }
}
