/*
 * Holds the daily-word screen's state in two MutableStateFlow fields, a UI state and a transcript
 * string, and hands each user action to a matching DailyWordActionsKt function, passing the view
 * model itself so those functions can work on its fields. The constructor stores every dependency,
 * creates a player bound to the view model's coroutine scope and starts the transcript refresh;
 * onCleared stops that player.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword;

import android.content.Context;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.chat.core.usecase.GetLessonIdUseCase;
import com.rentavo.domain.usecase.lesson.GetDailyWordUseCase;
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;
import com.rentavo.presentation.player.AudioSources;
import com.rentavo.presentation.player.PlaybackSessionHolder;
import com.rentavo.presentation.player.PlaybackSessionHolderFactory;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.DailyWordViewModel;
import unnamed.ChatSession;
import androidx.lifecycle.ViewModelKt;

public final class DailyWordViewModelImpl extends NavDirectionsViewModelImpl implements DailyWordViewModel
{
    public final AudioSources audioSources;
    public final GetLessonIdUseCase chatUseCase;
    public final GetDailyWordUseCase dailyWordUseCase;
    public final AnalyticsImpl analyticsTracker;
    public final Context context;
    public final AppLanguagesManager appLanguageProvider;
    public final ChatSession chatSession;
    public final MutableStateFlow<DailyWordUiState> uiState;
    public final PlaybackSessionHolder playbackController;
    public final MutableStateFlow<String> transcript;
    public boolean isListening;

    public DailyWordViewModelImpl(PlaybackSessionHolderFactory playbackSessionHolderFactory, AudioSources audioSources, GetLessonIdUseCase getLessonIdUseCase, GetDailyWordUseCase getDailyWordUseCase, AnalyticsImpl analyticsImpl, Context context, AppLanguagesManager appLanguagesManager, ChatSession chatSession)
    {
        super();
        // Each getClass() call throws NullPointerException for a null argument, so construction
        // fails at once instead of storing a null dependency.
        playbackSessionHolderFactory.getClass();
        audioSources.getClass();
        getLessonIdUseCase.getClass();
        getDailyWordUseCase.getClass();
        analyticsImpl.getClass();
        context.getClass();
        appLanguagesManager.getClass();
        chatSession.getClass();
        this.audioSources = audioSources;
        this.chatUseCase = getLessonIdUseCase;
        this.dailyWordUseCase = getDailyWordUseCase;
        this.analyticsTracker = analyticsImpl;
        this.context = context;
        this.appLanguageProvider = appLanguagesManager;
        this.chatSession = chatSession;
        // Starting state before any fetch: nine empty strings, one empty list, false and null.
        this.uiState = StateFlowKt.MutableStateFlow(new DailyWordUiState("", "", CollectionsKt.emptyList(), "", "", "", "", "", "", false, null, ""));
        // The player is created with viewModelScope, so the scope it receives is tied to this view
        // model's lifetime.
        this.playbackController = playbackSessionHolderFactory.createPlayer(ViewModelKt.getViewModelScope(this));
        this.transcript = StateFlowKt.MutableStateFlow("");
        // Called only after every field has been assigned, since it is handed this while the
        // object is still being constructed.
        DailyWordActionsKt.launchTranscriptRefresh(this);
    }

    @Override
    public final void fetchDailyWord()
    {
        DailyWordActionsKt.launchFetchDailyWord(this);
    }

    @Override
    public final void onAudioClicked()
    {
        DailyWordActionsKt.launchAudioClick(this);
    }

    @Override
    public final void onLetsTalkClicked()
    {
        DailyWordActionsKt.launchLetsTalk(this);
    }

    @Override
    public final void onCleared()
    {
        // Stops the player created in the constructor when the view model is cleared.
        this.playbackController.stop();
    }
}
