package com.rentavo.presentation.features.chat;

import android.app.Application;

import unnamed.CoroutineContextProvider;
import unnamed.Job2;
import unnamed.ChatUiHelpers;
import unnamed.UiHelpers2;
import unnamed.ReadOnlyStateFlow;

/**
 * Plays chat sounds, keeping at most one job each for thinking, listening and speaking.
 * playingFlow is a read-only view of playingState.
 */
public final class ChatSoundPlayer {
    public final Application application;
    public final com.rentavo.domain.usecase.SmoothTransitionUseCase useCase;
    public final kotlinx.coroutines.flow.t playingState;
    public final ReadOnlyStateFlow playingFlow;
    public final CoroutineContextProvider scope;
    public Job2 thinkingJob;
    public Job2 listeningJob;
    public Job2 speakingJob;
    public int thinkingId;
    public ChatSoundPlayer(Application application, com.rentavo.domain.usecase.SmoothTransitionUseCase useCase, CoroutineContextProvider scope) {
        this.application = application;
        this.useCase = useCase;
        this.scope = scope;
        this.playingState = ChatUiHelpers.toStateFlow(Boolean.FALSE);
        this.playingFlow = kotlinx.coroutines.flow.d.a(this.playingState);
    }

    /**
     * Clears the playing flag first, then cancels whichever jobs exist. Null jobs are skipped, so
     * this can be called before any sound has started.
     */
    public final void stopAll() {
        this.playingState.j(null, Boolean.FALSE);
        Job2 job2 = this.thinkingJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        Job2 job22 = this.speakingJob;
        if (job22 != null) {
            job22.cancel(null);
        }
        Job2 job23 = this.listeningJob;
        if (job23 != null) {
            job23.cancel(null);
        }
    }

    public final void playRentavoStartThinking() {
        // Cancels any earlier thinking sound, so at most one thinking job runs at a time.
        Job2 thinkingJob = this.thinkingJob;
        if (thinkingJob != null)
            thinkingJob.cancel(null);

        // Each call gets a new id that is passed to its coroutine. A run can then be told apart
        // from a later call by comparing its id with thinkingId.
        int id = ++thinkingId;

        ChatSoundPlayer$playRentavoStartThinking$1 chatSoundPlayer$playRentavoStartThinking$1 = new ChatSoundPlayer$playRentavoStartThinking$1(this, id, null);

        this.thinkingJob = UiHelpers2.launchCoroutineWithDefaults(this.scope, null, null, chatSoundPlayer$playRentavoStartThinking$1, 3);
    }
}
