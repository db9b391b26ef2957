package com.rentavo.presentation.features.chat;

import com.rentavo.chat.model.ChatMicroWinInfo$Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

import unnamed.CoroutineBuilders;
import unnamed.MicroWinEvent;

/**
 * Plays the micro-win sound for one event on the chat's sound player. The event's type is read
 * when invoked, not when the action is built.
 */
public final class MicroWinSoundAction implements Function0 {
    public final ChatViewModel viewModel;
    public final MicroWinEvent microWinEvent;

    public MicroWinSoundAction(ChatViewModel viewModel, MicroWinEvent microWinEvent) {
        this.viewModel = viewModel;
        this.microWinEvent = microWinEvent;
    }

    @Override
    public final Object invoke() {
        ChatViewModel viewModel = this.viewModel;
        // No sound while the recorder is active
        if (!(Boolean) viewModel.recorder.state.isActive.getValue()) {
            ChatSoundPlayer soundPlayer = viewModel.audioSession;
            ChatMicroWinInfo$Type winType = microWinEvent.metadata.type;
            // Any running speaking job is cancelled first, so only the newest micro-win sound
            // plays. The new job replaces it in speakingJob.
            Job job = soundPlayer.speakingJob;
            if (job != null) {
                job.cancel(null);
            }
            soundPlayer.speakingJob = CoroutineBuilders.launch(soundPlayer.scope, null, null, new ChatSoundPlayer$playMicroWin$1(soundPlayer, winType, null), 3);
        }
        return Unit.INSTANCE;
    }
}
