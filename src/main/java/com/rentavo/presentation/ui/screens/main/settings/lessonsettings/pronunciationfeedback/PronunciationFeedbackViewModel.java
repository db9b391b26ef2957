/*
 * Holds the pronunciation-feedback setting: the list of every FeedbackType, the selected type as a
 * read-only state flow, and a Compose text state. The selection starts at ARPABET and the text
 * starts empty. The constructor then launches RefreshDataKt.refreshData once, through
 * launchSingleAction.
 */
package com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.domain.usecase.FeedbackType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PronunciationFeedbackViewModel extends NavDirectionsViewModelImpl {
    public final List<FeedbackType> feedbackTypes;
    public final MutableState<String> feedbackText;
    public final AppDataStore settingsManager;
    public final GetSettingsInfoUseCase settingsUseCase;
    public final MutableStateFlow<FeedbackType> selectedFeedbackType;
    public final StateFlow<FeedbackType> selectedFeedbackTypeState;

    public PronunciationFeedbackViewModel(AppDataStore settingsManager, GetSettingsInfoUseCase settingsUseCase) {
        settingsManager.getClass();
        settingsUseCase.getClass();
        this.settingsManager = settingsManager;
        this.settingsUseCase = settingsUseCase;
        // toList builds a new list of the enum entries in declaration order, fixed for the life of
        // the view model.
        this.feedbackTypes = CollectionsKt.toList(FeedbackType.getEntries());
        this.selectedFeedbackType = StateFlowKt.MutableStateFlow(FeedbackType.ARPABET);
        this.selectedFeedbackTypeState = FlowKt.asStateFlow(selectedFeedbackType);
        // structuralEqualityPolicy means that setting a string equal to the current one triggers
        // no recomposition.
        this.feedbackText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        // The 15 leaves all four null arguments at their defaults, so no error handler or loading
        // steps are passed here.
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> RefreshDataKt.refreshData(this, (Continuation) continuation), 15);
    }
}
