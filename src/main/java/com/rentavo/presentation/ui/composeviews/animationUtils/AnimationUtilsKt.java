/*
 * Composable helpers for entry animations. animateProgress remembers a float animatable and starts
 * one effect that drives it. initialFadeIn shows its content through a visibility animation whose
 * flag starts false and is flipped by a one-time effect. animatedColumn lays items out in a
 * top-start column and tracks revealed indices in a remembered SnapshotStateList. Each item's
 * wrapper receives whether its index is visible plus an AnimateNextItemAction that can schedule
 * the following index, so reveals can chain through the list. A list-keyed effect shares that
 * visible list and a counter state.
 */
package com.rentavo.presentation.ui.composeviews.animationUtils;

import androidx.compose.animation.i;
import androidx.compose.runtime.l;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.node.d;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ListUtils;
import unnamed.InitialFadeInRestart;
import unnamed.ComposeContent;
import unnamed.AlignmentHolder;
import unnamed.RecomposeScope;
import unnamed.ComposeNodeUpdater;
import unnamed.MiscHelpers;
import unnamed.MutableState;
import unnamed.AppSessionTracker;
import unnamed.ComposeUiNode;
import unnamed.ModifierCompanion;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposeBlockAdapter;
import unnamed.ComposableLambda4;
import unnamed.AlphaAnimatable;
import unnamed.CoroutineContextProvider;
import unnamed.ArrangementConstants;
import unnamed.PairMemo;
import unnamed.ColumnMeasurePolicy;
import unnamed.CompositionContext;
import unnamed.DividerFactory;

public abstract class AnimationUtilsKt {

    /**
     * The animatable is created at 0 on the first composition and then read back from the slot
     * table, so every recomposition returns the same instance.
     */
    public static final AlphaAnimatable animateProgress(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object progressValue = composerImpl.rememberedValue();
        AppSessionTracker empty = ComposerEmpty.EMPTY;
        if (progressValue == empty) {
            progressValue = l.c(0.0F);
            composerImpl.updateRememberedValue(progressValue);
        }
        AlphaAnimatable alphaAnimatable = (AlphaAnimatable) progressValue;
        Long durationKey = 7000L;
        Object effect = composerImpl.rememberedValue();
        if (effect == empty) {
            effect = new AnimateProgressKt$animateProgress$1$1(alphaAnimatable, null);
            composerImpl.updateRememberedValue(effect);
        }
        // The effect key is a constant, so the effect starts once when this call enters
        // composition and is not restarted by later recompositions.
        ComposeUtils2.launchedEffect(composerImpl, durationKey, (Function2) effect);
        return alphaAnimatable;
    }

    /**
     * Each call site gets its own visibility flag, so the fade runs once when the content first
     * appears and not on recompositions.
     */
    public static final void initialFadeIn(int durationMillis, androidx.compose.runtime.internal.a content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-763959184);
        int dirty = changed | 6;
        // The body runs when the force bit is set or a parameter slot is not marked unchanged;
        // 0x13 covers the force bit and the low bit of the first two slots, and 18 means both
        // slots report "same".
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object visibleValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (visibleValue == empty) {
                visibleValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(visibleValue);
            }
            MutableState mutableState = (MutableState) visibleValue;
            Unit effectKey = Unit.INSTANCE;
            Object effect = composerImpl.rememberedValue();
            if (effect == empty) {
                effect = new AnimationUtilsKt$InitialFadeIn$1$1(mutableState, null);
                composerImpl.updateRememberedValue(effect);
            }
            // Keyed on Unit, so the effect is launched only on first composition; it receives the
            // state holder that the visibility call reads below.
            ComposeUtils2.launchedEffect(composerImpl, effectKey, (Function2) effect);
            boolean visible = (Boolean) mutableState.getValue();
            durationMillis = 600;
            androidx.compose.animation.a.e(visible, null, i.b(MiscHelpers.tween(600, 0, null, 6), 2), null, null, content, composerImpl,
                    196608, 26);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Stores a lambda that re-invokes this function with the same arguments when Compose
            // restarts only this group.
            recomposeScope.updateScope = new InitialFadeInRestart(durationMillis, content, changed);
        }
    }

    /**
     * The list is required (getClass() rejects null), while modifier and itemWrapper may be null
     * and are then replaced by defaults.
     */
    public static final void animatedColumn(List list, Modifier2 modifier, ComposeContent itemWrapper, androidx.compose.runtime.internal.a itemContent, Composer composer, int changed) {
        Integer zero = 0;
        list.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1256291566);
        // The list slot gets 4 when its instance changed and 2 otherwise; 0xb0 marks the modifier
        // and wrapper slots as unchanged, so skipping depends on the list, the content bits passed
        // in changed, and the force bit.
        int dirty = changed | (composerImpl.changedInstance(list) ? 4 : 2) | 0xb0;
        Modifier2 actualModifier;
        ComposeContent actualWrapper;
        // 0x493 selects the force bit and the "same" bit of all four parameter slots; equality
        // with 1170 means every slot is unchanged and nothing forces a run, which is the only case
        // that skips.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composerImpl.startDefaults();
            // The caller's modifier and wrapper are kept only when defaults were already resolved
            // and are still valid. Otherwise the caller's values are used, with the default wrapper
            // and a plain Modifier standing in for any that are null.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                actualModifier = modifier;
                actualWrapper = itemWrapper;
            } else {
                actualWrapper = itemWrapper != null ? itemWrapper : new ComposeBlockAdapter((byte) 0);
                actualModifier = modifier != null ? modifier : ModifierCompanion.INSTANCE;
            }
            composerImpl.endDefaults();
            Object scopeValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (scopeValue == empty) {
                scopeValue = ComposeUtils2.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            // The scope is tied to this composition, so coroutines launched by item actions are
            // cancelled when the column leaves composition.
            CoroutineContextProvider coroutineContextProvider = (CoroutineContextProvider) scopeValue;
            Object visibleValue = composerImpl.rememberedValue();
            if (visibleValue == empty) {
                visibleValue = new SnapshotStateList<>();
                composerImpl.updateRememberedValue(visibleValue);
            }
            // Shared set of revealed indices: the per-item actions launch work with it, and each
            // item's visible flag is read from it.
            SnapshotStateList snapshotStateList = (SnapshotStateList) visibleValue;
            Object countValue = composerImpl.rememberedValue();
            if (countValue == empty) {
                countValue = l.g(zero);
                composerImpl.updateRememberedValue(countValue);
            }
            MutableState mutableState = (MutableState) countValue;
            boolean listChanged = composerImpl.changedInstance(list);
            Object effect = composerImpl.rememberedValue();
            // Rebuilt when a new list instance arrives so the effect captures the current list;
            // launchedEffect is keyed on the list too, so a new list restarts it with the same
            // visible set and counter.
            if (listChanged || effect == empty) {
                effect = new AnimatedColumnKt$AnimatedColumn$2$1(list, snapshotStateList, mutableState, null);
                composerImpl.updateRememberedValue(effect);
            }
            ComposeUtils2.launchedEffect(composerImpl, list, (Function2) effect);
            ColumnMeasurePolicy measurePolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.TOP, AlignmentHolder.START, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, actualModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = d.b;
            // Emits the column layout node, creating it on first composition and reusing it afterwards.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, compositeKeyHash, d.g);
            ComposeNodeUpdater.applyUpdate(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materializedModifier, d.d);
            composerImpl.startReplaceGroup(-1910262965);
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Guards the index counter against int overflow; it can only go negative after
                // more than Integer.MAX_VALUE items.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                // Reading the SnapshotStateList here subscribes this composition to it, so adding
                // an index recomposes the column with that item visible.
                boolean visible = snapshotStateList.contains(index);
                boolean invalid = composerImpl.changed(index) | composerImpl.changedInstance(list) | composerImpl.changedInstance(coroutineContextProvider);
                Object action = composerImpl.rememberedValue();
                // A cached action is reused only while its index, the list instance and the scope
                // are unchanged, since it captures all three.
                if (invalid || action == empty) {
                    action = new AnimateNextItemAction(index, list, snapshotStateList, coroutineContextProvider);
                    composerImpl.updateRememberedValue(action);
                }
                Function0 animateNext = (Function0) action;
                Integer boxedIndex = index;
                // The wrapper decides how an item appears from its visible flag and may call
                // animateNext to reveal the following index; its result is passed on to
                // itemContent.
                Object wrapped = actualWrapper.invoke(visible, animateNext, composerImpl, zero);
                Integer itemChanged = 24582;
                // itemContent receives a shared scope object, the boxed index, the item and the
                // wrapper's result, with fixed change flags.
                itemContent.invoke(DividerFactory.INSTANCE, boxedIndex, next, wrapped, composerImpl, itemChanged);
                index = nextIndex;
            }
            // Closes the replace group around the item loop, then the column node.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            actualModifier = modifier;
            actualWrapper = itemWrapper;
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Captures the resolved modifier and wrapper, so a restarted composition reuses those
            // values for any that were null.
            recomposeScope.updateScope = new ComposableLambda4(list, actualModifier, actualWrapper, itemContent, changed, (byte) 0);
        }
    }
}
