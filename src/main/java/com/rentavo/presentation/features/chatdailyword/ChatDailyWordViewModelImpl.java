package com.rentavo.presentation.features.chatdailyword;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;
import com.rentavo.presentation.player.AudioSources;
import com.rentavo.presentation.player.PlaybackSessionHolder;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;

import kotlinx.coroutines.flow.t;

import unnamed.CacheDirectory;
import unnamed.ChatUiHelpers;
import unnamed.DailyWordAnalyticsEvent;
import unnamed.DailyWordUiStateMapper;
import unnamed.Lifecycle;
import unnamed.StudentDailyWord;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * View model for the daily-word chat. It maps the given word into uiState, starts inputText empty,
 * and owns a playback session that lives only as long as this view model.
 */
public final class ChatDailyWordViewModelImpl extends NavDirectionsViewModelImpl implements Lifecycle {
    public final AudioSources playerRepository;
    public final AppLanguagesManager appLanguage;
    public final PlaybackSessionHolder audioPlayer;
    public final t uiState;
    public final t inputText;


    /**
     * Every argument except activeDailyWord is null-checked first through getClass, which throws
     * on null.
     */
    public ChatDailyWordViewModelImpl(StudentDailyWord activeDailyWord, CacheDirectory uiStateMapperFactory, AudioSources playerRepository, AnalyticsImpl analytics, AppLanguagesManager appLanguage) {
        uiStateMapperFactory.getClass();
        playerRepository.getClass();
        analytics.getClass();
        appLanguage.getClass();
        this.playerRepository = playerRepository;
        this.appLanguage = appLanguage;
        this.audioPlayer = uiStateMapperFactory.createSession(ViewModelKt.getViewModelScope(this));
        // uiState must be assigned before the analytics event below, because that event reads the
        // word from it.
        this.uiState = ChatUiHelpers.toStateFlow(DailyWordUiStateMapper.toUiState(activeDailyWord));
        this.inputText = ChatUiHelpers.toStateFlow("");
        analytics.trackEvent(new DailyWordAnalyticsEvent(((DailyWordUiState) this.uiState.getValue()).word), null);
        // Launched last, so the coroutine sees every field already set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatDailyWordViewModelImpl$1(this, null));
    }


    @Override
    public final void onCleared() {
        // Stops playback so audio does not keep running after the view model is cleared.
        this.audioPlayer.stop();
    }
}
