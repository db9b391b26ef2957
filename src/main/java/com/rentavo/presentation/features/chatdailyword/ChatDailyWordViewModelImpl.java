/*
 * Holds the state for a daily-word chat screen. The constructor maps the given daily word into an
 * initial UI state flow and starts an empty input text flow. It then reports an analytics event
 * carrying the word and launches a collector coroutine in the view model scope. The audio player
 * is created for that same scope and is stopped in onCleared, which ties playback to the view
 * model's lifetime.
 */
package com.rentavo.presentation.features.chatdailyword;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;
import com.rentavo.presentation.player.AudioSources;
import com.rentavo.presentation.player.PlaybackSessionHolder;
import com.rentavo.presentation.player.PlaybackSessionHolderFactory;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.DailyWordAnalyticsEvent;
import unnamed.DailyWordUiStateMapper;
import unnamed.ChatDailyWordViewModel;
import unnamed.StudentDailyWord;

public final class ChatDailyWordViewModelImpl extends NavDirectionsViewModelImpl implements ChatDailyWordViewModel {
    public final AudioSources playerRepository;
    public final AppLanguagesManager appLanguage;
    public final PlaybackSessionHolder audioPlayer;
    public final MutableStateFlow<DailyWordUiState> uiState;
    public final MutableStateFlow<String> inputText;


    public ChatDailyWordViewModelImpl(StudentDailyWord activeDailyWord, PlaybackSessionHolderFactory playerFactory, AudioSources playerRepository, AnalyticsImpl analytics, AppLanguagesManager appLanguage) {
        // Each getClass call throws NullPointerException for a null argument, so construction
        // fails before any field is assigned.
        playerFactory.getClass();
        playerRepository.getClass();
        analytics.getClass();
        appLanguage.getClass();
        this.playerRepository = playerRepository;
        this.appLanguage = appLanguage;
        this.audioPlayer = playerFactory.createPlayer(ViewModelKt.getViewModelScope(this));
        // uiState must be assigned before the analytics call below, because that call reads the
        // word from its current value.
        this.uiState = StateFlowKt.MutableStateFlow(DailyWordUiStateMapper.toUiState(activeDailyWord));
        this.inputText = StateFlowKt.MutableStateFlow("");
        analytics.trackEvent(new DailyWordAnalyticsEvent(this.uiState.getValue().getWord()), null);
        // The collector is launched last, so it starts only after every field has been assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChatDailyWordStateCollector(this));
    }


    /**
     * Stopping the player here keeps audio from playing on after the view model is cleared.
     */
    @Override
    public final void onCleared() {
        this.audioPlayer.stop();
    }
}
