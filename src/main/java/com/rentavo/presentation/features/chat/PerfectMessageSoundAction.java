/*
 * Listener taking a Boolean. When the value is true and the recorder is inactive, it plays the
 * perfect-message sound through the view model's ChatSoundPlayer; false does nothing.
 */
package com.rentavo.presentation.features.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class PerfectMessageSoundAction implements Function1 {
    public final ChatViewModel viewModel;

    public PerfectMessageSoundAction(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        if ((Boolean) obj) {
            ChatViewModel viewModel = this.viewModel;
            // No sound while the recorder is active
            if (!(Boolean) viewModel.getRecorder().getActiveFlow().getValue()) {
                ChatSoundPlayer soundPlayer = viewModel.getChatSoundPlayer();
                // Only the listening slot is cancelled and replaced, so repeated true values
                // restart this sound, while a job held in the speaking slot is left running.
                Job listeningJob = soundPlayer.getListeningJob();
                if (listeningJob != null) {
                    listeningJob.cancel(null);
                }
                soundPlayer.setListeningJob(BuildersKt.launch(soundPlayer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> soundPlayer.playPerfectMessage((Continuation) continuation)));
            }
        }
        return Unit.INSTANCE;
    }
}
