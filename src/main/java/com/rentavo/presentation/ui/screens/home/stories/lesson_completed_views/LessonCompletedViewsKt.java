/*
 * Provides two composable functions written directly against the composer API. checkPointView
 * first packs its arguments into a dirty bit mask and fills in a default progress and onDone. It
 * then remembers a flag that starts false and passes the current isEnabled value, with 700 ms
 * enter and exit transitions, to a content lambda that holds title, progress and checked. Last, it
 * starts an effect keyed on that value, which receives isEnabled, the flag and onDone.
 * progressIcon draws a 24-unit icon: a drawable when progress is zero, otherwise a canvas whose
 * blocks capture progress. Both register a wrapper on the recompose scope that carries their
 * arguments for a later rerun.
 */
package com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views;

import androidx.compose.animation.i;
import androidx.compose.runtime.l;
import androidx.compose.ui.graphics.d;

import com.rentavo.app.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AnimationDurationSpec;
import unnamed.AsyncResultBase;
import unnamed.CaseFunction;
import unnamed.ClickableModifiers;
import unnamed.ColorConstants;
import unnamed.ComposableWrapper2;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.EmptySentinel;
import unnamed.ExitCallback;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierParams;
import unnamed.MultiActionFunction2;
import unnamed.MutableState;
import unnamed.PainterResolver;
import unnamed.ProgressIconWrapper;
import unnamed.RecomposeScope;
import unnamed.SwitchingComposeLambda;
import unnamed.TransitionSpec;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public abstract class LessonCompletedViewsKt {
    /**
     * Set in the static block from ColorConstants.accentColor; as a primitive long it keeps the
     * value read when the class initializes.
     */
    public static final long accentColor;
    public static final long backgroundColor;

    static {
        List list = ColorConstants.checkPointColors;
        accentColor = ColorConstants.accentColor;
        backgroundColor = ColorConstants.backgroundColor;
    }

    public static final void checkPointView(String title, boolean checked, MutableState isEnabled, Float progress, Function0 onDone, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(297265684);
        // Collect which arguments changed so recomposition can be skipped when nothing did.
        int dirty;
        // Each argument owns a slot of bits in changed and dirty: title 6, checked 48, isEnabled
        // 384, progress 3072, onDone 24576. A zero slot in changed means the caller gave nothing,
        // so the code adds a bit itself. For example, an empty title slot becomes 4 when the check
        // returns true and 2 when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(checked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.f(isEnabled) ? 256 : 128;
        }
        // Bit 8 of defaults marks progress as omitted: its whole slot is set (3072), and
        // currentProgress becomes null inside the compose branch.
        int progressDefault = defaults & 8;
        Float currentProgress;
        if (progressDefault != 0) {
            dirty |= 3072;
            currentProgress = progress;
        } else if ((changed & 3072) == 0) {
            currentProgress = progress;
            dirty |= composerImpl.f(progress) ? 2048 : 1024;
        } else {
            currentProgress = progress;
        }
        // Bit 16 of defaults marks onDone as omitted; it is then replaced by an ExitCallback that
        // is created only when nothing is remembered yet.
        int onDoneDefault = defaults & 16;
        Function0 currentOnDone;
        if (onDoneDefault != 0) {
            dirty |= 24576;
            currentOnDone = onDone;
        } else if ((changed & 24576) == 0) {
            currentOnDone = onDone;
            dirty |= composerImpl.h(onDone) ? 16384 : 8192;
        } else {
            currentOnDone = onDone;
        }
        // Mask 9363 keeps bit 0 plus the low bit of each slot (2, 16, 128, 1024, 8192). The second
        // argument is false only when the result equals 9362, i.e. every slot holds its low value
        // and bit 0 is clear. Example: if the title slot reads 4, the masked value is 9360, so the
        // argument is true.
        if (composerImpl.Q(dirty & 1, (dirty & 9363) != 9362)) {
            if (progressDefault != 0) {
                currentProgress = null;
            }
            EmptySentinel empty = ComposerEmpty.EMPTY;
            if (onDoneDefault != 0) {
                Object rememberedCallback = composerImpl.N();
                if (rememberedCallback == empty) {
                    rememberedCallback = new ExitCallback((byte) 10);
                    composerImpl.j0(rememberedCallback);
                }
                currentOnDone = (Function0) rememberedCallback;
            }
            // Starts at Boolean.FALSE; after creation, the effect is the only code shown that
            // receives it.
            Object rememberedState = composerImpl.N();
            if (rememberedState == empty) {
                rememberedState = l.g(Boolean.FALSE);
                composerImpl.j0(rememberedState);
            }
            MutableState mutableState = (MutableState) rememberedState;
            boolean booleanValue = (Boolean) isEnabled.getValue();
            // The enter and exit specs are the same 700 ms tween with zero delay and
            // fast-out-slow-in easing; the exit also takes the remembered CaseFunction block.
            TransitionSpec enterTransition = i.b(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()), 2);
            AnimationDurationSpec transitionSpecDuration = AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing());
            Object offsetBlock = composerImpl.N();
            if (offsetBlock == empty) {
                offsetBlock = new CaseFunction((byte) 21);
                composerImpl.j0(offsetBlock);
            }
            // The content lambda captures title, the resolved progress (null when defaulted) and
            // checked, and isEnabled's value read above is the first argument.
            androidx.compose.animation.a.e(booleanValue, null, enterTransition.withExit(i.l(transitionSpecDuration, (Function1) offsetBlock)), null, null, ComposableLambdaKt.rememberComposableLambda(1163908668, true, new SwitchingComposeLambda(title, currentProgress, checked), composerImpl, 54), composerImpl, 196608, 26);
            Object value = isEnabled.getValue();
            // 896 and 57344 cover the isEnabled and onDone slots. The effect is rebuilt when
            // either slot holds its 'different' value (256 or 16384) or nothing is remembered;
            // otherwise the earlier instance is reused.
            boolean effectInputsChanged = ((dirty & 896) == 256) | ((dirty & 57344) == 16384);
            Object effect = composerImpl.N();
            if (effectInputsChanged || effect == empty) {
                effect = new CheckPointViewKt$CheckPointView$4$1(isEnabled, mutableState, currentOnDone, null);
                composerImpl.j0(effect);
            }
            // Keyed on a fresh read of isEnabled, separate from booleanValue above.
            ComposeUtils2.launchedEffect(composerImpl, value, (Function2) effect);
        } else {
            composerImpl.T();
        }
        // The wrapper stores the resolved progress and onDone but the caller's original changed
        // and defaults, so a rerun goes through the same default handling.
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposableWrapper2(title, checked, isEnabled, currentProgress, currentOnDone, changed, defaults);
        }
    }

    public static final void progressIcon(float progress, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-697314421);
        // progress has one slot (mask 14). (dirty & 3) != 2 is true unless bit 1 is set and bit 0
        // is clear; for example, a slot of 4 gives 0 and composes.
        int dirty = (composerImpl.c(progress) ? 4 : 2) | changed;
        if (composerImpl.Q(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // This is an exact float comparison: 0.0f and -0.0f show ic_empty, while any other
            // value, even 0.001f, takes the canvas branch.
            if (progress == 0.0f) {
                composerImpl.Z(1062962199);
                AsyncResultBase.image(PainterResolver.resolvePainter(R.drawable.ic_empty, composerImpl, 0), ModifierExtensions.size(modifier, 24.0f), null, null, 0.0f, null, composerImpl, 440, 120);
                composerImpl.p(false);
            } else {
                composerImpl.Z(1063214725);
                Modifier2 sizedModifier = ModifierExtensions.size(modifier, 24.0f);
                // The semantics and draw blocks both capture progress, so they are rebuilt when
                // the slot reads 4. The layer block captures nothing and is built only when
                // nothing is remembered.
                int progressBits = dirty & 14;
                boolean progressChanged = progressBits == 4;
                Object semanticsBlock = composerImpl.N();
                EmptySentinel empty = ComposerEmpty.EMPTY;
                if (progressChanged || semanticsBlock == empty) {
                    semanticsBlock = new MultiActionFunction2(progress, (byte) 0);
                    composerImpl.j0(semanticsBlock);
                }
                Modifier2 semanticsModifier = ClickableModifiers.semantics(sizedModifier, false, (Function1) semanticsBlock);
                Object layerBlock = composerImpl.N();
                if (layerBlock == empty) {
                    layerBlock = new ModifierParams((byte) 10);
                    composerImpl.j0(layerBlock);
                }
                Modifier2 layerModifier = d.a(semanticsModifier, (Function1) layerBlock);
                boolean progressChangedForDraw = progressBits == 4;
                Object drawBlock = composerImpl.N();
                if (progressChangedForDraw || drawBlock == empty) {
                    drawBlock = new MultiActionFunction2(progress, (byte) 1);
                    composerImpl.j0(drawBlock);
                }
                CanvasKt.Canvas(layerModifier, (Function1) drawBlock, composerImpl, 0);
                composerImpl.p(false);
            }
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // Keeps progress and the caller's original changed bits for a rerun.
            recomposeScope.d = new ProgressIconWrapper(progress, changed, (byte) 1);
        }
    }
}
