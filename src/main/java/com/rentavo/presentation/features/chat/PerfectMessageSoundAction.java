package com.rentavo.presentation.features.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

import unnamed.CoroutineBuilders;

public final class PerfectMessageSoundAction implements Function1 {
    public final ChatViewModel viewModel;

    public PerfectMessageSoundAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only true plays the sound and false does nothing. A null or non-Boolean argument throws
        // on the cast.
        if ((Boolean) obj) {
            ChatViewModel viewModel = this.viewModel;
            // No sound while the recorder is active
            if (!(Boolean) viewModel.recorder.state.isActive.getValue()) {
                ChatSoundPlayer soundPlayer = viewModel.audioSession;
                // Cancels the previous perfect-message sound so only the newest plays. It uses
                // listeningJob, not speakingJob, so a micro-win sound keeps playing.
                Job listeningJob = soundPlayer.listeningJob;
                if (listeningJob != null) {
                    listeningJob.cancel(null);
                }
                soundPlayer.listeningJob = CoroutineBuilders.launch(soundPlayer.scope, null, null, new ChatSoundPlayer$playPerfectMessage$1(soundPlayer, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
