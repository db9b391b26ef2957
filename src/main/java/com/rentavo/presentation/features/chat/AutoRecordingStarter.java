package com.rentavo.presentation.features.chat;

import com.rentavo.presentation.ui.core.ViewModelLaunchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches auto-recording as a coroutine against the view model. invoke returns before that work
 * finishes.
 */
public final class AutoRecordingStarter implements Function0 {
    public final ChatViewModel viewModel;

    public AutoRecordingStarter(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ChatViewModel viewModel = this.viewModel;
        ViewModelLaunchers.launch(viewModel, null, null, null, null, new ChatViewModel$startAutoRecording$1$1(viewModel, null),
                15);
        return Unit.INSTANCE;
    }
}
