/*
 * Composable lambda that renders the chat header through ChatFragment.chatHeader. Each run gets
 * holders for the challengeError and realFeedbackModal values of the current ChatUiState and
 * remembers a reference to the view model's onIntent. It then passes the state, a remembered
 * HeaderContent lambda built from those holders, that handler and the list state to the fragment.
 */
package com.rentavo.presentation.features.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ChatListState;
import unnamed.ChatUiState;
import unnamed.ComposableLambdas;
import unnamed.ComposerSlots;
import unnamed.FunctionRef;
import unnamed.HeaderContent;
import unnamed.ScreenViewModel;
import unnamed.StateHolder;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.ValueSource;

public final class ChatHeaderContentBuilder implements Function2 {

    public final ChatFragment fragment;
    public final ChatListState listState;
    public final StateHolder stateHolder;

    public ChatHeaderContentBuilder(ChatFragment fragment, ChatListState listState, StateHolder stateHolder) {
        this.fragment = fragment;
        this.listState = listState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // The body may be skipped only when the low two bits equal 2. For example, a mask of 3
        // gives 3, which is not 2, so it runs; the final decision also weighs bit 1 in shouldRun.
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldRun(flags, changed)) {
            ValueSource stateHolder = this.stateHolder;
            // Both holders come from the ChatUiState value read on this pass, and HeaderContent
            // receives the holders rather than plain values.
            StateHolder hasChallengeError = androidx.lifecycle.compose.a.c(((ChatUiState) stateHolder.getValue()).challengeError, composerImpl);
            StateHolder showRealFeedbackModal = androidx.lifecycle.compose.a.c(((ChatUiState) stateHolder.getValue()).realFeedbackModal, composerImpl);
            ChatUiState value = (ChatUiState) stateHolder.getValue();
            ChatFragment fragment = this.fragment;
            ScreenViewModel screenViewModel = fragment.viewModel;
            screenViewModel.getClass();
            ChatViewModel viewModel = (ChatViewModel) screenViewModel;
            // The onIntent reference is rebuilt only when a different view model instance appears,
            // so the header keeps the same callback object across passes.
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object intentHandler = composerImpl.remembered();
            if (viewModelChanged || intentHandler == ComposerSlots.EMPTY) {
                // The reference has arity 1 and names onIntent by its JVM signature, which takes
                // one ChatIntent and returns void.
                ChatFragment$ChatScreenContent$7$3$4$4$1$1 reference = new ChatFragment$ChatScreenContent$7$3$4$4$1$1(
                    1,
                    viewModel,
                    ChatViewModel.class,
                    "onIntent",
                    "onIntent(Lcom/rentavo/presentation/features/chat/ChatIntent;)V",
                    0
                );
                composerImpl.storeRemembered(reference);
                intentHandler = reference;
            }
            FunctionRef onIntent = (FunctionRef) intentHandler;

            fragment.chatHeader(
                value,
                ComposableLambdas.rememberLambda(
                    1211508016,
                    new HeaderContent(fragment, showRealFeedbackModal, hasChallengeError, (byte) 0),
                    composerImpl
                ),
                (Function1) onIntent,
                listState,
                composerImpl,
                4144
            );
        } else {
            // Skipping reuses the header emitted on the previous pass.
            composerImpl.skipGroup();
        }

        return Unit.INSTANCE;
    }
}
