/*
 * Draws a row of story progress segments and drives them from a launched block. Two remembered
 * states, the current segment index and the current segment's progress, are read while drawing:
 * segments before the index are full, those after it are empty, and the one at the index shows the
 * progress value. The block gets the duration, segment count, callbacks and both states, and is
 * keyed on isPaused and initialIndex. A new initialIndex replaces both states, so the fill starts
 * again from zero at that index.
 */
package com.rentavo.presentation.ui.screens.home.stories.general;

import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AppHelpers;
import unnamed.CornerRadiusUtils;
import unnamed.AlignmentHolder;
import unnamed.ComposeNodeUpdater;
import unnamed.AppUtils2;
import unnamed.AppSessionTracker;
import unnamed.MutableIntState;
import unnamed.FloatFactory;
import unnamed.FloatFactory2;
import unnamed.ModifierCompanion;
import unnamed.PairRemember;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.BoxMeasurePolicy;
import unnamed.LinearProgressSegment;
import unnamed.ModifierHelpers;
import unnamed.AlphaAnimatable;
import unnamed.MyLinearIndicatorUpdate;
import unnamed.ArrangementConstants;
import unnamed.AbstractMutableIntState;
import unnamed.CompositionContext;
import unnamed.ProgressChangeHandler;
import unnamed.RecomposeScope;

public abstract class MyLinearIndicatorComposables {
    /**
     * segmentCount may be zero, in which case the loop draws no segment but the block is still
     * built and passed on; colors go only to the segment calls.
     */
    public static final void MyLinearIndicator(Modifier2 modifier, final int segmentCount, final int duration, final long color, final long trackColor, int initialIndex, final Function1 onIndexChange, final boolean isPaused, final Function0 onFinished, Composer composer, final int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(2099639248);
        // Each argument gets a pair of bits, the higher one when reported changed: modifier 4/2,
        // segmentCount 32/16, duration 256/128, color 2048/1024, trackColor 16384/8192,
        // initialIndex 131072/65536, the fixed 4.0F 1048576/524288, onIndexChange 8388608/4194304,
        // isPaused 67108864/33554432 and onFinished 536870912/268435456.
        int dirty = changedFlags | (composerImpl.f(modifier) ? 4 : 2) | (composerImpl.d(segmentCount) ? 32 : 16)
                | (composerImpl.d(duration) ? 256 : 128) | (composerImpl.e(color) ? 2048 : 1024)
                | (composerImpl.e(trackColor) ? 16384 : 8192) | (composerImpl.d(initialIndex) ? 131072 : 65536)
                | (composerImpl.c(4.0F) ? 1048576 : 524288) | (composerImpl.h(onIndexChange) ? 8388608 : 4194304)
                | (composerImpl.g(isPaused) ? 67108864 : 33554432) | (composerImpl.h(onFinished) ? 536870912 : 268435456);
        // 306783378 is 0x12492492, the sum of every unchanged bit with bit 0 clear; 0x12492493
        // keeps those bits plus bit 0, so only the all-unchanged case matches and lets the body be
        // skipped.
        if (composerImpl.Q(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // Mask 0x70000 isolates initialIndex's flags; the value 131072 means it was reported
            // changed.
            int initialIndexBits = 0x70000 & dirty;
            boolean initialIndexChanged = initialIndexBits == 131072;
            Object rememberedValue = composerImpl.N();
            AppSessionTracker empty = ComposerEmpty.a;
            // Both states are recreated rather than updated on a new initialIndex, so the index
            // jumps to the new value and progress drops back to 0.0F.
            if (initialIndexChanged || rememberedValue == empty) {
                rememberedValue = l.d(initialIndex);
                composerImpl.j0(rememberedValue);
            }
            MutableIntState currentIndex = (MutableIntState) rememberedValue;
            Object rememberedValue2 = composerImpl.N();
            if (initialIndexChanged || rememberedValue2 == empty) {
                rememberedValue2 = l.c(0.0F);
                composerImpl.j0(rememberedValue2);
            }
            final AlphaAnimatable segmentProgress = (AlphaAnimatable) rememberedValue2;
            // Measure policy for the container node built below, which holds every segment and
            // spacer.
            BoxMeasurePolicy measurePolicy = PairRemember.a(ArrangementConstants.a, AlignmentHolder.q, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, modifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            // On the S branch a new node is made with the constructor from d.b, otherwise m0 is
            // called; the ComposeNodeUpdater calls then write the measure policy, local map, key
            // hash and modifier into it.
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.e(composerImpl, localMap, d.e);
            ComposeNodeUpdater.c(composerImpl, compositeKeyHash, d.g);
            ComposeNodeUpdater.d(composerImpl, d.h_2);
            ComposeNodeUpdater.e(composerImpl, materializedModifier, d.d);
            composerImpl.Z(-771538859);
            // One segment per index: with segmentCount 3, current index 1 and progress 0.4 the
            // fills are 1.0, 0.4 and 0.0.
            for (int index = 0; index < segmentCount; index++) {
                AbstractMutableIntState currentIndexState = (AbstractMutableIntState) currentIndex;
                // Finished segments are full, upcoming ones empty, the current one follows the animation
                float segmentFill;
                if (index == currentIndexState.h()) {
                    segmentFill = segmentProgress.h();
                } else if (index > currentIndexState.h()) {
                    segmentFill = 0.0F;
                } else {
                    segmentFill = 1.0F;
                }
                boolean fillChanged = composerImpl.c(segmentFill);
                Object rememberedValue3 = composerImpl.N();
                // The provider is cached per fill value, so a segment whose fill is unchanged
                // keeps its FloatFactory and only a changed fill creates a new one.
                if (fillChanged || rememberedValue3 == empty) {
                    rememberedValue3 = new FloatFactory(segmentFill, (byte) 2);
                    composerImpl.j0(rememberedValue3);
                }
                Function0 progressProvider = (Function0) rememberedValue3;
                // Rebuilt on each pass and the same for every segment.
                Modifier2 segmentModifier = AppUtils2.q(AppHelpers.f0(new FloatFactory2(1.0F, true), 0.0F, 12.0F, 0.0F, 12.0F, 5), CornerRadiusUtils.uniform(12.0F));
                Object rememberedValue4 = composerImpl.N();
                // Created once and then shared by every segment on later runs.
                if (rememberedValue4 == empty) {
                    rememberedValue4 = new ProgressChangeHandler((byte) 18);
                    composerImpl.j0(rememberedValue4);
                }
                Function1 drawStopIndicator = (Function1) rememberedValue4;
                // Shifting by 3 moves color's flags from 2048/1024 to 256/128, inside 0x380, and
                // trackColor's from 16384/8192 to 2048/1024, inside 0x1c00, the slots for the
                // segment call's third and fourth arguments; 0x1b0000 adds fixed flags.
                int shiftedDirty = dirty >> 3;
                LinearProgressSegment.b(progressProvider, segmentModifier, color, trackColor, 0, -2.0F, drawStopIndicator, composerImpl, shiftedDirty & 0x380 | 0x1b0000 | shiftedDirty & 0x1c00);
                // A 4.0F spacer follows every segment, including the last one.
                ModifierHelpers.m(composerImpl, AppHelpers.b0(ModifierCompanion.a, 4.0F));
            }
            // p(false) closes the loop's group and p(true) closes the node opened by d0.
            composerImpl.p(false);
            composerImpl.p(true);
            Boolean pausedKey = isPaused;
            Integer initialIndexKey = initialIndex;
            // The block is rebuilt when any value it captures may differ: isPaused, duration,
            // initialIndex, segmentCount, onIndexChange or onFinished by their flag bits, or
            // either state object through f.
            boolean keysChanged = (0xe000000 & dirty) == 67108864 | (dirty & 0x380) == 256 | initialIndexBits == 131072 | (dirty & 0x70) == 32
                    | composerImpl.f(segmentProgress) | composerImpl.f(currentIndex) | (0x1c00000 & dirty) == 8388608 | (dirty & 0x70000000) == 536870912;
            Object rememberedValue5 = composerImpl.N();
            if (keysChanged || rememberedValue5 == empty) {
                rememberedValue5 = new MyLinearIndicatorKt$MyLinearIndicator$2$1(isPaused, duration, initialIndex, segmentCount, onIndexChange, onFinished, segmentProgress, currentIndex, null);
                composerImpl.j0(rememberedValue5);
            }
            // Passed with isPaused and initialIndex as its two keys; the other captured values
            // reach it only through the rebuilt object.
            ComposeUtils2.k(pausedKey, initialIndexKey, (Function2) rememberedValue5, composerImpl);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // The restart object gets changedFlags, not dirty, so the rerun works out its own
            // flags again.
            recomposeScope.d = new MyLinearIndicatorUpdate(modifier, segmentCount, duration, color, trackColor, initialIndex, onIndexChange, isPaused, onFinished, changedFlags);
        }
    }
}
