/*
 * Builds the chat screen's bottom console as a composable. It collects many flows from
 * ChatScreenStateUi as state and derives two spacing values from hasConsoleHint through the
 * animation core library. Unless input is being ignored, it emits an outer box holding two
 * columns: one with an optional header and a box around ConsoleActions, and one with an optional
 * ConsoleStatus and the recording controls. The caller's bit mask i and per-parameter change
 * checks decide whether the body runs at all. Callbacks built here are cached in the composer's
 * remembered slots and rebuilt only when the parameters they capture change.
 */
package com.rentavo.presentation.features.chat.views;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentHolder;
import unnamed.AnimatableFactory;
import unnamed.ArrangementConstants;
import unnamed.BaseDestination;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.ChatBottomConsoleRestartLambda;
import unnamed.ChatScreenStateUi;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposeNodeHelpers;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUtils2;
import unnamed.ComposerCompanion;
import unnamed.ComposerEmpty;
import unnamed.ConsoleActionLambda;
import unnamed.ConsoleActionsKt;
import unnamed.ConsoleHeaderKt;
import unnamed.ConsoleLayoutLambda;
import unnamed.ConsoleStatusKt;
import unnamed.DimensionValue;
import unnamed.HorizontalBias;
import unnamed.LayoutPolicy;
import unnamed.LocalValuesMap;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ObservedState;
import unnamed.PaddingModifiers;
import unnamed.PainterResolver;
import unnamed.RecordingEvents;
import unnamed.RestartScope;
import unnamed.SizeModifiers;
import unnamed.StateHolder6;
import unnamed.StateSource;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiNode;
import unnamed.VerticalArrangement;

/**
 * Holder for the top-level composable; it declares no fields and is never instantiated.
 */
public abstract class ChatBottomConsoleViewKt {

    /**
     * i carries three bits per parameter in declaration order, starting at bit 1: chatState uses
     * bits 1–3, onAction 4–6, and so on up to onMicroWinsRead at 25–27. A zero group means the
     * caller did not know whether that argument changed. In that case the composer is asked, and 4
     * (changed) or 2 (same) is written, shifted into that group.
     */
    public static final void ChatBottomConsoleView(
        ChatScreenStateUi chatState,
        Function1 onAction,
        RecordingEvents micDownEmitter,
        Modifier2 modifier,
        Function0 onStopFreeConversation,
        Function0 onActivateFreeConversationIfNecessary,
        boolean hasConsoleHint,
        Function0 onCancelRecording,
        Function1 onMicroWinsRead,
        UiComposer composer,
        int i) {
        // Each dereference throws NullPointerException for a null chatState or onAction before any
        // group is started.
        chatState.getClass();
        onAction.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes on every path below; the constant
        // key identifies this group.
        composerImpl.startRestartGroup(-68701759);
        int changedFlags;
        // Example: when i is 0, a changed chatState yields 4 and an unchanged one yields 2. When
        // the caller already set bits in i & 6, those bits are kept as given.
        if ((i & 6) == 0) {
            changedFlags = (composerImpl.changed(chatState) ? 4 : 2) | i;
        } else {
            changedFlags = i;
        }
        if ((i & 0x30) == 0) {
            changedFlags |= composerImpl.changedInstance(onAction) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changedFlags |= composerImpl.changed(micDownEmitter) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changedFlags |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            changedFlags |= composerImpl.changedInstance(onStopFreeConversation) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            changedFlags |= composerImpl.changedInstance(onActivateFreeConversationIfNecessary) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            changedFlags |= composerImpl.changedBoolean(hasConsoleHint) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            changedFlags |= composerImpl.changedInstance(onCancelRecording) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i) == 0) {
            changedFlags |= composerImpl.changedInstance(onMicroWinsRead) ? 67108864 : 33554432;
        }
        RestartScope scope;
        ChatBottomConsoleRestartLambda block;
        // The body runs unless bit 0 is clear and every group shows only its "same" bit. 38347923
        // selects bit 0 plus the low bit of each group (2, 16, 128, … 33554432), and 38347922 is
        // that pattern without bit 0. A changed chatState sets 4 instead of 2, so the masked value
        // differs and the body executes.
        if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 38347923) != 38347922)) {
            StateSource state = chatState.isPlayingLessonFlow;
            boolean isConsoleDisabled = chatState.consoleDisabled;
            // These flows are collected before the early return below, so they stay observed even
            // while input is ignored.
            ObservedState isPlayingLessonState = androidx.lifecycle.compose.a.c(state, composerImpl);
            StateHolder6 ignoreInputFlowForWait = androidx.lifecycle.compose.a.c(chatState.ignoreInputForWaitFlow, composerImpl);
            StateHolder6 listenerAppliedState = androidx.lifecycle.compose.a.c(chatState.listenerAppliedFlow, composerImpl);
            StateHolder6 consoleItemsState = androidx.lifecycle.compose.a.c(chatState.consoleItemsFlow, composerImpl);
            StateHolder6 isRecordingEnabledState = androidx.lifecycle.compose.a.c(chatState.isRecordingEnabledFlow, composerImpl);
            ObservedState sttPipelineStartCompletedState = androidx.lifecycle.compose.a.c(chatState.sttPipelineStartCompletedFlow, composerImpl);
            ObservedState pauseErrorToast = androidx.lifecycle.compose.a.c(chatState.pauseErrorToastFlow, composerImpl);
            ObservedState androidTimebox = androidx.lifecycle.compose.a.c(chatState.androidTimeboxFlow, composerImpl);
            ObservedState isErrorState = androidx.lifecycle.compose.a.c(chatState.isErrorFlow, composerImpl);
            ObservedState showErrorHandler = androidx.lifecycle.compose.a.c(chatState.showErrorHandlerFlow, composerImpl);
            ObservedState lessonLifecycleEvents = androidx.lifecycle.compose.a.c(chatState.lessonLifecycleEventsFlow, composerImpl);
            ObservedState flow = androidx.lifecycle.compose.a.c(chatState.recorderFlow, composerImpl);
            ObservedState unregisterHandler = androidx.lifecycle.compose.a.c(chatState.unregisterHandlerFlow, composerImpl);
            ObservedState composeNode = androidx.lifecycle.compose.a.c(chatState.composeNodeFlow, composerImpl);
            ObservedState paddingBottomAnimState = androidx.lifecycle.compose.a.c(chatState.paddingBottomFlow, composerImpl);
            StateHolder6 trackingLesson = androidx.lifecycle.compose.a.c(chatState.trackingLessonFlow, composerImpl);
            // Target is 116 with a console hint and 76 without; its dimension value becomes the
            // height passed to ConsoleActions.
            StateHolder6 listenerPrepared = androidx.compose.animation.core.b.a(hasConsoleHint ? 116.0F : 76.0F, null, "", composerImpl, 384, 10);
            // Target is 60 with a console hint and 20 without; it becomes the bottom padding of
            // the footer column.
            StateHolder6 paddingBottomMessages = androidx.compose.animation.core.b.a(hasConsoleHint ? 60.0F : 20.0F, null, "", composerImpl, 384, 10);
            // Created once with a starting value of 0 and kept across recompositions. The
            // playing-lesson effect and the layout callback both capture this same instance.
            Object playedHighlightKeys = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (playedHighlightKeys == empty) {
                playedHighlightKeys = AnimatableFactory.create(0.0F);
                composerImpl.updateRememberedValue(playedHighlightKeys);
            }
            androidx.compose.animation.core.a animatable = (androidx.compose.animation.core.a) playedHighlightKeys;
            // This value is the key of the effect below, so the effect restarts whenever it flips.
            // The unboxing call throws if the flow holds null.
            Boolean isPlayingLessonValue = (Boolean) isPlayingLessonState.getValue();
            isPlayingLessonValue.booleanValue();
            boolean effectInputsChanged = composerImpl.changed(isPlayingLessonState) | composerImpl.changedInstance(animatable);
            // This is onAction's group (bits 4–6); 32 means the composer reported a different
            // instance, which forces every lambda that captures onAction to be rebuilt.
            int actionFlags = changedFlags & 0x70;
            boolean effectInvalid = effectInputsChanged | actionFlags == 32;
            Object playingEffect = composerImpl.rememberedValue();
            // The coroutine body is rebuilt when the state holder, the animatable or onAction
            // changed, or when the slot is still empty on first composition.
            if (effectInvalid || playingEffect == empty) {
                playingEffect = new ChatBottomConsoleViewKt$ChatBottomConsoleView$5$1(isPlayingLessonState, animatable, onAction, null);
                composerImpl.updateRememberedValue(playingEffect);
            }
            ComposeUtils2.launchedEffect(composerImpl, isPlayingLessonValue, (Function2) playingEffect);
            // While input is ignored nothing is laid out; only the restart block is registered.
            if ((Boolean) ignoreInputFlowForWait.getValue()) {
                // This path closes the restart group itself because it returns before any node is
                // emitted. The block passes the same arguments back, so a later recomposition
                // re-enters from the top.
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    block = new ChatBottomConsoleRestartLambda(chatState, onAction, micDownEmitter, modifier, onStopFreeConversation,
                            onActivateFreeConversationIfNecessary, hasConsoleHint, onCancelRecording, onMicroWinsRead, i, (byte) 1);
                    scope.updateBlock = block;
                    return;
                }
                return;
            }
            BoxAlignment consoleAlignment = AlignmentHolder.consoleAlignment;
            boolean animatableChanged = composerImpl.changedInstance(animatable);
            Object layoutCallback = composerImpl.rememberedValue();
            // Rebuilt only if the animatable instance changed. The callback is attached to the
            // caller's modifier, so it covers the whole console box.
            if (animatableChanged || layoutCallback == empty) {
                layoutCallback = new ConsoleLayoutLambda(animatable, (byte) 0);
                composerImpl.updateRememberedValue(layoutCallback);
            }
            Modifier2 consoleModifier = ModifierExtensions.onLayout(modifier, (Function1) layoutCallback);
            LayoutPolicy consolePolicy = BoxComposables.measurePolicy(consoleAlignment, false);
            // The compound key hash is written into the node only when it differs, through
            // setIfChanged below.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap compositionContext = composerImpl.currentLocals();
            Modifier2 autoWidthWhenSufficient = androidx.compose.ui.b.c(composerImpl, consoleModifier);
            UiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            // The same emission pattern is repeated for each layout node: start it, create the
            // node while inserting or reuse the existing one, then set the measure policy, locals,
            // key hash and modifier. Each startNode is matched by an end(true) further down.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setVertAlign = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, consolePolicy, setVertAlign);
            Function2 setHorizAlign = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, compositionContext, setHorizAlign);
            Integer boxedHashCode = hashCode;
            Function2 slotTable = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setIfChanged(composerImpl, boxedHashCode, slotTable);
            Function1 modifier2 = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.apply(composerImpl, modifier2);
            Function2 updater = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, autoWidthWhenSufficient, updater);
            HorizontalBias horizontalBias = AlignmentHolder.columnAlignment;
            StateHolder6 isPlayingLesson = isPlayingLessonState;
            VerticalArrangement rowArrangement = ArrangementConstants.column;
            // The inner column stacks the optional header above the box that holds ConsoleActions.
            ColumnPolicy column = ColumnPolicies.create(rowArrangement, horizontalBias, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap columnContext = composerImpl.currentLocals();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 columnModifier = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, column, setVertAlign);
            ComposeNodeUpdater.set(composerImpl, columnContext, setHorizAlign);
            ComposeNodeHelpers.setKeyHashAndApply(columnHashCode, composerImpl, slotTable, composerImpl, modifier2);
            ComposeNodeUpdater.set(composerImpl, columnModifier, updater);
            // Both branches open and close a replace group with its own key, so showing or hiding
            // the header switches groups at this position.
            if ((Boolean) listenerAppliedState.getValue()) {
                composerImpl.startReplaceGroup(1950278006);
                ConsoleHeaderKt.ConsoleHeader(PaddingModifiers.padding(modifierCompanion, 30.0F, 0.0F, 0.0F, 10.0F, 6), composerImpl, 6);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1950384677);
                composerImpl.end(false);
            }
            // This box nests inside the column and wraps ConsoleActions; its content alignment
            // comes from AlignmentHolder.contentAlignment.
            LayoutPolicy contentPolicy = BoxComposables.measurePolicy(AlignmentHolder.contentAlignment, false);
            int contentHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap contentContext = composerImpl.currentLocals();
            Modifier2 contentModifier = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, contentPolicy, setVertAlign);
            ComposeNodeUpdater.set(composerImpl, contentContext, setHorizAlign);
            ComposeNodeHelpers.setKeyHashAndApply(contentHashCode, composerImpl, slotTable, composerImpl, modifier2);
            ComposeNodeUpdater.set(composerImpl, contentModifier, updater);
            Modifier2 paddingBottom = SizeModifiers.height(modifierCompanion, ((DimensionValue) listenerPrepared.getValue()).value);
            boolean showPhrases = chatState.showPhrases;
            List consoleItems = (List) consoleItemsState.getValue();
            boolean isRecording = (Boolean) isRecordingEnabledState.getValue();
            boolean consoleEnabled = !isConsoleDisabled;
            // These four flows are collected only on the laid-out path, after the early return, so
            // they are not observed while input is ignored.
            boolean sttLoading = (Boolean) androidx.lifecycle.compose.a.c(chatState.sttLoadingFlow, composerImpl).getValue();
            boolean isPlayingInstallment = (Boolean) androidx.lifecycle.compose.a.c(chatState.isPlayingInstallmentFlow, composerImpl).getValue();
            boolean isStopListening = (Boolean) androidx.lifecycle.compose.a.c(chatState.isStopListeningFlow, composerImpl).getValue();
            boolean invalidState = (Boolean) androidx.lifecycle.compose.a.c(chatState.invalidStateFlow, composerImpl).getValue();
            boolean isTrackingLesson = (Boolean) trackingLesson.getValue();
            // The action callbacks are recreated only when onAction changes.
            int firstActionInvalid = actionFlags == 32 ? 1 : 0;
            Object rememberedFirstAction = composerImpl.rememberedValue();
            if (firstActionInvalid != 0 || rememberedFirstAction == empty) {
                rememberedFirstAction = new ConsoleActionLambda(onAction, (byte) 1);
                composerImpl.updateRememberedValue(rememberedFirstAction);
            }
            Function0 firstConsoleAction = (Function0) rememberedFirstAction;
            int secondActionInvalid = actionFlags == 32 ? 1 : 0;
            Object rememberedSecondAction = composerImpl.rememberedValue();
            if (secondActionInvalid != 0 || rememberedSecondAction == empty) {
                rememberedSecondAction = new ConsoleActionLambda(onAction, (byte) 2);
                composerImpl.updateRememberedValue(rememberedSecondAction);
            }
            Function0 secondConsoleAction = (Function0) rememberedSecondAction;
            int thirdActionInvalid = actionFlags == 32 ? 1 : 0;
            Object rememberedThirdAction = composerImpl.rememberedValue();
            if (thirdActionInvalid != 0 || rememberedThirdAction == empty) {
                rememberedThirdAction = new ConsoleActionLambda(onAction, (byte) 3);
                composerImpl.updateRememberedValue(rememberedThirdAction);
            }
            Function0 thirdConsoleAction = (Function0) rememberedThirdAction;
            int fourthActionInvalid = actionFlags == 32 ? 1 : 0;
            Object rememberedFourthAction = composerImpl.rememberedValue();
            if (fourthActionInvalid != 0 || rememberedFourthAction == empty) {
                rememberedFourthAction = new ConsoleActionLambda(onAction, (byte) 4);
                composerImpl.updateRememberedValue(rememberedFourthAction);
            }
            Function0 fourthConsoleAction = (Function0) rememberedFourthAction;
            // Shifting by 15 moves hasConsoleHint's bits 19–21 to 4–6 and
            // onActivateFreeConversationIfNecessary's bits 16–18 to 1–3.
            int shiftedFlags = changedFlags >> 15;
            // The two flag words re-pack this function's change bits. In the first word,
            // hasConsoleHint goes to bits 4–6, and onStopFreeConversation (bits 13–15, shifted
            // left 15) goes to bits 28–30. In the second word, onCancelRecording and
            // onMicroWinsRead (bits 22–27, shifted right 21) go to bits 1–6. Every other argument
            // is passed with zero bits.
            ConsoleActionsKt.ConsoleActions(consoleEnabled, hasConsoleHint, sttLoading, isPlayingInstallment, consoleItems, isRecording,
                    showPhrases, sttPipelineStartCompletedState, paddingBottom, onStopFreeConversation, onCancelRecording,
                    onMicroWinsRead, firstConsoleAction, secondConsoleAction, thirdConsoleAction, isStopListening, invalidState,
                    fourthConsoleAction, isTrackingLesson, composerImpl, shiftedFlags & 0x70 | changedFlags << 15 & 0x70000000,
                    changedFlags >> 21 & 0x7e);
            // Closes the content box and then the inner column, so the footer column below becomes
            // a sibling of that column inside the outer box.
            composerImpl.end(true);
            composerImpl.end(true);
            // Footer spacing follows the 60-or-20 value chosen from hasConsoleHint.
            Modifier2 footerModifier = PaddingModifiers.padding(modifierCompanion, 0.0F, 0.0F, 0.0F,
                    ((DimensionValue) paddingBottomMessages.getValue()).value, 7);
            ColumnPolicy footerColumn = ColumnPolicies.create(rowArrangement, AlignmentHolder.footerAlignment, composerImpl, 48);
            int footerHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap footerContext = composerImpl.currentLocals();
            Modifier2 footerMaterialized = androidx.compose.ui.b.c(composerImpl, footerModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, footerColumn, setVertAlign);
            ComposeNodeUpdater.set(composerImpl, footerContext, setHorizAlign);
            ComposeNodeHelpers.setKeyHashAndApply(footerHashCode, composerImpl, slotTable, composerImpl, modifier2);
            ComposeNodeUpdater.set(composerImpl, footerMaterialized, updater);
            // The status appears only when the console is enabled and no lesson is playing;
            // otherwise an empty group with its own key is emitted.
            if (!isConsoleDisabled && !(Boolean) isPlayingLesson.getValue()) {
                composerImpl.startReplaceGroup(1873464769);
                ConsoleStatusKt.ConsoleStatus(ModifierExtensions.paddingSymmetric(0.0F, modifierCompanion, 8.0F, 1), pauseErrorToast,
                        androidTimebox, isErrorState, showErrorHandler, lessonLifecycleEvents, sttPipelineStartCompletedState,
                        composerImpl, 6);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1873921678);
                composerImpl.end(false);
            }
            // This is micDownEmitter's group (bits 7–9); 256 means a different emitter, so both
            // method references below are rebuilt to bind the new instance.
            int emitterFlags = changedFlags & 0x380;
            int completedInvalid = emitterFlags == 256 ? 1 : 0;
            Object rememberedCompleted = composerImpl.rememberedValue();
            if (completedInvalid != 0 || rememberedCompleted == empty) {
                // A bound reference to micDownEmitter's onRecordCompleted, cached and later used
                // as a Function0.
                ChatBottomConsoleViewKt$ChatBottomConsoleView$8$2$1$1 onRecordCompleted = new ChatBottomConsoleViewKt$ChatBottomConsoleView$8$2$1$1(0,
                        micDownEmitter, RecordingEvents.class, "onRecordCompleted", "onRecordCompleted()V", 0);
                composerImpl.updateRememberedValue(onRecordCompleted);
                rememberedCompleted = onRecordCompleted;
            }
            BaseDestination recordCompletedReference = (BaseDestination) rememberedCompleted;
            int cancelledInvalid = emitterFlags == 256 ? 1 : 0;
            Object rememberedCancelled = composerImpl.rememberedValue();
            if (cancelledInvalid != 0 || rememberedCancelled == empty) {
                ChatBottomConsoleViewKt$ChatBottomConsoleView$8$2$2$1 onRecordCancelled = new ChatBottomConsoleViewKt$ChatBottomConsoleView$8$2$2$1(0,
                        micDownEmitter, RecordingEvents.class, "onRecordCancelled", "onRecordCancelled()V", 0);
                composerImpl.updateRememberedValue(onRecordCancelled);
                rememberedCancelled = onRecordCancelled;
            }
            BaseDestination recordCancelledReference = (BaseDestination) rememberedCancelled;
            Function0 onRecordCompletedAction = (Function0) recordCompletedReference;
            Function0 onRecordCancelledAction = (Function0) recordCancelledReference;
            int recordActionInvalid = actionFlags == 32 ? 1 : 0;
            Object rememberedRecordAction = composerImpl.rememberedValue();
            if (recordActionInvalid != 0 || rememberedRecordAction == empty) {
                rememberedRecordAction = new ConsoleActionLambda(onAction, (byte) 0);
                composerImpl.updateRememberedValue(rememberedRecordAction);
            }
            // shiftedFlags & 0xe forwards onActivateFreeConversationIfNecessary's bits 16–18 as
            // bits 1–3 of the first flag word.
            PainterResolver.RecordingControls(onActivateFreeConversationIfNecessary, onRecordCompletedAction, onRecordCancelledAction, null,
                    (Function0) rememberedRecordAction, 0.0F, 0.0F, 0L, 0, 0, 0, composeNode, flow, pauseErrorToast, consoleEnabled,
                    paddingBottomAnimState, sttPipelineStartCompletedState, unregisterHandler, composerImpl, shiftedFlags & 0xe, 0, 2024);
            // Closes the footer column and then the outer box that was opened with
            // consoleModifier.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // Nothing changed and no recomposition was forced, so this group's previous output is
            // kept.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means no restart block is needed. Otherwise the block re-invokes this
        // function with the same arguments and flags.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        block = new ChatBottomConsoleRestartLambda(chatState, onAction, micDownEmitter, modifier, onStopFreeConversation,
                onActivateFreeConversationIfNecessary, hasConsoleHint, onCancelRecording, onMicroWinsRead, i, (byte) 0);
        scope.updateBlock = block;
    }
}
