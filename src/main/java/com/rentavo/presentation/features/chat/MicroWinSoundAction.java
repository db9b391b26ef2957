/*
 * Callback that plays the micro-win sound for a MicroWinAnim's metadata type through the view
 * model's ChatSoundPlayer, unless the recorder is active. It cancels whatever job sits in the
 * player's speaking slot and stores the new playback job there.
 */
package com.rentavo.presentation.features.chat;

import com.rentavo.chat.model.ChatMicroWinInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import unnamed.MicroWinAnim;

public final class MicroWinSoundAction implements Function0 {
    public final ChatViewModel viewModel;
    public final MicroWinAnim microWinEvent;

    public MicroWinSoundAction(ChatViewModel viewModel, MicroWinAnim microWinEvent) {
        this.viewModel = viewModel;
        this.microWinEvent = microWinEvent;
    }

    @Override
    public final Object invoke() {
        ChatViewModel viewModel = this.viewModel;
        // No sound while the recorder is active
        if (!(Boolean) viewModel.getRecorder().getActiveFlow().getValue()) {
            ChatSoundPlayer soundPlayer = viewModel.getChatSoundPlayer();
            // The type is read before launching, so the coroutine plays the win that triggered
            // this call.
            ChatMicroWinInfo.Type winType = microWinEvent.getMetadata().getType();
            Job job = soundPlayer.getSpeakingJob();
            // Cancelling first stops a second quick win from overlapping the first. A null slot is
            // skipped.
            if (job != null) {
                job.cancel(null);
            }
            // The job runs in the player's own scope, not the view model's, and stays reachable
            // through the speaking slot for the next cancel.
            soundPlayer.setSpeakingJob(BuildersKt.launch(soundPlayer.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> soundPlayer.playMicroWin(winType, (Continuation) continuation)));
        }
        return Unit.INSTANCE;
    }
}
