/*
 * Composes the home screen. HomeScreenContent builds a lazy list state, derived states for the
 * next daily lesson and per-field states taken from HomeUiState. It then emits a full-size box
 * holding the scaffold, the dialogs, a loading overlay and a bottom action. When lessons exist, it
 * starts two scroll triggers through AutoScrollTrigger: one after 2000 ms toward the first passed
 * or upcoming lesson, and one toward state.scrollTargetIndex. ScrollToUnlockedDailyLessonEffect
 * pairs the first unlock event with the daily lesson's index. onAction reaches the children
 * through remembered ActionLambda and LessonStoryLambda instances and as a direct argument to
 * HomeDialogs and the scaffold lambdas.
 */
package com.rentavo.presentation.ui.screens.home.ui;

import androidx.compose.animation.i;
import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.home.HomeComponentsKt;
import com.rentavo.presentation.ui.screens.home.UnlockState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionLambda;
import unnamed.AlignmentHolder;
import unnamed.AutoScrollTriggerBlock;
import unnamed.BiasAlignment;
import unnamed.BoxComposables;
import unnamed.ClipModifiers;
import unnamed.ComposableLambda3;
import unnamed.ComposableLambdas;
import unnamed.ComposableSwitchLambda;
import unnamed.ComposeHelpers3;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeScreenHelpers;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.DailyLessonData;
import unnamed.DispatchingAction;
import unnamed.EmptyMarker;
import unnamed.EnterTransition;
import unnamed.ExitTransition;
import unnamed.HeadInfo;
import unnamed.HomeUiState;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.LazyListDefaults;
import unnamed.LessonStoryLambda;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableState;
import unnamed.MutexFactory;
import unnamed.OffsetLambda;
import unnamed.PassedLessonBase;
import unnamed.PassedLessonData;
import unnamed.RecomposeScope;
import unnamed.ScaffoldLayout;
import unnamed.ScreenContentLambda2;
import unnamed.StateHolder6;
import unnamed.StateLambda;
import unnamed.ThreadLocalStores;
import unnamed.UnlockEvent;
import unnamed.UpcomingLessonData;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public abstract class HomeScreenKt {
    /**
     * Launches an effect keyed on index that receives onTrigger, listState, index, the delay,
     * animated and the scrolled callback; the effect's body is HomeScreenKt$AutoScrollTrigger$3$1.
     * When defaulted, delayMillis (default bit 4) falls back to 0 and onScrolled (default bit 32)
     * to a remembered HeadInfo variant 22.
     */
    public static final void AutoScrollTrigger(final androidx.compose.foundation.lazy.b listState, final int index, long delayMillis, final boolean animated, Function0 onTrigger, Function0 onScrolled, Composer composer, final int changed, final int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1978726539);
        // listState and index are always compared. animated and onTrigger get no comparison here,
        // so only the caller's flags fill their slots, and both call sites pass those bits set.
        int dirty = (composerImpl.changed(listState) ? 4 : 2) | changed | (composerImpl.changedInt(index) ? 32 : 16);
        int delayDefault = defaults & 4;
        // A defaulted parameter gets both bits of its slot set without any comparison of the
        // argument; for example, delayMillis gets 384, which is 128 | 256.
        if (delayDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changedLong(delayMillis) ? 256 : 128;
        }
        int scrolledDefault = defaults & 32;
        if (scrolledDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onScrolled) ? 131072 : 65536;
        }
        Function0 scrolledCallback;
        // 74899 covers bit 0 and the low bit of six slots (2, 16, 128, 1024, 8192 and 65536).
        // 74898 is the pattern where all six read unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            // The restart block below also uses this reassigned value, so a defaulted delay
            // restarts as 0 rather than as the caller's value.
            delayMillis = delayDefault != 0 ? 0L : delayMillis;
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (scrolledDefault != 0) {
                // The fallback callback is created once and cached, so its identity stays stable
                // and does not by itself rebuild the effect.
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty) {
                    remembered = new HeadInfo((byte) 22);
                    composerImpl.updateRememberedValue(remembered);
                }
                scrolledCallback = (Function0) remembered;
            } else {
                scrolledCallback = onScrolled;
            }
            Integer indexKey = index;
            // Only the listState, index, delayMillis and onScrolled slots can rebuild the effect.
            // A new onTrigger or animated value alone reuses the remembered effect with its old
            // captures.
            int keysChanged = ((dirty & 14) == 4 ? 1 : 0) | ((dirty & 112) == 32 ? 1 : 0) | ((dirty & 896) == 256 ? 1 : 0)
                    | ((dirty & 458752) == 131072 ? 1 : 0);
            Object effect = composerImpl.rememberedValue();
            if (keysChanged != 0 || effect == empty) {
                HomeScreenKt$AutoScrollTrigger$3$1 newEffect = new HomeScreenKt$AutoScrollTrigger$3$1(onTrigger, listState, index, delayMillis, animated, scrolledCallback, null);
                composerImpl.updateRememberedValue(newEffect);
                effect = newEffect;
            }
            // The effect's key is the index alone, while the remembered lambda is replaced
            // whenever any of the four slots above reports a change.
            ComposeUtils2.launchedEffect(composerImpl, indexKey, (Function2) effect);
        } else {
            composerImpl.skipToGroupEnd();
            // On a skip, the restart block captures the caller's onScrolled, which is null when it
            // was defaulted.
            scrolledCallback = onScrolled;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new AutoScrollTriggerBlock(listState, index, delayMillis, animated, onTrigger, scrolledCallback, changed, defaults);
        }
    }

    /**
     * Screen body. Everything is emitted inside one full-size box node. The loading overlay and
     * bottom action are always present, while the triggers, scaffold and dialogs appear only when
     * state.lessons is non-empty.
     */
    public static final void HomeScreenContent(final HomeUiState state, final boolean isActive, final StateHolder6 initLoadingState, final Function1 onAction, Modifier2 modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2144564541);
        // The modifier slot bits 24576 are forced on, so the modifier is never compared. The skip
        // test 9363 != 9362 covers bit 0 and the other four parameters.
        int dirty = changed | (composerImpl.changed(state) ? 4 : 2) | (composerImpl.changedBoolean(isActive) ? 32 : 16) | (composerImpl.changed(initLoadingState) ? 256 : 128) | (composerImpl.changedInstance(onAction) ? 2048 : 1024)
                | 24576;
        Modifier2 resultModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            androidx.compose.foundation.lazy.b listState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl);
            StateHolder6 layoutInfoState = MutexFactory.observeListState(listState, composerImpl);
            Object lockedValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (lockedValue == empty) {
                // Both derived states are created on first composition only.
                // nextDailyLessonLockedState is built from layoutInfoState, and dailyLessonId from
                // listState plus that locked state.
                lockedValue = ThreadLocalStores.derivedStateOf(new StateLambda(layoutInfoState, (byte) 2));
                composerImpl.updateRememberedValue(lockedValue);
            }
            StateHolder6 nextDailyLessonLockedState = (StateHolder6) lockedValue;
            Object lessonIdValue = composerImpl.rememberedValue();
            if (lessonIdValue == empty) {
                lessonIdValue = ThreadLocalStores.derivedStateOf(new DispatchingAction(listState, nextDailyLessonLockedState, (byte) 15));
                composerImpl.updateRememberedValue(lessonIdValue);
            }
            StateHolder6 dailyLessonId = (StateHolder6) lessonIdValue;
            Object scrollingValue = composerImpl.rememberedValue();
            if (scrollingValue == empty) {
                scrollingValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(scrollingValue);
            }
            // Starts false and is shared by the two OffsetLambda callbacks of the
            // scrollTargetIndex trigger.
            MutableState isAutoScrolling = (MutableState) scrollingValue;
            List lessons = state.lessons;
            List events = state.events;
            // Collects only PassedLessonData items. The list is used solely through isEmpty, to
            // choose which lesson type the first scroll trigger targets.
            ArrayList passedLessons = new ArrayList<>();
            for (Object lesson : lessons) {
                if (lesson instanceof PassedLessonData) {
                    passedLessons.add(lesson);
                }
            }
            // Each field is passed through l.j with the composer, and the resulting MutableStates,
            // not the raw fields, go to the scaffold lambda, HomeDialogs and HomeAnalyticsEffect.
            MutableState headerState = l.j(state.header, composerImpl);
            MutableState lessonsState = l.j(lessons, composerImpl);
            MutableState eventsState = l.j(events, composerImpl);
            MutableState dialogState = l.j(state.dialog, composerImpl);
            MutableState activeState = l.j(isActive, composerImpl);
            MutableState dialogLoadingState = l.j(state.dialogLoading, composerImpl);
            MutableState listContentState = l.j(state.listContent, composerImpl);
            MutableState dialogActionState = l.j(state.dialogAction, composerImpl);
            MutableState listHeaderState = l.j(state.listHeader, composerImpl);
            MutableState listFooterState = l.j(state.listFooter, composerImpl);
            MutableState listSectionState = l.j(state.listSection, composerImpl);
            MutableState listBadgeState = l.j(state.listBadge, composerImpl);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 rootModifier = ModifierExtensions.fillMaxSize(companion, 1.0f);
            IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.TOP_START, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = d.b;
            // The box node is created on first insertion or reused otherwise. The
            // ComposeNodeUpdater writes that follow target this node, so they must stay after this
            // step.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, d.g);
            ComposeNodeUpdater.applyUpdate(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materializedModifier, d.d);
            // When the list is empty, the else branch still opens and closes its own replace
            // group, so the two outcomes keep distinct group keys.
            if (!lessons.isEmpty()) {
                composerImpl.startReplaceGroup(-528845324);
                boolean noPassedLessons = passedLessons.isEmpty();
                // For example, lessons [Upcoming, Passed, Passed] give 1, and with no passed
                // lesson [Daily, Upcoming] also gives 1. With neither type present, the search
                // exits early and -1 remains. Every element is cast to PassedLessonBase, so the
                // list may hold only that type.
                int targetIndex = -1;
                // Index of the first passed lesson, or of the first upcoming one when none is passed
                search: {
                    int lessonIndex;
                    if (noPassedLessons) {
                        Iterator iterator = lessons.iterator();
                        lessonIndex = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break search;
                            }
                            if ((PassedLessonBase) iterator.next() instanceof UpcomingLessonData) {
                                break;
                            }
                            lessonIndex++;
                        }
                    } else {
                        Iterator iterator = lessons.iterator();
                        lessonIndex = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                break search;
                            }
                            if ((PassedLessonBase) iterator.next() instanceof PassedLessonData) {
                                break;
                            }
                            lessonIndex++;
                        }
                    }
                    targetIndex = lessonIndex;
                }
                Object scrollTrigger = composerImpl.rememberedValue();
                if (scrollTrigger == empty) {
                    // Created once from nextDailyLessonLockedState and passed as onTrigger, which
                    // AutoScrollTrigger never compares.
                    scrollTrigger = new StateLambda(nextDailyLessonLockedState, (byte) 3);
                    composerImpl.updateRememberedValue(scrollTrigger);
                }
                // First trigger: 2000 ms delay, animated, and a defaulted onScrolled (defaults
                // 32). 28032 sets both bits of the delay, animated and onTrigger slots, so the
                // callee compares only listState and index.
                AutoScrollTrigger(listState, targetIndex, 2000L, true, (Function0) scrollTrigger, null, composerImpl, 28032, 32);
                Number scrollTargetIndex = state.scrollTargetIndex;
                // A null target yields an empty replace group. A value starts a second trigger
                // with no delay and no animation, whose start and finish callbacks both hold
                // isAutoScrolling.
                if (scrollTargetIndex == null) {
                    composerImpl.startReplaceGroup(-528536007);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-528536006);
                    int intValue = scrollTargetIndex.intValue();
                    Object startValue = composerImpl.rememberedValue();
                    if (startValue == empty) {
                        startValue = new OffsetLambda(isAutoScrolling, (byte) 7);
                        composerImpl.updateRememberedValue(startValue);
                    }
                    Function0 onScrollStart = (Function0) startValue;
                    Object finishValue = composerImpl.rememberedValue();
                    if (finishValue == empty) {
                        finishValue = new OffsetLambda(isAutoScrolling, (byte) 8);
                        composerImpl.updateRememberedValue(finishValue);
                    }
                    // 224256 marks the animated, onTrigger and onScrolled slots as supplied, and
                    // defaults 4 makes delayMillis 0 whatever is passed, so listState and index
                    // drive this trigger's effect.
                    AutoScrollTrigger(listState, intValue, 0L, false, onScrollStart, (Function0) finishValue, composerImpl, 224256, 4);
                    composerImpl.end(false);
                }
                // Composed after both triggers, and given the raw lessons and events lists rather
                // than their state wrappers.
                ScrollToUnlockedDailyLessonEffect(listState, lessons, events, composerImpl, 0);
                // onAction owns bits 1024/2048, so 2048 means the caller passed a different
                // instance. In that case the three ActionLambda callbacks below are rebuilt;
                // otherwise their cached instances are kept.
                int onActionDirty = dirty & 7168;
                int analyticsChanged = onActionDirty == 2048 ? 1 : 0;
                Object analyticsCallback = composerImpl.rememberedValue();
                if (analyticsChanged != 0 || analyticsCallback == empty) {
                    analyticsCallback = new ActionLambda(onAction, (byte) 28);
                    composerImpl.updateRememberedValue(analyticsCallback);
                }
                HomeComponentsKt.HomeAnalyticsEffect(listState, lessonsState, (Function0) analyticsCallback, composerImpl, 0);
                ScaffoldLayout.scaffold(ModifierExtensions.fillMaxSize(companion, 1.0f), ComposableLambdas.rememberComposableLambda(-1493461598, new ComposableLambda3(headerState, state, onAction, (byte) 17), composerImpl), null, null, null,
                        0, 0L, 0L, null,
                        ComposableLambdas.rememberComposableLambda(-1313368211, new ComposableSwitchLambda(listState, state, dailyLessonId, listHeaderState, listFooterState, listSectionState, listBadgeState, listContentState, initLoadingState, onAction), composerImpl), composerImpl,
                        805306422, 508);
                // dirty << 12 & 29360128 moves the onAction pair from 1024/2048 to
                // 4194304/8388608, the slot of HomeDialogs' eighth parameter, which is onAction.
                HomeComponentsKt.HomeDialogs(eventsState, dialogState, activeState, dialogLoadingState, dialogActionState, state.dialogArgument, state.dialogExtra, onAction, composerImpl,
                        dirty << 12 & 29360128);
                // The shown and hidden cases of the reset dialog use separate replace-group keys.
                // Its confirm and dismiss callbacks are ActionLambda variants 26 and 27 over the
                // same onAction.
                if (state.showResetLessonDialog) {
                    composerImpl.startReplaceGroup(-525526340);
                    int confirmChanged = onActionDirty == 2048 ? 1 : 0;
                    Object confirmValue = composerImpl.rememberedValue();
                    if (confirmChanged != 0 || confirmValue == empty) {
                        confirmValue = new ActionLambda(onAction, (byte) 26);
                        composerImpl.updateRememberedValue(confirmValue);
                    }
                    Function0 onConfirm = (Function0) confirmValue;
                    int dismissChanged = onActionDirty == 2048 ? 1 : 0;
                    Object dismissValue = composerImpl.rememberedValue();
                    if (dismissChanged != 0 || dismissValue == empty) {
                        dismissValue = new ActionLambda(onAction, (byte) 27);
                        composerImpl.updateRememberedValue(dismissValue);
                    }
                    ComposeHelpers3.ConfirmationDialog(R.string.str_reset_lesson_dialog_title, R.string.str_reset_lesson_dialog_body, onConfirm, (Function0) dismissValue, composerImpl, 0);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-525154433);
                    composerImpl.end(false);
                }
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-525144513);
                composerImpl.end(false);
            }
            // The loading overlay follows state.showLoading. Its enter spec has zero duration, and
            // its exit spec runs for 1500 ms after a 100 ms delay; both use FastOutSlowInEasing.
            androidx.compose.animation.a.e(state.showLoading, null, i.b(AnimationSpecKt.tween(0, 0, EasingKt.getFastOutSlowInEasing()), 2), i.c(AnimationSpecKt.tween(1500, 100, EasingKt.getFastOutSlowInEasing()), 2),
                    null, ComposeScreenHelpers.helperLambda, composerImpl, 200064, 18);
            boolean showBottomAction = state.showBottomAction;
            EnterTransition enterTransition = i.b(null, 3);
            ExitTransition exitTransition = i.c(null, 3);
            BiasAlignment bottomCenter = AlignmentHolder.BOTTOM_CENTER;
            // The bottom action follows showBottomAction and is aligned to the box's bottom
            // centre. Its content lambda holds onAction.
            androidx.compose.animation.a.e(showBottomAction, ClipModifiers.INSTANCE.align(companion, bottomCenter), enterTransition, exitTransition, null,
                    ComposableLambdas.rememberComposableLambda(2088169106, new LessonStoryLambda(onAction, (byte) 3), composerImpl), composerImpl, 200064, 16);
            // Closes the box node. The overlay and bottom action were emitted after the scaffold,
            // so they follow it among the box's children.
            composerImpl.end(true);
            // After a full run the restart block gets ModifierCompanion.INSTANCE; after a skip it
            // gets the caller's modifier.
            resultModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenContentLambda2(state, isActive, initLoadingState, onAction, resultModifier, changed, (byte) 2);
        }
    }

    /**
     * Finds the state of the first UnlockEvent (null if there is none) and the index of the first
     * DailyLessonData (-1 if there is none). It then runs an effect keyed on both, passing them
     * together with listState and a remembered state that holds the unlock state seen at first
     * composition.
     */
    public static final void ScrollToUnlockedDailyLessonEffect(final androidx.compose.foundation.lazy.b listState, final List lessons, final List events, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2117341687);
        // All three parameters are always compared and the caller's flags are ORed in. The test
        // 147 != 146 covers bit 0 plus each slot's unchanged bit.
        int dirty = changed | (composerImpl.changed(listState) ? 4 : 2) | (composerImpl.changedInstance(lessons) ? 32 : 16) | (composerImpl.changedInstance(events) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ArrayList unlockEvents = new ArrayList<>();
            for (Object event : events) {
                if (event instanceof UnlockEvent) {
                    unlockEvents.add(event);
                }
            }
            UnlockEvent unlockEvent = (UnlockEvent) CollectionsKt.firstOrNull(unlockEvents);
            UnlockState unlockState = unlockEvent != null ? unlockEvent.state : null;
            // For example, [Passed, Daily, Upcoming] gives 1, and a list with no DailyLessonData
            // ends the loop with -1.
            Iterator iterator = lessons.iterator();
            int dailyLessonIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    dailyLessonIndex = -1;
                    break;
                }
                if ((PassedLessonBase) iterator.next() instanceof DailyLessonData) {
                    break;
                }
                dailyLessonIndex++;
            }
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // Seeded once with the first composition's unlock state. Later compositions do not
            // reset it in this function.
            if (remembered == empty) {
                remembered = l.g(unlockState);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState lastUnlockState = (MutableState) remembered;
            Integer indexKey = dailyLessonIndex;
            // A null state is compared as -1, so going from no unlock event to one with ordinal 0
            // still counts as a change. Using | rather than || keeps both changedInt slot checks
            // running every time.
            boolean keysChanged = composerImpl.changedInt(unlockState != null ? unlockState.ordinal() : -1) | composerImpl.changedInt(dailyLessonIndex) | ((dirty & 14) == 4);
            Object effect = composerImpl.rememberedValue();
            if (keysChanged || effect == empty) {
                effect = new HomeScreenKt$ScrollToUnlockedDailyLessonEffect$1$1(lastUnlockState, unlockState, dailyLessonIndex, listState, null);
                composerImpl.updateRememberedValue(effect);
            }
            // Launched with unlockState and the index as keys. The effect object is replaced only
            // when the unlock ordinal, the index or listState reports a change.
            ComposeUtils2.launchedEffectWithKeys(unlockState, indexKey, (Function2) effect, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block is ComposableLambda3 variant 16, carrying the original changed
            // flags and the three arguments.
            scope.block = new ComposableLambda3((byte) 16, changed, listState, lessons, events);
        }
    }
}
