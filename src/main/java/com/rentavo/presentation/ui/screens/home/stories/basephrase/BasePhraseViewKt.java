/*
 * Builds a story phrase screen in Jetpack Compose: a main Lottie animation chosen by raw resource
 * id, a fixed stars Lottie animation behind it, four star images for two specific resources, and a
 * quoted text block below that fades by alpha. BasePhraseView owns the shared state: four boolean
 * states and one float target, each created once and remembered across recompositions. It hands
 * isLottiePlaying to the main animation, isStarsPlaying to the stars animation and isTextVisible
 * to the text, and wraps these flags with showStars and the caller's callback into the main
 * animation's end handler. Each composable here follows the same sequence: fold argument changes
 * into flag bits, skip when nothing changed, otherwise remember values, emit UI and register a
 * restart block.
 */
package com.rentavo.presentation.ui.screens.home.stories.basephrase;

import androidx.compose.runtime.l;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.unit.LayoutDirection;

import com.airbnb.lottie.compose.b;
import com.airbnb.lottie.compose.d;
import com.rentavo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentHolder;
import unnamed.AlphaAnimatable;
import unnamed.AppSessionTracker;
import unnamed.ArrangementConstants;
import unnamed.AsyncResultBase;
import unnamed.AudioIds;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.ClipModifiers;
import unnamed.ColorSpace2;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnWeight;
import unnamed.ComposableLambda4;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CompositionLocalProvider;
import unnamed.HorizontalBias;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.LambdaFactory;
import unnamed.LottieComposition;
import unnamed.LottieFrameLambda;
import unnamed.LottieRecomposeBlock;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableState;
import unnamed.NodeHelpers;
import unnamed.PaddingModifiers;
import unnamed.PainterResolver;
import unnamed.PairMemo;
import unnamed.PhraseViewAction;
import unnamed.RawRes;
import unnamed.RecomposeBlock;
import unnamed.RecomposeScope;
import unnamed.StarsRecomposeBlock;
import unnamed.StateHolder6;
import unnamed.TextStyle;
import unnamed.UiUtils;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimationConstants;

/**
 * All members are static composables, and the class is abstract, so it is never instantiated.
 */
public abstract class BasePhraseViewKt {
    /**
     * Draws the Lottie animation for resId while isPlayable holds true, and runs an effect built
     * from isPlayable, the progress holder and onAnimationEnd. The modifier is forwarded to the
     * drawing call.
     */
    public static final void BasePhraseLottieAnimation(int resId, int changed, Composer composer, Modifier2 modifier,
            MutableState isPlayable, Function0 onAnimationEnd) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(247061014);
        int i2;
        // Each argument owns a 3-bit slot in the flags: resId uses mask 6, isPlayable 0x30,
        // onAnimationEnd 0x180 and modifier 0xc00. A slot the caller left at zero is filled here,
        // with the high bit for changed and the low bit for same. For example, a changed resId
        // adds 4 and an unchanged one adds 2.
        if ((changed & 6) == 0) {
            i2 = (composerImpl.changed(resId) ? 4 : 2) | changed;
        } else {
            i2 = changed;
        }
        if ((changed & 0x30) == 0) {
            i2 |= composerImpl.changed(isPlayable) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i2 |= composerImpl.changedInstance(onAnimationEnd) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i2 |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // The body is skipped only when bit 0 is clear and every slot reports same. If all four
        // are unchanged, i2 is 2|16|128|1024 = 1170 and the masked value equals 1170, so the body
        // is skipped. A changed isPlayable puts 32 in place of 16, giving 1154, and the body runs.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            d composition = com.airbnb.lottie.compose.a.f(new RawRes(resId), composerImpl);
            b progress = com.airbnb.lottie.compose.a.c(composition.getValue(), (Boolean) isPlayable.getValue(), false,
                    null, 0.0F, 0, composerImpl, 1020);
            float floatValue = ((Number) progress.getValue()).floatValue();
            // The composer returns this sentinel from rememberedValue() for a slot that has no
            // stored value yet. Each remember below tests against it to create the value exactly
            // once.
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            // The animation is only drawn once it has started playing
            if (floatValue > 0.0F) {
                // Both branches open a replaceable group, and the else branch leaves its group
                // empty. This keeps the slot layout consistent whichever branch runs when progress
                // crosses zero.
                composerImpl.startReplaceableGroup(-1378848011);
                LottieComposition value = composition.getValue();
                boolean progressChanged = composerImpl.changed(progress);
                Object rememberedValue = composerImpl.rememberedValue();
                // The frame lambda passed to the drawing call is rebuilt only when the progress
                // holder itself changes, not on each new progress value.
                if (progressChanged || rememberedValue == empty) {
                    rememberedValue = new LottieFrameLambda(progress, (byte) 1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // The modifier's slot moves from bits 10-12 down to bits 7-9 to match its third
                // position in the drawing call. For example, a changed modifier sets 2048, and
                // 2048 >> 3 = 256 lies within 0x380.
                com.airbnb.lottie.compose.a.b(value, (Function0) rememberedValue, modifier, false, false, false, false,
                        null, false, null, null, false, false, null, null, false, composerImpl, i2 >> 3 & 0x380, 0,
                        131064);
                composerImpl.endReplaceableGroup(false);
            } else {
                // This empty group stands in for the drawing call while progress is 0, so nothing
                // is drawn until playback has advanced.
                composerImpl.startReplaceableGroup(-1378702900);
                composerImpl.endReplaceableGroup(false);
            }
            // The effect is keyed on the current progress float, so each new progress value is
            // treated as a new key.
            Float f = ((Number) progress.getValue()).floatValue();
            // The effect lambda is rebuilt when the caller marks isPlayable changed (slot value
            // 32) or onAnimationEnd changed (256), or when the progress holder differs from the
            // one stored.
            boolean invalid = (i2 & 0x70) == 32 | composerImpl.changed(progress) | (i2 & 0x380) == 256;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new BasePhraseViewKt$BasePhraseLottieAnimation$2$1(null, isPlayable, progress,
                        onAnimationEnd);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ComposeUtils2.effect(composerImpl, f, (Function2) rememberedValue2);
        } else {
            // When skipping, the composer jumps past this group and keeps what was emitted last
            // time.
            composerImpl.skipToGroupEnd();
        }
        // When a restart scope is returned, its update block stores the same arguments and the
        // caller's original flags for a later re-run.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LottieRecomposeBlock(resId, isPlayable, onAnimationEnd, modifier,
                    changed);
        }
    }

    /**
     * Works like BasePhraseLottieAnimation but always plays the stars resource and takes no end
     * callback. Its drawing modifier fills the available size and then goes through
     * offsetWithDefaults with 95.0F.
     */
    public static final void BasePhraseStarsLottieAnimation(int changed, Composer composer, Modifier2 modifier,
            MutableState isPlayable) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-159323250);
        int i1;
        if ((changed & 6) == 0) {
            i1 = changed | (composerImpl.changed(isPlayable) ? 4 : 2);
        } else {
            i1 = changed;
        }
        // Only two slots exist here: isPlayable uses mask 6 (4 changed, 2 same) and modifier uses
        // 0x30 (32 changed, 16 same).
        int i2 = (changed & 0x30) == 0 ? i1 | (composerImpl.changed(modifier) ? 32 : 16) : i1;
        // Skips when bit 0 is clear and both slots report same, i.e. when 2|16 = 18 matches the
        // masked bits.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            d composition = com.airbnb.lottie.compose.a.f(new RawRes(R.raw.story_stars_base_phrase), composerImpl);
            b progress = com.airbnb.lottie.compose.a.c(composition.getValue(), (Boolean) isPlayable.getValue(), false,
                    null, 0.0F, 0, composerImpl, 1020);
            float floatValue = ((Number) progress.getValue()).floatValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (floatValue > 0.0F) {
                composerImpl.startReplaceableGroup(-459690021);
                LottieComposition value = composition.getValue();
                boolean progressChanged = composerImpl.changed(progress);
                Object rememberedValue = composerImpl.rememberedValue();
                if (progressChanged || rememberedValue == empty) {
                    rememberedValue = new LottieFrameLambda(progress, (byte) 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // The drawing flags are 0 here, so the drawing call compares its own arguments
                // rather than relying on this function's slots.
                com.airbnb.lottie.compose.a.b(value, (Function0) rememberedValue,
                        UiUtils.offsetWithDefaults(0.0F, ModifierExtensions.fillMaxSize(modifier, 1.0F), 95.0F, 1),
                        false, false, false, false, null, false, null, null, false, false, null, null, false,
                        composerImpl, 0, 0, 131064);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-459481484);
                composerImpl.endReplaceableGroup(false);
            }
            Float f = ((Number) progress.getValue()).floatValue();
            // Rebuilds the effect lambda when the progress holder changes or the caller marks
            // isPlayable changed (slot value 4).
            boolean invalid = composerImpl.changed(progress) | (i2 & 0xe) == 4;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new BasePhraseViewKt$BasePhraseStarsLottieAnimation$2$1(isPlayable, progress, null);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ComposeUtils2.effect(composerImpl, f, (Function2) rememberedValue2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new StarsRecomposeBlock(isPlayable, modifier, changed);
        }
    }

    /**
     * Lays out a full-size column: a weighted box holding the stars animation, the main animation
     * and optional star images, followed by a weighted text area. The remembered slots below must
     * keep their order and count, because slots are matched by position on each recomposition.
     */
    public static final void BasePhraseView(int resId, String str, TextStyle textStyle, Function0 function,
            Modifier2 modifier, Composer composer, int changed) {
        BoxAlignment bottomEnd = AlignmentHolder.BOTTOM_END;
        BoxAlignment bottomStart = AlignmentHolder.BOTTOM_START;
        BoxAlignment topEnd = AlignmentHolder.TOP_END;
        BoxAlignment topStart = AlignmentHolder.TOP_START;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(760713928);
        // The flags for resId, str, textStyle and function are ORed in unconditionally, whatever
        // the caller already set. The modifier's slot (bits 13-15) is taken only from the caller's
        // flags.
        int i3 = changed | (composerImpl.changed(resId) ? 4 : 2) | (composerImpl.changed(str) ? 32 : 16)
                | (composerImpl.changed(textStyle) ? 256 : 128) | (composerImpl.changedInstance(function) ? 2048 : 1024);
        // The mask 0x2493 covers bit 0 and the same bit of all five slots. The body is skipped
        // only for 2|16|128|1024|8192 = 9362, meaning every argument, modifier included, reports
        // same.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 0x2493) != 9362)) {
            // First of four boolean states, all starting false: isLottiePlaying, isStarsPlaying,
            // isTextVisible and showStars, in that slot order.
            Object rememberedValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState isLottiePlaying = (MutableState) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            MutableState isStarsPlaying = (MutableState) rememberedValue2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            MutableState isTextVisible = (MutableState) rememberedValue3;
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            MutableState showStars = (MutableState) rememberedValue4;
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = l.c(0.0F);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            // The float target starts at 0.0F. The value built from it with a default-duration
            // tween is applied below as the alpha of every star image.
            AlphaAnimatable starsScaleTarget = (AlphaAnimatable) rememberedValue5;
            StateHolder6 starsScale = androidx.compose.animation.core.b.b(starsScaleTarget.getFloatValue(),
                    AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, ColorSpace2.EASING), "", null, composerImpl, 3072, 20);
            Object showStarsValue = showStars.getValue();
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (rememberedValue6 == empty) {
                rememberedValue6 = new BasePhraseViewKt$BasePhraseView$1$1(null, showStars, starsScaleTarget);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            // Re-keyed whenever showStars changes value. The effect lambda is built once and holds
            // showStars and starsScaleTarget.
            ComposeUtils2.effect(composerImpl, showStarsValue, (Function2) rememberedValue6);
            // Emits the outer column node by hand: top arrangement, horizontally centred, filling
            // the size of the caller's modifier.
            Modifier2 columnModifier = ModifierExtensions.fillMaxSize(modifier, 1.0F);
            HorizontalBias centerHorizontally = AlignmentHolder.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy columnPolicy = PairMemo.rememberPair(ArrangementConstants.TOP, centerHorizontally,
                    composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContext = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            Function0 constructor = androidx.compose.ui.node.d.b;
            // On first composition the node is created with the layout-node constructor; later
            // passes reuse the existing node. The measure policy, composition locals, key hash and
            // modifier are then set on it.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, compositionContext, setCompositionLocals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 reconcile = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.reconcile(composerImpl, reconcile);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The box takes the full width and a weight of 1.0F inside the column, with padding
            // values 10, 50, 10 and 25.
            Modifier2 boxModifier = PaddingModifiers.padding(
                    ColumnWeight.weight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 1.0F), 10.0F, 50.0F,
                    10.0F, 25.0F);
            // Children of the box are centred by default. The star images further down override
            // this with their own corner alignment.
            IntrinsicMeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.CENTER, false);
            int hashCode1 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContext1 = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized1 = androidx.compose.ui.b.c(composerImpl, boxModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, compositionContext1, setCompositionLocals);
            NodeHelpers.setKeyHashAndReconcile(hashCode1, composerImpl, setKeyHash, composerImpl, reconcile);
            ComposeNodeUpdater.set(composerImpl, materialized1, setModifier);
            // Passing 54 sets the isPlayable slot to 6 and the modifier slot to 48. Both slots are
            // then non-zero, so the stars animation skips its own changed() checks for them.
            BasePhraseStarsLottieAnimation(54, composerImpl, modifier, isStarsPlaying);
            // True when the caller marked function changed (slot value 2048). This forces a new
            // end handler so it never holds a stale callback.
            boolean functionChanged = (i3 & 0x1c00) == 2048;
            Object rememberedValue7 = composerImpl.rememberedValue();
            if (functionChanged || rememberedValue7 == empty) {
                rememberedValue7 = new PhraseViewAction(isTextVisible, isStarsPlaying, showStars, function, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            Function0 onLottieEnd = (Function0) rememberedValue7;
            // Forwards resId's slot bits and sets 0x30 for isPlayable. The modifier and
            // onLottieEnd slots stay 0, so the callee compares them itself.
            BasePhraseLottieAnimation(resId, i3 & 0xe | 0x30, composerImpl,
                    ModifierExtensions.fillMaxSize(modifier, 1.0F), isLottiePlaying, onLottieEnd);
            ClipModifiers clipModifiers = ClipModifiers.INSTANCE;
            // Decorative stars placed around the animation for some story types
            if (resId == R.raw.story_impressive_word) {
                composerImpl.startReplaceableGroup(1192286832);
                // Each star is aligned to a box corner, shifted by an offset, sized and given a
                // vertical offset. Its alpha is read from starsScale on every recomposition, so
                // all four stars fade together.
                AsyncResultBase.Image(PainterResolver.resolve(R.drawable.ic_star, composerImpl, 0),
                        AlphaKt.alpha(AudioIds.verticalOffset(ModifierExtensions.size(
                                UiUtils.offset(clipModifiers.align(modifierCompanion, topStart), 10.0F, -20.0F), 52.0F),
                                -17.0F), ((Number) starsScale.getValue()).floatValue()),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                AsyncResultBase.Image(PainterResolver.resolve(R.drawable.ic_star, composerImpl, 0),
                        AlphaKt.alpha(AudioIds.verticalOffset(ModifierExtensions.size(
                                UiUtils.offsetWithDefaults(0.0F, clipModifiers.align(modifierCompanion, topEnd), 20.0F,
                                        1), 26.0F), 19.0F), ((Number) starsScale.getValue()).floatValue()),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                AsyncResultBase.Image(PainterResolver.resolve(R.drawable.ic_star, composerImpl, 0),
                        AlphaKt.alpha(AudioIds.verticalOffset(ModifierExtensions.size(
                                UiUtils.offsetWithDefaults(0.0F, clipModifiers.align(modifierCompanion, bottomStart),
                                        20.0F, 1), 52.0F), 11.0F), ((Number) starsScale.getValue()).floatValue()),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                AsyncResultBase.Image(PainterResolver.resolve(R.drawable.ic_star, composerImpl, 0),
                        AlphaKt.alpha(AudioIds.verticalOffset(ModifierExtensions.size(
                                UiUtils.offset(clipModifiers.align(modifierCompanion, bottomEnd), -20.0F, -10.0F),
                                35.0F), 16.0F), ((Number) starsScale.getValue()).floatValue()),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1193922454);
                composerImpl.endReplaceableGroup(false);
            }
            // Uses the same four-star pattern for the other resource with different corner offsets
            // and sizes. For any other resId, both checks open only empty groups.
            if (resId == R.raw.story_perfect_response) {
                composerImpl.startReplaceableGroup(1194040471);
                AsyncResultBase.Image(PainterResolver.resolve(R.drawable.ic_star, composerImpl, 0),
                        AlphaKt.alpha(AudioIds.verticalOffset(ModifierExtensions.size(
                                UiUtils.offset(clipModifiers.align(modifierCompanion, topStart), 35.0F, 40.0F), 26.0F),
                                19.0F), ((Number) starsScale.getValue()).floatValue()),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                AsyncResultBase.Image(PainterResolver.resolve(R.drawable.ic_star, composerImpl, 0),
                        AlphaKt.alpha(AudioIds.verticalOffset(ModifierExtensions.size(
                                UiUtils.offset(clipModifiers.align(modifierCompanion, topEnd), -25.0F, 60.0F), 52.0F),
                                -17.0F), ((Number) starsScale.getValue()).floatValue()),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                AsyncResultBase.Image(PainterResolver.resolve(R.drawable.ic_star, composerImpl, 0),
                        AlphaKt.alpha(AudioIds.verticalOffset(ModifierExtensions.size(
                                UiUtils.offset(clipModifiers.align(modifierCompanion, bottomEnd), -15.0F, 20.0F),
                                52.0F), 11.0F), ((Number) starsScale.getValue()).floatValue()),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                AsyncResultBase.Image(PainterResolver.resolve(R.drawable.ic_star, composerImpl, 0),
                        AlphaKt.alpha(AudioIds.verticalOffset(ModifierExtensions.size(
                                UiUtils.offset(clipModifiers.align(modifierCompanion, bottomStart), -25.0F, -10.0F),
                                35.0F), 16.0F), ((Number) starsScale.getValue()).floatValue()),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1195700118);
                composerImpl.endReplaceableGroup(false);
            }
            // Closes the box node group, so everything emitted from here on belongs to the column.
            composerImpl.endReplaceableGroup(true);
            // The text area also gets a weight of 1.0F, matching the box above it in the column.
            Modifier2 textModifier = ColumnWeight.weight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 1.0F);
            // Shifting by 3 moves str's slot from bits 4-6 to 1-3 and textStyle's slot from bits
            // 7-9 to 4-6, matching their positions in the callee. The value 0x180 fills the slot
            // for isTextVisible, and the modifier slot stays 0.
            int i5 = i3 >> 3;
            TextWithQuotesAnimatedView(str, textStyle, isTextVisible, textModifier, composerImpl,
                    i5 & 0xe | 0x180 | i5 & 0x70);
            // Closes the column node group that was opened at the start.
            composerImpl.endReplaceableGroup(true);
            Unit unit = Unit.INSTANCE;
            // Keyed on Unit, whose value never changes, so this effect is not relaunched by
            // recomposition. Its lambda is created once with isLottiePlaying.
            Object rememberedValue8 = composerImpl.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = new BasePhraseViewKt$BasePhraseView$3$1(isLottiePlaying, null);
                composerImpl.updateRememberedValue(rememberedValue8);
            }
            ComposeUtils2.effect(composerImpl, unit, (Function2) rememberedValue8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new RecomposeBlock(resId, str, textStyle, function, modifier, changed);
        }
    }

    /**
     * Renders str with textStyle at an animated alpha that starts at 0.0F. The animatable
     * argument's value keys an effect that holds alphaTarget.
     */
    public static final void TextWithQuotesAnimatedView(String str, TextStyle textStyle, StateHolder6 animatable,
            Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-359943153);
        int i;
        if ((changed & 6) == 0) {
            i = (composerImpl.changed(str) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 0x30) == 0) {
            i |= composerImpl.changed(textStyle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            i |= composerImpl.changed(animatable) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            i |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // Uses the same four-slot skip test as BasePhraseLottieAnimation: all slots same gives
        // 1170, and the body is skipped.
        if (composerImpl.shouldExecute(i & 1, (i & 0x493) != 1170)) {
            Object rememberedValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = l.c(0.0F);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // The alpha target is remembered once and starts at 0.0F, so the text is transparent
            // until something changes the target.
            AlphaAnimatable alphaTarget = (AlphaAnimatable) rememberedValue;
            // The alpha value is built from the target's current float with a default-duration
            // fast-out-slow-in tween, and is passed into the text lambda below.
            StateHolder6 alpha = androidx.compose.animation.core.b.b(alphaTarget.getFloatValue(),
                    AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, EasingKt.getFastOutSlowInEasing()), "", null, composerImpl, 3120, 20);
            Object value = animatable.getValue();
            // Rebuilds the effect lambda only when the caller marks animatable changed (slot value
            // 256). An unflagged new holder keeps the old lambda.
            boolean animatableChanged = (i & 0x380) == 256;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (animatableChanged || rememberedValue2 == empty) {
                rememberedValue2 = new BasePhraseViewKt$TextWithQuotesAnimatedView$1$1(animatable, alphaTarget, null);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // Re-keyed on animatable's current value, so a change from false to true is treated as
            // a new key.
            ComposeUtils2.effect(composerImpl, value, (Function2) rememberedValue2);
            // The quoted text is always laid out left-to-right
            CompositionLocalProvider.provides(o.n.a(LayoutDirection.Ltr),
                    LambdaFactory.rememberComposableLambda(1215047503,
                            new ComposableLambda4(modifier, alpha, str, textStyle), composerImpl),
                    composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block stores the text arguments with tag 2 and the caller's original
            // flags.
            endRestartGroup.updateBlock = new RecomposeBlock(str, textStyle, animatable, modifier, changed, (byte) 2);
        }
    }
}
