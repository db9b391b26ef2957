/*
 * Per-item composable lambda for the chat list. Given an item scope, a ChatMessageItem, a composer
 * and a change mask, it renders one message through ChatFragment.messageItem, using the current
 * ChatUiState and a remembered onIntent reference to the view model.
 */
package com.rentavo.presentation.features.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ChatMessageItem;
import unnamed.ChatUiState;
import unnamed.ComposerSlots;
import unnamed.FunctionRef;
import unnamed.ItemScope;
import unnamed.QuadFunction;
import unnamed.ScreenViewModel;
import unnamed.StateHolder;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;

public final class ChatMessageContentBuilder implements QuadFunction {

    public final ChatFragment fragment;
    public final StateHolder stateHolder;

    public ChatMessageContentBuilder(ChatFragment fragment, StateHolder stateHolder) {
        this.fragment = fragment;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope item = (ItemScope) obj;
        ChatMessageItem messageUiModel = (ChatMessageItem) obj2;
        UiComposer composer = (UiComposer) obj3;
        int intValue = (Integer) obj4;

        item.getClass();
        // If bits 16 and 32 are both clear, the item's change state is computed here: 32 when the
        // composer sees a changed messageUiModel, 16 otherwise.
        if ((intValue & 0x30) == 0) {
            intValue |= ((UiComposerImpl) composer).changed(messageUiModel) ? 32 : 16;
        }

        // Skipping needs (mask & 0x91) == 144, meaning bits 16 and 128 are set and bit 1 is clear.
        // For example, an unchanged item with bit 128 from the caller gives 0x90 and may skip.
        boolean changed = (intValue & 0x91) != 144;
        int flags = intValue & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldRun(flags, changed)) {
            ChatUiState value = (ChatUiState) stateHolder.getValue();
            ChatFragment fragment = this.fragment;
            ScreenViewModel screenViewModel = fragment.viewModel;
            screenViewModel.getClass();
            ChatViewModel viewModel = (ChatViewModel) screenViewModel;
            // The reference is rebuilt only when the view model instance changes, so each item
            // keeps the same handler object across passes.
            boolean changedInstance1 = composerImpl.changedInstance(viewModel);
            Object intentHandler = composerImpl.remembered();
            if (changedInstance1 || intentHandler == ComposerSlots.EMPTY) {
                ChatFragment$ChatScreenContent$7$2$5$1$1 reference = new ChatFragment$ChatScreenContent$7$2$5$1$1(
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
            // The item's change bits are shifted left by 3 and masked to 0x380 before being handed
            // to messageItem. For example, 0x20 becomes 0x100 and 0x10 becomes 0x80.
            fragment.messageItem(value, (Function1) (FunctionRef) intentHandler, messageUiModel, composerImpl, (intValue << 3) & 0x380);
        } else {
            composerImpl.skipGroup();
        }

        return Unit.INSTANCE;
    }
}
