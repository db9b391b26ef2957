/*
 * Receives a text value and a boolean flag from an audio recording result. It launches a coroutine
 * built from the fragment, the text and the flag, and returns Unit at once without waiting for
 * that coroutine.
 */
package com.rentavo.presentation.features.chatfeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AudioRecordResultLambda implements Function2 {
    public final ChatFeedbackFragment fragment;

    public AudioRecordResultLambda(ChatFeedbackFragment obj) {
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String str = (String) p1;
        boolean booleanValue = (Boolean) p2;
        // A null text throws NullPointerException here, before any coroutine is launched; a null
        // flag has already failed at the unboxing above.
        str.getClass();
        ChatFeedbackFragment fragment = this.fragment;
        BuildersKt.launch(androidx.lifecycle.a.b(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatFeedbackFragment$ComposeContent$audioRecordLauncher$2$1$1(fragment, str, booleanValue, null));
        return Unit.INSTANCE;
    }
}
