/*
 * Composes animated reward views: achievement items played as Lottie animations, a score circle
 * with a canvas, a sparkle animation, a points animation and an animated counter. itemsView picks
 * a one-, two- or three-item layout by list size, and each layout places
 * achievementLottieAnimation calls. Each item's end callback is built around the flag that drives
 * the next item's play state, and the last one calls onTapOutside. scoreCircleView runs two
 * effects, draws on a canvas, fades in the message and embeds sparkleLottieAnimation. Every
 * function opens a restart group, builds a change-flag word, skips its body when nothing changed,
 * and then stores a restart block.
 */
package com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views;

import androidx.compose.runtime.l;

import com.airbnb.lottie.compose.d;
import com.rentavo.app.R;
import com.rentavo.presentation.ui.composeviews.animationUtils.AnimationUtilsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AchievementScopeBlock;
import unnamed.AlignmentHolder;
import unnamed.AnimatableFactory;
import unnamed.AnimatableLambda;
import unnamed.AnimatedVisibilityScopeBlock;
import unnamed.AppSessionTracker;
import unnamed.ArrangementConstants;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.BoxScopeImpl;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.LottieComposition;
import unnamed.LottieProgressLambda;
import unnamed.MeasurePolicy;
import unnamed.MiscUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableState;
import unnamed.OffsetLambda;
import unnamed.PaddingModifiers;
import unnamed.PairRemember;
import unnamed.RawRes;
import unnamed.RecomposeScope;
import unnamed.RotationModifiers;
import unnamed.RowMeasurePolicy;
import unnamed.ScreenContentLambda;
import unnamed.ShapeRadiusSpec;
import unnamed.SpeedSpec;
import unnamed.StarGemCounter;
import unnamed.StarsAndGemsScopeBlock;
import unnamed.StoryComposeLambda;
import unnamed.StoryWordAnimation;
import unnamed.UiContentLambda2;
import unnamed.VerticalAlignment;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.CanvasKt;

/**
 * Holds only static composable functions and declares no fields, so all state lives in the
 * composer's remembered slots and in the MutableState objects passed in.
 */
public abstract class LessonCompletedViewsKt2 {
    /**
     * Plays the Lottie composition for raw resource id i with the given modifier, driven by
     * isPlaying, and hands onAnimationEnd to an effect tied to the animation's progress. In the
     * flag word i2, parameter slots take three bits each in the order id, modifier, isPlaying,
     * onAnimationEnd: bits 1–3, 4–6, 7–9 and 10–12.
     */
    public static final void achievementLottieAnimation(int i, int i2, Composer composer, Modifier2 modifier, MutableState isPlaying, Function0 onAnimationEnd) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1335617539);
        int i3;
        // When a slot's bits are clear, the caller does not know whether the value changed, so the
        // composer compares it here. A result of 4 in the slot means changed and 2 means
        // unchanged.
        if ((i2 & 6) == 0) {
            i3 = (composerImpl.changed(i) ? 4 : 2) | i2;
        }
        else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerImpl.changed(isPlaying) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composerImpl.changedInstance(onAnimationEnd) ? 2048 : 1024;
        }
        // 1171 selects bit 0 plus the low bit of each of the four slots. The body is skipped only
        // when the masked value is 1170, meaning every slot reads unchanged or static, and bit 0
        // does not force a run.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            d compositionResult = com.airbnb.lottie.compose.a.f(new RawRes(i), composerImpl);
            // The composition value read here may not be ready yet. Reading isPlaying.getValue()
            // during composition ties this scope to that state, so a change in the flag reaches
            // the animation.
            com.airbnb.lottie.compose.b animateLottieCompositionAsState = com.airbnb.lottie.compose.a.c(compositionResult.getValue(), (Boolean) isPlaying.getValue(), false, new SpeedSpec(0.7F), 1.5F, 1, composerImpl, 908);
            LottieComposition value = compositionResult.getValue();
            boolean changed = composerImpl.changed(animateLottieCompositionAsState);
            Object obj = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.Empty;
            // The progress provider is rebuilt only when the animation state object itself
            // differs, so the Lottie call gets the same lambda across ordinary recompositions.
            if (changed || obj == empty) {
                obj = new LottieProgressLambda(animateLottieCompositionAsState, (byte) 3);
                composerImpl.updateRememberedValue(obj);
            }
            // (i3 << 3) & 896 moves the modifier's slot from bits 4–6 to bits 7–9, the slot of the
            // callee's third argument, where the modifier is passed. For example, a changed flag
            // of 32 becomes 256.
            com.airbnb.lottie.compose.a.b(value, (Function0) obj, modifier, false, false, false, false, null, false, null, null, false, false, null, null, false, composerImpl, (i3 << 3) & 896, 0, 131064);
            // The effect is keyed on this progress float, so it is launched again each time the
            // progress value changes.
            Float valueOf = ((Number) animateLottieCompositionAsState.getValue()).floatValue();
            // The effect object is rebuilt when isPlaying's slot reads changed (256),
            // onAnimationEnd's slot reads changed (2048), or the animation state object differs.
            // Otherwise the remembered one is reused.
            boolean changed2 = ((i3 & 896) == 256) | composerImpl.changed(animateLottieCompositionAsState) | ((i3 & 7168) == 2048);
            Object obj2 = composerImpl.rememberedValue();
            if (changed2 || obj2 == empty) {
                obj2 = new MicroWinsViewKt$AchievementsLottieAnim$3$1(null, isPlaying, animateLottieCompositionAsState, onAnimationEnd);
                composerImpl.updateRememberedValue(obj2);
            }
            ComposeUtils2.launchedEffect(composerImpl, valueOf, (Function2) obj2);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block holds the same arguments and the caller's original flag word i2, not
        // the computed i3, so a recomposition of this scope makes its comparisons afresh.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AchievementScopeBlock(i, modifier, isPlaying, onAnimationEnd, i2);
        }
    }

    /**
     * Lays out up to three achievement animations. The first two sit in a row inside a box, and
     * the third is aligned in the box itself. The first plays on unscratchedAchievement, the
     * second on a local flag, and the third on a second local flag. Each end callback is built
     * around the flag of the next item, and the third's end calls onTapOutside.
     */
    public static final void threeItemsView(List list, Function0 onTapOutside, MutableState unscratchedAchievement, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(434995658);
        // group marker used to unwind the open groups on an early return
        final int i2;
        if (composerImpl.inserting) {
            i2 = -composerImpl.writer.parent;
        }
        else {
            i2 = composerImpl.reader.groupKey;
        }
        int i3 = i;
        if ((i & 6) == 0) {
            i3 |= composerImpl.changedInstance(list) ? 4 : 2;
        }
        // onTapOutside's slot is compared on every call, with no check of the incoming bits,
        // unlike the list and state slots.
        i3 |= composerImpl.changedInstance(onTapOutside) ? 32 : 16;
        if ((i & 384) == 0) {
            i3 |= composerImpl.changed(unscratchedAchievement) ? 256 : 128;
        }
        RecomposeScope endRestartGroup;
        // 147 covers bit 0 plus the low bits of the three slots. A masked value of 146 means all
        // three read unchanged or static.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            // Created once, starting false, this flag is the play state of the second animation
            // and the one the first animation's end callback wraps.
            Object rememberedValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.Empty;
            if (rememberedValue == empty) {
                rememberedValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            // This second flag, also false at first, is the play state of the third animation and
            // the one the second animation's end callback wraps.
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState2 = (MutableState) rememberedValue2;
            // The same alignment is reused below to place the third item inside this box.
            BoxAlignment alignment = AlignmentHolder.o;
            MeasurePolicy measurePolicy = BoxComposables.measurePolicy(alignment, false);
            int i12 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext q = composerImpl.compositionContext();
            ModifierCompanion companion = ModifierCompanion.Instance;
            Modifier2 rootModifier = androidx.compose.ui.b.c(composerImpl, companion);
            Function0 constructor = androidx.compose.ui.node.d.b;
            // A new layout node is created only while inserting. On later passes the existing node
            // is reused, and the setters below update its measure policy, context, key hash and
            // modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            }
            else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, measurePolicy, setMeasurePolicy);
            Function2 setCompositionContext = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, q, setCompositionContext);
            Integer valueOf = i12;
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, valueOf, setCompositeKeyHash);
            Function1 updateModifier = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.update(composerImpl, updateModifier);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, rootModifier, setModifier);
            composerImpl.startReplaceableGroup(-389915884);
            // Only the fourth value, 40, is non-zero, so the row gets 40 of padding on its bottom
            // edge and none elsewhere.
            Modifier2 f = PaddingModifiers.padding(companion, 0.0F, 0.0F, 0.0F, 40.0F, 7);
            VerticalAlignment r = AlignmentHolder.r;
            RowMeasurePolicy rowPolicy = PairRemember.rememberPair(ArrangementConstants.rowArrangement, r, composerImpl, 54);
            int i13 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext q2 = composerImpl.compositionContext();
            Modifier2 rootModifier2 = androidx.compose.ui.b.c(composerImpl, f);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            }
            else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, q2, setCompositionContext);
            // For the row, bindTwoComposables receives the key hash together with the key-hash
            // setter and the modifier updater that the box applied as two separate calls.
            MiscUtils.bindTwoComposables(i13, composerImpl, setCompositeKeyHash, composerImpl, updateModifier);
            ComposeNodeUpdater.set(composerImpl, rootModifier2, setModifier);
            composerImpl.startReplaceableGroup(-1011415891);
            // On an empty list, skipGroup(i2) unwinds the box, the row and both replaceable groups
            // opened above. The restart block is then stored with tag 6 instead of the normal tag
            // 1.
            Integer first = (Integer) CollectionsKt.firstOrNull(list);
            if (first == null) {
                composerImpl.skipGroup(i2);
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new StoryComposeLambda(list, onTapOutside, unscratchedAchievement, i, (byte) 6);
                }
                return;
            }
            int intValue = first;
            // The item is 110 wide and 70 high below a top padding of 33, tilted by -10. The
            // second row item differs only in its tilt of 15.
            Modifier2 a2 = RotationModifiers.rotate(ModifierExtensions.height(ModifierExtensions.width(PaddingModifiers.padding(companion, 0.0F, 33.0F, 0.0F, 0.0F, 13), 110.0F), 70.0F), -10.0F);
            // Remembered once with no keys, this end callback wraps mutableState, the flag that
            // drives the second animation.
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new OffsetLambda(mutableState, (byte) 17);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            // i3 & 896 forwards the caller's unscratchedAchievement slot unchanged, because the
            // play state sits in bits 7–9 in both functions. 3072 fills both bits of the
            // end-callback slot, so the callee skips comparing the remembered callback.
            achievementLottieAnimation(intValue, i3 & 896 | 3072, composerImpl, a2, unscratchedAchievement, (Function0) rememberedValue3);
            // A one-item list leaves here after the first animation has been emitted, and its
            // restart block carries tag 7.
            Integer second = (Integer) CollectionsKt.firstOrNull(CollectionsKt.I(1, list));
            if (second == null) {
                composerImpl.skipGroup(i2);
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new StoryComposeLambda(list, onTapOutside, unscratchedAchievement, i, (byte) 7);
                }
                return;
            }
            int intValue2 = second;
            Modifier2 a3 = RotationModifiers.rotate(ModifierExtensions.height(ModifierExtensions.width(PaddingModifiers.padding(companion, 0.0F, 33.0F, 0.0F, 0.0F, 13), 110.0F), 70.0F), 15.0F);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == empty) {
                // This callback wraps mutableState2, the flag that drives the third animation, and
                // it is also remembered once.
                rememberedValue4 = new OffsetLambda(mutableState2, (byte) 18);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            // 3504 = 48 + 384 + 3072 marks the modifier, play state and end callback as static, so
            // the callee compares only the resource id.
            achievementLottieAnimation(intValue2, 3504, composerImpl, a3, mutableState, (Function0) rememberedValue4);
            // These two calls close the row's replaceable group and the row node, so the next item
            // is emitted directly into the box rather than the row.
            composerImpl.end(false);
            composerImpl.end(true);
            int i5 = ((Number) CollectionsKt.R(list)).intValue();
            Modifier2 f2 = PaddingModifiers.padding(ModifierExtensions.height(ModifierExtensions.width(companion, 110.0F), 70.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            // The third item is aligned within the box, padded 10 at the top and tilted by 5. i3
            // << 6 & 7168 moves onTapOutside's slot from bits 4–6 to bits 10–12, the callee's
            // end-callback slot, and 384 marks the remembered play state as static.
            achievementLottieAnimation(i5, i3 << 6 & 7168 | 384, composerImpl, RotationModifiers.rotate(BoxScopeImpl.instance.align(f2, alignment), 5.0F), mutableState2, onTapOutside);
            // These calls close the box's replaceable group and the box node, matching the opens
            // made before the row.
            composerImpl.end(false);
            composerImpl.end(true);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StoryComposeLambda(list, onTapOutside, unscratchedAchievement, i, (byte) 1);
        }
    }

    /**
     * Chooses a layout by list size: one, two or three items use the matching view. Any other
     * size, including an empty list, emits only an empty group and draws nothing.
     */
    public static final void itemsView(List list, Function0 onTapOutside, MutableState unscratchedAchievement, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1807843791);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= composerImpl.changedInstance(list) ? 4 : 2;
        }
        i2 |= composerImpl.changedInstance(onTapOutside) ? 32 : 16;
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(unscratchedAchievement) ? 256 : 128;
        }
        int i3 = i2;
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            // Each branch uses its own group key, so when the size changes between compositions
            // the old layout's slots are replaced rather than reused by the new one.
            switch (list.size()) {
                case 1:
                    composerImpl.startReplaceableGroup(-2123861618);
                    // i3 & 1022 keeps bits 1–9, the three parameter slots, and drops bit 0, the
                    // force bit that shouldExecute receives.
                    singleItemView(list, onTapOutside, unscratchedAchievement, composerImpl, i3 & 1022);
                    composerImpl.end(false);
                    break;
                case 2:
                    composerImpl.startReplaceableGroup(-2123864113);
                    twoItemsView(list, onTapOutside, unscratchedAchievement, composerImpl, i3 & 1022);
                    composerImpl.end(false);
                    break;
                case 3:
                    composerImpl.startReplaceableGroup(-2123866609);
                    threeItemsView(list, onTapOutside, unscratchedAchievement, composerImpl, i3 & 1022);
                    composerImpl.end(false);
                    break;
                default:
                    composerImpl.startReplaceableGroup(-1415134221);
                    composerImpl.end(false);
                    break;
            }
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StoryComposeLambda(list, onTapOutside, unscratchedAchievement, i, (byte) 0);
        }
    }

    /**
     * Shows one achievement animation in a box. It plays on unscratchedAchievement, and its end
     * calls onTapOutside directly, with no chained local flag.
     */
    public static final void singleItemView(List list, Function0 onTapOutside, MutableState unscratchedAchievement, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1202953642);
        // group marker used to unwind the open groups on an early return
        final int i2;
        if (composerImpl.inserting) {
            i2 = -composerImpl.writer.parent;
        }
        else {
            i2 = composerImpl.reader.groupKey;
        }
        int i3 = i;
        if ((i & 6) == 0) {
            i3 |= composerImpl.changedInstance(list) ? 4 : 2;
        }
        i3 |= composerImpl.changedInstance(onTapOutside) ? 32 : 16;
        if ((i & 384) == 0) {
            i3 |= composerImpl.changed(unscratchedAchievement) ? 256 : 128;
        }
        int i4 = i3;
        RecomposeScope endRestartGroup;
        if (composerImpl.shouldExecute(i4 & 1, (i4 & 147) != 146)) {
            MeasurePolicy measurePolicy = BoxComposables.measurePolicy(AlignmentHolder.i, false);
            int i5 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext q = composerImpl.compositionContext();
            ModifierCompanion companion = ModifierCompanion.Instance;
            Modifier2 rootModifier = androidx.compose.ui.b.c(composerImpl, companion);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            }
            else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, q, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, Integer.valueOf(i5), androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.update(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, rootModifier, androidx.compose.ui.node.d.d);
            composerImpl.startReplaceableGroup(1601313564);
            // An empty list exits here with restart tag 4 after unwinding the box and its group.
            // The normal path ends with tag 5.
            Integer num = (Integer) CollectionsKt.firstOrNull(list);
            if (num == null) {
                composerImpl.skipGroup(i2);
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new StoryComposeLambda(list, onTapOutside, unscratchedAchievement, i, (byte) 4);
                }
                return;
            }
            int intValue = num.intValue();
            // Same size, top padding and -10 tilt as the first item in the multi-item layouts.
            Modifier2 a2 = RotationModifiers.rotate(ModifierExtensions.height(ModifierExtensions.width(PaddingModifiers.padding(companion, 0.0F, 33.0F, 0.0F, 0.0F, 13), 110.0F), 70.0F), -10.0F);
            // i4 & 896 passes the play-state slot straight through. i4 << 6 & 7168 moves
            // onTapOutside's slot from bits 4–6 to bits 10–12, where the callee expects its end
            // callback.
            achievementLottieAnimation(intValue, i4 & 896 | i4 << 6 & 7168, composerImpl, a2, unscratchedAchievement, onTapOutside);
            composerImpl.end(false);
            composerImpl.end(true);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StoryComposeLambda(list, onTapOutside, unscratchedAchievement, i, (byte) 5);
        }
    }

    /**
     * Draws a 210-sized score circle. It runs two effects, one keyed on a value derived from
     * isVisible and one keyed on the score, draws a canvas from a shared animatable, fades in the
     * message when a local flag is set, and overlays the sparkle animation. Flag slots follow the
     * seven function arguments in order, from isVisible in bits 1–3 to onExtra in bits 19–21.
     */
    public static final void scoreCircleView(MutableState isVisible, String message, MutableState scoreState, Function0 onStart, Function0 onDone, Function0 onReset, Function0 onExtra, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2089335461);
        int i7;
        if ((i & 6) == 0) {
            i7 = (composerImpl.changed(isVisible) ? 4 : 2) | i;
        }
        else {
            i7 = i;
        }
        if ((i & 48) == 0) {
            i7 |= composerImpl.changed(message) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i7 |= composerImpl.changed(scoreState) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i7 |= composerImpl.changedInstance(onStart) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i7 |= composerImpl.changedInstance(onDone) ? 16384 : 8192;
        }
        // onReset always takes its default value here
        int i8 = i7 | 196608;
        if ((i & 1572864) == 0) {
            i8 |= composerImpl.changedInstance(onExtra) ? 1048576 : 524288;
        }
        Function0 function03;
        // 599187 is bit 0 plus the low bit of all seven slots. onReset's slot is always filled
        // with 3 (196608), so it counts as unchanged, and the body skips only when the other six
        // slots also read unchanged.
        if (composerImpl.shouldExecute(i8 & 1, (599187 & i8) != 599186)) {
            Object rememberedValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.Empty;
            if (rememberedValue == empty) {
                // The body never reads onReset. It passes this function, remembered once, to the
                // first effect instead.
                rememberedValue = new ShapeRadiusSpec((byte) 6);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 function05 = (Function0) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // mutableState gates the message fade-in below. mutableState2 is the sparkle
            // animation's play state. Both start false and are passed into the first effect.
            MutableState mutableState = (MutableState) rememberedValue2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            MutableState mutableState2 = (MutableState) rememberedValue3;
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == empty) {
                // Created once at 0.0, this value is shared by the first effect and the canvas
                // draw lambda.
                rememberedValue4 = AnimatableFactory.create(0.0F);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            androidx.compose.animation.core.a aVar = (androidx.compose.animation.core.a) rememberedValue4;
            int i9 = i8 & 14;
            Object rememberedValue5 = composerImpl.rememberedValue();
            // function06 is rebuilt when isVisible's slot reads changed (4). It is invoked right
            // away, and its result becomes the first effect's key.
            if (i9 == 4 || rememberedValue5 == empty) {
                rememberedValue5 = new OffsetLambda(isVisible, (byte) 25);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            Function0 function06 = (Function0) rememberedValue5;
            Object key = function06.invoke();
            int i10 = i8 & 896;
            // The first effect is rebuilt when scoreState, the animatable instance, function06,
            // onExtra or onDone is reported changed. Otherwise the remembered block is reused.
            boolean changed = (i10 == 256) | composerImpl.changedInstance(aVar) | composerImpl.changed(function06) | ((i8 & 458752) == 131072) | ((i8 & 3670016) == 1048576) | ((i8 & 57344) == 16384);
            Object obj = composerImpl.rememberedValue();
            if (changed || obj == empty) {
                obj = new ScoreCircleViewKt$ScoreCircleView$4$1(scoreState, aVar, function06, function05, mutableState2, onExtra, onDone, mutableState, null);
                composerImpl.updateRememberedValue(obj);
            }
            // The effect is keyed on the value returned by function06, so it restarts only when
            // that value differs from the previous composition.
            ComposeUtils2.launchedEffect(composerImpl, key, (Function2) obj);
            // The second effect is keyed on the score state's current value, so it is launched
            // again each time the score changes.
            Object num = scoreState.getValue();
            // This effect object is rebuilt when isVisible (4) or scoreState (256) reads changed,
            // or when function06 differs.
            boolean changed2 = (i9 == 4) | (i10 == 256) | composerImpl.changed(function06);
            Object obj2 = composerImpl.rememberedValue();
            if (changed2 || obj2 == empty) {
                obj2 = new ScoreCircleViewKt$ScoreCircleView$5$1(scoreState, isVisible, function06, null);
                composerImpl.updateRememberedValue(obj2);
            }
            ComposeUtils2.launchedEffect(composerImpl, num, (Function2) obj2);
            BoxAlignment alignment = AlignmentHolder.l;
            ModifierCompanion companion = ModifierCompanion.Instance;
            Modifier2 size = ModifierExtensions.size(companion, 210.0F);
            MeasurePolicy measurePolicy = BoxComposables.measurePolicy(alignment, false);
            int i12 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext q = composerImpl.compositionContext();
            Modifier2 rootModifier = androidx.compose.ui.b.c(composerImpl, size);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            }
            else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, q, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, Integer.valueOf(i12), androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.update(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, rootModifier, androidx.compose.ui.node.d.d);
            // 210 - max(18, 10) = 192, so the canvas is 18 smaller than the 210 box that holds it.
            Modifier2 q2 = ModifierExtensions.size(companion, 210.0F - Math.max(18.0F, 10.0F));
            boolean changed3 = composerImpl.changedInstance(aVar);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue6 == empty) {
                // The draw lambda is built around the animatable and rebuilt only when the
                // animatable instance changes.
                rememberedValue6 = new AnimatableLambda(aVar, (byte) 3);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            CanvasKt.Canvas(q2, (Function1) rememberedValue6, composerImpl, 6);
            // Reading mutableState during composition shows the fade-in once the flag turns true.
            // The two branches have separate group keys, so the message's slots are dropped when
            // the flag turns false.
            if ((Boolean) mutableState.getValue()) {
                composerImpl.startReplaceableGroup(-812652172);
                AnimationUtilsKt.initialFadeIn(0, ComposableLambdaKt.rememberComposableLambda(2090875716, true, new StoryWordAnimation(message, function06), composerImpl, 54), composerImpl, 48);
                composerImpl.end(false);
            }
            else {
                composerImpl.startReplaceableGroup(-811963135);
                composerImpl.end(false);
            }
            // i8 >> 3 & 896 moves onStart's slot from bits 10–12 to bits 7–9, the callee's
            // onSparkle slot. 3078 = 6 + 3072 marks the play state and the modifier as static.
            sparkleLottieAnimation(i8 >> 3 & 896 | 3078, composerImpl, ModifierExtensions.size(companion, 210.0F), mutableState2, onStart);
            composerImpl.end(true);
            function03 = function05;
        }
        else {
            composerImpl.skipToGroupEnd();
            function03 = onReset;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives the remembered function when the body ran, and the
            // incoming onReset when the body was skipped.
            endRestartGroup.block = new UiContentLambda2(isVisible, message, scoreState, onStart, onDone, function03, onExtra, i);
        }
    }

    /**
     * Plays the fixed sparkle resource, driven by isPlaying, and passes onSparkle to an effect
     * tied to progress. Flag slots in order are isPlaying, resource id, onSparkle and modifier,
     * even though the modifier is the third Java argument.
     */
    public static final void sparkleLottieAnimation(int i, Composer composer, Modifier2 modifier, MutableState isPlaying, Function0 onSparkle) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1992973377);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(isPlaying) ? 4 : 2) | i;
        }
        else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // The resource id is a constant, so this comparison normally reads unchanged, but it
            // still fills the second slot of the flag word.
            i2 |= composerImpl.changed(R.raw.animation_circle_sparkle) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(onSparkle) ? 256 : 128;
        }
        int i5 = (i & 3072) == 0 ? i2 | (composerImpl.changed(modifier) ? 2048 : 1024) : i2;
        if (composerImpl.shouldExecute(i5 & 1, (i5 & 1171) != 1170)) {
            Object rememberedValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.Empty;
            // A local flag, false at first, that is shared only with the effect below.
            if (rememberedValue == empty) {
                rememberedValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            d compositionResult = com.airbnb.lottie.compose.a.f(new RawRes(R.raw.animation_circle_sparkle), composerImpl);
            com.airbnb.lottie.compose.b animateLottieCompositionAsState = com.airbnb.lottie.compose.a.c(compositionResult.getValue(), (Boolean) isPlaying.getValue(), false, null, 1.0F, 1, composerImpl, 920);
            LottieComposition value = compositionResult.getValue();
            boolean changed = composerImpl.changed(animateLottieCompositionAsState);
            Object obj = composerImpl.rememberedValue();
            if (changed || obj == empty) {
                obj = new LottieProgressLambda(animateLottieCompositionAsState, (byte) 8);
                composerImpl.updateRememberedValue(obj);
            }
            // (i5 >> 3) & 896 moves the modifier's slot from bits 10–12 to bits 7–9, the callee's
            // modifier position.
            com.airbnb.lottie.compose.a.b(value, (Function0) obj, modifier, false, false, false, false, null, false, null, null, false, false, null, null, false, composerImpl, (i5 >> 3) & 896, 0, 131064);
            Float valueOf = ((Number) animateLottieCompositionAsState.getValue()).floatValue();
            // The effect object is rebuilt when the animation state object differs, onSparkle
            // reads changed (256), or isPlaying reads changed (4).
            boolean changed2 = composerImpl.changed(animateLottieCompositionAsState) | ((i5 & 896) == 256) | ((i5 & 14) == 4);
            Object obj2 = composerImpl.rememberedValue();
            if (changed2 || obj2 == empty) {
                obj2 = new ScoreCircleViewKt$SparkleLottieAnimation$2$1(null, mutableState, isPlaying, animateLottieCompositionAsState, onSparkle);
                composerImpl.updateRememberedValue(obj2);
            }
            ComposeUtils2.launchedEffect(composerImpl, valueOf, (Function2) obj2);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenContentLambda(isPlaying, onSparkle, modifier, i);
        }
    }

    /**
     * Plays the fixed points resource with the given modifier, driven by isPlaying, and has no
     * completion callback. Flag slots are the modifier in bits 1–3 and isPlaying in bits 4–6, so
     * masks 19 and 18 cover just two slots.
     */
    public static final void starsAndGemsLottieAnimation(int i, Composer composer, Modifier2 modifier, MutableState isPlaying) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(50411006);
        int i2;
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(modifier) ? 4 : 2);
        }
        else {
            i2 = i;
        }
        int i4 = (i & 48) == 0 ? i2 | (composerImpl.changed(isPlaying) ? 32 : 16) : i2;
        if (composerImpl.shouldExecute(i4 & 1, (i4 & 19) != 18)) {
            d compositionResult = com.airbnb.lottie.compose.a.f(new RawRes(R.raw.animation_points), composerImpl);
            com.airbnb.lottie.compose.b animateLottieCompositionAsState = com.airbnb.lottie.compose.a.c(compositionResult.getValue(), (Boolean) isPlaying.getValue(), false, null, 1.0F, 1, composerImpl, 920);
            LottieComposition value = compositionResult.getValue();
            boolean changed = composerImpl.changed(animateLottieCompositionAsState);
            Object obj = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.Empty;
            if (changed || obj == empty) {
                obj = new LottieProgressLambda(animateLottieCompositionAsState, (byte) 9);
                composerImpl.updateRememberedValue(obj);
            }
            // (i4 << 6) & 896 moves the modifier's slot from bits 1–3 to bits 7–9, the callee's
            // modifier position.
            com.airbnb.lottie.compose.a.b(value, (Function0) obj, modifier, false, false, false, false, null, false, null, null, false, false, null, null, false, composerImpl, (i4 << 6) & 896, 0, 131064);
            Float valueOf = ((Number) animateLottieCompositionAsState.getValue()).floatValue();
            // The effect object is rebuilt when the animation state object differs or isPlaying's
            // slot reads changed (32).
            boolean changed2 = composerImpl.changed(animateLottieCompositionAsState) | ((i4 & 112) == 32);
            Object obj2 = composerImpl.rememberedValue();
            if (changed2 || obj2 == empty) {
                obj2 = new StarsAndGemsViewKt$StarsAndGemsLottieAnimation$2$1(isPlaying, animateLottieCompositionAsState, null);
                composerImpl.updateRememberedValue(obj2);
            }
            ComposeUtils2.launchedEffect(composerImpl, valueOf, (Function2) obj2);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block carries tag 2 along with the modifier, the play state and the
            // original flag word.
            endRestartGroup.block = new StarsAndGemsScopeBlock(modifier, isPlaying, i, (byte) 2);
        }
    }

    /**
     * Shows a StarGemCounter built from i and i2 while isVisible holds true, animating its entry
     * and exit. Flag slots in order are modifier, i, i2 and isVisible.
     */
    public static final void animatedVisibilityView(Modifier2 modifier, int i, int i2, MutableState isVisible, Composer composer, int i3) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1432633016);
        int i4;
        if ((i3 & 6) == 0) {
            i4 = (composerImpl.changed(modifier) ? 4 : 2) | i3;
        }
        else {
            i4 = i3;
        }
        if ((i3 & 48) == 0) {
            i4 |= composerImpl.changed(i) ? 32 : 16;
        }
        if ((i3 & 384) == 0) {
            i4 |= composerImpl.changed(i2) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            i4 |= composerImpl.changed(isVisible) ? 2048 : 1024;
        }
        int i6 = i4;
        if (composerImpl.shouldExecute(i6 & 1, (i6 & 1171) != 1170)) {
            // (i6 << 3) & 112 moves the modifier's slot from bits 1–3 to bits 4–6, the second
            // argument. 196992 = 384 + 196608 marks the third argument, the transition, and the
            // sixth, the content lambda, as static.
            androidx.compose.animation.a.e((Boolean) isVisible.getValue(), modifier, androidx.compose.animation.i.b(null, 3).a(androidx.compose.animation.i.m(null, 3)), null, null, ComposableLambdaKt.rememberComposableLambda(332218224, true, new StarGemCounter(i, i2), composerImpl, 54), composerImpl, (i6 << 3) & 112 | 196992, 24);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AnimatedVisibilityScopeBlock(modifier, i, i2, isVisible, i3);
        }
    }

    /**
     * Shows two achievement animations in a row inside a box. The first plays on
     * unscratchedAchievement, and its end callback wraps a local flag that drives the second. The
     * second's end calls onTapOutside. Unlike the three-item layout, the row has no bottom
     * padding.
     */
    public static final void twoItemsView(List list, Function0 onTapOutside, MutableState unscratchedAchievement, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(889165567);
        // group marker used to unwind the open groups on an early return
        final int i3;
        if (composerImpl.inserting) {
            i3 = -composerImpl.writer.parent;
        }
        else {
            i3 = composerImpl.reader.groupKey;
        }
        int i5 = i;
        if ((i & 6) == 0) {
            i5 |= composerImpl.changedInstance(list) ? 4 : 2;
        }
        i5 |= composerImpl.changedInstance(onTapOutside) ? 32 : 16;
        if ((i & 384) == 0) {
            i5 |= composerImpl.changed(unscratchedAchievement) ? 256 : 128;
        }
        int i6 = i5;
        RecomposeScope endRestartGroup;
        if (composerImpl.shouldExecute(i6 & 1, (i6 & 147) != 146)) {
            Object rememberedValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.Empty;
            if (rememberedValue == empty) {
                rememberedValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Starts false and is created once; it is both the second item's play state and the
            // flag the first item's end callback wraps.
            MutableState mutableState = (MutableState) rememberedValue;
            MeasurePolicy measurePolicy = BoxComposables.measurePolicy(AlignmentHolder.i, false);
            int i7 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext q = composerImpl.compositionContext();
            ModifierCompanion companion = ModifierCompanion.Instance;
            Modifier2 rootModifier = androidx.compose.ui.b.c(composerImpl, companion);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            }
            else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, measurePolicy, setMeasurePolicy);
            Function2 setCompositionContext = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, q, setCompositionContext);
            Integer valueOf = i7;
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, valueOf, setCompositeKeyHash);
            Function1 updateModifier = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.update(composerImpl, updateModifier);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, rootModifier, setModifier);
            composerImpl.startReplaceableGroup(638845731);
            VerticalAlignment r = AlignmentHolder.r;
            RowMeasurePolicy rowPolicy = PairRemember.rememberPair(ArrangementConstants.rowArrangement, r, composerImpl, 54);
            int i8 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext q2 = composerImpl.compositionContext();
            Modifier2 rootModifier2 = androidx.compose.ui.b.c(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            }
            else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, q2, setCompositionContext);
            MiscUtils.bindTwoComposables(i8, composerImpl, setCompositeKeyHash, composerImpl, updateModifier);
            ComposeNodeUpdater.set(composerImpl, rootModifier2, setModifier);
            composerImpl.startReplaceableGroup(17359457);
            // An empty list exits here with restart tag 2 after unwinding the box, the row and
            // their groups. The normal exit uses tag 3.
            Integer num = (Integer) CollectionsKt.firstOrNull(list);
            if (num == null) {
                composerImpl.skipGroup(i3);
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new StoryComposeLambda(list, onTapOutside, unscratchedAchievement, i, (byte) 2);
                }
                return;
            }
            int intValue = num.intValue();
            Modifier2 a2 = RotationModifiers.rotate(ModifierExtensions.height(ModifierExtensions.width(PaddingModifiers.padding(companion, 0.0F, 33.0F, 0.0F, 0.0F, 13), 110.0F), 70.0F), -10.0F);
            Object obj2 = composerImpl.rememberedValue();
            if (obj2 == empty) {
                // Remembered once with no keys, this callback wraps mutableState, the second
                // item's play state.
                obj2 = new OffsetLambda(mutableState, (byte) 16);
                composerImpl.updateRememberedValue(obj2);
            }
            // i6 & 896 forwards the play-state slot from the same bits, and 3072 marks the
            // remembered callback as static.
            achievementLottieAnimation(intValue, i6 & 896 | 3072, composerImpl, a2, unscratchedAchievement, (Function0) obj2);
            int intValue1 = ((Number) CollectionsKt.R(list)).intValue();
            Modifier2 a3 = RotationModifiers.rotate(ModifierExtensions.height(ModifierExtensions.width(PaddingModifiers.padding(companion, 0.0F, 33.0F, 0.0F, 0.0F, 13), 110.0F), 70.0F), 15.0F);
            // 432 = 48 + 384 marks the modifier and play state as static. i6 << 6 & 7168 moves
            // onTapOutside from bits 4–6 into the callee's end-callback slot in bits 10–12.
            achievementLottieAnimation(intValue1, i6 << 6 & 7168 | 432, composerImpl, a3, mutableState, onTapOutside);
            // The four calls close, in order, the row's replaceable group, the row node, the box's
            // replaceable group and the box node.
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(false);
            composerImpl.end(true);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The normal restart block is tagged 3, while the empty-list path registers tag 2.
            endRestartGroup.block = new StoryComposeLambda(list, onTapOutside, unscratchedAchievement, i, (byte) 3);
        }
    }
}
