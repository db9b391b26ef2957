/*
 * A composable body that draws the chat feedback bottom sheet from the current value of the held
 * state. On each executed pass it reads the fragment's view model, casts it to
 * ChatFeedbackViewModel and remembers a function reference to its onIntent. It then passes the UI
 * state and that reference to the sheet. The fragment's view model must be set before this runs.
 */
package com.rentavo.presentation.features.chatfeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.BaseDestination;
import unnamed.BaseViewModel;
import unnamed.ChatFeedbackBottomSheetKt;
import unnamed.ChatFeedbackUiState;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.MutableState;
import unnamed.StateHolder6;

public final class ChatFeedbackStateLambda implements Function2 {
    public final ChatFeedbackFragment fragment;
    public final StateHolder6 state;

    public ChatFeedbackStateLambda(ChatFeedbackFragment chatFeedbackFragment, MutableState state) {
        this.fragment = chatFeedbackFragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // With p2 = 2, (2 & 3) equals 2 and the group may be skipped; with p2 = 3, (3 & 3) is 3
        // and the body runs.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ChatFeedbackUiState uiState = (ChatFeedbackUiState) this.state.getValue();
            BaseViewModel viewModel = this.fragment.viewModel;
            // Throws NullPointerException if the view model is not yet set; the cast below throws
            // ClassCastException for any other view model type.
            viewModel.getClass();
            ChatFeedbackViewModel chatFeedbackViewModel = (ChatFeedbackViewModel) viewModel;
            boolean h = composerImpl.changedInstance(chatFeedbackViewModel);
            Object remembered = composerImpl.rememberedValue();
            // The reference is rebuilt only when the view model instance changes or nothing is
            // remembered yet, so the sheet receives the same callback object across
            // recompositions.
            if (h || remembered == ComposerEmpty.EMPTY) {
                ChatFeedbackFragment$ComposeContent$5$1$1 onIntentReference = new ChatFeedbackFragment$ComposeContent$5$1$1(1, chatFeedbackViewModel,
                        ChatFeedbackViewModel.class, "onIntent",
                        "onIntent(Lcom/rentavo/presentation/features/chatfeedback/ChatFeedbackIntent;)V", 0);
                composerImpl.updateRememberedValue(onIntentReference);
                remembered = onIntentReference;
            }
            ChatFeedbackBottomSheetKt.ChatFeedbackBottomSheet(uiState, (Function1) (BaseDestination) remembered, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
