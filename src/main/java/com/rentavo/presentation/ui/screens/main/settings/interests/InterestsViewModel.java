/*
 * Keeps the state of the interests settings screen: the available items, the chosen set and a
 * canContinue flag computed from that choice. The constructor starts an initial load through
 * launchSingleAction, with UpdateScreenDataBlock as the work and UpdateScreenDataErrorHandler for
 * failures. Back and Next both run OnClickBackBlock through doSingleAction, each under its own
 * action name, and differ only in their error handler.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests;

import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;

import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.DataGateway;
import unnamed.OnboardingListItem;
import unnamed.ValueState;

public final class InterestsViewModel extends NavDirectionsViewModelImpl {
    public Set selectedInterests;
    public final DataGateway savedState;
    public final StateFlow<Boolean> canContinue;
    public final MutableStateFlow<List<OnboardingListItem>> interestsState;
    public final MutableStateFlow<Set<ValueState>> selectedInterestsState;
    public final GetSettingsInfoUseCase settingsUseCase;

    public InterestsViewModel(DataGateway savedState, GetSettingsInfoUseCase settingsUseCase) {
        savedState.getClass();
        settingsUseCase.getClass();
        this.savedState = savedState;
        this.settingsUseCase = settingsUseCase;
        // The assignment expression stores the empty set in selectedInterests and seeds the
        // selection flow with the same set in one step.
        MutableStateFlow<Set<ValueState>> stateFlow = StateFlowKt.MutableStateFlow(this.selectedInterests = SetsKt.emptySet());
        this.selectedInterestsState = stateFlow;
        this.interestsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // mapLatest recomputes the flag through enoughInterestsPicked for each new selection and
        // drops a pending computation when a newer one arrives. stateIn shares the result in the
        // view-model scope only while collected. It stops at once (0 ms) after the last collector
        // leaves, never expires the replayed value (Long.MAX_VALUE), and reads false until the
        // first computed value.
        StateFlow<Boolean> canContinueFlow = FlowKt.stateIn(FlowKt.mapLatest(stateFlow, (selection, continuation) -> InterestsMinimumPickedKt.enoughInterestsPicked(selection)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Boolean.FALSE);
        this.canContinue = canContinueFlow;
        // The final 14 leaves the three null arguments at their defaults; only the error handler
        // and the load block are given.
        BaseViewModel.launchSingleAction$default(this, (error, continuation) -> new UpdateScreenDataErrorHandler(this).invoke((Throwable) error, (Continuation) continuation), null, null, null, continuation -> new UpdateScreenDataBlock(this).run((Continuation) continuation), 14);
    }

    public final void onClickBack() {
        // Saves the picked interests, then goes back; a failure is shown through showError.
        BaseViewModel.doSingleAction$default(this, "onClickBack", null, (error, continuation) -> new OnClickBackErrorHandler(this).invoke((Throwable) error, (Continuation) continuation), null, null, null, continuation -> new OnClickBackBlock(this).run((Continuation) continuation), 58);
    }

    public final void onNextButtonClicked() {
        // Next commits the selection as back does (the settings have no next step); a failure is
        // shown through showError.
        BaseViewModel.doSingleAction$default(this, "onNextButtonClicked", null, (error, continuation) -> {
            // This handler takes only the throwable, so the lambda returns Unit itself, whereas
            // onClickBack's handler also takes the continuation.
            new InterestsOnNextErrorHandler(this).invoke((Throwable) error);
            return Unit.INSTANCE;
        }, null, null, null, continuation -> new OnClickBackBlock(this).run((Continuation) continuation), 58);
    }
}
