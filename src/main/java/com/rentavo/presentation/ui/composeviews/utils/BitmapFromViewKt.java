/*
 * Builds two nested nodes, a column and a box inside it, and in the box passes an interop call a
 * renderer object and an update object that ties stateHolder6 to a callback. BitmapComposable runs
 * the node sequences and decides which objects are rebuilt. rememberBitmapComposable supplies its
 * inputs: a given or created MutableState, a StateSetter that wraps a second, null-initialized
 * MutableState as the callback, and ColorConstants.d as the color. It returns that second state to
 * the caller.
 */
package com.rentavo.presentation.ui.composeviews.utils;

import androidx.compose.runtime.l;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentHolder;
import unnamed.ArrangementConstants;
import unnamed.BaseDestination;
import unnamed.BitmapComposableUpdate;
import unnamed.BitmapRenderer;
import unnamed.BoxComposables;
import unnamed.BoxMeasurePolicy;
import unnamed.ColorConstants;
import unnamed.ColorValue2;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositeKeyHashHelper;
import unnamed.CompositionContext;
import unnamed.EmptyMarker;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.Modifier2;
import unnamed.MutableState;
import unnamed.PairMemo;
import unnamed.RecomposeScope;
import unnamed.StateHolder6;
import unnamed.StateSetter;

public abstract class BitmapFromViewKt {

    /**
     * Only bits 0x1, 0x180, 0x380 and 0x493 of i are read. Objects from N() decide what is reused:
     * the renderer is kept once made, and the update object is also rebuilt when stateHolder6 is
     * flagged as changed.
     */
    public static final void BitmapComposable(long color, androidx.compose.runtime.internal.a content, StateHolder6 stateHolder6, Function1 function1, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(612220057);
        int dirty;
        // With bits 0x180 clear, dirty gets 256 or 128 from f(stateHolder6). Otherwise the
        // caller's bits stand. The flags 0xc36 from rememberBitmapComposable have 0x180 clear, so
        // the check runs.
        if ((i & 0x180) == 0) {
            dirty = (composerImpl.f(stateHolder6) ? 256 : 128) | i;
        } else {
            dirty = i;
        }
        // The masked test is false only when dirty & 0x493 is exactly 0x492. For 0xc36 it gives
        // 0x402, so it is true. When Q returns false, the tree is skipped and T() runs instead.
        if (composerImpl.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            Modifier2 scrollModifier = ComposeUtils.A(ComposeUtils.L(ModifierExtensions.m(modifierCompanion, 0.0f, 0.0f), ComposeUtils.z(composerImpl), 12), ComposeUtils.z(composerImpl), false, false);
            ColumnMeasurePolicy columnMeasurePolicy = PairMemo.a(ArrangementConstants.c, AlignmentHolder.t, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 columnModifier = b.c(composerImpl, scrollModifier);
            ComposeUiNode.N.getClass();
            Function0 function0 = d.b;
            // The column node. S chooses k(function0) or m0(). Measure policy, local map, key
            // hash, node-created hook and modifier then go through ComposeNodeUpdater in this
            // order.
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.e(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.e(composerImpl, localMap, setLocalMap);
            Integer valueOf = keyHash;
            Function2 function2 = d.g;
            ComposeNodeUpdater.c(composerImpl, valueOf, function2);
            Function1 onNodeCreated = d.h_2;
            ComposeNodeUpdater.d(composerImpl, onNodeCreated);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.e(composerImpl, columnModifier, setModifier);

            // Box that hosts the view to be rendered into a bitmap
            Modifier2 boxModifier = ColorValue2.o(ModifierExtensions.s(modifierCompanion, 3), 0.0f);
            BoxMeasurePolicy boxMeasurePolicy = BoxComposables.c(AlignmentHolder.h, false);
            // The box repeats the column's sequence with its own policy and modifier.
            // CompositeKeyHashHelper.x takes the same function2 and onNodeCreated that the column
            // passed in two separate calls.
            int boxKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext boxLocalMap = composerImpl.l();
            Modifier2 materializedBoxModifier = b.c(composerImpl, boxModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, boxMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.e(composerImpl, boxLocalMap, setLocalMap);
            CompositeKeyHashHelper.x(boxKeyHash, composerImpl, function2, composerImpl, onNodeCreated);
            ComposeNodeUpdater.e(composerImpl, materializedBoxModifier, setModifier);
            Object queuedTtsSpeech2 = composerImpl.N();
            EmptyMarker companion = ComposerEmpty.a;
            // Built only when N() returns the ComposerEmpty.a marker, so color and content are
            // captured once. Later passes use whatever N() returns, even if color or content
            // differ.
            if (queuedTtsSpeech2 == companion) {
                queuedTtsSpeech2 = new BitmapRenderer(color, content, (byte) 1);
                composerImpl.j0(queuedTtsSpeech2);
            }
            Function1 factory = (Function1) queuedTtsSpeech2;
            Modifier2 fillModifier = ModifierExtensions.d(modifierCompanion, 1.0f);
            // True when dirty & 0x380 is exactly 256. That happens either because f returned true,
            // or because the caller set bit 0x100 alone, e.g. i=4 in rememberBitmapComposable
            // gives 0xd36. A new function1 alone does not rebuild the update object.
            boolean stateChanged = (dirty & 0x380) == 256;
            Object queuedTtsSpeech = composerImpl.N();
            if (stateChanged || queuedTtsSpeech == companion) {
                queuedTtsSpeech = new BitmapFromViewKt$BitmapComposable$2$1$2$1(stateHolder6, function1);
                composerImpl.j0(queuedTtsSpeech);
            }
            androidx.compose.ui.viewinterop.d.a(factory, fillModifier, (Function1) (BaseDestination) queuedTtsSpeech, composerImpl, 48, 0);
            // One p(true) for each d0() above, column then box.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        // Stores the caller's i rather than dirty, so a rerun repeats the flag computation.
        // Nothing is stored when r() returns null.
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new BitmapComposableUpdate(color, content, stateHolder6, function1, i);
        }
    }

    public static final MutableState rememberBitmapComposable(MutableState mutableState, androidx.compose.runtime.internal.a content, Composer composer, int i, int i2) {
        EmptyMarker companion = ComposerEmpty.a;
        // Bit 1 of i2 replaces the passed mutableState with the object from l.g(Boolean.TRUE),
        // created only on the marker.
        if ((i2 & 1) != 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            Object queuedTtsSpeech2 = composerImpl.N();
            if (queuedTtsSpeech2 == companion) {
                queuedTtsSpeech2 = l.g(Boolean.TRUE);
                composerImpl.j0(queuedTtsSpeech2);
            }
            mutableState = (MutableState) queuedTtsSpeech2;
        }
        MutableState bottomRightIcon = mutableState;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object queuedTtsSpeech2 = composerImpl.N();
        if (queuedTtsSpeech2 == companion) {
            queuedTtsSpeech2 = l.g(null);
            composerImpl.j0(queuedTtsSpeech2);
        }
        MutableState topLeftArcTransitionDuration = (MutableState) queuedTtsSpeech2;
        long queuedTtsSpeech = ColorConstants.d;
        queuedTtsSpeech2 = composerImpl.N();
        if (queuedTtsSpeech2 == companion) {
            // Built once around the null-initialized state, and that same state object is what the
            // method returns.
            queuedTtsSpeech2 = new StateSetter(topLeftArcTransitionDuration, (byte) 5);
            composerImpl.j0(queuedTtsSpeech2);
        }
        // Here << binds before & and & before |, so the flags are 0xc36 | ((i << 6) & 0x380). Bits
        // 0x2, 0x4 and 0x8 of i become 0x80, 0x100 and 0x200. For i=4 the result is 0xd36.
        BitmapComposable(queuedTtsSpeech, content, bottomRightIcon, (Function1) queuedTtsSpeech2, composerImpl, 0xc36 | i << 6 & 0x380);
        return topLeftArcTransitionDuration;
    }
}
