package com.rentavo.presentation.ui.screens.main.settings.language;

import com.rentavo.data.gateway.MetaGatewayImpl;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.q;
import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.ComposeUiHelper;
import unnamed.FlowAdapter;
import unnamed.FlowWrapper;
import unnamed.CompositeFlow;
import com.rentavo.presentation.ui.screens.main.settings.language.NativeLanguageUiState;
import androidx.lifecycle.ViewModelKt;

/**
 * Backs the native-language settings screen, including its state and its one-shot UI events.
 */
public final class NativeLanguageViewModel extends NavDirectionsViewModelImpl {
    public List availableLanguages;
    public final AppLanguagesManager appLanguageUseCase;
    public final NativeLanguageDelegate languageRepository;
    public final t nativeLanguageState;
    public final FlowWrapper nativeLanguageFlow;
    public final q eventChannel;
    public final FlowAdapter eventFlow;
    public final MetaGatewayImpl userRepository;

    public NativeLanguageViewModel(MetaGatewayImpl userRepository, AppLanguagesManager appLanguageUseCase, NativeLanguageDelegate languageRepository) {
        userRepository.getClass();
        appLanguageUseCase.getClass();
        languageRepository.getClass();
        this.userRepository = userRepository;
        this.appLanguageUseCase = appLanguageUseCase;
        this.languageRepository = languageRepository;
        this.nativeLanguageState = ChatUiHelpers.toStateFlow(new NativeLanguageUiState(511));
        // nativeLanguageFlow is the form exposed to the UI. All writes go through
        // nativeLanguageState.
        this.nativeLanguageFlow = d.a(nativeLanguageState);
        // availableLanguages is empty until loading fills it, so the UI must handle an empty list.
        this.availableLanguages = EmptyList.a;
        q oneShot = ComposeUiHelper.createSharedFlowWithDefaults(0, 1, null, 5);
        this.eventChannel = oneShot;
        // The UI observes eventFlow. Both it and eventChannel refer to the same shared flow.
        this.eventFlow = new FlowAdapter(oneShot);
        d.g(new CompositeFlow(d.a(busy), new NativeLanguageViewModel$1(this, null), (byte) 3), ViewModelKt.getViewModelScope(this));
        // Loading starts during construction, and failures go to showError.
        BaseViewModel.launch$default(this, new NativeLanguageViewModel$updateScreenData$1(2, this, NativeLanguageViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, null, new NativeLanguageViewModel$updateScreenData$2(this, null), 14);
    }

    public final void onClickBack() {
        // This runs as a single action named onClickBack. Errors are reported through showError.
        BaseViewModel.doSingleAction$default(this, "onClickBack", null, new NativeLanguageViewModel$onClickBack$1(2, this,
                NativeLanguageViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, null, new NativeLanguageViewModel$onClickBack$2(this, null), 58);
    }
}
