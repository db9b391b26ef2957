/*
 * Builds a no-argument callback. When invoked, it launches a coroutine in the held ChatViewModel's
 * viewModelScope that suspends on startRecording, and it returns Unit at once.
 */
package com.rentavo.presentation.features.chat;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AutoRecordingStarter implements Function0 {
    public final ChatViewModel viewModel;

    public AutoRecordingStarter(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ChatViewModel viewModel = this.viewModel;
        // The auto-record trigger: startRecording in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.startRecording((Continuation) continuation));
        // The launched Job is discarded, so the caller can't await or cancel this start. Only
        // clearing the view model's scope stops it.
        return Unit.INSTANCE;
    }
}
