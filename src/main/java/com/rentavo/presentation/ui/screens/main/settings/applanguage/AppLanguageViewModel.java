package com.rentavo.presentation.ui.screens.main.settings.applanguage;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.s;
import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.FlowTransform;
import unnamed.ReadOnlyStateFlow;

import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import androidx.lifecycle.ViewModelKt;

public final class AppLanguageViewModel extends NavDirectionsViewModelImpl {
    public final GetSettingsInfoUseCase settingsUseCase;
    public final AppLanguagesManager navigator;
    public String selectedLanguage;
    public final t selectedLanguageFlow;
    public final t availableLanguagesFlow;
    public final ReadOnlyStateFlow screenDataFlow;

    public AppLanguageViewModel(GetSettingsInfoUseCase getSettingsInfoUseCase, AppLanguagesManager appLanguagesManager) {
        getSettingsInfoUseCase.getClass();
        appLanguagesManager.getClass();
        this.settingsUseCase = getSettingsInfoUseCase;
        this.navigator = appLanguagesManager;
        // There is no selection until data loads: the string starts empty and the flow starts at
        // null.
        this.selectedLanguage = "";
        this.selectedLanguageFlow = ChatUiHelpers.toStateFlow(null);
        this.availableLanguagesFlow = ChatUiHelpers.toStateFlow(EmptyList.INSTANCE);
        // Upstream collection stops as soon as the last subscriber leaves, and the cached value
        // never expires. Collectors see false until the first result.
        this.screenDataFlow = d.h(new FlowTransform(this.selectedLanguageFlow, this, (byte) 1), ViewModelKt.getViewModelScope(this), new s(0L, Long.MAX_VALUE), Boolean.FALSE);
        // Screen data starts loading on construction, and any failure is routed to showError.
        BaseViewModel.launch(this, new AppLanguageViewModel$updateScreenData$1(2, this, AppLanguageViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, null, new AppLanguageViewModel$updateScreenData$2(this, null), 14);
    }
}
