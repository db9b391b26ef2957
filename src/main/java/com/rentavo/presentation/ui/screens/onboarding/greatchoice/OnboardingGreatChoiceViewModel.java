/*
 * Drives the "great choice" onboarding screen, which pairs social-proof authors with video
 * playback. The progress bar is Compose snapshot state, while the authors and the playback
 * controls are flows, each with a read-only view. A VideoSessionHolder is built from a player that
 * the injected factory creates in the view-model scope, and its session flow is kept. Construction
 * calls updateData, then launches the progress-bar update and the playback-state observation.
 * onPause resets the session holder.
 */
package com.rentavo.presentation.ui.screens.onboarding.greatchoice;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.player.VideoSessionHolder;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.AnalyticsEventState;
import unnamed.OnboardingProgress;
import unnamed.PlaybackControlsState;
import unnamed.PlayerFactoryHolder;
import androidx.lifecycle.ViewModelKt;

public final class OnboardingGreatChoiceViewModel extends NavDirectionsViewModelImpl {
    public final AnalyticsImpl analytics;
    public final AppDataStore appDataStore;
    public final OnboardingFlowController onboardingFlowController;
    /**
     * Compose snapshot state using structural equality, so writing a value equal to the current
     * one does not notify readers.
     */
    public final MutableState<OnboardingProgress> progressBarState;
    public final MutableStateFlow<SocialProofAuthors> mutableUiState;
    /**
     * Read-only view of mutableUiState, null until authors are written.
     */
    public final StateFlow<SocialProofAuthors> uiState;
    public final VideoSessionHolder videoSessionHolder;
    /**
     * Taken from the holder once at construction, so the field always refers to that holder's
     * session.
     */
    public final StateFlow session;
    public final MutableStateFlow<PlaybackControlsState> mutablePlaybackControls;
    /**
     * Read-only view of mutablePlaybackControls.
     */
    public final StateFlow<PlaybackControlsState> playbackControls;

    public OnboardingGreatChoiceViewModel(AnalyticsImpl analyticsImpl, AppDataStore appDataStore, PlayerFactoryHolder playerFactoryHolder, OnboardingFlowController onboardingFlowController, AnalyticsEventState analyticsEventState) {
        super();
        this.analytics = analyticsImpl;
        this.appDataStore = appDataStore;
        this.onboardingFlowController = onboardingFlowController;
        this.progressBarState = SnapshotStateKt.mutableStateOf(OnboardingProgress.Companion.getDEFAULT(), SnapshotStateKt.structuralEqualityPolicy());
        MutableStateFlow<SocialProofAuthors> state = StateFlowKt.MutableStateFlow(null);
        this.mutableUiState = state;
        this.uiState = FlowKt.asStateFlow(state);
        // The same viewModelScope goes to createPlayer and to VideoSessionHolder, so work in both
        // is cancelled when the view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        VideoSessionHolder videoSessionHolder = new VideoSessionHolder(playerFactoryHolder.delegate.createPlayer(scope), scope);
        this.videoSessionHolder = videoSessionHolder;
        this.session = videoSessionHolder.getSession();
        // Initial controls are fixed here as (true, true, false).
        MutableStateFlow<PlaybackControlsState> controlsState = StateFlowKt.MutableStateFlow(new PlaybackControlsState(true, true, false));
        this.mutablePlaybackControls = controlsState;
        this.playbackControls = FlowKt.asStateFlow(controlsState);
        // Called directly rather than through launchSingleAction, so it runs on the constructing
        // thread before the two launches below are started.
        OnboardingGreatChoiceViewModelUpdateDataKt.updateData(this);
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> OnboardingGreatChoiceViewModelUpdateProgressBarKt.updateProgressBar(this, (Continuation) continuation), 15);
        // Each playback state goes to analyticsEventState first, then to the playback controls.
        // Collected in the view-model scope, so the observation lasts as long as the view model.
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> OnboardingGreatChoiceViewModelObservePlaybackStateKt.observePlaybackState(this, analyticsEventState, (Continuation) continuation), 15);
    }

    public final void onPause() {
        // Resets the session holder on pause; nothing in the shown code rebuilds it afterwards.
        this.videoSessionHolder.reset();
    }
}
