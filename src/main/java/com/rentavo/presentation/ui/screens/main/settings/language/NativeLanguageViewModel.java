/*
 * Backs the native-language settings screen. UI state lives in nativeLanguageState and is exposed
 * read-only as nativeLanguageFlow, while eventChannel and eventFlow carry one-shot Unit events to
 * the screen. The constructor subscribes to the busy flag so that
 * NativeLanguageViewModelEnabledUpdater runs on each change, then starts the screen-data load.
 * onClickBack runs NativeLanguageViewModelBackAction under doSingleAction with its own error
 * handler.
 */
package com.rentavo.presentation.ui.screens.main.settings.language;

import com.rentavo.data.gateway.MetaGatewayImpl;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.OnboardingListItem;

public final class NativeLanguageViewModel extends NavDirectionsViewModelImpl {
    /**
     * A plain mutable field that starts empty; it is not observable, so the screen sees changes
     * only through the state flow.
     */
    public List<OnboardingListItem> availableLanguages;
    public final AppLanguagesManager appLanguagesManager;
    public final NativeLanguageDelegate nativeLanguageDelegate;
    public final MutableStateFlow<NativeLanguageUiState> nativeLanguageState;
    public final StateFlow<NativeLanguageUiState> nativeLanguageFlow;
    public final MutableSharedFlow<Unit> eventChannel;
    public final SharedFlow<Unit> eventFlow;
    public final MetaGatewayImpl metaGateway;

    public NativeLanguageViewModel(MetaGatewayImpl metaGateway, AppLanguagesManager appLanguagesManager, NativeLanguageDelegate nativeLanguageDelegate) {
        metaGateway.getClass();
        appLanguagesManager.getClass();
        nativeLanguageDelegate.getClass();
        this.metaGateway = metaGateway;
        this.appLanguagesManager = appLanguagesManager;
        this.nativeLanguageDelegate = nativeLanguageDelegate;
        this.nativeLanguageState = StateFlowKt.MutableStateFlow(new NativeLanguageUiState());
        this.nativeLanguageFlow = FlowKt.asStateFlow(nativeLanguageState);
        this.availableLanguages = CollectionsKt.emptyList();
        // With replay 0, a late collector misses past events, and an event emitted while nothing
        // collects is lost. The single buffer slot lets one emission pass without waiting for a
        // slow collector; with SUSPEND, a second emission waits.
        MutableSharedFlow<Unit> oneShot = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.eventChannel = oneShot;
        this.eventFlow = FlowKt.asSharedFlow(oneShot);
        // Collected in viewModelScope, so the updater runs for the current busy value at once and
        // again on each distinct change until the view model is cleared.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.asStateFlow(getBusy()), (enabled, continuation) -> new NativeLanguageViewModelEnabledUpdater(this).invoke(enabled, (Continuation) continuation)), ViewModelKt.getViewModelScope(this));
        // The 14 leaves the three null arguments at their defaults. The error handler ignores the
        // continuation and returns Unit.
        BaseViewModel.launchSingleAction$default(this, (error, continuation) -> {
            new NativeLanguageViewModelUpdateScreenDataErrorHandler(this).invoke((Throwable) error);
            return Unit.INSTANCE;
        }, null, null, null, continuation -> new NativeLanguageViewModelScreenDataLoader(this).invoke((Continuation) continuation), 14);
    }

    public final void onClickBack() {
        // The 58 leaves the four null arguments at their defaults, so only the name, the error
        // handler and the back action are given.
        BaseViewModel.doSingleAction$default(this, "onClickBack", null, (error, continuation) -> {
            new NativeLanguageViewModelOnClickBackErrorHandler(this).invoke((Throwable) error);
            return Unit.INSTANCE;
        }, null, null, null, continuation -> new NativeLanguageViewModelBackAction(this).invoke((Continuation) continuation), 58);
    }
}
