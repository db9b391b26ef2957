/*
 * Draws the screen shown when a streak goal is reached: a full-screen gradient box holding a
 * column with a top bar and a scrolling list, plus a second column of two action buttons placed in
 * the same box. ReachedStreakGoalContent resolves the theme, emits the layout nodes, passes its
 * own parameter-change bits to TopBar after shifting them into TopBar's layout, and hands state
 * and theme to the lazy list content builder. TopBar shows an animated gems count with share and
 * close chips, and StreakInfo renders a card with the streak number, a subtitle and a progress
 * bar. Each composable follows the same protocol: open a restart group, work out which parameters
 * changed, either emit nodes or skip, then store a lambda so the runtime can rerun it with the
 * same arguments. State is only read here, and user actions leave only through the callbacks
 * object.
 */
package com.rentavo.presentation.features.streak.reached_goal;

import androidx.compose.ui.node.d;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.composeviews.utils.ComposeViewUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.IndexOverflowHelper;
import unnamed.SurfaceModifiers;
import unnamed.CornerRadiusUtils;
import unnamed.AlignmentHolder;
import unnamed.ViewUtils2;
import unnamed.ClipModifiers;
import unnamed.ModifierExtensions;
import unnamed.RecomposeScope;
import unnamed.ComposeNodeUpdater;
import unnamed.ScreenLambda2;
import unnamed.CaptureHandle;
import unnamed.AppSessionTracker;
import unnamed.Text;
import unnamed.ColorValue2;
import unnamed.LazyListDefaults;
import unnamed.AppUtils3;
import unnamed.CustomTypography;
import unnamed.MiscUtils;
import unnamed.DescriptorFactory;
import unnamed.AppHelpers;
import unnamed.HorizontalBias;
import unnamed.ModifierCompanion;
import unnamed.VerticalAlignment;
import unnamed.CodecHolder;
import unnamed.ComposableLambda3;
import unnamed.ComposeLambda2;
import unnamed.PairRemember;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.PaddingValues;
import unnamed.RowPolicy;
import unnamed.ComposerImpl;
import unnamed.RecomposeLambda;
import unnamed.LambdaDispatcher;
import unnamed.BoxComposables;
import unnamed.LambdaDispatcher2;
import unnamed.ColorConstants;
import unnamed.TextStyle;
import unnamed.Axis;
import unnamed.VerticalArrangement;
import unnamed.CustomColorScheme;
import unnamed.FragmentInvoker;
import unnamed.ColorSchemeHolder;
import unnamed.AppUtils4;
import unnamed.AsyncResultBase;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.GradientBrush;
import unnamed.ReachedStreakGoalCallbacks;
import unnamed.ModifierHelpers;
import unnamed.UiUtils2;
import unnamed.Theme2;
import unnamed.ArrangementConstants;
import unnamed.PairMemo;
import unnamed.ReachedStreakGoalScreenState;
import unnamed.PainterResolver;
import unnamed.ColumnMeasurePolicy;
import unnamed.BarChartStyle;
import unnamed.LocalValuesMap;
import unnamed.StringUtils3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.TransformOriginKt;

public abstract class ReachedStreakGoalScreenKt {
    /**
     * Root composable of the screen; i carries the caller's change bits, and its lowest bit marks
     * that defaults were already resolved on an earlier pass.
     */
    public static final void ReachedStreakGoalContent(final ReachedStreakGoalScreenState state, final ReachedStreakGoalCallbacks callbacks, Theme2 theme, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1057103364);
        // Each parameter gets a change marker: a changed state sets 32 and an unchanged one sets
        // 16, callbacks use 256 or 128, and the theme slot is fixed to 0x400 without calling
        // changed(theme).
        int dirty = i | (composerImpl.changed(state) ? 32 : 16) | (composerImpl.changed(callbacks) ? 256 : 128) | 0x400;
        Theme2 theme2;
        // The masked test equals 1170 only when the low bit is clear and every slot carries its
        // unchanged marker; a changed state sets 32 instead of 16, the test fails, and the body
        // runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composerImpl.startDefaults();
            // Defaults are skipped only when the caller says they were resolved and the composer
            // has not invalidated them; then the passed theme is kept as it is.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // -7169 is ~0x1C00, which clears bits 10 to 12 (the theme slot), so the fixed
                // 0x400 never reaches TopBar and TopBar calls changed(theme) itself.
                dirty &= -7169;
                theme2 = theme;
            } else {
                // Default theme built from the app typography and colors
                TextStyle interDefaultBoldPrimaryText = ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).interDefaultBoldPrimaryText;
                // In this branch the passed theme is replaced by one built here: fonts come from
                // the CustomTypography read through CodecHolder.CODEC, colors from ColorConstants,
                // and the progress bar color from the CustomColorScheme local; the card shape uses
                // uniform 25 corners.
                theme2 = new Theme2(
                        TextStyle.copy(interDefaultBoldPrimaryText, ColorConstants.gemsText, ViewUtils2.intToTextUnit(20), null, null, null, 0L, null, null, 0, 0, 0L, null, 16777212),
                        ColorConstants.shareButtonBackground,
                        ColorConstants.primaryButtonBackground,
                        ColorConstants.closeButtonBackground,
                        ColorConstants.closeButtonTint,
                        TextStyle.copy(((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).inter18SpBolPrimaryText, ColorConstants.headlineText, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214),
                        ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).interDefaultPrimaryLightNormalText,
                        ColorConstants.backgroundPrimary,
                        CornerRadiusUtils.uniform(25.0f),
                        TextStyle.copy(((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).interExtraLargeOrangeExtraBoldText, ColorConstants.streakText, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214),
                        TextStyle.copy(((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).interExtraBigOrangeBoldText, ColorConstants.streakText, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214),
                        new BarChartStyle(((CustomColorScheme) composerImpl.consume(ColorSchemeHolder.COLOR_SCHEME)).chatProgressIndicator, ColorValue2.copy(ColorConstants.progressTrack, 0.2f, 0.0f, 0.0f, 0.0f, 14), 12.0f),
                        ColorConstants.primaryButtonBackground,
                        TextStyle.copy(((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).buttonText, ColorConstants.primaryButtonText, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214),
                        ColorConstants.secondaryButtonBackground,
                        TextStyle.copy(((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).buttonText, ColorConstants.secondaryButtonText, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214));
                // Same clearing as in the other branch, so the theme slot is empty whichever path
                // resolved the theme.
                dirty &= -7169;
            }
            // Must pair with startDefaults before any node is emitted, or the composer's group
            // structure is out of step.
            composerImpl.endDefaults();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 fillMaxSize = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0f);
            // Two-stop gradient running from backgroundPrimary to backgroundSecondary.
            List list = IndexOverflowHelper.listOf(new ColorValue2[]{new ColorValue2(ColorConstants.backgroundPrimary), new ColorValue2(ColorConstants.backgroundSecondary)});
            // The background is applied before the insets padding, so it fills the area the
            // padding keeps content out of.
            Modifier2 rootModifier = DescriptorFactory.insetsPadding(AppUtils4.brushBackground(fillMaxSize, new GradientBrush(list, null, 0L, 9187343241974906880L)));
            IntrinsicMeasurePolicy boxMeasurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.rootAlignment, false);
            // Key hash, local values and materialized modifier are read before the node starts
            // because they are written into the node just after it is created or reused.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localValues = composerImpl.currentLocalValues();
            Modifier2 rootMaterialized = androidx.compose.ui.b.c(composerImpl, rootModifier);
            Function0 function0 = d.b;

            // Emits the root box: on first composition a new node comes from d.b, and on later
            // passes the existing node is reused in place.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            // The same setter functions taken here are reused for every later node in this method,
            // always in the order policy, locals, key hash, modifier.
            ComposeNodeUpdater.set(composerImpl, boxMeasurePolicy, setMeasurePolicy);
            Function2 setLocalValues = d.e;
            ComposeNodeUpdater.set(composerImpl, localValues, setLocalValues);
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, Integer.valueOf(keyHash), setKeyHash);
            Function1 reconcileNode = d.h_2;
            ComposeNodeUpdater.reconcile(composerImpl, reconcileNode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, rootMaterialized, setModifier);

            ClipModifiers clipModifiers = ClipModifiers.INSTANCE;
            // Content column fills the box and sits at contentAlignment inside it.
            Modifier2 contentModifier = clipModifiers.align(ModifierExtensions.fillMaxSize(modifierCompanion, 1.0f), AlignmentHolder.contentAlignment);
            HorizontalBias columnAlignment = AlignmentHolder.columnAlignment;
            VerticalArrangement verticalArrangement = ArrangementConstants.verticalArrangement;
            // The column measure policy is memoised from arrangement and alignment, so an equal
            // pair does not build a new policy.
            ColumnMeasurePolicy columnMeasurePolicy = PairMemo.rememberPair(verticalArrangement, columnAlignment, composerImpl, 54);
            int keyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localValues2 = composerImpl.currentLocalValues();
            Modifier2 contentMaterialized = androidx.compose.ui.b.c(composerImpl, contentModifier);

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, localValues2, setLocalValues);
            // One call does the key-hash write and the reconcile step that the root node does
            // separately.
            MiscUtils.updateKeyHash(keyHash2, composerImpl, setKeyHash, composerImpl, reconcileNode);
            ComposeNodeUpdater.set(composerImpl, contentMaterialized, setModifier);
            // Shifting dirty right by 3 moves state's 32/16 to 4/2 and callbacks' 256/128 to
            // 32/16, and & 0x3fe drops the low bit; the theme and modifier slots arrive empty, so
            // TopBar checks those two itself.
            TopBar(state, callbacks, theme2, AppHelpers.paddingOrDefault(modifierCompanion, 20.0f, 10.0f, 20.0f, 0.0f, 8), composerImpl, dirty >> 3 & 0x3fe);
            // Scroll position is kept in remembered state, so it survives recomposition.
            final androidx.compose.foundation.lazy.b lazyListState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl);
            Modifier2 listModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f);
            PaddingValues paddingValuesSymmetricInsets = AppHelpers.symmetricInsets(2, 24.0f);
            // (dirty & 0x70) == 32 means state changed; together with a changed theme2, this
            // forces a new content builder.
            boolean listContentInvalid = (dirty & 0x70) == 32 | composerImpl.changed(theme2);
            Object listContent = composerImpl.rememberedValue();
            // The builder is created on first composition or when an input changed; otherwise the
            // stored instance is reused, which keeps the lazy column from seeing a new lambda each
            // pass.
            if (listContentInvalid || listContent == ComposerEmpty.EMPTY) {
                listContent = new LambdaDispatcher2(state, theme2, (byte) 5);
                composerImpl.updateRememberedValue(listContent);
            }
            // The list shares the column's arrangement and alignment and gets 24 of symmetric
            // content padding.
            Axis.lazyColumn(listModifier, lazyListState, paddingValuesSymmetricInsets, verticalArrangement, columnAlignment, null, false, null, (Function1) listContent, composerImpl, 221574, 456);
            // Closes the content column, whose children are the top bar and the list.
            composerImpl.end(true);

            // The buttons column is the second child of the root box, placed at buttonsAlignment
            // and drawn above the content column, because later box children draw over earlier
            // ones.
            Modifier2 buttonsModifier = clipModifiers.align(AppHelpers.paddingSymmetric(modifierCompanion, 36.0f, 10.0f), AlignmentHolder.buttonsAlignment);
            ColumnMeasurePolicy buttonsMeasurePolicy = PairMemo.rememberPair(verticalArrangement, columnAlignment, composerImpl, 48);
            int keyHash3 = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localValues3 = composerImpl.currentLocalValues();
            Modifier2 buttonsMaterialized = androidx.compose.ui.b.c(composerImpl, buttonsModifier);

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, buttonsMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, localValues3, setLocalValues);
            MiscUtils.updateKeyHash(keyHash3, composerImpl, setKeyHash, composerImpl, reconcileNode);
            ComposeNodeUpdater.set(composerImpl, buttonsMaterialized, setModifier);
            // Primary button: title from state, click goes straight to callbacks.onSetGoalClick,
            // colors from the resolved theme.
            ModifierHelpers.textButton(state.setGoalBtnTitle, callbacks.onSetGoalClick, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), false, theme2.setGoalBtnBackgroundColor, 0L, null, theme2.setGoalBtnTextStyle, null, null, false, false, null, null, composerImpl, 384, 0, 16232);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 8.0f));
            // Decline button below an 8-high spacer, wired to callbacks.onDeclineClick with the
            // theme's decline styling.
            ModifierHelpers.textButton(state.declineGoalBtnTitle, callbacks.onDeclineClick, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), false, theme2.declineGoalBtnBackgroundColor, 0L, null, theme2.declineGoalBtnTextStyle, null, null, false, false, null, null, composerImpl, 384, 0, 16232);
            // Closes the buttons column; the next end closes the root box, and this order must
            // mirror the three node starts.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // No parameter changed, so the whole subtree is skipped and the passed theme is
            // reported to the restart lambda.
            composerImpl.skipToGroupEnd();
            theme2 = theme;
        }
        // A non-null scope gets a block that reruns this method with the same i, state, callbacks
        // and the resolved theme2.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ComposableLambda3((byte) 27, i, state, callbacks, theme2);
        }
    }

    /**
     * Renders a card with the streak count, its subtitle and a progress bar, all styled from the
     * theme.
     */
    public static final void StreakInfo(final Theme2 theme, final ReachedStreakGoalScreenState state, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1437450889);
        // Theme sets 4 when changed and 2 when not; state sets 32 or 16.
        int dirty = i | (composerImpl.changed(theme) ? 4 : 2) | (composerImpl.changed(state) ? 32 : 16);
        // 0x13 keeps the low bit plus both unchanged markers; the body is skipped only when the
        // result is exactly 18, meaning both parameters are unchanged and nothing forces a run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            HorizontalBias columnAlignment = AlignmentHolder.columnAlignment;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Modifier order: shadow first, then the themed background clipped to the card shape,
            // then 28 of padding inside, so text never touches the card edge.
            Modifier2 cardModifier = AppHelpers.paddingAll(AppUtils4.background(SurfaceModifiers.shadow(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), ColorConstants.cardShadow, 0.0f, 0.0f, 0.0f, 4.0f, 25.0f, 25.0f, 14), theme.streakCardBackgroundColor, theme.streakCardShape), 28.0f);
            ColumnMeasurePolicy columnMeasurePolicy = PairMemo.rememberPair(ArrangementConstants.verticalArrangement, columnAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localValues = composerImpl.currentLocalValues();
            Modifier2 cardMaterialized = androidx.compose.ui.b.c(composerImpl, cardModifier);
            Function0 function0 = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnMeasurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localValues, d.e);
            // This key-hash write uses the plain int, while the other methods box it with
            // Integer.valueOf.
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, d.g);
            ComposeNodeUpdater.reconcile(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, cardMaterialized, d.d);
            // Streak number as plain text; a streak of 7 shows "7".
            Text.show(String.valueOf(state.streak), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, theme.streakCardTitleTextStyle, composerImpl, 0, 0, 131070);
            // Subtitle text comes ready-made from state, with no formatting here.
            Text.show(state.streakSubtitle, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, theme.streakCardSubtitleTextStyle, composerImpl, 0, 0, 131070);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 24.0f));
            // Progress is fixed at 0.45f and does not come from state; the two slot lambdas are
            // built from the theme and remembered under fixed keys, so they persist across
            // recompositions.
            ComposeUtils2.goalProgress(null, 0.45f, null, kotlin.collections.a.c(0.45f), ComposableLambdaKt.rememberComposableLambda(-760875572, true, new FragmentInvoker(theme, (byte) 22), composerImpl, 54),
                    null, ComposableLambdaKt.rememberComposableLambda(-1861210941, true, new ScreenLambda2(theme, (byte) 17), composerImpl, 54), theme.progressStyle, composerImpl, 1600560, 37);
            composerImpl.end(true);
        } else {
            // Both parameters unchanged: the card subtree is skipped.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Rerun lambda keeps i, theme and state so the card can recompose alone.
            recomposeScope.block = new ComposeLambda2((byte) 14, i, theme, state);
        }
    }

    /**
     * Top row holding the animated gems counter on one side and the share and close chips on the
     * other.
     */
    public static final void TopBar(final ReachedStreakGoalScreenState reachedStreakGoalScreenState, final ReachedStreakGoalCallbacks callbacks, Theme2 theme, Modifier2 modifier2, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2096614019);
        int dirty;
        // A slot is checked only when the caller left it zero; from ReachedStreakGoalContent,
        // state and callbacks arrive filled, while theme and modifier are computed here.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(reachedStreakGoalScreenState) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changed(callbacks) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.changed(theme) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier2) ? 2048 : 1024;
        }
        // Same skip test as the root: low bit clear and all four unchanged markers set means
        // nothing is drawn again.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // A capture handle is remembered here, built from a composable lambda over state; the
            // share handler needs it.
            final CaptureHandle captureHandle = ComposeViewUtils.rememberCapture(null,
                    ComposableLambdaKt.rememberComposableLambda(-382022683, true, new FragmentInvoker(reachedStreakGoalScreenState, (byte) 21), composerImpl, 54), composerImpl, 48, 1);
            // The row fills the width of the caller's modifier, so caller padding is kept.
            Modifier2 rowModifier = ModifierExtensions.fillMaxWidth(modifier2, 1.0f);
            VerticalAlignment rowAlignment = AlignmentHolder.rowAlignment;
            // The row policy is memoised from topBarArrangement and rowAlignment.
            RowPolicy rowMeasurePolicy = PairRemember.rememberPair(ArrangementConstants.topBarArrangement, rowAlignment, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localValues = composerImpl.currentLocalValues();
            Modifier2 rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            Function0 function0 = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            Function2 setLocalValues = d.e;
            ComposeNodeUpdater.set(composerImpl, localValues, setLocalValues);
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, Integer.valueOf(keyHash), setKeyHash);
            Function1 reconcileNode = d.h_2;
            ComposeNodeUpdater.reconcile(composerImpl, reconcileNode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);

            // The scale animatable is created only on the first composition, starting at 1.0f, so
            // the gems start at natural size and keep their animated value across passes.
            Object scaleValue = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            if (scaleValue == empty) {
                scaleValue = AppUtils3.defaultFloatSpec(1.0f);
                composerImpl.updateRememberedValue(scaleValue);
            }
            androidx.compose.animation.core.a gemsScale = (androidx.compose.animation.core.a) scaleValue;
            Boolean animateGems = reachedStreakGoalScreenState.animateGems;
            // (dirty & 0xe) == 4 means state changed; a new state or a different animatable
            // instance rebuilds the effect block.
            boolean effectInvalid = (dirty & 0xe) == 4 | composerImpl.changedInstance(gemsScale);
            Object effect = composerImpl.rememberedValue();
            if (effectInvalid || effect == empty) {
                effect = new ReachedStreakGoalScreenKt$TopBar$1$1$1(reachedStreakGoalScreenState, gemsScale, null);
                composerImpl.updateRememberedValue(effect);
            }
            // The effect is keyed on animateGems, so its coroutine restarts each time that Boolean
            // changes, null included.
            ComposeUtils2.launchedEffect(composerImpl, animateGems, (Function2) effect);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Gems row scaled by the animated value
            Modifier2 gemsModifier = androidx.compose.ui.graphics.d.c(ModifierExtensions.height(modifierCompanion, 28.0f), ((Number) gemsScale.d()).floatValue(),
                    ((Number) gemsScale.d()).floatValue(), 0.0f, 0.0f, 0.0f, TransformOriginKt.TransformOrigin(0.0f, 1.0f), null, 523260);
            // Inner row for the gems text and icon, with its own arrangement and alignment.
            RowPolicy gemsMeasurePolicy = PairRemember.rememberPair(ArrangementConstants.gemsArrangement, AlignmentHolder.gemsRowAlignment, composerImpl, 54);
            int keyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localValues2 = composerImpl.currentLocalValues();
            Modifier2 gemsMaterialized = androidx.compose.ui.b.c(composerImpl, gemsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, gemsMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, localValues2, setLocalValues);
            MiscUtils.updateKeyHash(keyHash2, composerImpl, setKeyHash, composerImpl, reconcileNode);
            ComposeNodeUpdater.set(composerImpl, gemsMaterialized, setModifier);
            // Text built from state.gems and the "+ " prefix, styled by the theme's gems style.
            Text.show(StringUtils3.withPrefix(reachedStreakGoalScreenState.gems, "+ "), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, theme.gemsTextStyle, composerImpl, 0, 0, 131070);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(modifierCompanion, 2.0f));
            // Gem icon after a 2-wide gap; the painter is resolved from the drawable resource on
            // each pass.
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_gem, composerImpl, 0), null, null, null, 0.0f, null, composerImpl, 56, 124);
            // Closes the gems row before the actions row starts, keeping them siblings in the
            // outer row.
            composerImpl.end(true);

            RowPolicy actionsMeasurePolicy = PairRemember.rememberPair(ArrangementConstants.actionsArrangement, rowAlignment, composerImpl, 54);
            int keyHash3 = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValuesMap localValues3 = composerImpl.currentLocalValues();
            // The actions row gets the bare companion modifier, so it is sized only by its chips.
            Modifier2 actionsMaterialized = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, actionsMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, localValues3, setLocalValues);
            MiscUtils.updateKeyHash(keyHash3, composerImpl, setKeyHash, composerImpl, reconcileNode);
            ComposeNodeUpdater.set(composerImpl, actionsMaterialized, setModifier);

            Modifier2 shareModifier = UiUtils2.withDefaultShadow(modifierCompanion);
            long j = theme.shareBtnBackgroundColor;
            long j2 = theme.shareBtnTintColor;
            ColorValue2 colorValue2 = new ColorValue2(j2);

            // (dirty & 0x70) == 32 means callbacks changed; that or a new capture handle rebuilds
            // the share handler, since it closes over both.
            boolean shareInvalid = (dirty & 0x70) == 32 | composerImpl.changed(captureHandle);
            Object onShareClick = composerImpl.rememberedValue();
            if (shareInvalid || onShareClick == empty) {
                onShareClick = new LambdaDispatcher(captureHandle, callbacks, (byte) 14);
                composerImpl.updateRememberedValue(onShareClick);
            }
            // Share chip of size 30 with the theme's share colors and a default shadow modifier.
            ViewUtils2.AnimatedSelectableChip(R.drawable.ic_share_icon, 30.0f, j, colorValue2, 0.0f, (Function0) onShareClick, shareModifier, null, false, composerImpl, 0, 384);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(modifierCompanion, 12.0f));
            long j3 = theme.closeBtnBackgroundColor;
            long j4 = theme.closeBtnTintColor;
            Function0 onCloseClick = callbacks.onCloseClick;
            // The close chip passes callbacks.onCloseClick directly, so no remembered wrapper is
            // needed.
            ViewUtils2.AnimatedSelectableChip(R.drawable.ic_close, 30.0f, j3, new ColorValue2(j4), 0.0f, onCloseClick, null, null, false, composerImpl, 0, 448);
            // Closes the actions row, then the outer row, mirroring the node starts above.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // Nothing changed: the row and its effect are left as they were.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Rerun lambda keeps all four arguments and i so the top bar can recompose alone.
            recomposeScope.block = new RecomposeLambda(reachedStreakGoalScreenState, callbacks, theme, modifier2, i, (byte) 14);
        }
    }
}
