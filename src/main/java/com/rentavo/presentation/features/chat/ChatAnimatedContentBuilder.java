/*
 * Composable body that shows or hides the chat body with animated enter and exit transitions.
 * Visibility follows whether audio is available and the enabled holder is true. Each run reads
 * delayEntrance from ChatUiState, which delays the enter tweens, and remembers a saveable flag and
 * a VisibilityState whose target is reset on every pass. It launches a remembered effect keyed on
 * that state. A reopened chat whose flag is still false gets no enter transition. When the
 * DialogState from flagHolder is visible, it adds a confirm dialog wired to two FragmentActions
 * callbacks.
 */
package com.rentavo.presentation.features.chat;

import com.rentavo.uikit.displaymode.DisplayModeScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AnimationSpecs;
import unnamed.AudioState;
import unnamed.ChatBodyContent;
import unnamed.ChatEffects;
import unnamed.ChatListState;
import unnamed.ChatUiState;
import unnamed.ComposableLambdas;
import unnamed.ComposerSlots;
import unnamed.DefaultStateFactories;
import unnamed.DialogState;
import unnamed.EnterTransitionSpec;
import unnamed.FragmentActions;
import unnamed.LessonStateHolder;
import unnamed.MutableValue;
import unnamed.SaveableStates;
import unnamed.ScreenViewModel;
import unnamed.SlideOffsetFunctions;
import unnamed.SlotMarker;
import unnamed.StateHolder;
import unnamed.TriFunction;
import unnamed.TweenSpec;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.ValueSource;
import unnamed.VisibilityState;

public final class ChatAnimatedContentBuilder implements TriFunction {

    public final ChatFragment fragment;
    /**
     * Supplies ChatUiState. It is read here for delayEntrance and handed on to ChatBodyContent.
     */
    public final StateHolder stateHolder;
    /**
     * Together with enabledState, decides the visibility target: both must hold true values for
     * the target to be true.
     */
    public final ValueSource audioStateHolder;
    public final ValueSource enabledState;
    public final LessonStateHolder lessonState;
    public final ChatListState scrollState;
    /**
     * Its DialogState.visible decides whether the confirm dialog is composed on this pass.
     */
    public final ValueSource flagHolder;

    public ChatAnimatedContentBuilder(
        ChatFragment fragment,
        StateHolder stateHolder,
        StateHolder audioStateHolder,
        StateHolder enabledState,
        LessonStateHolder lessonState,
        ChatListState scrollState,
        StateHolder flagHolder
    ) {
        this.fragment = fragment;
        this.stateHolder = stateHolder;
        this.audioStateHolder = audioStateHolder;
        this.enabledState = enabledState;
        this.lessonState = lessonState;
        this.scrollState = scrollState;
        this.flagHolder = flagHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DisplayModeScope displayMode = (DisplayModeScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;

        displayMode.getClass();
        // When the caller leaves bits 2 and 4 clear, displayMode's change state is worked out
        // here. It becomes 4 if the composer reports displayMode changed, and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= ((UiComposerImpl) composer).changed(displayMode) ? 4 : 2;
        }

        // Skipping is possible only when the bits under 0x13 equal 18, meaning bit 2 and bit 16
        // are set and bit 1 is clear. For example, a mask of 0 becomes 2 above, and 2 & 0x13 = 2,
        // which is not 18, so the body runs.
        boolean changed = (intValue & 0x13) != 18;
        int flags = intValue & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldRun(flags, changed)) {
            ValueSource stateHolder = this.stateHolder;
            // Enter tweens start 300 later when delayEntrance is set, otherwise at 0. The exit
            // tweens never use this offset.
            int offset = ((ChatUiState) stateHolder.getValue()).delayEntrance ? 300 : 0;

            Object[] saveKeys = new Object[0];
            Object initializer = composerImpl.remembered();
            SlotMarker empty = ComposerSlots.EMPTY;
            // Every remembered slot follows this pattern. A slot holding the EMPTY marker means
            // first composition, so the value is created and stored, and later passes read values
            // back in the same order. Reordering or adding remembered() calls shifts every slot
            // after it.
            if (initializer == empty) {
                initializer = new DefaultStateFactories((byte) 29);
                composerImpl.storeRemembered(initializer);
            }
            // The saveable flag is created through the remembered factory, which is itself only
            // built while its slot is empty.
            StateHolder keyboardVisibleState = (StateHolder) SaveableStates.rememberSaveable(saveKeys, (Function0) initializer, composerImpl, 48);

            Object rememberedState = composerImpl.remembered();
            if (rememberedState == empty) {
                // Created with FALSE, so the first transition runs from false toward the target
                // set below.
                rememberedState = new VisibilityState(Boolean.FALSE);
                composerImpl.storeRemembered(rememberedState);
            }
            VisibilityState isAnimationFinished = (VisibilityState) rememberedState;

            ValueSource audioStateHolder = this.audioStateHolder;
            // The target is true only when audio is available and the enabled holder is true. For
            // example, available true with enabled false gives false.
            Boolean bool = ((AudioState) audioStateHolder.getValue()).available && (Boolean) enabledState.getValue();
            ((MutableValue) isAnimationFinished.targetState).setValue(bool);
            // These two values are read after the target is set and serve as the keys handed to
            // the effect together with the remembered block.
            Boolean computedValue = isAnimationFinished.isIdle();
            Object computedValue2 = ((MutableValue) isAnimationFinished.currentState).getValue();
            // The effect block is rebuilt whenever the VisibilityState instance or the saveable
            // flag holder changes, so it captures the current pair. The | operator makes both
            // changed checks run.
            boolean changedKey1 = composerImpl.changedInstance(isAnimationFinished) | composerImpl.changed(keyboardVisibleState);
            Object effect = composerImpl.remembered();
            if (changedKey1 || effect == empty) {
                effect = new ChatFragment$ChatScreenContent$7$3$1$1(
                    isAnimationFinished,
                    keyboardVisibleState,
                    null
                );
                composerImpl.storeRemembered(effect);
            }
            ChatEffects.launchedEffect(
                computedValue,
                computedValue2,
                (Function2) effect,
                composerImpl
            );

            // Exit tweens are 200 long with no delay. They are two separate instances, one for
            // each part of the exit transition.
            final TweenSpec animationSpec1 = AnimationSpecs.tween(200, 0, null, 6);
            final TweenSpec animationSpec2 = AnimationSpecs.tween(200, 0, null, 6);
            ChatFragment fragment = this.fragment;
            ScreenViewModel screenViewModel = fragment.viewModel;
            screenViewModel.getClass();
            EnterTransitionSpec enterTransition;
            // A reopened chat skips the enter animation until it has been shown once
            if (((ChatViewModel) screenViewModel).isReopened && !(Boolean) keyboardVisibleState.getValue()) {
                // The empty group keeps the composer's group layout matched between the two
                // branches.
                composerImpl.startGroup(1141289672);
                composerImpl.endGroup(false);
                enterTransition = EnterTransitionSpec.NONE;
            } else {
                composerImpl.startGroup(1141389461);
                // Each part of the enter transition gets its own 200-long tween delayed by offset.
                // The first part also uses the remembered SlideOffsetFunctions variant 1.
                final TweenSpec animationSpec3 = AnimationSpecs.tween(200, offset, null, 4);
                Object slideIn = composerImpl.remembered();
                if (slideIn == empty) {
                    slideIn = new SlideOffsetFunctions((byte) 1);
                    composerImpl.storeRemembered(slideIn);
                }
                enterTransition = androidx.compose.animation.i.l(animationSpec3, (Function1) slideIn)
                        .plus(androidx.compose.animation.i.b(AnimationSpecs.tween(200, offset, null, 4), 2));
                composerImpl.endGroup(false);
            }
            // The exit transition is built in both branches, from SlideOffsetFunctions variant 2
            // and the undelayed tweens.
            Object slideOut = composerImpl.remembered();
            if (slideOut == empty) {
                slideOut = new SlideOffsetFunctions((byte) 2);
                composerImpl.storeRemembered(slideOut);
            }
            androidx.compose.animation.a.d(
                isAnimationFinished,
                null,
                enterTransition,
                androidx.compose.animation.i.o(animationSpec2, (Function1) slideOut)
                        .plus(androidx.compose.animation.i.c(animationSpec1, 2)),
                null,
                ComposableLambdas.rememberLambda(
                    -1265854602,
                    new ChatBodyContent(displayMode, audioStateHolder, lessonState, fragment, scrollState, stateHolder, (byte) 0),
                    composerImpl
                ),
                composerImpl,
                199680
            );

            if (((DialogState) flagHolder.getValue()).visible) {
                composerImpl.startGroup(1145392057);
                // Both dialog callbacks are rebuilt only when the fragment instance changes.
                // FragmentActions variants 6 and 7 serve as the cancel and confirm actions.
                boolean changed1 = composerImpl.changedInstance(fragment);
                Object cancelAction = composerImpl.remembered();
                if (changed1 || cancelAction == empty) {
                    cancelAction = new FragmentActions(fragment, (byte) 6);
                    composerImpl.storeRemembered(cancelAction);
                }
                Function0 onCancel = (Function0) cancelAction;

                boolean changed2 = composerImpl.changedInstance(fragment);
                Object confirmAction = composerImpl.remembered();
                if (changed2 || confirmAction == empty) {
                    confirmAction = new FragmentActions(fragment, (byte) 7);
                    composerImpl.storeRemembered(confirmAction);
                }
                ChatEffects.confirmDialog(onCancel, (Function0) confirmAction, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                // The empty else group keeps the slot layout stable when the dialog toggles
                // between passes.
                composerImpl.startGroup(1145694772);
                composerImpl.endGroup(false);
            }

        } else {
            // When nothing changed and skipping is allowed, the whole group, including the effect,
            // the transitions and the dialog, is reused from the last pass.
            composerImpl.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
