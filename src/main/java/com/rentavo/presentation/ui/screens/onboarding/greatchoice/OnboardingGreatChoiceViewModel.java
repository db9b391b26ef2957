package com.rentavo.presentation.ui.screens.onboarding.greatchoice;

import androidx.compose.runtime.l;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.player.VideoSessionHolder;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.t;

import unnamed.AnalyticsEventState;
import unnamed.CacheDirectory;
import unnamed.ChatUiHelpers;
import unnamed.CompositeFlow;
import unnamed.FlowWrapper;
import unnamed.PlaybackControlsState;
import unnamed.ProgressBarState;
import unnamed.ReadableBuffer;
import unnamed.ValueHolder;
import unnamed.ViewModelScope;
import androidx.lifecycle.ViewModelKt;

/**
 * Onboarding screen that plays a video. Playback state drives both analytics and the playback
 * controls.
 */
public final class OnboardingGreatChoiceViewModel extends NavDirectionsViewModelImpl {
    public final AnalyticsImpl analytics;
    public final AppDataStore appDataStore;
    public final OnboardingFlowController onboardingFlowController;
    public final ValueHolder progressBarState;
    public final t mutableUiState;
    public final FlowWrapper uiState;
    public final VideoSessionHolder videoSessionHolder;
    public final FlowWrapper session;
    public final t mutablePlaybackControls;
    public final FlowWrapper playbackControls;

    public OnboardingGreatChoiceViewModel(AnalyticsImpl analyticsImpl, AppDataStore appDataStore, ReadableBuffer readableBuffer, OnboardingFlowController onboardingFlowController, AnalyticsEventState analyticsEventState) {
        super();
        this.analytics = analyticsImpl;
        this.appDataStore = appDataStore;
        this.onboardingFlowController = onboardingFlowController;
        this.progressBarState = l.g(ProgressBarState.INITIAL);
        t state = ChatUiHelpers.toStateFlow(null);
        this.mutableUiState = state;
        this.uiState = d.a(state);
        // The session is created with the view-model scope, which ties its lifetime to this view
        // model.
        ViewModelScope scope = ViewModelKt.getViewModelScope(this);
        VideoSessionHolder videoSessionHolder = new VideoSessionHolder(((CacheDirectory) readableBuffer.delegate).createSession(scope), scope);
        this.videoSessionHolder = videoSessionHolder;
        this.session = videoSessionHolder.session;
        // Initial controls state before any playback state arrives.
        t controlsState = ChatUiHelpers.toStateFlow(new PlaybackControlsState(true, true, false));
        this.mutablePlaybackControls = controlsState;
        this.playbackControls = d.a(controlsState);
        // Data loading is the only launch here with an error handler, which routes failures to
        // showError. The progress launch has none.
        BaseViewModel.launch(this, new OnboardingGreatChoiceViewModel$updateData$1(2, this, OnboardingGreatChoiceViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, null, new OnboardingGreatChoiceViewModel$updateData$2(this, null), 14);
        BaseViewModel.launch(this, null, null, null, null, new OnboardingGreatChoiceViewModel$updateProgressBar$1(this, null), 15);
        OnboardingGreatChoiceViewModel$observePlaybackState$1 onboardingGreatChoiceViewModel$observePlaybackState$1 = new OnboardingGreatChoiceViewModel$observePlaybackState$1(2, analyticsEventState, AnalyticsEventState.class, "onPlaybackStateChanged", "onPlaybackStateChanged(Lcom/rentavo/media/playback/PlaybackState;)V", 4);
        // Each playback state goes to analyticsEventState.onPlaybackStateChanged first, then to
        // updatePlaybackControls. Keep this order if the chain changes.
        CompositeFlow compositeFlow = new CompositeFlow(videoSessionHolder.playbackStateFlow, onboardingGreatChoiceViewModel$observePlaybackState$1, (byte) 3);
        OnboardingGreatChoiceViewModel$observePlaybackState$2 onboardingGreatChoiceViewModel$observePlaybackState$2 = new OnboardingGreatChoiceViewModel$observePlaybackState$2(2, this, OnboardingGreatChoiceViewModel.class, "updatePlaybackControls", "updatePlaybackControls(Lcom/rentavo/media/playback/PlaybackState;)V", 4);
        // Collected in the view-model scope, so the observation lasts as long as the view model.
        d.g(new CompositeFlow(compositeFlow, onboardingGreatChoiceViewModel$observePlaybackState$2, (byte) 3), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final void onPause() {
        // Resets the video session when paused. The playback-state observation set up in the
        // constructor stays active.
        this.videoSessionHolder.reset();
    }
}
