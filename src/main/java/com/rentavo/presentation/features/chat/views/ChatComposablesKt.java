/*
 * Builds the chat screen's Compose pieces: the toolbar with its title, progress and buttons, the
 * coachmark tooltip with its animation, the micro-win celebration animation, and the five-emoji
 * lesson feedback card. ChatToolbarState reads the observable fields of the screen state and turns
 * one view-action handler into seven remembered callbacks. It then hands off to
 * ChatToolbarContent, which derives flags from the chat mode and calls ChatToolbarLayout; that
 * lays out ChatProgressTitle (with AnimationContainer and AnimationView), LessonChallengesStatus
 * and the buttons. MicroWinChatAnimation keys MicroWinChatAnimationContent by message, and that
 * content drives MicroWinAnimationCanvas, while LessonFeedbackView renders a RotatingImage per
 * emoji. Every function opens a restart group, records per-parameter change bits in int words,
 * skips its body when all of them read unchanged, and leaves a restart block holding its
 * arguments.
 */
package com.rentavo.presentation.features.chat.views;

import androidx.compose.runtime.l;
import androidx.compose.ui.platform.o;
import androidx.datastore.preferences.protobuf.n;

import com.rentavo.app.R;
import com.rentavo.chat.model.ChatCoachmarkType;
import com.rentavo.chat.model.ChatMicroWinInfo$Type;
import com.rentavo.presentation.features.chat.ChatMode;
import com.rentavo.presentation.features.chat.views.chat.LessonChallengesAvailability;
import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi;
import com.rentavo.presentation.ui.composeviews.chip.ChallengesChipKt;

import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AbstractMutableIntState;
import unnamed.AlignmentHolder;
import unnamed.AlphaAnimatable;
import unnamed.AnimationComposition;
import unnamed.AnimationContainerLambda;
import unnamed.AppHelpers;
import unnamed.AppRuntimeHelper;
import unnamed.AppSessionTracker;
import unnamed.AppUtil;
import unnamed.AppUtils3;
import unnamed.AppUtils4;
import unnamed.AppUtils6;
import unnamed.ArrangementConstants;
import unnamed.AvatarStateUi;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.ChatActionLambda;
import unnamed.ChatBarComponents;
import unnamed.ChatContentLambda2;
import unnamed.ChatMicroWinInfo;
import unnamed.ChatProgressTitleLambda;
import unnamed.ChatScreenStateUi;
import unnamed.ChatViewContentLambda;
import unnamed.ChatViewInvoker2;
import unnamed.ClickLambda;
import unnamed.ClickableModifiers;
import unnamed.ClipModifiers;
import unnamed.CoachmarkAnimState;
import unnamed.CoachmarkData;
import unnamed.CoachmarkSwitchMap;
import unnamed.Codec;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ColorSpace2;
import unnamed.ColumnPolicy;
import unnamed.ComponentButtons;
import unnamed.ComposableLambda3;
import unnamed.ComposeLambda4;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.ConstraintScopeState;
import unnamed.ConstraintSetLambda;
import unnamed.CoroutineScope2;
import unnamed.CornerRadiusUtils;
import unnamed.CustomTypography;
import unnamed.Density2;
import unnamed.DensityOffsetLambda;
import unnamed.ErrorReporter;
import unnamed.EventCallbackInvoker;
import unnamed.FeedbackSelectLambda;
import unnamed.FixedPadding;
import unnamed.FloatMath;
import unnamed.HashUtils;
import unnamed.HorizontalBias;
import unnamed.ImageHolder;
import unnamed.IndexOverflowHelper;
import unnamed.IntConsumerThunk;
import unnamed.IntStateHolder;
import unnamed.InteractionTracker;
import unnamed.LayoutPolicy;
import unnamed.LessonFeedbackLambda;
import unnamed.LocalsMap;
import unnamed.LottieAnimationLambda;
import unnamed.LottieAnimationSpecHolder;
import unnamed.LottieClickLambda;
import unnamed.MicroWinAnim;
import unnamed.MicroWinCompositionLambda;
import unnamed.MicroWinSwitchMap;
import unnamed.MiscUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.MultiActionFunction2;
import unnamed.PaddingSpec;
import unnamed.PainterResolver;
import unnamed.PairMemo;
import unnamed.PairRemember;
import unnamed.RecomposeHandle;
import unnamed.RegexPatterns;
import unnamed.RotatingImageLambda;
import unnamed.RowPolicy;
import unnamed.ScreenContentLambda6;
import unnamed.SemanticsLambda;
import unnamed.SemanticsModifiers;
import unnamed.StateHolder6;
import unnamed.StringBuildUtilsKt;
import unnamed.SwitchLambda;
import unnamed.SwitchingFunction;
import unnamed.SystemInsets;
import unnamed.Text;
import unnamed.TextStyles;
import unnamed.ToolbarButtons;
import unnamed.TypographyStyle;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiNodeFactory;
import unnamed.UiUtils;
import unnamed.ValueState;
import unnamed.VerticalBias;
import unnamed.ViewCache;
import unnamed.WeightModifiers;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimationConstants;

/**
 * A holder of static composable functions only: it is abstract and has no fields, so all state
 * lives in the composer's remembered slots and in the holders created there.
 */
public abstract class ChatComposablesKt {
    /**
     * Row that places the progress animation at the given percentage by weighting spacers around it.
     */
    public static final void AnimationContainer(boolean playAnimation, Function0 onAnimationEnd, int progress,
            Modifier2 modifier, UiComposer composer, int changed) {
        // Each function casts the composer to UiComposerImpl and opens a restart group under a
        // fixed key. That group is closed by the endRestartGroup call at the end, and every start
        // and end call in between must pair up so the composer's groups stay in step.
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(695996941);
        int dirty;
        // Each parameter owns three bits of changed, starting at bit 1, and bit 0 is the force
        // flag. A zero slot means the caller did not know, so the value is compared here: 4 marks
        // it changed and 2 unchanged. For example, a new playAnimation writes binary 100 into slot
        // 0, so dirty gains 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedBoolean(playAnimation) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onAnimationEnd) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInt(progress) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedObject(modifier) ? 2048 : 1024;
        }
        // The body runs unless all four slots read unchanged. 0x493 keeps bit 0 and the low bit of
        // each slot, and 1170 (0x492) is the all-unchanged pattern with force clear. A changed
        // progress sets 256 instead of 128, so bit 7 drops out, the comparison fails and the row
        // is rebuilt.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The animation's 32 width is converted to whole pixels with the density obtained
            // through consume. That pixel size is both a reason to rebuild the weight effect and
            // an input to it.
            int animationSizePx = (int) ((Density2) composerImpl.consume(o.h)).toPx(32.0F);
            // rememberedValue returns ComposerEmpty.EMPTY the first time this slot is reached, and
            // only then is a holder built and stored, so later passes get the same instance. Two
            // integer holders are kept, both built from 0: the measured row width and the weight
            // the animation itself takes.
            Object rowWidthValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (rowWidthValue == empty) {
                rowWidthValue = l.d(0);
                composerImpl.updateRememberedValue(rowWidthValue);
            }
            IntStateHolder rowWidthHolder = (IntStateHolder) rowWidthValue;
            Object animationWeightValue = composerImpl.rememberedValue();
            if (animationWeightValue == empty) {
                animationWeightValue = l.d(0);
                composerImpl.updateRememberedValue(animationWeightValue);
            }
            IntStateHolder animationWeightHolder = (IntStateHolder) animationWeightValue;
            // Progress is coerced into 0..100 so the spacer weights below stay within one hundred
            // units. A stored weight below zero is treated as 0.
            float clampedProgress = FloatMath.coerceIn(progress, 0, 100);
            AbstractMutableIntState animationWeightState = (AbstractMutableIntState) animationWeightHolder;
            int weight = animationWeightState.getIntValue();
            float animationWeight = weight < 0 ? 0 : weight;
            AbstractMutableIntState rowWidthState = (AbstractMutableIntState) rowWidthHolder;
            Integer rowWidth = rowWidthState.getIntValue();
            // The weight effect is rebuilt when the pixel size changes and relaunched whenever the
            // stored row width changes, since rowWidth is its key. It receives both holders and
            // the size, and the weight left in animationWeightState feeds the spacer arithmetic on
            // the next pass.
            boolean sizeChanged = composerImpl.changedInt(animationSizePx);
            Object weightEffect = composerImpl.rememberedValue();
            if (sizeChanged || weightEffect == empty) {
                weightEffect = new ChatToolbarViewKt$AnimationContainerView$1$1(rowWidthState, animationWeightState,
                        animationSizePx, null);
                composerImpl.updateRememberedValue(weightEffect);
            }
            // The key is the boxed row width read just above, so the first launch uses width 0 and
            // each new measured width launches it again.
            ComposeUtils2.launchedEffect(composerImpl, rowWidth, (Function2) weightEffect);
            Modifier2 fullWidth = ModifierExtensions.fillMaxWidth(modifier, 1.0F);
            // The size listener is created once around rowWidthState and attached through
            // onSizeChanged on the full-width row. That is how a measured width reaches the holder
            // the effect is keyed on.
            Object sizeListener = composerImpl.rememberedValue();
            if (sizeListener == empty) {
                sizeListener = new SwitchingFunction(rowWidthState, (byte) 21);
                composerImpl.updateRememberedValue(sizeListener);
            }
            Modifier2 rowModifier = ModifierHelpers.onSizeChanged(fullWidth, (Function1) sizeListener);
            // The next lines emit the Row node by hand. The policy, current locals, compound key
            // hash and materialized modifier are set on the node in this order; a new node is
            // created only while inserting, and the existing one is reused otherwise. The same
            // sequence is used for the Box, Row and Column nodes further down.
            RowPolicy rowPolicy = PairRemember.rowPolicy(ArrangementConstants.start, AlignmentHolder.top, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.apply(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Below 75% the animation follows the progress, above it the animation is placed before it.
            if (clampedProgress < 75.0F) {
                composerImpl.startReplaceGroup(248892817);
                // Worked example with a weight of 6: progress 40 gives a spacer of 40, the
                // animation, then 100 − 40 − 6 = 54, and progress 0 skips the leading spacer. Each
                // branch uses its own replace-group key, so a present spacer and an absent one
                // never share slots.
                if (clampedProgress > 0.0F) {
                    composerImpl.startReplaceGroup(562219140);
                    ModifierHelpers.spacer(composerImpl, WeightModifiers.weight(modifierCompanion, clampedProgress));
                } else {
                    composerImpl.startReplaceGroup(248973169);
                }
                composerImpl.endGroup(false);
                // Only bits 1–6, the playAnimation and onAnimationEnd slots, are forwarded; they
                // line up with AnimationView's first two slots, and its modifier is passed as
                // null.
                AnimationView(dirty & 0x7e, composerImpl, null, onAnimationEnd, playAnimation);
                float remaining = 100.0F - clampedProgress - animationWeight;
                if (remaining > 0.0F) {
                    composerImpl.startReplaceGroup(562226179);
                    ModifierHelpers.spacer(composerImpl, WeightModifiers.weight(modifierCompanion, remaining));
                } else {
                    composerImpl.startReplaceGroup(249190417);
                }
                composerImpl.endGroup(false);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(249217573);
                // From 75 up, the animation's own weight is taken off the leading side instead.
                // Progress 90 with weight 6 gives 84, the animation, then a trailing 10. At 100
                // the trailing spacer is dropped, so the animation sits at the row's end.
                float leading = clampedProgress - animationWeight;
                if (leading > 0.0F) {
                    composerImpl.startReplaceGroup(562231618);
                    ModifierHelpers.spacer(composerImpl, WeightModifiers.weight(modifierCompanion, leading));
                } else {
                    composerImpl.startReplaceGroup(249358065);
                }
                composerImpl.endGroup(false);
                AnimationView(dirty & 0x7e, composerImpl, null, onAnimationEnd, playAnimation);
                float trailing = 100.0F - clampedProgress;
                if (trailing > 0.0F) {
                    composerImpl.startReplaceGroup(562238019);
                    ModifierHelpers.spacer(composerImpl, WeightModifiers.weight(modifierCompanion, trailing));
                } else {
                    composerImpl.startReplaceGroup(249557457);
                }
                composerImpl.endGroup(false);
                composerImpl.endGroup(false);
            }
            // endGroup(true) closes the Row node opened above; the endGroup(false) calls only
            // close replace groups.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block captures every argument and the original changed bits, so the composer
        // can rerun this function on its own when state it read changes.
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AnimationContainerLambda(playAnimation, onAnimationEnd, progress, modifier, changed);
        }
    }

    /**
     * Plays the progress animation resource at size 32. Its slots run playAnimation,
     * onAnimationEnd, modifier, which differs from the argument order. A local boolean holder
     * starting at false is what the progress call reads as its play flag. One effect, keyed on
     * playAnimation, receives that flag; a second, keyed on the animation's progress value,
     * receives onAnimationEnd. The modifier argument is not applied: the drawing uses a fresh size
     * modifier, and after a run the restart block is given ModifierCompanion.
     */
    public static final void AnimationView(int changed, UiComposer composer, Modifier2 modifier,
            Function0 onAnimationEnd, boolean playAnimation) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(118963045);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedBoolean(playAnimation) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 0x180 writes 3 into the modifier slot without comparing it. Bit 7 is therefore always
        // set, and the skip test on 0x93 (bits 0, 1, 4 and 7) depends only on the two real inputs;
        // 146 means both are unchanged.
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composerImpl.changedInstance(onAnimationEnd) ? 32 : 16) : dirty)
                | 0x180;
        Modifier2 restartModifier;
        if (composerImpl.shouldExecute(dirty1 & 1, (dirty1 & 0x93) != 146)) {
            com.airbnb.lottie.compose.d composition = com.airbnb.lottie.compose.a.f(
                    new LottieAnimationSpecHolder(R.raw.chat_progress_perfect_animation), composerImpl);
            // isPlaying is created once and starts false. Apart from the progress call it is given
            // only to the two effects below.
            Object isPlayingValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (isPlayingValue == empty) {
                isPlayingValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(isPlayingValue);
            }
            ValueState isPlaying = (ValueState) isPlayingValue;
            com.airbnb.lottie.compose.b progressState = com.airbnb.lottie.compose.a.c(composition.getValue(),
                    (Boolean) isPlaying.getValue(), false, null, 0.0F, 0, composerImpl, 1020);
            AnimationComposition value = composition.getValue();
            // The progress provider is rebuilt whenever the progress state object changes, so the
            // drawing call reads the current state and not an earlier one.
            boolean progressChanged = composerImpl.changedObject(progressState);
            Object progressProvider = composerImpl.rememberedValue();
            if (progressChanged || progressProvider == empty) {
                progressProvider = new LottieAnimationLambda(progressState, (byte) 0);
                composerImpl.updateRememberedValue(progressProvider);
            }
            Function0 progressFunction = (Function0) progressProvider;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            com.airbnb.lottie.compose.a.b(value, progressFunction, ModifierExtensions.size(modifierCompanion, 32.0F),
                    false, false, false, false, null, false, null, null, false, false, null, null, false,
                    composerImpl, 0, 0, 131064);
            Boolean playKey = playAnimation;
            // (dirty1 & 0xe) == 4 holds only when playAnimation was reported changed, and it
            // rebuilds the play effect. Since playAnimation is also the effect's key, the rebuilt
            // block is relaunched.
            boolean playChanged = (dirty1 & 0xe) == 4;
            Object playEffect = composerImpl.rememberedValue();
            if (playChanged || playEffect == empty) {
                playEffect = new ChatToolbarViewKt$AnimationView$2$1(null, isPlaying, playAnimation);
                composerImpl.updateRememberedValue(playEffect);
            }
            ComposeUtils2.launchedEffect(composerImpl, playKey, (Function2) playEffect);
            Object progressValue = progressState.getValue();
            // The end effect is rebuilt when the progress state object or onAnimationEnd changes
            // (slot 1 equal to 32). It is relaunched on every new progress value, because that
            // value is its key.
            boolean endChanged = composerImpl.changedObject(progressState) | (dirty1 & 0x70) == 32;
            Object endEffect = composerImpl.rememberedValue();
            if (endChanged || endEffect == empty) {
                endEffect = new ChatToolbarViewKt$AnimationView$3$1(null, isPlaying, progressState, onAnimationEnd);
                composerImpl.updateRememberedValue(endEffect);
            }
            ComposeUtils2.launchedEffect(composerImpl, progressValue, (Function2) endEffect);
            restartModifier = modifierCompanion;
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChatActionLambda(playAnimation, onAnimationEnd, restartModifier, changed);
        }
    }

    /**
     * Turns the chat mode into two flags, progressVisible and progressAtBottom, drops the lesson
     * feedback button in full-screen avatar mode, and reads the toolbar title style from the
     * typography local. It then forwards everything to ChatToolbarLayout with its change bits
     * remapped. With twenty inputs, a second word, dirty1, holds the last ten slots.
     */
    public static final void ChatToolbarContent(Modifier2 modifier, boolean showProgress, int progress, String title,
            boolean playProgressAnimation, AvatarStateUi avatarState, StudentDailyWordUi dailyWord,
            Function0 onDailyWordClick, Function0 onWordsHistoryClick, boolean showWordsHistory,
            LessonChallengesAvailability challengesAvailability, boolean showChallengesChip, float challengesProgress,
            Function0 onChallengesClick, Function0 onProgressAnimationEnd, Function0 onCloseClick,
            Function0 onAvatarToggle, boolean showLessonFeedback, boolean lessonFeedbackActive,
            Function0 onLessonFeedbackClick, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1154349742);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(showProgress) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInt(progress) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedObject(title) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedBoolean(playProgressAnimation) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changedObject(avatarState) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changedObject(dailyWord) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changedInstance(onDailyWordClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(onWordsHistoryClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedBoolean(showWordsHistory) ? 536870912 : 268435456;
        }
        // dirty1 is always built by comparing, since changed carries bits only for the first ten
        // inputs. A null availability is compared as ordinal −1.
        int dirty1 = (composerImpl.changedInt(challengesAvailability == null ? -1 : challengesAvailability.ordinal()) ? 4 : 2)
                | (composerImpl.changedBoolean(showChallengesChip) ? 32 : 16)
                | (composerImpl.changedFloat(challengesProgress) ? 256 : 128)
                | (composerImpl.changedInstance(onChallengesClick) ? 2048 : 1024)
                | (composerImpl.changedInstance(onProgressAnimationEnd) ? 16384 : 8192)
                | (composerImpl.changedInstance(onCloseClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onAvatarToggle) ? 1048576 : 524288)
                | (composerImpl.changedBoolean(showLessonFeedback) ? 8388608 : 4194304)
                | (composerImpl.changedBoolean(lessonFeedbackActive) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onLessonFeedbackClick) ? 536870912 : 268435456);
        // 0x12492493 keeps bit 0 and the low bit of ten slots, and 306783378 (0x12492492) is all
        // ten unchanged. Both words must match for the body to be skipped.
        if (composerImpl.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            // The mode is matched by ordinal. Ordinals 0, 1 and 2 all yield (showProgress, false),
            // and any ordinal above 3 reports an unmatched branch and returns. So progressAtBottom
            // always arrives false from here, which keeps the bottom line in ChatToolbarLayout
            // transparent and puts the progress under the title instead.
            int iOrdinal = avatarState.chatMode.ordinal();
            Pair pair;
            // The chat mode with ordinal 3 hides the progress title.
            if (iOrdinal != 0) {
                if (iOrdinal == 1) {
                    pair = new Pair<>(showProgress, Boolean.FALSE);
                } else if (iOrdinal != 2) {
                    Boolean bool = Boolean.FALSE;
                    if (iOrdinal != 3) {
                        ErrorReporter.noWhenBranch();
                        return;
                    }
                    pair = new Pair<>(bool, bool);
                } else {
                    pair = new Pair<>(showProgress, Boolean.FALSE);
                }
            } else {
                pair = new Pair<>(showProgress, Boolean.FALSE);
            }
            boolean progressVisible = (Boolean) pair.getFirst();
            boolean progressAtBottom = (Boolean) pair.getSecond();
            // Both avatar flags are taken straight from avatarState. showAvatarToggle decides
            // whether the toggle button is emitted and widens both progress insets downstream.
            boolean avatarToggleOn = avatarState.avatarToggleOn;
            boolean showAvatarToggle = avatarState.showAvatarToggle;
            TypographyStyle titleStyle = ((CustomTypography) composerImpl.consume(CodecHolder.typography)).toolbarTitle;
            // For example, showLessonFeedback true in FULL_SCREEN_AVATAR_MODE gives false, so the
            // button is not emitted even though the state asked for it.
            boolean lessonFeedbackVisible = showLessonFeedback
                    && avatarState.chatMode != ChatMode.FULL_SCREEN_AVATAR_MODE;
            // The change bits are moved to ChatToolbarLayout's slot positions. modifier stays at
            // bits 1–3, title moves from bits 10–12 to 19–21 (dirty << 9), and progress moves from
            // 7–9 to 22–24 (dirty << 15). onProgressAnimationEnd sits at bits 13–15 of dirty1 and
            // becomes slot 3 (bits 10–12) through dirty1 >> 3 & 0x1c00.
            int shifted = dirty1 >> 3;
            // In the second word, dailyWord through showWordsHistory move down twelve bits into
            // slots 2–5, and the four challenge inputs move up eighteen into slots 6–9.
            // avatarToggleOn and titleStyle are derived here and left at 0, so ChatToolbarLayout
            // compares them itself. The third word takes lessonFeedbackActive and
            // onLessonFeedbackClick from bits 25–30 into its slots 1–2.
            int shifted1 = dirty1 << 18;
            ChatToolbarLayout(modifier, progressVisible, progressAtBottom, onProgressAnimationEnd, onCloseClick,
                    onAvatarToggle, title, progress, playProgressAnimation, showAvatarToggle, avatarToggleOn,
                    titleStyle, dailyWord, onDailyWordClick, onWordsHistoryClick, showWordsHistory,
                    challengesAvailability, showChallengesChip, challengesProgress, onChallengesClick,
                    lessonFeedbackVisible, lessonFeedbackActive, onLessonFeedbackClick, composerImpl,
                    dirty & 0xe | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | dirty << 9 & 0x380000
                    | dirty << 15 & 0x1c00000 | dirty << 12 & 0xe000000,
                    dirty >> 12 & 0x7ff80 | shifted1 & 0x380000 | shifted1 & 0x1c00000 | shifted1 & 0xe000000
                    | shifted1 & 0x70000000,
                    dirty1 >> 21 & 0x3f0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // As elsewhere, the restart block stores the original changed word and not the computed
        // dirty bits, so a rerun compares its inputs again.
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChatViewContentLambda(modifier, showProgress, progress, title,
                    playProgressAnimation, avatarState, dailyWord, onDailyWordClick, onWordsHistoryClick,
                    showWordsHistory, challengesAvailability, showChallengesChip, challengesProgress,
                    onChallengesClick, onProgressAnimationEnd, onCloseClick, onAvatarToggle, showLessonFeedback,
                    lessonFeedbackActive, onLessonFeedbackClick, changed);
        }
    }

    /**
     * Lays out the toolbar. A full-width outer Box of height 65 holds a Row and a linear progress
     * line aligned to the bottom start. The Row carries the title area, the challenge or
     * daily-word status, the optional words-history, lesson-feedback and avatar-toggle buttons,
     * and the close button. With twenty-three inputs, three change words are needed: changed for
     * slots 0–9, changed1 for the next ten, and changed2 for the last three.
     */
    public static final void ChatToolbarLayout(Modifier2 modifier, boolean showProgress, boolean progressAtBottom,
            Function0 onProgressAnimationEnd, Function0 onCloseClick, Function0 onAvatarToggle, String title,
            int progress, boolean playProgressAnimation, boolean showAvatarToggle, boolean avatarToggleOn,
            TypographyStyle titleStyle, StudentDailyWordUi dailyWord, Function0 onDailyWordClick,
            Function0 onWordsHistoryClick, boolean showWordsHistory,
            LessonChallengesAvailability challengesAvailability, boolean showChallengesChip,
            float challengesProgress, Function0 onChallengesClick, boolean showLessonFeedback,
            boolean lessonFeedbackActive, Function0 onLessonFeedbackClick, UiComposer composer, int changed,
            int changed1, int changed2) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-839998653);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(showProgress) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedBoolean(progressAtBottom) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onProgressAnimationEnd) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onCloseClick) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changedInstance(onAvatarToggle) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changedObject(title) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changedInt(progress) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedBoolean(playProgressAnimation) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedBoolean(showAvatarToggle) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changedBoolean(avatarToggleOn) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedObject(titleStyle) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changedObject(dailyWord) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changedInstance(onDailyWordClick) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composerImpl.changedInstance(onWordsHistoryClick) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composerImpl.changedBoolean(showWordsHistory) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            // A null availability is compared as −1, so moving from null to the first entry
            // (ordinal 0) still counts as a change.
            dirty1 |= composerImpl.changedInt(challengesAvailability == null ? -1 : challengesAvailability.ordinal())
                    ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composerImpl.changedBoolean(showChallengesChip) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composerImpl.changedFloat(challengesProgress) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composerImpl.changedInstance(onChallengesClick) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composerImpl.changedBoolean(showLessonFeedback) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            dirty2 |= composerImpl.changedBoolean(lessonFeedbackActive) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2 |= composerImpl.changedInstance(onLessonFeedbackClick) ? 256 : 128;
        }
        // The body is skipped only when, with force clear, all ten slots of the first two words
        // and all three of the third (mask 0x93, pattern 146) read unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378
                || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x93) != 146)) {
            // The box is full width, 65 high, and padded with a single non-zero value of 12. Its
            // children align to the top start unless they ask otherwise, as the progress line does
            // below.
            Modifier2 boxModifier = AppHelpers.padding(
                    ModifierExtensions.height(ModifierExtensions.fillMaxWidth(modifier, 1.0F), 65.0F), 0.0F, 12.0F,
                    0.0F, 0.0F, 13);
            LayoutPolicy boxPolicy = BoxComposables.boxPolicy(AlignmentHolder.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The node setters are held in locals so the nested Row can pass the same ones.
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, locals, setLocals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.apply(composerImpl, applyNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
            // The row starts from a plain modifier with its own padding, so a passed modifier
            // affects only the outer box.
            Modifier2 rowModifier = AppHelpers.padding(ModifierCompanion.INSTANCE, 20.0F, 0.0F, 12.0F, 12.0F, 2);
            VerticalBias centerVertically = AlignmentHolder.centerVertically;
            // The Row starts from the leading edge and centres its children vertically.
            RowPolicy rowPolicy = PairRemember.rowPolicy(ArrangementConstants.start, centerVertically, composerImpl, 48);
            int rowHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap rowLocals = composerImpl.currentLocals();
            Modifier2 rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setPolicy);
            ComposeNodeUpdater.set(composerImpl, rowLocals, setLocals);
            MiscUtils.setKeyHashAndApply(rowHashCode, composerImpl, setKeyHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            // Slots are moved to ChatProgressTitle's order, whose slot 0 is fixed at 6 (value 3).
            // Example: title sits at bits 19–21 here, and dirty >> 15 & 0x70 moves it to bits 4–6;
            // progress at 22–24 lands at 7–9 through & 0x380; showProgress at 4–6 reaches 10–12
            // through dirty << 6. titleStyle comes from the first word of changed1 bits via dirty1
            // << 15.
            int shiftedRight15 = dirty >> 15;
            int shiftedLeft6 = dirty << 6;
            int shiftedRight12 = dirty >> 12;
            ChatProgressTitle(title, progress, showProgress, progressAtBottom, showAvatarToggle, titleStyle,
                    playProgressAnimation, onProgressAnimationEnd, composerImpl,
                    shiftedRight15 & 0x380 | (shiftedRight15 & 0x70 | 6) | shiftedLeft6 & 0x1c00
                    | shiftedLeft6 & 0xe000 | shiftedRight12 & 0x70000 | dirty1 << 15 & 0x380000
                    | dirty >> 3 & 0x1c00000 | 0xe000000 & dirty << 15);
            // LessonChallengesStatus gets all six of its slots. The four challenge slots come down
            // eighteen bits into slots 0–3, and dailyWord and onDailyWordClick move up six bits
            // from slots 2–3 into slots 4–5.
            int shifted1 = dirty1 << 6;
            LessonChallengesStatus(challengesAvailability, showChallengesChip, challengesProgress, onChallengesClick,
                    dailyWord, onDailyWordClick, composerImpl,
                    dirty1 >> 18 & 0x1ffe | shifted1 & 0xe000 | shifted1 & 0x70000);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // When shown, the words-history button is followed by a spacer of width 12. Its click
            // slot comes down from bits 13–15 of dirty1, and 0x30 writes 3 into its second slot
            // for the null argument.
            if (showWordsHistory) {
                composerImpl.startReplaceGroup(-1724268197);
                ToolbarButtons.wordsHistoryButton(onWordsHistoryClick, null, null, composerImpl,
                        dirty1 >> 12 & 0xe | 0x30);
                ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(modifierCompanion, 12.0F));
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1724120203);
                composerImpl.endGroup(false);
            }
            // The lesson feedback button gets slots 1–2 of the third word, moved down three bits
            // to bits 1–6.
            if (showLessonFeedback) {
                composerImpl.startReplaceGroup(1884046956);
                ChatBarComponents.lessonFeedbackButton(dirty2 >> 3 & 0x7e, composerImpl, onLessonFeedbackClick,
                        lessonFeedbackActive);
            } else {
                composerImpl.startReplaceGroup(-1724025963);
            }
            composerImpl.endGroup(false);
            // The avatar toggle takes avatarToggleOn from the first slot of dirty1 and
            // onAvatarToggle from bits 16–18 moved down twelve. The close button is always emitted
            // last, with onCloseClick coming down from bits 13–15.
            if (showAvatarToggle) {
                composerImpl.startReplaceGroup(1884050338);
                ChatBarComponents.avatarToggleButton(dirty1 & 0xe | shiftedRight12 & 0x70, composerImpl,
                        onAvatarToggle, avatarToggleOn);
            } else {
                composerImpl.startReplaceGroup(-1723930731);
            }
            composerImpl.endGroup(false);
            ChatBarComponents.closeButton(onCloseClick, composerImpl, shiftedRight12 & 0xe);
            // This endGroup(true) closes the Row, so the progress line below is a second child of
            // the outer Box and not of the Row.
            composerImpl.endGroup(true);
            // progress is an int percentage divided by 100 for the line, so 45 becomes 0.45. The
            // line is aligned to the bottom start, with an inset of 48 instead of 37 when the
            // avatar toggle is shown.
            float progressFraction = progress / 100.0F;
            BoxAlignment bottomStart = AlignmentHolder.bottomStart;
            Modifier2 progressModifier = AppHelpers.padding(
                    ClipModifiers.INSTANCE.align(modifierCompanion, bottomStart), 0.0F, 0.0F,
                    showAvatarToggle ? 48.0F : 37.0F, 0.0F, 11);
            // Both flags must be true. When called from ChatToolbarContent, progressAtBottom is
            // always false, so there the line is always the transparent variant.
            boolean progressVisible = showProgress && progressAtBottom;
            // A hidden progress line keeps its place but is transparent and removed from semantics.
            AppHelpers.linearProgress(progressFraction, 0, composerImpl, progressVisible
                    ? AlphaKt.alpha(progressModifier, 1.0F)
                    : SemanticsModifiers.semantics(AlphaKt.alpha(progressModifier, 0.0F), false,
                            new SemanticsLambda((byte) 15)));
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChatContentLambda2(modifier, showProgress, progressAtBottom,
                    onProgressAnimationEnd, onCloseClick, onAvatarToggle, title, progress, playProgressAnimation,
                    showAvatarToggle, avatarToggleOn, titleStyle, dailyWord, onDailyWordClick, onWordsHistoryClick,
                    showWordsHistory, challengesAvailability, showChallengesChip, challengesProgress,
                    onChallengesClick, showLessonFeedback, lessonFeedbackActive, onLessonFeedbackClick, changed,
                    changed1, changed2);
        }
    }

    /**
     * Collects the chat screen state and forwards the toolbar callbacks as view actions.
     */
    public static final void ChatToolbarState(ChatScreenStateUi chatScreenState, Function1 handleViewAction,
            Modifier2 modifier, UiComposer composer, int changed) {
        // getClass on each required argument makes a null state or a null handler throw before any
        // group is opened.
        chatScreenState.getClass();
        handleViewAction.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1954958857);
        // Unlike most functions here, every slot is compared whatever the caller reported, and the
        // caller's bits are ORed in. Bits 1–9 hold state, handler and modifier.
        int dirty = changed | (composerImpl.changedObject(chatScreenState) ? 4 : 2)
                | (composerImpl.changedInstance(handleViewAction) ? 32 : 16)
                | (composerImpl.changedObject(modifier) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Each observable field is read through androidx.lifecycle.compose.a.c and its current
            // value taken. showProgress and showWordsHistory are read as plain fields. The casts
            // expect the holders to carry a String, Numbers, Booleans and the UI types shown.
            String title = (String) androidx.lifecycle.compose.a.c(chatScreenState.title, composerImpl).getValue();
            int progress = ((Number) androidx.lifecycle.compose.a.c(chatScreenState.progress, composerImpl)
                    .getValue()).intValue();
            boolean playProgressAnimation = (Boolean) androidx.lifecycle.compose.a.c(
                    chatScreenState.playProgressAnimation, composerImpl).getValue();
            boolean showProgress = chatScreenState.showProgress;
            AvatarStateUi avatarState = (AvatarStateUi) androidx.lifecycle.compose.a.c(chatScreenState.avatarState,
                    composerImpl).getValue();
            StudentDailyWordUi dailyWord = (StudentDailyWordUi) androidx.lifecycle.compose.a.c(
                    chatScreenState.dailyWord, composerImpl).getValue();
            boolean showWordsHistory = chatScreenState.showWordsHistory;
            LessonChallengesAvailability challengesAvailability = (LessonChallengesAvailability)
                    androidx.lifecycle.compose.a.c(chatScreenState.challengesAvailability, composerImpl).getValue();
            boolean showChallengesChip = (Boolean) androidx.lifecycle.compose.a.c(chatScreenState.showChallengesChip,
                    composerImpl).getValue();
            float challengesProgress = ((Number) androidx.lifecycle.compose.a.c(chatScreenState.challengesProgress,
                    composerImpl).getValue()).floatValue();
            boolean showLessonFeedback = (Boolean) androidx.lifecycle.compose.a.c(chatScreenState.showLessonFeedback,
                    composerImpl).getValue();
            boolean lessonFeedbackActive = (Boolean) androidx.lifecycle.compose.a.c(
                    chatScreenState.lessonFeedbackActive, composerImpl).getValue();
            // actionBits == 32 means the handler changed, and then all seven callbacks are
            // rebuilt. Otherwise each keeps the same instance, so the changedInstance checks
            // downstream report them unchanged. Each invoker wraps the handler with its own byte:
            // 0 becomes onDailyWordClick, 1 onWordsHistoryClick, 2 onChallengesClick, 3
            // onProgressAnimationEnd, 4 onCloseClick, 5 onAvatarToggle and 6
            // onLessonFeedbackClick.
            int actionBits = dirty & 0x70;
            Object objN = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (actionBits == 32 || objN == empty) {
                objN = new EventCallbackInvoker(handleViewAction, (byte) 0);
                composerImpl.updateRememberedValue(objN);
            }
            Function0 eventCallbackInvoker = (Function0) objN;
            Object objN2 = composerImpl.rememberedValue();
            if (actionBits == 32 || objN2 == empty) {
                objN2 = new EventCallbackInvoker(handleViewAction, (byte) 1);
                composerImpl.updateRememberedValue(objN2);
            }
            Function0 eventCallbackInvoker2 = (Function0) objN2;
            Object objN3 = composerImpl.rememberedValue();
            if (actionBits == 32 || objN3 == empty) {
                objN3 = new EventCallbackInvoker(handleViewAction, (byte) 2);
                composerImpl.updateRememberedValue(objN3);
            }
            Function0 eventCallbackInvoker3 = (Function0) objN3;
            Object objN4 = composerImpl.rememberedValue();
            if (actionBits == 32 || objN4 == empty) {
                objN4 = new EventCallbackInvoker(handleViewAction, (byte) 3);
                composerImpl.updateRememberedValue(objN4);
            }
            Function0 eventCallbackInvoker4 = (Function0) objN4;
            Object objN5 = composerImpl.rememberedValue();
            if (actionBits == 32 || objN5 == empty) {
                objN5 = new EventCallbackInvoker(handleViewAction, (byte) 4);
                composerImpl.updateRememberedValue(objN5);
            }
            Function0 eventCallbackInvoker5 = (Function0) objN5;
            Object objN6 = composerImpl.rememberedValue();
            if (actionBits == 32 || objN6 == empty) {
                objN6 = new EventCallbackInvoker(handleViewAction, (byte) 5);
                composerImpl.updateRememberedValue(objN6);
            }
            Function0 eventCallbackInvoker6 = (Function0) objN6;
            Object objN7 = composerImpl.rememberedValue();
            if (actionBits == 32 || objN7 == empty) {
                objN7 = new EventCallbackInvoker(handleViewAction, (byte) 6);
                composerImpl.updateRememberedValue(objN7);
            }
            // Only the modifier slot is forwarded, moved from bits 7–9 to 1–3. Every other input
            // of ChatToolbarContent is compared again there.
            ChatToolbarContent(modifier, showProgress, progress, title, playProgressAnimation, avatarState,
                    dailyWord, eventCallbackInvoker, eventCallbackInvoker2, showWordsHistory, challengesAvailability,
                    showChallengesChip, challengesProgress, eventCallbackInvoker3, eventCallbackInvoker4,
                    eventCallbackInvoker5, eventCallbackInvoker6, showLessonFeedback, lessonFeedbackActive,
                    (Function0) objN7, composerImpl, dirty >> 6 & 0xe);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableLambda3(chatScreenState, handleViewAction, modifier, changed, (byte) 5);
        }
    }

    /**
     * Shows a coachmark over a chat message: a text tooltip and an animation of size 200, both
     * positioned from the anchor offset in coachmarkData. The tooltip's alpha is built from a
     * remembered target that starts at 0. Three effects coordinate the run: one keyed on message
     * id and visibility gets the play flag, one keyed on the progress value gets onDismiss and the
     * alpha target, and one keyed on type and visibility also gets the alpha target.
     */
    public static final void CoachmarkChatAnimation(CoachmarkAnimState coachmarkAnimState, CoachmarkData coachmarkData,
            Function0 onDismiss, UiComposer composer, int changed) {
        onDismiss.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1325818572);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(coachmarkAnimState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedObject(coachmarkData) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // A null coachmarkAnimState gives a null type and makes visible false. Being visible
            // also needs non-null data whose visible flag is set.
            ChatCoachmarkType chatCoachmarkType = coachmarkAnimState != null ? coachmarkAnimState.type : null;
            boolean isEditMessage = chatCoachmarkType == ChatCoachmarkType.EditMessage;
            boolean visible = coachmarkAnimState != null && coachmarkData != null && coachmarkData.visible;
            Object alphaTargetValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            // The alpha target starts at 0, so the tooltip starts transparent. The alpha read
            // below is built from this target with a tween of
            // AnimationConstants.DefaultDurationMillis and ColorSpace2.easing.
            if (alphaTargetValue == empty) {
                alphaTargetValue = l.c(0.0F);
                composerImpl.updateRememberedValue(alphaTargetValue);
            }
            AlphaAnimatable alphaTarget = (AlphaAnimatable) alphaTargetValue;
            StateHolder6 alpha = androidx.compose.animation.core.b.b(alphaTarget.getFloatValue(),
                    AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, ColorSpace2.easing), "", null, composerImpl, 3072, 20);
            int animationBranch;
            // The switch map turns the type into a branch number. A null type (−1) and branches 1
            // and 2 share the click animation, and branch 3 uses the long-press one; any other
            // value reports an unmatched branch and returns. EditMessage is tested directly, not
            // through these branches.
            if (chatCoachmarkType == null) {
                animationBranch = -1;
            } else {
                animationBranch = CoachmarkSwitchMap.$SwitchMap$com$rentavo$chat$model$ChatCoachmarkType[chatCoachmarkType.ordinal()];
            }
            int animationRes;
            if (animationBranch != -1 && animationBranch != 1 && animationBranch != 2) {
                if (animationBranch != 3) {
                    ErrorReporter.noWhenBranch();
                    return;
                }
                animationRes = R.raw.chat_user_message_walkme_long_press;
            } else {
                animationRes = R.raw.chat_user_message_walkme_click;
            }
            com.airbnb.lottie.compose.d composition = com.airbnb.lottie.compose.a.f(
                    new LottieAnimationSpecHolder(animationRes), composerImpl);
            // This play flag is separate from the one in AnimationView; it starts false and is
            // passed to the start effect and the progress effect.
            Object isPlayingValue = composerImpl.rememberedValue();
            if (isPlayingValue == empty) {
                isPlayingValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(isPlayingValue);
            }
            ValueState isPlaying = (ValueState) isPlayingValue;
            com.airbnb.lottie.compose.b progressState = com.airbnb.lottie.compose.a.c(composition.getValue(),
                    (Boolean) isPlaying.getValue(), true, null, 0.0F, 0, composerImpl, 1016);
            // The start effect is keyed on both the message id and visibility, so a new message or
            // a show/hide flip relaunches it. It is rebuilt when visibility or the coachmark state
            // changes.
            Integer messageKey = coachmarkAnimState != null ? Integer.valueOf(coachmarkAnimState.messageId) : null;
            Boolean visibleKey = visible;
            boolean coachmarkChanged = (dirty & 0xe) == 4;
            boolean startChanged = composerImpl.changedBoolean(visible) | coachmarkChanged;
            Object startEffect = composerImpl.rememberedValue();
            if (startChanged || startEffect == empty) {
                startEffect = new CoachmarkChatAnimationKt$CoachmarkChatAnimation$1$1(coachmarkAnimState, visible,
                        isPlaying, null);
                composerImpl.updateRememberedValue(startEffect);
            }
            ComposeUtils2.launchedEffectPair(messageKey, visibleKey, (Function2) startEffect, composerImpl);
            // The progress effect is keyed on the current progress value, so it runs again as the
            // animation advances. It is rebuilt when the progress state, visibility or onDismiss
            // (slot 2 equal to 256) changes.
            Float progressKey = ((Number) progressState.getValue()).floatValue();
            boolean progressChanged = composerImpl.changedObject(progressState) | composerImpl.changedBoolean(visible)
                    | (dirty & 0x380) == 256;
            Object progressEffect = composerImpl.rememberedValue();
            if (progressChanged || progressEffect == empty) {
                CoachmarkChatAnimationKt$CoachmarkChatAnimation$2$1 effect = new CoachmarkChatAnimationKt$CoachmarkChatAnimation$2$1(
                        isPlaying, visible, onDismiss, alphaTarget, progressState, null);
                composerImpl.updateRememberedValue(effect);
                progressEffect = effect;
            }
            ComposeUtils2.launchedEffect(composerImpl, progressKey, (Function2) progressEffect);
            Boolean visibleKey1 = visible;
            // The type effect receives alphaTarget together with the type and visibility, and is
            // keyed on both; a null type is compared as ordinal −1.
            boolean typeChanged = composerImpl.changedInt(chatCoachmarkType == null ? -1 : chatCoachmarkType.ordinal())
                    | composerImpl.changedBoolean(visible);
            Object typeEffect = composerImpl.rememberedValue();
            if (typeChanged || typeEffect == empty) {
                typeEffect = new CoachmarkChatAnimationKt$CoachmarkChatAnimation$3$1(alphaTarget, chatCoachmarkType,
                        visible, null);
                composerImpl.updateRememberedValue(typeEffect);
            }
            ComposeUtils2.launchedEffectPair(chatCoachmarkType, visibleKey1, (Function2) typeEffect, composerImpl);
            Density2 density = (Density2) composerImpl.consume(o.h);
            int anchorOffset;
            // Without coachmarkData the anchor offset is 0, and both offset lambdas are built from
            // that.
            if (coachmarkData != null) {
                anchorOffset = coachmarkData.offset;
            } else {
                anchorOffset = 0;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 boxModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F);
            LayoutPolicy boxPolicy = BoxComposables.boxPolicy(AlignmentHolder.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.apply(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            composerImpl.startReplaceGroup(-1479480318);
            // When hidden, the Box is still emitted but stays empty, and the replace group is
            // closed straight away.
            if (!visible) {
                composerImpl.endGroup(false);
            } else {
                float tooltipShift;
                // EditMessage changes the whole placement. The tooltip shift is 30 instead of 20,
                // 52 goes into the third padding position, and the alignment is top end instead of
                // top centre; the tooltip does not point down. The animation shift is 95 instead
                // of 40, with an extra offset of 70 and bottom-end alignment. Any other type gets
                // shift 20, top centre and a tooltip pointing down.
                if (isEditMessage) {
                    tooltipShift = 30.0F;
                } else {
                    tooltipShift = 20.0F;
                }
                int textBranch;
                if (chatCoachmarkType == null) {
                    textBranch = -1;
                } else {
                    textBranch = CoachmarkSwitchMap.$SwitchMap$com$rentavo$chat$model$ChatCoachmarkType[chatCoachmarkType.ordinal()];
                }
                // Branches 1, 2 and 3 pick the feedback, fix and long-press texts. A null type
                // draws nothing, and any other branch throws through HashUtils.unexpectedBranch.
                if (textBranch != -1) {
                    String text;
                    if (textBranch != 1) {
                        if (textBranch != 2) {
                            if (textBranch != 3) {
                                throw HashUtils.unexpectedBranch(composerImpl, 645014361, false);
                            }
                            text = StringBuildUtilsKt.groupString(composerImpl, 645018229,
                                    R.string.chat_coachmark_long_press_to_learn, composerImpl, false);
                        } else {
                            text = StringBuildUtilsKt.groupString(composerImpl, 645021132,
                                    R.string.chat_coachmark_tap_to_fix, composerImpl, false);
                        }
                    } else {
                        text = StringBuildUtilsKt.groupString(composerImpl, 645015442,
                                R.string.chat_coachmark_tap_for_feedback, composerImpl, false);
                    }
                    boolean pointsDown = !isEditMessage;
                    // Both offset lambdas are rebuilt whenever the anchor offset, the density or
                    // their own shift changes. The tooltip's is built with byte 0 and the
                    // animation's with byte 1.
                    boolean tooltipOffsetChanged = composerImpl.changedInt(anchorOffset)
                            | composerImpl.changedObject(density) | composerImpl.changedFloat(tooltipShift);
                    Object tooltipOffset = composerImpl.rememberedValue();
                    if (tooltipOffsetChanged || tooltipOffset == empty) {
                        tooltipOffset = new DensityOffsetLambda(anchorOffset, density, tooltipShift, (byte) 0);
                        composerImpl.updateRememberedValue(tooltipOffset);
                    }
                    Modifier2 tooltipModifier = AppHelpers.padding(
                            OffsetKt.offset(modifierCompanion, (Function1) tooltipOffset), 0.0F, 0.0F,
                            isEditMessage ? 52.0F : 0.0F, 0.0F, 11);
                    BoxAlignment tooltipAlignment = isEditMessage ? AlignmentHolder.topEnd : AlignmentHolder.topCenter;
                    ClipModifiers boxScope = ClipModifiers.INSTANCE;
                    // The tooltip is aligned inside the Box, and its alpha is the current value of
                    // the animated alpha.
                    AppUtils6.tooltip(text, pointsDown, AlphaKt.alpha(boxScope.align(tooltipModifier, tooltipAlignment), ((Number) alpha.getValue()).floatValue()), composerImpl, 0);
                    float animationShift;
                    if (isEditMessage) {
                        animationShift = 95.0F;
                    } else {
                        animationShift = 40.0F;
                    }
                    float animationOffsetX = isEditMessage ? 70.0F : 0.0F;
                    // The progress provider is rebuilt whenever the progress state object changes,
                    // like the one in AnimationView.
                    AnimationComposition value = composition.getValue();
                    boolean progressStateChanged = composerImpl.changedObject(progressState);
                    Object progressProvider = composerImpl.rememberedValue();
                    if (progressStateChanged || progressProvider == empty) {
                        progressProvider = new LottieClickLambda(progressState, (byte) 2);
                        composerImpl.updateRememberedValue(progressProvider);
                    }
                    Function0 progressFunction = (Function0) progressProvider;
                    boolean animationOffsetChanged = composerImpl.changedInt(anchorOffset)
                            | composerImpl.changedObject(density) | composerImpl.changedFloat(animationShift);
                    Object animationOffset = composerImpl.rememberedValue();
                    if (animationOffsetChanged || animationOffset == empty) {
                        animationOffset = new DensityOffsetLambda(anchorOffset, density, animationShift, (byte) 1);
                        composerImpl.updateRememberedValue(animationOffset);
                    }
                    // The animation's modifier chain applies the offset lambda, a size of 200 and
                    // the bottom alignment, then animationOffsetX through UiUtils.offsetBy.
                    com.airbnb.lottie.compose.a.b(value, progressFunction,
                            UiUtils.offsetBy(animationOffsetX, boxScope.align(
                                    ModifierExtensions.size(OffsetKt.offset(modifierCompanion, (Function1) animationOffset), 200.0F),
                                    isEditMessage ? AlignmentHolder.bottomEnd : AlignmentHolder.bottomCenter), 0.0F, 2),
                            false, false, false, false, null, false, null, null, false, false, null, null, false,
                            composerImpl, 0, 0, 131064);
                } else {
                    composerImpl.startReplaceGroup(-1479108226);
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeLambda4((byte) 6, changed, coachmarkAnimState, coachmarkData, onDismiss);
        }
    }

    /**
     * Builds the lesson feedback card: a rounded card holding a header row with the title and a
     * skip link, and a row of five emoji images. One selected-index holder is shared by all five
     * positions. Each position keeps its own offset and alpha animatables and coroutine scope,
     * launches an entrance effect once, and reacts to selection changes. It then renders a
     * RotatingImage whose click callback is built from the index and the shared holder, and whose
     * rotation-finished callback wraps onEmojiSelected.
     */
    public static final void LessonFeedbackView(String title, boolean animateEmojis, Function0 onSkip,
            Function1 onEmojiSelected, Function0 onEmojiAnimationEnd, Modifier2 modifier, boolean enabled,
            PaddingSpec contentPadding, UiComposer composer, int changed) {
        // The four non-null arguments are checked up front with getClass, so a null one throws
        // before any group opens.
        title.getClass();
        onSkip.getClass();
        onEmojiSelected.getClass();
        onEmojiAnimationEnd.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1659809951);
        // 0xd80000 writes 3 into the enabled (slot 6) and contentPadding (slot 7) slots without
        // comparing them. modifier (slot 5) is never compared, so the skip test at 0x492493 passes
        // only when the caller already marked modifier unchanged and slots 0–4 compare equal.
        int dirty = changed | (composerImpl.changedObject(title) ? 4 : 2)
                | (composerImpl.changedBoolean(animateEmojis) ? 32 : 16)
                | (composerImpl.changedInstance(onSkip) ? 256 : 128)
                | (composerImpl.changedInstance(onEmojiSelected) ? 2048 : 1024)
                | (composerImpl.changedInstance(onEmojiAnimationEnd) ? 16384 : 8192) | 0xd80000;
        PaddingSpec restartPadding;
        if (composerImpl.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // enabled and contentPadding are not read in the body. The card always uses this
            // padding, whose only non-zero value is 30, and after a run enabled is set to true and
            // this padding is stored for the restart block.
            FixedPadding defaultPadding = new FixedPadding(0.0F, 30.0F, 0.0F, 0.0F);
            // The passed modifier is wrapped to content size before the padding, the card colour
            // and the 25 rounded corners are added.
            Modifier2 cardModifier = AppUtils4.background(
                    AppHelpers.paddingOf(ModifierExtensions.wrapHeight(ModifierExtensions.wrapWidth(modifier, 3), null, 3),
                            defaultPadding),
                    ColorConstants.cardColor, CornerRadiusUtils.rounded(25.0F));
            LayoutPolicy boxPolicy = BoxComposables.boxPolicy(AlignmentHolder.center, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, cardModifier);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, locals, setLocals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.apply(composerImpl, applyNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The column fills the card with 20 of padding on each side and pushes the header and
            // the emoji row apart with spaceBetween.
            Modifier2 columnModifier = AppHelpers.paddingAll(ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F), 20.0F);
            HorizontalBias centerHorizontally = AlignmentHolder.centerHorizontally;
            AppUtil spaceBetween = ArrangementConstants.spaceBetween;
            ColumnPolicy columnPolicy = PairMemo.columnPolicy(spaceBetween, centerHorizontally, composerImpl, 54);
            int columnHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap columnLocals = composerImpl.currentLocals();
            Modifier2 columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setPolicy);
            ComposeNodeUpdater.set(composerImpl, columnLocals, setLocals);
            MiscUtils.setKeyHashAndApply(columnHashCode, composerImpl, setKeyHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, columnMaterialized, setModifier);
            Modifier2 headerModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F);
            VerticalBias centerVertically = AlignmentHolder.centerVertically;
            RowPolicy headerPolicy = PairRemember.rowPolicy(spaceBetween, centerVertically, composerImpl, 54);
            int headerHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap headerLocals = composerImpl.currentLocals();
            Modifier2 headerMaterialized = androidx.compose.ui.b.c(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, headerPolicy, setPolicy);
            ComposeNodeUpdater.set(composerImpl, headerLocals, setLocals);
            MiscUtils.setKeyHashAndApply(headerHashCode, composerImpl, setKeyHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, headerMaterialized, setModifier);
            // Both header texts read their style from the same typography local: headline for the
            // title and link for the skip text.
            Codec typographyKey = CodecHolder.typography;
            Text.text(title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((CustomTypography) composerImpl.consume(typographyKey)).headline, composerImpl, dirty & 0xe, 0,
                    131070);
            // The skip link is a clickable text that calls onSkip directly. Its interaction source
            // is the remembered value when one exists, and a new one otherwise.
            String skipText = StringResources_androidKt.stringResource(R.string.lesson_feedback_skip, composerImpl, 0);
            TypographyStyle skipStyle = ((CustomTypography) composerImpl.consume(typographyKey)).link;
            Object interactionValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            Text.text(skipText, ClickableModifiers.clickable(modifierCompanion,
                    (InteractionTracker) (interactionValue == empty
                            ? StringBuildUtilsKt.newInteractionSource(composerImpl) : interactionValue),
                    null, false, null, null, onSkip, 28), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    skipStyle, composerImpl, 0, 0, 131068);
            composerImpl.endGroup(true);
            // Five drawables give five emoji positions, indices 0 to 4. The index passed on is the
            // position, not the drawable id.
            Iterable emojis = IndexOverflowHelper.listOf(new Integer[]{R.drawable.ic_emoji_1, R.drawable.ic_emoji_2,
                    R.drawable.ic_emoji_3, R.drawable.ic_emoji_4, R.drawable.ic_emoji_5});
            Modifier2 emojiRowModifier = StringBuildUtilsKt.alignHorizontally(centerHorizontally,
                    MiscUtils.spacedFillWidth(modifierCompanion, 20.0F, composerImpl, modifierCompanion, 1.0F));
            RowPolicy emojiRowPolicy = PairRemember.rowPolicy(spaceBetween, centerVertically, composerImpl, 54);
            int emojiRowHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap emojiRowLocals = composerImpl.currentLocals();
            Modifier2 emojiRowMaterialized = androidx.compose.ui.b.c(composerImpl, emojiRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, emojiRowPolicy, setPolicy);
            ComposeNodeUpdater.set(composerImpl, emojiRowLocals, setLocals);
            MiscUtils.setKeyHashAndApply(emojiRowHashCode, composerImpl, setKeyHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, emojiRowMaterialized, setModifier);
            // selected holds the chosen index, or null while nothing is picked. It is created once
            // for the whole row and shared by every position.
            Object selectedValue = composerImpl.rememberedValue();
            if (selectedValue == empty) {
                selectedValue = l.g(null);
                composerImpl.updateRememberedValue(selectedValue);
            }
            ValueState selected = (ValueState) selectedValue;
            // One replace group wraps the loop. The remembered values inside are matched by call
            // order, so each position keeps its own slots as long as the list keeps its five
            // entries in the same order.
            composerImpl.startReplaceGroup(664022375);
            int index = 0;
            for (Object emoji : emojis) {
                int nextIndex = index + 1;
                // index counts up from 0, so a negative value could only come from wrapping past
                // Integer.MAX_VALUE; with five entries that does not happen.
                if (index < 0) {
                    IndexOverflowHelper.throwIndexOverflow();
                    throw null;
                }
                int drawableRes = ((Number) emoji).intValue();
                // Each position's offset animatable starts at 500 and its alpha animatable at 1.
                // The entrance effect receives both, together with the position, animateEmojis,
                // onEmojiAnimationEnd and the coroutine scope.
                Object offsetValue = composerImpl.rememberedValue();
                if (offsetValue == empty) {
                    offsetValue = AppUtils3.animatable(500.0F);
                    composerImpl.updateRememberedValue(offsetValue);
                }
                androidx.compose.animation.core.a offsetAnimatable = (androidx.compose.animation.core.a) offsetValue;
                Object alphaValue = composerImpl.rememberedValue();
                if (alphaValue == empty) {
                    alphaValue = AppUtils3.animatable(1.0F);
                    composerImpl.updateRememberedValue(alphaValue);
                }
                androidx.compose.animation.core.a alphaAnimatable = (androidx.compose.animation.core.a) alphaValue;
                Object scopeValue = composerImpl.rememberedValue();
                if (scopeValue == empty) {
                    // The scope is remembered per position, so each emoji's effect gets its own
                    // scope, built on EmptyCoroutineContext.
                    scopeValue = ComposeUtils2.coroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                    composerImpl.updateRememberedValue(scopeValue);
                }
                CoroutineScope2 coroutineScope = (CoroutineScope2) scopeValue;
                // The entrance effect's key is the constant true, so key changes never relaunch
                // it. It is only rebuilt when the scope, animateEmojis, index, animatables or
                // onEmojiAnimationEnd change.
                Boolean entranceKey = true;
                boolean entranceChanged = composerImpl.changedInstance(coroutineScope) | (dirty & 0x70) == 32
                        | composerImpl.changedInt(index) | composerImpl.changedInstance(offsetAnimatable)
                        | (dirty & 0xe000) == 16384 | composerImpl.changedInstance(alphaAnimatable);
                Object entranceEffect = composerImpl.rememberedValue();
                if (entranceChanged || entranceEffect == empty) {
                    entranceEffect = new LessonFeedbackViewKt$LessonFeedbackView$1$1$2$1$1$1(coroutineScope,
                            alphaAnimatable, animateEmojis, index, offsetAnimatable, onEmojiAnimationEnd, null);
                    composerImpl.updateRememberedValue(entranceEffect);
                }
                ComposeUtils2.launchedEffect(composerImpl, entranceKey, (Function2) entranceEffect);
                // The selection effect is keyed on the selected index, so every position sees each
                // new choice. It gets its own index, its alpha animatable and the shared holder.
                Integer selectedIndex = (Integer) selected.getValue();
                boolean selectionChanged = composerImpl.changedInt(index) | composerImpl.changedInstance(alphaAnimatable);
                Object selectionEffect = composerImpl.rememberedValue();
                if (selectionChanged || selectionEffect == empty) {
                    selectionEffect = new LessonFeedbackViewKt$LessonFeedbackView$1$1$2$1$2$1(index, alphaAnimatable,
                            selected, null);
                    composerImpl.updateRememberedValue(selectionEffect);
                }
                ComposeUtils2.launchedEffect(composerImpl, selectedIndex, (Function2) selectionEffect);
                // Every emoji is selectable until one is chosen; afterwards only the chosen one is.
                boolean selectable;
                // For example, with selected equal to 2, position 2 stays selectable and positions
                // 0, 1, 3 and 4 do not.
                if ((Integer) selected.getValue() != null) {
                    Integer current = (Integer) selected.getValue();
                    if (current == null || current.intValue() != index) {
                        selectable = false;
                    } else {
                        selectable = true;
                    }
                } else {
                    selectable = true;
                }
                boolean indexChanged = composerImpl.changedInt(index);
                Object selectAction = composerImpl.rememberedValue();
                if (indexChanged || selectAction == empty) {
                    // onSelect is built from this position's index and the shared holder, and
                    // rateAction from onEmojiSelected and the index. RotatingImage receives
                    // rateAction as its rotation-finished callback.
                    selectAction = new FeedbackSelectLambda(index, selected, (byte) 2);
                    composerImpl.updateRememberedValue(selectAction);
                }
                Function0 onSelect = (Function0) selectAction;
                boolean rateChanged = (dirty & 0x1c00) == 2048 | composerImpl.changedInt(index);
                Object rateAction = composerImpl.rememberedValue();
                if (rateChanged || rateAction == empty) {
                    rateAction = new IntConsumerThunk(onEmojiSelected, index, (byte) 1);
                    composerImpl.updateRememberedValue(rateAction);
                }
                // Alpha and offset are read from the animatables' current values on each pass and
                // passed down as plain floats.
                RotatingImage(drawableRes, selectable, onSelect, (Function0) rateAction,
                        ((Number) alphaAnimatable.d()).floatValue(), ((Number) offsetAnimatable.d()).floatValue(),
                        composerImpl, 0);
                index = nextIndex;
            }
            // The closing calls end the loop's replace group (false), then the emoji Row, the
            // Column and the card Box nodes (true).
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            enabled = true;
            restartPadding = defaultPadding;
        } else {
            composerImpl.skipToGroupEnd();
            restartPadding = contentPadding;
        }
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LessonFeedbackLambda(title, animateEmojis, onSkip, onEmojiSelected,
                    onEmojiAnimationEnd, modifier, enabled, restartPadding, changed);
        }
    }

    /**
     * Fills the status spot next to the title. It shows a spacer of width 44 while challenges are
     * Loading. Otherwise it shows the challenges chip and a spacer of 12 when showChallengesChip
     * is set, or else the daily-word button and spacer when a daily word exists, and nothing
     * otherwise. For example, Loading with a daily word present still shows only the spacer.
     */
    public static final void LessonChallengesStatus(LessonChallengesAvailability lessonChallengesAvailability,
            boolean showChallengesChip, float challengesChipProgress, Function0 onChallengesClick,
            StudentDailyWordUi dailyWord, Function0 onDailyWordClick, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(253570026);
        int dirty;
        if ((changed & 6) == 0) {
            // ordinal() is read whenever slot 0 arrives as 0, so lessonChallengesAvailability must
            // be non-null in that case. ChatToolbarLayout always forwards a non-zero slot here.
            dirty = (composerImpl.changedInt(lessonChallengesAvailability.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(showChallengesChip) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedFloat(challengesChipProgress) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onChallengesClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedObject(dailyWord) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onDailyWordClick) ? 131072 : 65536;
        }
        // 0x12493 covers bit 0 and the low bit of slots 0–5, and 74898 means all six are
        // unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            LessonChallengesAvailability loading = LessonChallengesAvailability.Loading;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (lessonChallengesAvailability == loading) {
                composerImpl.startReplaceGroup(-1132330170);
                ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(modifierCompanion, 44.0F));
                composerImpl.endGroup(false);
            } else if (showChallengesChip) {
                composerImpl.startReplaceGroup(-742396987);
                // The chip receives the challengesChipProgress and onChallengesClick slots, moved
                // down six bits into its slots 0 and 1.
                ChallengesChipKt.ChallengesChip(challengesChipProgress, onChallengesClick, composerImpl,
                        dirty >> 6 & 0x7e);
                ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(modifierCompanion, 12.0F));
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-742219791);
                // A null dailyWord still opens and closes a replace group under its own key, so
                // the two cases keep separate slots.
                if (dailyWord == null) {
                    composerImpl.startReplaceGroup(-742219792);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(-742219791);
                    // dirty >> 12 & 0x70 moves onDailyWordClick from bits 16–18 into the button's
                    // slot 1, and 0x180 writes 3 into slot 2 for the first null argument.
                    ComponentButtons.dailyWordButton(dailyWord, onDailyWordClick, null, null, composerImpl,
                            dirty >> 12 & 0x70 | 0x180);
                    ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(modifierCompanion, 12.0F));
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenContentLambda6(lessonChallengesAvailability, showChallengesChip,
                    challengesChipProgress, onChallengesClick, dailyWord, onDailyWordClick, changed);
        }
    }

    /**
     * Draws a micro-win animation from a composition and progress state supplied by the caller.
     * Challenge micro-wins are drawn centred in a full-size Box and return early with their own
     * restart block. All others go into a full-width constraint layout whose content lambda gets
     * an offset derived from positionY, together with the composition and progress state.
     */
    public static final void MicroWinAnimationCanvas(com.airbnb.lottie.compose.d composition,
            com.airbnb.lottie.compose.b progressState, MicroWinAnim microWinAnimationState, UiComposer composer,
            int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1062901488);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(composition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedObject(progressState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedObject(microWinAnimationState) ? 256 : 128;
        }
        RecomposeHandle scope;
        MicroWinCompositionLambda restartBlock;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Float offsetPx = null;
            ChatMicroWinInfo info;
            ChatMicroWinInfo$Type type;
            // A null state, or a state without info, gives a null type, which takes the
            // non-challenge path.
            if (microWinAnimationState != null && (info = microWinAnimationState.info) != null) {
                type = info.type;
            } else {
                type = null;
            }
            ChatMicroWinInfo$Type challenge = ChatMicroWinInfo$Type.Challenge;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            // The challenge path closes the Box, its replace group and the restart group itself,
            // then returns, so the shared end of the method is not reached. Its restart block
            // carries byte 0, while the one at the end carries byte 1.
            if (type == challenge) {
                composerImpl.startReplaceGroup(-1895418191);
                Modifier2 boxModifier = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F);
                LayoutPolicy boxPolicy = BoxComposables.boxPolicy(AlignmentHolder.center, false);
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                LocalsMap locals = composerImpl.currentLocals();
                Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
                UiNodeFactory.Companion.getClass();
                Function0 constructor = androidx.compose.ui.node.d.b;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d.f);
                ComposeNodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d.e);
                ComposeNodeUpdater.setKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                ComposeNodeUpdater.apply(composerImpl, androidx.compose.ui.node.d.h_2);
                ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
                AnimationComposition value = composition.getValue();
                // The progress provider is rebuilt only when progressState was reported changed
                // (slot 1 equal to 32).
                boolean progressChanged = (dirty & 0x70) == 32;
                Object progressProvider = composerImpl.rememberedValue();
                if (progressChanged || progressProvider == empty) {
                    progressProvider = new LottieClickLambda(progressState, (byte) 5);
                    composerImpl.updateRememberedValue(progressProvider);
                }
                com.airbnb.lottie.compose.a.b(value, (Function0) progressProvider, null, false, false, false, false,
                        null, false, null, null, false, false, null, null, false, composerImpl, 0, 0, 131068);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restartBlock = new MicroWinCompositionLambda(composition, progressState, microWinAnimationState,
                            changed, (byte) 0);
                    scope.updateBlock = restartBlock;
                    return;
                }
                return;
            }
            // The empty replace group under a different key keeps the non-challenge layout's slots
            // apart from the challenge branch.
            composerImpl.startReplaceGroup(-1895171214);
            composerImpl.endGroup(false);
            WeakHashMap viewCache = ViewCache.cache;
            SystemInsets systemInsets = n.a(composerImpl).f;
            Codec densityKey = o.h;
            Density2 density = (Density2) composerImpl.consume(densityKey);
            int topInset = systemInsets.currentInsets().top;
            Density2 offsetDensity = (Density2) composerImpl.consume(densityKey);
            float noOffset = 0.0F;
            // positionY is reduced by the current top inset, and the result is kept only when
            // positive. Example: positionY 300 with a top inset of 80 gives 220 px, which toDp
            // then converts; positionY 50 gives −30, so noOffset (0) is used. A null state counts
            // as positionY 0.
            float offsetFromTop = (microWinAnimationState != null ? microWinAnimationState.positionY : 0.0F) - topInset;
            Float offsetCandidate = offsetFromTop;
            if (offsetFromTop > 0.0F) {
                offsetPx = offsetCandidate;
            }
            float offsetDp = offsetPx != null ? offsetDensity.toDp(offsetPx.floatValue()) : noOffset;
            Modifier2 layoutModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F);
            composerImpl.startReplaceGroup(-1003410150);
            composerImpl.startReplaceGroup(212064437);
            composerImpl.endGroup(false);
            Density2 layoutDensity = (Density2) composerImpl.consume(densityKey);
            // The measurer, scope state, remeasure flag, constraint set and content tracker are
            // each created once. The layout policy and the semantics block are rebuilt when the
            // measurer instance changes.
            Object measurerValue = composerImpl.rememberedValue();
            if (measurerValue == empty) {
                measurerValue = new androidx.constraintlayout.compose.b(layoutDensity);
                composerImpl.updateRememberedValue(measurerValue);
            }
            androidx.constraintlayout.compose.b measurer = (androidx.constraintlayout.compose.b) measurerValue;
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = new ConstraintScopeState();
                composerImpl.updateRememberedValue(scopeValue);
            }
            ConstraintScopeState constraintScope = (ConstraintScopeState) scopeValue;
            Object remeasureValue = composerImpl.rememberedValue();
            if (remeasureValue == empty) {
                remeasureValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(remeasureValue);
            }
            ValueState remeasureRequested = (ValueState) remeasureValue;
            Object constraintSetValue = composerImpl.rememberedValue();
            if (constraintSetValue == empty) {
                constraintSetValue = new androidx.constraintlayout.compose.a(constraintScope);
                composerImpl.updateRememberedValue(constraintSetValue);
            }
            androidx.constraintlayout.compose.a constraintSet = (androidx.constraintlayout.compose.a) constraintSetValue;
            Object contentTrackerValue = composerImpl.rememberedValue();
            if (contentTrackerValue == empty) {
                contentTrackerValue = l.f(Unit.INSTANCE, AppRuntimeHelper.neverEqual);
                composerImpl.updateRememberedValue(contentTrackerValue);
            }
            ValueState contentTracker = (ValueState) contentTrackerValue;
            boolean policyChanged = composerImpl.changedInstance(measurer) | composerImpl.changedInt(257);
            Object policyValue = composerImpl.rememberedValue();
            if (policyChanged || policyValue == empty) {
                policyValue = new ConstraintSetLambda(contentTracker, measurer, constraintSet, remeasureRequested,
                        (byte) 3);
                composerImpl.updateRememberedValue(policyValue);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) policyValue;
            Object onHelpersChangedValue = composerImpl.rememberedValue();
            if (onHelpersChangedValue == empty) {
                onHelpersChangedValue = new MicroWinChatAnimationKt$MicroWinAnimationCanvas$$inlined$ConstraintLayout$3(
                        remeasureRequested, constraintSet);
                composerImpl.updateRememberedValue(onHelpersChangedValue);
            }
            Function0 onHelpersChanged = (Function0) onHelpersChangedValue;
            boolean measurerChanged = composerImpl.changedInstance(measurer);
            Object semanticsValue = composerImpl.rememberedValue();
            if (measurerChanged || semanticsValue == empty) {
                semanticsValue = new MicroWinChatAnimationKt$MicroWinAnimationCanvas$$inlined$ConstraintLayout$4(
                        measurer);
                composerImpl.updateRememberedValue(semanticsValue);
            }
            // The content lambda receives offsetDp, the composition and the progress state, and
            // the outer semantics modifier is built from the measurer. The whole layout is full
            // width.
            androidx.compose.ui.layout.e.a(SemanticsModifiers.semantics(layoutModifier, false, (Function1) semanticsValue),
                    ComposableLambdaKt.composableLambda(composerImpl, 1200550679, true, new MicroWinChatAnimationKt$MicroWinAnimationCanvas$$inlined$ConstraintLayout$5(
                                    contentTracker, constraintScope, onHelpersChanged, offsetDp, composition,
                                    progressState)),
                    layoutPolicy, composerImpl, 48);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restartBlock = new MicroWinCompositionLambda(composition, progressState, microWinAnimationState, changed,
                (byte) 1);
        scope.updateBlock = restartBlock;
    }

    /**
     * Restarts the micro-win animation whenever the message or its micro-win info changes.
     */
    public static final void MicroWinChatAnimation(MicroWinAnim microWinAnimationState,
            Function0 onCompleteMicroWinAnimation, UiComposer composer, int changed) {
        // getClass makes a null callback throw before the restart group opens; the state itself
        // may be null.
        onCompleteMicroWinAnimation.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1170357620);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(microWinAnimationState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onCompleteMicroWinAnimation) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // joinKey combines the message id and the info into one movable-group key. When either
            // differs, the content below runs in a new group with fresh remembered state and
            // effects; a null state keys on (null, null).
            composerImpl.startMovableGroup(-567755170, composerImpl.joinKey(
                    microWinAnimationState != null ? Integer.valueOf(microWinAnimationState.messageId) : null,
                    microWinAnimationState != null ? microWinAnimationState.info : null));
            // Both slots are forwarded unchanged in bits 1–6, which match the content's own two
            // slots.
            MicroWinChatAnimationContent(microWinAnimationState, onCompleteMicroWinAnimation, composerImpl,
                    dirty & 0x7e);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChatViewInvoker2(microWinAnimationState, onCompleteMicroWinAnimation, changed,
                    (byte) 0);
        }
    }

    /**
     * Picks the raw animation for the micro-win type, creates a play flag and a progress state,
     * and keeps three effects. The first, keyed on message id and info, gets the state and the
     * flag; the second, keyed on the progress value, gets onCompleteAnimation; the third is a
     * disposable effect built once from the flag and the same callback. Drawing is delegated to
     * MicroWinAnimationCanvas.
     */
    public static final void MicroWinChatAnimationContent(MicroWinAnim microWinAnimationState,
            Function0 onCompleteAnimation, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1343799687);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(microWinAnimationState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty1 = (changed & 0x30) == 0
                ? dirty | (composerImpl.changedInstance(onCompleteAnimation) ? 32 : 16) : dirty;
        if (composerImpl.shouldExecute(dirty1 & 1, (dirty1 & 0x13) != 18)) {
            Object isPlayingValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (isPlayingValue == empty) {
                isPlayingValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(isPlayingValue);
            }
            ValueState isPlaying = (ValueState) isPlayingValue;
            ChatMicroWinInfo info;
            ChatMicroWinInfo$Type type;
            if (microWinAnimationState != null && (info = microWinAnimationState.info) != null) {
                type = info.type;
            } else {
                type = null;
            }
            int typeBranch;
            if (type == null) {
                typeBranch = -1;
            } else {
                typeBranch = MicroWinSwitchMap.$SwitchMap$com$rentavo$chat$model$ChatMicroWinInfo$Type[type.ordinal()];
            }
            // The daily-word animation is the default for a null type (−1) and for branch 3.
            // Branch 1 picks the perfect-response animation, 2 the impressive-word one and 4 the
            // challenge one; any other branch reports an unmatched branch and returns.
            int animationRes = R.raw.chat_user_message_daily_word;
            if (typeBranch != -1) {
                if (typeBranch != 1) {
                    if (typeBranch != 2) {
                        if (typeBranch != 3) {
                            if (typeBranch != 4) {
                                ErrorReporter.noWhenBranch();
                                return;
                            }
                            animationRes = R.raw.challenge_microwin;
                        }
                    } else {
                        animationRes = R.raw.chat_user_message_impressive_word;
                    }
                } else {
                    animationRes = R.raw.chat_user_message_perfect_response;
                }
            }
            com.airbnb.lottie.compose.d composition = com.airbnb.lottie.compose.a.f(
                    new LottieAnimationSpecHolder(animationRes), composerImpl);
            // The progress call reads the play flag on every pass, so the flag's current value
            // decides whether the animation advances.
            com.airbnb.lottie.compose.b progressState = com.airbnb.lottie.compose.a.c(composition.getValue(),
                    (Boolean) isPlaying.getValue(), false, null, 0.0F, 0, composerImpl, 1016);
            Integer messageKey = microWinAnimationState != null ? Integer.valueOf(microWinAnimationState.messageId) : null;
            ChatMicroWinInfo infoKey = microWinAnimationState != null ? microWinAnimationState.info : null;
            // The start effect is rebuilt when the state was reported changed (slot 0 equal to 4).
            // It is relaunched when the message id or info key differs.
            boolean stateChanged = (dirty1 & 0xe) == 4;
            Object startEffect = composerImpl.rememberedValue();
            if (stateChanged || startEffect == empty) {
                startEffect = new MicroWinChatAnimationKt$MicroWinChatAnimationContent$1$1(microWinAnimationState,
                        isPlaying, null);
                composerImpl.updateRememberedValue(startEffect);
            }
            ComposeUtils2.launchedEffectPair(messageKey, infoKey, (Function2) startEffect, composerImpl);
            Object progressValue = progressState.getValue();
            boolean progressChanged = composerImpl.changedObject(progressState);
            // callbackBits == 32 means onCompleteAnimation changed; both the end effect and the
            // disposable block are rebuilt then.
            int callbackBits = dirty1 & 0x70;
            boolean endChanged = progressChanged | callbackBits == 32;
            Object endEffect = composerImpl.rememberedValue();
            if (endChanged || endEffect == empty) {
                endEffect = new MicroWinChatAnimationKt$MicroWinChatAnimationContent$2$1(null, isPlaying,
                        progressState, onCompleteAnimation);
                composerImpl.updateRememberedValue(endEffect);
            }
            ComposeUtils2.launchedEffect(composerImpl, progressValue, (Function2) endEffect);
            Unit unit = Unit.INSTANCE;
            // The disposable effect's key is Unit, a value that never changes, so key changes
            // never restart it.
            boolean disposeChanged = callbackBits == 32;
            Object disposeEffect = composerImpl.rememberedValue();
            if (disposeChanged || disposeEffect == empty) {
                disposeEffect = new SwitchLambda(isPlaying, onCompleteAnimation, (byte) 12);
                composerImpl.updateRememberedValue(disposeEffect);
            }
            ComposeUtils2.disposableEffect(unit, (Function1) disposeEffect, composerImpl);
            // dirty1 << 6 & 0x380 moves the state slot from bits 1–3 to bits 7–9, the canvas's
            // third slot. composition and progressState are created here, so their slots go as 0
            // and are compared in the canvas.
            MicroWinAnimationCanvas(composition, progressState, microWinAnimationState, composerImpl,
                    dirty1 << 6 & 0x380);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChatViewInvoker2(microWinAnimationState, onCompleteAnimation, changed, (byte) 1);
        }
    }

    /**
     * Draws one emoji image of size 48 that stops accepting clicks once its local clicked flag is
     * true. The click callback is built from onClick and that flag. The rotation effect is keyed
     * on the flag and receives the rotation animatable, onRotationFinished and the flag. Alpha and
     * offsetY come from the caller, and the image is drawn rotated by the animatable's current
     * value.
     */
    public static final void RotatingImage(int drawableRes, boolean enabled, Function0 onClick,
            Function0 onRotationFinished, float alpha, float offsetY, UiComposer composer, int changed) {
        // Both callbacks are null-checked with getClass before the restart group opens.
        onClick.getClass();
        onRotationFinished.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-796803541);
        // All six slots are compared whatever the caller reported; 0x12493 and 74898 then test
        // them for all-unchanged.
        int dirty = changed | (composerImpl.changedInt(drawableRes) ? 4 : 2)
                | (composerImpl.changedBoolean(enabled) ? 32 : 16)
                | (composerImpl.changedInstance(onClick) ? 256 : 128)
                | (composerImpl.changedInstance(onRotationFinished) ? 2048 : 1024)
                | (composerImpl.changedFloat(alpha) ? 16384 : 8192)
                | (composerImpl.changedFloat(offsetY) ? 131072 : 65536);
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The rotation animatable starts at 0 and the clicked flag at false, both created once
            // per image.
            Object rotationValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (rotationValue == empty) {
                rotationValue = AppUtils3.animatable(0.0F);
                composerImpl.updateRememberedValue(rotationValue);
            }
            androidx.compose.animation.core.a rotation = (androidx.compose.animation.core.a) rotationValue;
            Object clickedValue = composerImpl.rememberedValue();
            if (clickedValue == empty) {
                clickedValue = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(clickedValue);
            }
            ValueState clicked = (ValueState) clickedValue;
            Boolean clickedKey = (Boolean) clicked.getValue();
            // The rotation effect is rebuilt when the animatable instance or onRotationFinished
            // (slot 3 equal to 2048) changes, and relaunched whenever clicked flips.
            boolean rotationChanged = composerImpl.changedInstance(rotation) | (dirty & 0x1c00) == 2048;
            Object rotationEffect = composerImpl.rememberedValue();
            if (rotationChanged || rotationEffect == empty) {
                rotationEffect = new LessonFeedbackViewKt$RotatingImage$1$1(rotation, onRotationFinished, clicked, null);
                composerImpl.updateRememberedValue(rotationEffect);
            }
            ComposeUtils2.launchedEffect(composerImpl, clickedKey, (Function2) rotationEffect);
            androidx.compose.ui.graphics.painter.a painter = PainterResolver.painterResource(drawableRes, composerImpl,
                    dirty & 0xe);
            Modifier2 sizeModifier = ModifierExtensions.size(ModifierCompanion.INSTANCE, 48.0F);
            // The offset lambda is rebuilt only when offsetY was reported changed (slot 5 equal to
            // 131072).
            boolean offsetChanged = (0x70000 & dirty) == 131072;
            Object offsetValue = composerImpl.rememberedValue();
            if (offsetChanged || offsetValue == empty) {
                offsetValue = new MultiActionFunction2(offsetY, (byte) 3);
                composerImpl.updateRememberedValue(offsetValue);
            }
            // The size modifier is offset, then rotated by the animatable's current value, and
            // alpha is passed into the final call on that chain.
            Modifier2 imageModifier = androidx.compose.ui.graphics.d.c(
                    RotateKt.rotate(OffsetKt.offset(sizeModifier, (Function1) offsetValue), ((Number) rotation.d()).floatValue()),
                    0.0F, 0.0F, alpha, 0.0F, 0.0F, 0L, null, 524283);
            Object interactionValue = composerImpl.rememberedValue();
            InteractionTracker interactionSource = (InteractionTracker) (interactionValue == empty
                    ? StringBuildUtilsKt.newInteractionSource(composerImpl) : interactionValue);
            // Clicks are accepted only while enabled is true and clicked is false. For example, in
            // LessonFeedbackView after position 3 is chosen, position 1 gets enabled false and
            // stops reacting.
            boolean clickable = enabled && !(Boolean) clicked.getValue();
            // The click lambda is rebuilt when onClick was reported changed (slot 2 equal to 256).
            boolean clickChanged = (dirty & 0x380) == 256;
            Object clickValue = composerImpl.rememberedValue();
            if (clickChanged || clickValue == empty) {
                clickValue = new ClickLambda(onClick, clicked, (byte) 4);
                composerImpl.updateRememberedValue(clickValue);
            }
            ImageHolder.image(painter, ClickableModifiers.clickable(imageModifier, interactionSource, null, clickable,
                    null, null, (Function0) clickValue, 24), null, null, 0.0F, null, composerImpl, 56, 120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RotatingImageLambda(drawableRes, enabled, onClick, onRotationFinished, alpha,
                    offsetY, changed);
        }
    }

    /**
     * Fills the weighted centre of the toolbar row. A Box holds a Column with the title text and,
     * when showProgress is set and progressAtBottom is not, a progress bar under it; the
     * AnimationContainer sits at the Box's bottom start. Slot 0 tracks TextStyles.INSTANCE and not
     * a parameter, so title is slot 1 and the nine slots run up to bit 27.
     */
    public static final void ChatProgressTitle(String title, int progress, boolean showProgress,
            boolean progressAtBottom, boolean showAvatarToggle, TypographyStyle titleStyle,
            boolean playProgressAnimation, Function0 onProgressAnimationEnd, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1924409238);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedObject(TextStyles.INSTANCE) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedObject(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInt(progress) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(showProgress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedBoolean(progressAtBottom) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(showAvatarToggle) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedObject(titleStyle) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(playProgressAnimation) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onProgressAnimationEnd) ? 67108864 : 33554432;
        }
        // 0x2492493 keeps bit 0 and the low bit of nine slots, and 38347922 (0x2492492) means all
        // nine are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Weight 1 lets this Box take the width the Row's other children leave.
            Modifier2 boxModifier = WeightModifiers.weight(modifierCompanion, 1.0F);
            LayoutPolicy boxPolicy = BoxComposables.boxPolicy(AlignmentHolder.center, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
            UiNodeFactory.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, locals, setLocals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.apply(composerImpl, applyNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
            // The Column is full width, centred vertically and aligned to the start, so the title
            // and the progress bar share its left edge.
            Modifier2 columnModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F);
            ColumnPolicy columnPolicy = PairMemo.columnPolicy(ArrangementConstants.center, AlignmentHolder.start,
                    composerImpl, 6);
            int columnHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap columnLocals = composerImpl.currentLocals();
            Modifier2 columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setPolicy);
            ComposeNodeUpdater.set(composerImpl, columnLocals, setLocals);
            MiscUtils.setKeyHashAndApply(columnHashCode, composerImpl, setKeyHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, columnMaterialized, setModifier);
            // A null title is resolved as the empty string. For example, a title whose resolved
            // text is empty is shown as the raw title, and a null title shows as empty text.
            String resolvedTitle = RegexPatterns.resolveText(title == null ? "" : title, composerImpl);
            // Falls back to the raw title when the resolved text is empty.
            Text.text(resolvedTitle.length() == 0 ? title != null ? title : "" : resolvedTitle, null, 0L, null, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0,
                    dirty << 3 & 0x1c00000, 131070);
            // Example: from ChatToolbarContent, progressAtBottom is false, so showProgress true
            // puts this bar under the title. The end inset is 36 instead of 25 when the avatar
            // toggle is shown.
            if (showProgress && !progressAtBottom) {
                composerImpl.startReplaceGroup(13029449);
                AppHelpers.titleProgress(progress / 100.0F, 0, composerImpl, AppHelpers.padding(modifierCompanion,
                        0.0F, 8.0F, showAvatarToggle ? 36.0F : 25.0F, 0.0F, 9));
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(13319144);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
            // AnimationContainer is emitted whether or not progress is shown. dirty >> 21 moves
            // playProgressAnimation and onProgressAnimationEnd from bits 22–27 into slots 0–1, and
            // progress stays at bits 7–9, which is AnimationContainer's third slot too.
            Modifier2 animationModifier = AppHelpers.padding(modifierCompanion, 20.0F, 0.0F, 76.0F, 16.0F, 2);
            BoxAlignment bottomStart = AlignmentHolder.bottomStart;
            AnimationContainer(playProgressAnimation, onProgressAnimationEnd, progress,
                    ClipModifiers.INSTANCE.align(animationModifier, bottomStart), composerImpl,
                    dirty >> 21 & 0x7e | dirty & 0x380);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block keeps title and the other arguments, plus the original changed word,
        // for a rerun of this function alone.
        RecomposeHandle scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChatProgressTitleLambda(title, progress, showProgress, progressAtBottom,
                    showAvatarToggle, titleStyle, playProgressAnimation, onProgressAnimationEnd, changed);
        }
    }
}
