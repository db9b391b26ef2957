/*
 * View model for choosing the app language. It derives a boolean screen-data flag from the
 * selected language and starts loading its screen data as soon as it is built. The selection
 * starts out null and the list of available languages starts out empty, so the flag stays false
 * until a selection arrives.
 */
package com.rentavo.presentation.ui.screens.main.settings.applanguage;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.Language;

import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import androidx.lifecycle.ViewModelKt;

public final class AppLanguageViewModel extends NavDirectionsViewModelImpl {
    public final GetSettingsInfoUseCase settingsUseCase;
    public final AppLanguagesManager appLanguagesManager;
    public String selectedLanguage;
    public final MutableStateFlow<Language> selectedLanguageFlow;
    public final MutableStateFlow<java.util.List<Language>> availableLanguagesFlow;
    public final StateFlow<Boolean> screenDataFlow;

    public AppLanguageViewModel(GetSettingsInfoUseCase getSettingsInfoUseCase, AppLanguagesManager appLanguagesManager) {
        getSettingsInfoUseCase.getClass();
        appLanguagesManager.getClass();
        this.settingsUseCase = getSettingsInfoUseCase;
        this.appLanguagesManager = appLanguagesManager;
        // Starts as an empty string until a language is chosen.
        this.selectedLanguage = "";
        this.selectedLanguageFlow = StateFlowKt.MutableStateFlow(null);
        this.availableLanguagesFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // mapLatest cancels an unfinished hasScreenData call when a newer selection arrives.
        // WhileSubscribed(0, Long.MAX_VALUE) stops mapping as soon as the last subscriber leaves
        // but keeps the last value, and the flag starts out false.
        this.screenDataFlow = FlowKt.stateIn(FlowKt.mapLatest(this.selectedLanguageFlow, (selected, continuation) -> AppLanguageScreenDataKt.hasScreenData((Language) selected)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Boolean.FALSE);
        // The constructor starts updateScreenData as a single action and routes its errors to
        // showScreenDataError. Mask 14 leaves the three null arguments at their defaults.
        BaseViewModel.launchSingleAction$default(this, (error, continuation) -> AppLanguageScreenDataKt.showScreenDataError(this, (Throwable) error, (Continuation) continuation), null, null, null, continuation -> AppLanguageScreenDataKt.updateScreenData(this, (Continuation) continuation), 14);
    }
}
