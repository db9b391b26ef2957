/*
 * Draws a 32 dp clickable challenge chip that animates toward a clamped progress value and, once
 * progress reaches 1, fades to a completed badge. challengesChip clamps the input, keeps a
 * remembered animatable driven by a progress-keyed effect, and animates a 0-or-1 completion value
 * over 500 ms. It stacks two completionIcon calls in a centered box whose alphas sum to 1.
 * completionIcon emits a box with a ring drawn on a canvas from a color and an optional progress,
 * with a 20 dp check icon on top.
 */
package com.rentavo.presentation.ui.composeviews.chip;

import androidx.compose.animation.core.b;
import androidx.compose.ui.node.d;

import com.rentavo.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.CornerRadiusUtils;
import unnamed.AlignmentHolder;
import unnamed.ProgressDrawBlock;
import unnamed.ModifierExtensions;
import unnamed.RecomposeScope;
import unnamed.ClickableModifiers;
import unnamed.ComposeNodeUpdater;
import unnamed.FloatMath;
import unnamed.AppUtils2;
import unnamed.MiscHelpers;
import unnamed.AppSessionTracker;
import unnamed.AppUtils3;
import unnamed.ComposeUiNode;
import unnamed.ModifierCompanion;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.BoxComposables;
import unnamed.ColorConstants;
import unnamed.ChipLambda;
import unnamed.CompletionIconRestart;
import unnamed.IconComposables;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.PainterResolver;
import unnamed.StateHolder6;
import unnamed.CompositionContext;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.foundation.CanvasKt;

public abstract class ChallengesChipKt {

    /**
     * Each parameter has a 3-bit change slot after the force bit: ring color at bits 1-3, tint at
     * 4-6, progress at 7-9, modifier at 10-12.
     */
    public static final void completionIcon(long ringColor, long iconTint, Float progress, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1058578998);
        int dirty = (composerImpl.changed(ringColor) ? 4 : 2) | changed | (composerImpl.changed(iconTint) ? 32 : 16);
        // Progress is compared only when the caller left its slot empty; a caller that marks it
        // static, such as the badge call passing 384, skips the comparison.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composerImpl.changed(progress) ? 256 : 128) : dirty) | (composerImpl.changed(modifier) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            Modifier2 sizedModifier = ModifierExtensions.size(modifier, 32.0F);
            IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.CENTER, false);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, sizedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = d.b;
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
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 canvasModifier = ModifierExtensions.size(modifierCompanion, 32.0F);
            // The draw block is rebuilt only when the ring color or the progress changed.
            int invalid = ((dirty2 & 0xe) == 4 ? 1 : 0) | ((dirty2 & 0x380) == 256 ? 1 : 0);
            Object onDraw = composerImpl.rememberedValue();
            // The slot checks test for the "different" pattern (4 in the ring slot, 256 in the
            // progress slot), so a tint or modifier change keeps the cached draw block.
            if (invalid != 0 || onDraw == ComposerEmpty.EMPTY) {
                onDraw = new ProgressDrawBlock(ringColor, progress, (byte) 2);
                composerImpl.updateRememberedValue(onDraw);
            }
            CanvasKt.Canvas(canvasModifier, (Function1) onDraw, composerImpl, 6);
            // Shifting the dirty bits left by 6 moves the tint slot from bits 4-6 to 10-12,
            // forwarding the tint's change state to the icon so it can skip when only other inputs
            // changed.
            IconComposables.icon(PainterResolver.painterResource(R.drawable.ic_task_alt, composerImpl, 0), null, ModifierExtensions.size(modifierCompanion, 20.0F), iconTint, composerImpl, 0x1b8 | dirty2 << 6 & 0x1c00, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope = new CompletionIconRestart(ringColor, iconTint, progress, modifier, changed);
        }
    }

    public static final void challengesChip(float progress, Function0 function0, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-627422066);
        int dirty;
        // Slots already set by the caller are trusted; otherwise progress and the click callback
        // are compared against their previous values.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(function0) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            float hiddenValue = 0.0F;
            // Inputs outside 0..1 are pinned, so 1.3 becomes 1.0 and marks the chip completed, and
            // -0.2 becomes 0.
            float clampedProgress = FloatMath.coerceIn(progress, 0.0F, 1.0F);
            boolean completed;
            if (clampedProgress >= 1.0F) {
                completed = true;
            } else {
                completed = false;
            }
            Object animatableValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (animatableValue == empty) {
                // Seeded only on first composition with the clamped value; later changes reach it
                // only through the effect below.
                animatableValue = AppUtils3.defaultFloatSpec(clampedProgress);
                composerImpl.updateRememberedValue(animatableValue);
            }
            androidx.compose.animation.core.a animatedProgress = (androidx.compose.animation.core.a) animatableValue;
            Float effectKey = clampedProgress;
            // The effect is rebuilt whenever the completion flag, the animatable or the clamped
            // target differs, so the running block always sees current values.
            boolean invalid = composerImpl.changed(completed) | composerImpl.changedInstance(animatedProgress) | composerImpl.changed(clampedProgress);
            Object effect = composerImpl.rememberedValue();
            if (invalid || effect == empty) {
                effect = new ChallengesChipKt$ChallengesChip$2$1(completed, animatedProgress, clampedProgress, null);
                composerImpl.updateRememberedValue(effect);
            }
            ComposeUtils2.launchedEffect(composerImpl, effectKey, (Function2) effect);
            float targetValue = completed ? 1.0F : hiddenValue;
            // Animates toward 1 when completed and 0 otherwise over 500 ms; its value drives both
            // alphas below.
            StateHolder6 completion = b.b(targetValue, MiscHelpers.tween(500, 0, null, 6), "ChallengesChipCompletion", null, composerImpl, 3120, 20);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The click callback is attached to the whole 32 dp chip, so either overlaid icon area
            // triggers it.
            Modifier2 chipModifier = ClickableModifiers.clickable(AppUtils2.withTint(ModifierExtensions.size(modifierCompanion, 32.0F), CornerRadiusUtils.DefaultCorners), false, null, null, function0, 15);
            IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.CENTER, false);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, chipModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = d.b;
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
            // Cross-fades the progress ring into the completed badge.
            Modifier2 progressAlpha = AlphaKt.alpha(modifierCompanion, 1.0F - ((Number) completion.getValue()).floatValue());
            long accentColor = ColorConstants.ACCENT;
            // The ring shows the animatable's current value, so it moves smoothly between targets;
            // with completion at 0.25 its alpha is 0.75.
            completionIcon(accentColor, ColorConstants.MUTED, ((Number) animatedProgress.d()).floatValue(), progressAlpha, composerImpl, 0);
            Modifier2 completedAlpha = AlphaKt.alpha(modifierCompanion, ((Number) completion.getValue()).floatValue());
            // Passing 384 sets the progress slot to the static pattern, so the null progress is
            // never compared and the badge's draw block stays cached.
            completionIcon(ColorConstants.COMPLETED, accentColor, null, completedAlpha, composerImpl, 384);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Captures the raw progress, not the clamped value, so a restart clamps it again.
            recomposeScope.updateScope = new ChipLambda(progress, changed, function0);
        }
    }
}
