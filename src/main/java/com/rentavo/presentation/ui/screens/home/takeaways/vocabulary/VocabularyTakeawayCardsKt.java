/*
 * Compose UI for the vocabulary takeaway cards on the home screen. Each public composable compares
 * its arguments with the composer's stored values to build a dirty mask. When every parameter
 * reports unchanged, it skips its body; otherwise it hands a remembered content lambda and its
 * active flag to GeneralTakeawayCardsKt.ShadowedContainer. After its group ends, each one installs
 * a restart block that captures the same arguments, so the runtime can call it again on its own.
 * VocabularyLabel emits a bordered box node directly, and StarAnimation ties a LottieComposition
 * to two remembered flags and two keyed effects.
 */
package com.rentavo.presentation.ui.screens.home.takeaways.vocabulary;

import androidx.compose.runtime.l;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.o;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.home.takeaways.GeneralTakeawayCardsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentHolder;
import unnamed.AppHelpers;
import unnamed.BorderModifiers;
import unnamed.BoxComposables;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ComposableLambdas;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeScreenLambda;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CornerRadiusUtils;
import unnamed.CustomTypography;
import unnamed.Density2;
import unnamed.DispatchLambda;
import unnamed.DispatchLambda2;
import unnamed.EmptyMarker;
import unnamed.FillMissingWordsEntity;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.LottieComposition;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.PhrasalVerbSection;
import unnamed.RawRes;
import unnamed.RecomposeBlock;
import unnamed.RecomposeScope;
import unnamed.StateHolder6;
import unnamed.TakeawayCardComposable;
import unnamed.Text;
import unnamed.TipEntity;
import unnamed.UpdateErrorLogger;
import unnamed.VideoBackgroundLambda;
import unnamed.VocabularyEntry;
import unnamed.VocabularyTakeawayRecomposeLambda;
import unnamed.YearMonthScrollAction;

/**
 * Abstract holder of static composable functions, so callers need no instance to use them.
 */
public abstract class VocabularyTakeawayCardsKt {
    /**
     * Shows a PhrasalVerbSection inside a shadowed container. The section, onCardSelect and
     * onAudioClick are passed unchanged to a ComposeScreenLambda variant 13, which the container
     * composes as its content.
     */
    public static final void VocabularyCardsSection(final PhrasalVerbSection takeaway, final Function1 onCardSelect, final Function1 onAudioClick, final boolean isVocabularyActive, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-664326893);
        // A parameter is compared only when the caller left its two bits clear. A changed takeaway
        // sets 4 and an equal one sets 2, so the four parameters own the bit pairs 2/4, 16/32,
        // 128/256 and 1024/2048.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(takeaway) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(onCardSelect) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(onAudioClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedBoolean(isVocabularyActive) ? 2048 : 1024;
        }
        // The mask 1171 keeps bit 0 plus the low bit of each pair, and the result equals 1170 only
        // when every pair reads unchanged. For example, a new onAudioClick instance sets 256 with
        // bit 128 clear, so the test differs and the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // Shifting right by 6 moves the isVocabularyActive pair from 1024/2048 to 16/32, the
            // slot of ShadowedContainer's second parameter. The trailing 5 sets bits 0 and 2,
            // matching the null and 0.0f placeholders passed for the first and third parameters.
            GeneralTakeawayCardsKt.ShadowedContainer(null, isVocabularyActive, 0.0f, ComposableLambdas.rememberComposableLambda(895762125, new ComposeScreenLambda(takeaway, onCardSelect, onAudioClick, (byte) 13), composerImpl), composerImpl, ((dirty >> 6) & 112) | 3072, 5);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, its block re-invokes this function with the caller's original
        // changed flags, not the computed dirty ones.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new VideoBackgroundLambda(takeaway, onCardSelect, onAudioClick, isVocabularyActive, changed, (byte) 16);
        }
    }

    /**
     * Draws a text label in a box whose modifier chain is wrapContentSize, then a 1-unit
     * LABEL_BORDER border with 12-unit corners, then paddings of 10 and 2 inside the border. The
     * text style is the CustomTypography consumed through CodecHolder.CODEC.
     */
    public static final void VocabularyLabel(final String text, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-905469317);
        // Unlike the other composables here, this one always compares the text, even when the
        // caller already supplied its bits, and ORs the result into changed.
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        // With a single parameter, the mask 3 and target 2 check only bit 0 and the unchanged bit
        // of the text slot.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier2 labelModifier = AppHelpers.padding(BorderModifiers.border(ModifierExtensions.wrapContentSize(ModifierCompanion.INSTANCE, 3), 1.0f, ColorConstants.LABEL_BORDER, CornerRadiusUtils.uniform(12.0f)), 10.0f, 2.0f);
            IntrinsicMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.CENTER, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = b.c(composerImpl, labelModifier);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = d.b;
            // The node is created on first insertion and reused on later compositions. The writes
            // that follow apply to the current node, so they must come after this step.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, composition locals, compound key hash and materialized modifier
            // are written to the node in this order, before the text child is emitted.
            ComposeNodeUpdater.set(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, d.g);
            ComposeNodeUpdater.applyUpdate(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materializedModifier, d.d);
            // dirty & 14 forwards the text slot's bits to basicText, whose first parameter is also
            // the text.
            Text.basicText(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).interDefaultPrimaryLightNormalText, composerImpl, dirty & 14, 0, 131070);
            // Pairs with startReusableNode, so the text is the box's only child.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new UpdateErrorLogger(text, changed, (byte) 9);
        }
    }

    /**
     * Shows one VocabularyEntry in a shadowed container. The content lambda receives an integer
     * state that starts at 0 and the Density2 value consumed from o.h.
     */
    public static final void VocabularyCardsStateful(final VocabularyEntry vocabularyItem, final boolean isActive, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1568604902);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(vocabularyItem) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedBoolean(isActive) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composerImpl.rememberedValue();
            // EMPTY marks a slot that was never written, so the integer state is built once. Later
            // runs reuse the same MutableIntState and keep whatever value the content lambda
            // stored in it.
            if (remembered == ComposerEmpty.EMPTY) {
                remembered = l.d(0);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableIntState mutableIntState = (MutableIntState) remembered;
            Density2 density2 = (Density2) composerImpl.consume(o.h);
            // isActive is the second parameter both here and in ShadowedContainer, so its 16/32
            // pair passes through unshifted as dirty & 112.
            GeneralTakeawayCardsKt.ShadowedContainer(null, isActive, 0.0f, ComposableLambdas.rememberComposableLambda(-1004171924, new ComposeScreenLambda(vocabularyItem, density2, mutableIntState, (byte) 12), composerImpl), composerImpl, (dirty & 112) | 3072, 5);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeBlock(vocabularyItem, isActive, changed, (byte) 4);
        }
    }

    /**
     * Renders a 20-unit star animation whose play state is held in two remembered flags, both
     * starting false. The animation is asked to play only while the first flag is true and the
     * second false. One effect, keyed on isActive, receives both flags; a second, keyed on the
     * current progress, receives the second flag and the stop progress; and the progress lambda
     * uses that flag, the stop progress and the progress state.
     */
    public static final void StarAnimation(final int changed, Composer composer, final Modifier2 modifier, final boolean isActive) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(642432399);
        // The modifier slot's bits (6) are forced on and the modifier is never compared, so only
        // isActive (16/32) can change the outcome of the skip test 19 != 18.
        int dirty = changed | 6 | (composerImpl.changedBoolean(isActive) ? 32 : 16);
        Modifier2 resultModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            com.airbnb.lottie.compose.d compositionResult = com.airbnb.lottie.compose.a.f(new RawRes(R.raw.practice_star_lottie_anim), composerImpl);
            // While the composition is still null, the divisor falls back to 1, giving a stop
            // progress of 49.0. With a 98-frame composition it is 0.5.
            LottieComposition value = compositionResult.getValue();
            // Progress value that corresponds to frame 49 of the composition
            float stopProgress = 49.0f / (value != null ? value.getDurationFrames() : 1.0f);
            Object playingValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (playingValue == empty) {
                playingValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(playingValue);
            }
            MutableState mutableState = (MutableState) playingValue;
            Object finishedValue = composerImpl.rememberedValue();
            if (finishedValue == empty) {
                finishedValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(finishedValue);
            }
            MutableState mutableState2 = (MutableState) finishedValue;
            Boolean activeKey = isActive;
            // This is 1 only when the isActive pair reads 32 (changed), which forces a new start
            // effect even though a remembered one exists.
            int activeChanged = (dirty & 112) == 32 ? 1 : 0;
            Object startEffect = composerImpl.rememberedValue();
            if (activeChanged != 0 || startEffect == empty) {
                startEffect = new VocabularyTakeawayCardsKt$StarAnimation$1$1(isActive, mutableState, mutableState2, null);
                composerImpl.updateRememberedValue(startEffect);
            }
            // activeKey is the key passed with this effect, so the effect is tied to the current
            // isActive value.
            ComposeUtils2.launchedEffect(composerImpl, activeKey, (Function2) startEffect);
            // Playing is requested only while the first flag is true and the second is false. For
            // example, once the second flag becomes true the request turns false, even if the
            // first is still true.
            com.airbnb.lottie.compose.b progress = com.airbnb.lottie.compose.a.c(compositionResult.getValue(), (Boolean) mutableState.getValue() && !(Boolean) mutableState2.getValue(), false, null, 1.0f, 1, composerImpl, 920);
            Float progressKey = ((Number) progress.getValue()).floatValue();
            // The non-short-circuit | makes both comparisons run on every composition, so their
            // slot reads stay in step. The stop effect is rebuilt when either the progress state
            // object or stopProgress changes.
            boolean progressChanged = composerImpl.changed(progress) | composerImpl.changedFloat(stopProgress);
            Object stopEffect = composerImpl.rememberedValue();
            if (progressChanged || stopEffect == empty) {
                stopEffect = new VocabularyTakeawayCardsKt$StarAnimation$2$1(stopProgress, progress, mutableState2, null);
                composerImpl.updateRememberedValue(stopEffect);
            }
            // The key is the progress value read during this composition, so the stop effect is
            // tied to each new progress reading.
            ComposeUtils2.launchedEffect(composerImpl, progressKey, (Function2) stopEffect);
            LottieComposition value2 = compositionResult.getValue();
            boolean providerChanged = composerImpl.changedFloat(stopProgress) | composerImpl.changed(progress);
            Object progressProvider = composerImpl.rememberedValue();
            if (providerChanged || progressProvider == empty) {
                // Rebuilt on the same conditions as the stop effect, so the cached lambda always
                // captures the current stopProgress and progress state together with the
                // remembered finished flag.
                progressProvider = new YearMonthScrollAction(stopProgress, mutableState2, progress);
                composerImpl.updateRememberedValue(progressProvider);
            }
            Function0 progressFunction = (Function0) progressProvider;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            com.airbnb.lottie.compose.a.b(value2, progressFunction, ModifierExtensions.size(companion, 20.0f), false, false, false, false, null, false, null, null, false, false, null, null, false, composerImpl, 0, 0, 131064);
            // After a full run the restart block receives ModifierCompanion.INSTANCE; after a skip
            // it keeps the caller's modifier.
            resultModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda(resultModifier, isActive, changed, (byte) 6);
        }
    }

    /**
     * Wraps a TipEntity in a shadowed container, building its content through DispatchLambda2
     * variant 29. As in VocabularyCardsStateful, isActive is forwarded unshifted.
     */
    public static final void VocabularyTakeawayContent(final TipEntity tipEntity, final boolean isActive, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1505595442);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(tipEntity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedBoolean(isActive) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            GeneralTakeawayCardsKt.ShadowedContainer(null, isActive, 0.0f, ComposableLambdas.rememberComposableLambda(-1031818568, new DispatchLambda2(tipEntity, (byte) 29), composerImpl), composerImpl, (dirty & 112) | 3072, 5);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeBlock(tipEntity, isActive, changed, (byte) 3);
        }
    }

    /**
     * The largest card, with eleven parameters spread over two changed words. Ten use changed,
     * with pairs running from 2/4 up to 268435456/536870912, and initLoadingState uses the first
     * pair of changed1. Every parameter except isActive goes into a TakeawayCardComposable content
     * lambda.
     */
    public static final void VocabularyTakeaway(StateHolder6 vocabularyState, FillMissingWordsEntity fillMissingWordsEntity, final String takeawayId, final boolean isActive, final Function1 onPositiveButtonClick, final Function1 onNegativeButtonClick, final Function0 onDismiss, Function1 onCardSelect, final Function1 onAudioClick, boolean showButtons, StateHolder6 initLoadingState, Composer composer, int changed, int changed1) {
        int dirty;
        int dirty1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(10299892);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(vocabularyState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(fillMissingWordsEntity) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(takeawayId) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedBoolean(isActive) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onPositiveButtonClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onNegativeButtonClick) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onCardSelect) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onAudioClick) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(showButtons) ? 536870912 : 268435456;
        }
        // One 32-bit word holds ten pairs after bit 0, so the eleventh parameter starts a second
        // word at bits 2/4.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(initLoadingState) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // 306783379 is bit 0 plus the low bit of all ten pairs in the first word, so the first
        // test differs from 306783378 as soon as any parameter there changes. The second word is
        // checked separately, so a change to either word runs the body.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 3) != 2)) {
            // (dirty >> 6) & 112 moves the isActive pair from 1024/2048 down to 16/32, the slot of
            // ShadowedContainer's second parameter.
            GeneralTakeawayCardsKt.ShadowedContainer(null, isActive, 0.0f, ComposableLambdas.rememberComposableLambda(-1574681042, new TakeawayCardComposable(fillMissingWordsEntity, vocabularyState, onCardSelect, takeawayId, onAudioClick, showButtons, onPositiveButtonClick, onNegativeButtonClick, onDismiss, initLoadingState, (byte) 1), composerImpl), composerImpl, (dirty >> 6) & 112 | 3072, 5);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures both original flag words, so a restart recomputes every
            // comparison from them.
            scope.block = new VocabularyTakeawayRecomposeLambda(vocabularyState, fillMissingWordsEntity, takeawayId, isActive, onPositiveButtonClick, onNegativeButtonClick, onDismiss, onCardSelect, onAudioClick, showButtons, initLoadingState, changed, changed1);
        }
    }
}
