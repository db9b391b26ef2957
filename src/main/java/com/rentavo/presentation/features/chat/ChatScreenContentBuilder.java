/*
 * Composable lambda that lays out the main chat screen by calling ChatContentView.content. It
 * passes the current ChatUiState, a remembered density callback, a remembered onIntent reference
 * to the view model and a new callbacks adapter. It also passes two remembered child lambdas:
 * ScreenSections and a ChatMessageContentBuilder for each message item. Remembered slots are read
 * in a fixed order, the onIntent reference first and the density callback second.
 */
package com.rentavo.presentation.features.chat;

import com.rentavo.presentation.features.chat.views.chat.ChatContentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ChatCallbacksAdapter;
import unnamed.ChatListState;
import unnamed.ChatUiState;
import unnamed.ComposableLambdas;
import unnamed.ComposerSlots;
import unnamed.FragmentDensityCallbacks;
import unnamed.FunctionRef;
import unnamed.ScreenDensity;
import unnamed.ScreenSections;
import unnamed.ScreenViewModel;
import unnamed.SlotMarker;
import unnamed.StateHolder;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.ValueSource;

public final class ChatScreenContentBuilder implements Function2 {
    public final ChatFragment fragment;
    public final ScreenDensity density;
    public final StateHolder uiStateHolder;
    /**
     * Wrapped together with the fragment into a new ChatCallbacksAdapter on every pass.
     */
    public final ChatListState callbacks;
    public final ValueSource ttsStateHolder;

    public ChatScreenContentBuilder(
        ChatFragment fragment,
        ScreenDensity density,
        StateHolder uiStateHolder,
        ChatListState callbacks,
        StateHolder ttsStateHolder
    ) {
        this.fragment = fragment;
        this.density = density;
        this.uiStateHolder = uiStateHolder;
        this.callbacks = callbacks;
        this.ttsStateHolder = ttsStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // The body may be skipped only when the low two bits equal 2, and shouldRun makes the
        // final call with bit 1.
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldRun(flags, changed)) {
            StateHolder uiStateHolder = this.uiStateHolder;
            ChatUiState value = (ChatUiState) uiStateHolder.getValue();
            ChatFragment fragment = this.fragment;
            ScreenViewModel screenViewModel = fragment.viewModel;
            screenViewModel.getClass();
            ChatViewModel viewModel = (ChatViewModel) screenViewModel;
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object intentHandler = composerImpl.remembered();
            SlotMarker empty = ComposerSlots.EMPTY;
            // The onIntent reference is rebuilt only when the view model instance changes.
            if (viewModelChanged || intentHandler == empty) {
                ChatFragment$ChatScreenContent$7$2$1$1 reference = new ChatFragment$ChatScreenContent$7$2$1$1(1, viewModel, ChatViewModel.class,
                        "onIntent", "onIntent(Lcom/rentavo/presentation/features/chat/ChatIntent;)V", 0);
                composerImpl.storeRemembered(reference);
                intentHandler = reference;
            }
            FunctionRef onIntent = (FunctionRef) intentHandler;
            // Created anew on each run rather than remembered, unlike the two handlers around it.
            ChatCallbacksAdapter callbacksAdapter = new ChatCallbacksAdapter(fragment, callbacks);
            boolean fragmentChanged = composerImpl.changedInstance(fragment);
            ScreenDensity density = this.density;
            // The density callback is rebuilt if either the fragment instance or the density
            // changed. The | operator makes both changed calls always run.
            boolean handlerChanged = fragmentChanged | composerImpl.changed(density);
            Object densityHandler = composerImpl.remembered();
            if (handlerChanged || densityHandler == empty) {
                densityHandler = new FragmentDensityCallbacks(fragment, density, (byte) 0);
                composerImpl.storeRemembered(densityHandler);
            }

            ChatContentView.content(
                value,
                (Function1) densityHandler,
                (Function1) onIntent,
                callbacksAdapter,
                ComposableLambdas.rememberLambda(-698153545, new ScreenSections(fragment, density, ttsStateHolder, uiStateHolder, (byte) 4), composerImpl),
                ComposableLambdas.rememberLambda(629465644, new ChatMessageContentBuilder(fragment, uiStateHolder), composerImpl),
                composerImpl,
                1769520
            );
        } else {
            composerImpl.skipGroup();
        }

        return Unit.INSTANCE;
    }
}
