package com.rentavo.presentation.ui.screens.main.settings.interests;

import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;

import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.s;
import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.DataGateway;
import unnamed.FlowWrapper;
import unnamed.ViewModelMappedFlow;
import androidx.lifecycle.ViewModelKt;

/**
 * Holds the user's interests for the settings screen, along with whether the user may continue.
 */
public final class InterestsViewModel extends NavDirectionsViewModelImpl {
    public Set selectedInterests;
    public final DataGateway savedState;
    public final FlowWrapper canContinue;
    public final t interestsState;
    public final t selectedInterestsState;
    public final GetSettingsInfoUseCase settingsUseCase;

    public InterestsViewModel(DataGateway savedState, GetSettingsInfoUseCase settingsUseCase) {
        savedState.getClass();
        settingsUseCase.getClass();
        this.savedState = savedState;
        this.settingsUseCase = settingsUseCase;
        // selectedInterests and selectedInterestsState both start as the empty set, and
        // interestsState starts as an empty list.
        t stateFlow = ChatUiHelpers.toStateFlow(this.selectedInterests = EmptySet.a);
        this.selectedInterestsState = stateFlow;
        this.interestsState = ChatUiHelpers.toStateFlow(EmptyList.a);
        ViewModelMappedFlow flattenLatest = new ViewModelMappedFlow(stateFlow, this, (byte) 13);
        s sVar = new s(0L, Long.MAX_VALUE);
        // canContinue follows selectedInterestsState and reads false until the mapped flow emits.
        FlowWrapper canContinueFlow = d.h(flattenLatest, ViewModelKt.getViewModelScope(this), sVar, Boolean.FALSE);
        this.canContinue = canContinueFlow;
        // Loading starts during construction, and failures are sent to showError.
        BaseViewModel.launch$default(this, new InterestsViewModel$updateScreenData$1(2, this, InterestsViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, null, new InterestsViewModel$updateScreenData$2(this, null), 14);
    }
}
