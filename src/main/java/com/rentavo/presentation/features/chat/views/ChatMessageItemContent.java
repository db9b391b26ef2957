/*
 * Renders one chat message row for a list item. Given the item index, it takes the message from
 * the captured list and builds derived translation and original-text states. It launches side
 * effects for topic switches and replayable responses. It then narrows the screen-wide selection
 * and highlight set to this message before calling ChatMessageCell. Every input except scope,
 * index, composer and flags is held in final fields fixed at construction.
 */
package com.rentavo.presentation.features.chat.views;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ChallengeRef;
import unnamed.ChatScreenStateUi;
import unnamed.ComposeUtils2;
import unnamed.ComposerCompanion;
import unnamed.ComposerEmpty;
import unnamed.ConstraintSetData;
import unnamed.ListItemScope;
import unnamed.RentavoResponse;
import unnamed.MessageHighlight;
import unnamed.MessageStateLambda;
import unnamed.ModifierCompanion;
import unnamed.ObservedState;
import unnamed.PhraseSelection;
import unnamed.PhraseSelectionState;
import unnamed.SelectableContent;
import unnamed.StateHolder6;
import unnamed.SuspendFunction4;
import unnamed.ThreadLocalStores;
import unnamed.TopicSwitched;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiHelpers;

/**
 * Implements the four-argument item callback (scope, index, composer, flags) and reads its
 * captured fields on each call.
 */
public final class ChatMessageItemContent implements SuspendFunction4 {
    public final List $messages;
    public final ChatScreenStateUi $chatState;
    public final ConstraintSetData $selection;
    public final StateHolder6 $showTranslation;
    public final StateHolder6 $showOriginal;
    public final ObservedState $viewportState;
    public final StateHolder6 $highlights;
    public final Function1 $onTimestampChanged;
    public final Function0 $onMessageReplay;

    public ChatMessageItemContent(List messages, Function1 onTimestampChanged, Function0 onMessageReplay, ChatScreenStateUi chatState, ConstraintSetData selection, StateHolder6 showTranslation, StateHolder6 showOriginal, ObservedState viewportState, StateHolder6 highlights) {
        this.$messages = messages;
        this.$onTimestampChanged = onTimestampChanged;
        this.$onMessageReplay = onMessageReplay;
        this.$chatState = chatState;
        this.$selection = selection;
        this.$showTranslation = showTranslation;
        this.$showOriginal = showOriginal;
        this.$viewportState = viewportState;
        this.$highlights = highlights;
    }

    /**
     * Always returns Unit. The scope's change bits sit at 1–3 and the index's at 4–6. The body is
     * skipped only when (flags & 147) equals 146, that is, bit 0 is clear and bits 1, 4 and 7 are
     * set.
     */
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        ListItemScope itemScope = (ListItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        UiComposer composer = (UiComposer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Starts true and is cleared below when the screen state has showPronunciation off.
        boolean pronunciationEnabled = true;
        if ((flags & 6) == 0) {
            flags |= ((UiComposerImpl) composer).changed(itemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= ((UiComposerImpl) composer).changedInt(index) ? 32 : 16;
        }
        if (!((UiComposerImpl) composer).shouldExecute(flags & 1, (flags & 147) != 146)) {
            ((UiComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // get throws IndexOutOfBoundsException if the index lies outside the captured list.
        ChallengeRef message = (ChallengeRef) this.$messages.get(index);
        ((UiComposerImpl) composer).startReplaceGroup(-1003945141);
        // Both derived states are created only when their slot is empty, so they keep the message
        // and state holders captured at this slot's first composition.
        Object rememberedTranslation = ((UiComposerImpl) composer).rememberedValue();
        ComposerEmpty composerEmpty = ComposerCompanion.empty;
        if (rememberedTranslation == composerEmpty) {
            rememberedTranslation = ThreadLocalStores.derivedState(new MessageStateLambda(message, this.$showTranslation, (byte) 0));
            ((UiComposerImpl) composer).updateRememberedValue(rememberedTranslation);
        }
        StateHolder6 translationState = (StateHolder6) rememberedTranslation;
        Object rememberedOriginal = ((UiComposerImpl) composer).rememberedValue();
        if (rememberedOriginal == composerEmpty) {
            rememberedOriginal = ThreadLocalStores.derivedState(new MessageStateLambda(message, this.$showOriginal, (byte) 1));
            ((UiComposerImpl) composer).updateRememberedValue(rememberedOriginal);
        }
        StateHolder6 originalState = (StateHolder6) rememberedOriginal;
        // Only a TopicSwitched message, or a RentavoResponse with shouldReplay, launches an
        // effect. Every other message opens an empty group under key -863651011.
        boolean isTopicSwitched = message instanceof TopicSwitched;
        ConstraintSetData itemSelection = null;
        if (isTopicSwitched) {
            ((UiComposerImpl) composer).startReplaceGroup(-1003744913);
            Long timestamp = ((TopicSwitched) message).timestamp;
            Function1 onTimestampChanged = this.$onTimestampChanged;
            boolean callbackChanged = ((UiComposerImpl) composer).changed(onTimestampChanged);
            Object timestampEffect = ((UiComposerImpl) composer).rememberedValue();
            if (callbackChanged || timestampEffect == composerEmpty) {
                timestampEffect = new ChatMessagesViewKt$ChatMessagesView$8$1$4$1$1(onTimestampChanged, null);
                ((UiComposerImpl) composer).updateRememberedValue(timestampEffect);
            }
            // Keyed on the message timestamp, so the effect runs again when the timestamp changes;
            // its lambda is rebuilt if onTimestampChanged changed.
            ComposeUtils2.launchedEffect((UiComposerImpl) composer, timestamp, (Function2) timestampEffect);
            ((UiComposerImpl) composer).end(false);
        } else if (message instanceof RentavoResponse) {
            RentavoResponse rentavoResponse = (RentavoResponse) message;
            if (rentavoResponse.shouldReplay) {
                ((UiComposerImpl) composer).startReplaceGroup(-1003532253);
                Long timestamp = rentavoResponse.timestamp;
                Function0 onMessageReplay = this.$onMessageReplay;
                boolean callbackChanged = ((UiComposerImpl) composer).changed(onMessageReplay);
                Object replayEffect = ((UiComposerImpl) composer).rememberedValue();
                if (callbackChanged || replayEffect == composerEmpty) {
                    replayEffect = new ChatMessagesViewKt$ChatMessagesView$8$1$4$2$1(onMessageReplay, null);
                    ((UiComposerImpl) composer).updateRememberedValue(replayEffect);
                }
                // Uses the same pattern for replay: the effect is keyed on the timestamp, and its
                // lambda is rebuilt when onMessageReplay changes.
                ComposeUtils2.launchedEffect((UiComposerImpl) composer, timestamp, (Function2) replayEffect);
                ((UiComposerImpl) composer).end(false);
            } else {
                ((UiComposerImpl) composer).startReplaceGroup(-863651011);
                ((UiComposerImpl) composer).end(false);
            }
        } else {
            ((UiComposerImpl) composer).startReplaceGroup(-863651011);
            ((UiComposerImpl) composer).end(false);
        }
        boolean showCorrections = this.$chatState.showCorrections;
        boolean selectionActive = false;
        if (!this.$chatState.showPronunciation) {
            pronunciationEnabled = false;
        }
        boolean showPronunciation = pronunciationEnabled;
        ObservedState playingMessageState = androidx.lifecycle.compose.a.c(this.$chatState.playingMessageFlow, (UiComposerImpl) composer);
        ConstraintSetData constraintSetData = this.$selection;
        // Any selection that is not a SelectableContent, null included, is treated as no
        // selection.
        SelectableContent selectable = constraintSetData instanceof SelectableContent ? (SelectableContent) constraintSetData : null;
        // The selection applies only to the message it was made in.
        if (selectable != null) {
            if (selectable.messageId == message.getMessageId()) {
                itemSelection = selectable;
            }
            // A SelectableContent made in a different message falls back to
            // PhraseSelectionState.INSTANCE.
            if (itemSelection == null) {
                itemSelection = PhraseSelectionState.INSTANCE;
            }
        } else {
            itemSelection = PhraseSelectionState.INSTANCE;
        }
        ConstraintSetData messageSelection = itemSelection;
        if (((PhraseSelection) this.$viewportState.getValue()).isActive) {
            selectionActive = true;
        }
        // Keeps only highlights whose pair's first value equals this message's id, then collects
        // their second values into an insertion-ordered set. For example, pairs (3,A), (5,B),
        // (3,C) give {A, C} for message 3, and an empty set when none match.
        Iterable iterable = (Iterable) (Set) this.$highlights.getValue();
        boolean isSelectionActive = selectionActive;
        ArrayList arrayList = new ArrayList();
        for (Object highlight : iterable) {
            if (((Number) ((Pair) highlight).getFirst()).intValue() == message.getMessageId()) {
                arrayList.add(highlight);
            }
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            linkedHashSet.add((MessageHighlight) ((Pair) it.next()).getSecond());
        }
        // The cell receives the narrowed selection and highlight set; the replace group opened
        // after the message lookup is closed right after.
        UiHelpers.ChatMessageCell(message, translationState, originalState, this.$onTimestampChanged, ModifierCompanion.INSTANCE, showCorrections, showPronunciation, playingMessageState, messageSelection, isSelectionActive, linkedHashSet, (UiComposerImpl) composer, 25008, 0);
        ((UiComposerImpl) composer).end(false);
        return Unit.INSTANCE;
    }
}
