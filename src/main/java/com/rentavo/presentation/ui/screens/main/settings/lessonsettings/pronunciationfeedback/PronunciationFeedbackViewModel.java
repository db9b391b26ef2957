package com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback;

import androidx.compose.runtime.l;

import com.rentavo.data.manager.AppDataStore;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.PronunciationFeedbackType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.gb6;
import unnamed.FlowWrapper;

/**
 * Lets the user choose the pronunciation feedback type.
 */
public final class PronunciationFeedbackViewModel extends NavDirectionsViewModelImpl {
    public final List feedbackTypes;
    public final gb6 feedbackText;
    public final AppDataStore settingsManager;
    public final GetSettingsInfoUseCase settingsUseCase;
    public final t selectedFeedbackType;
    public final FlowWrapper selectedFeedbackTypeState;

    public PronunciationFeedbackViewModel(AppDataStore settingsManager, GetSettingsInfoUseCase settingsUseCase) {
        settingsManager.getClass();
        settingsUseCase.getClass();
        this.settingsManager = settingsManager;
        this.settingsUseCase = settingsUseCase;
        // feedbackTypes holds every PronunciationFeedbackType entry.
        this.feedbackTypes = CollectionsKt.m0(PronunciationFeedbackType.entries);
        // The value starts at ARPABET. The UI reads it through selectedFeedbackTypeState, and
        // writes go to selectedFeedbackType.
        this.selectedFeedbackType = ChatUiHelpers.toStateFlow(PronunciationFeedbackType.ARPABET);
        this.selectedFeedbackTypeState = d.a(selectedFeedbackType);
        // feedbackText starts as an empty string.
        this.feedbackText = l.g("");
        // Loading begins during construction.
        BaseViewModel.launch$default(this, null, null, null, null, new PronunciationFeedbackViewModel$updateData$1(this, null), 15);
    }
}
