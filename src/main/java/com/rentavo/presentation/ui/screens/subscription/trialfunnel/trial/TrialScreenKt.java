/*
 * Draws the trial paywall in Compose. TrialScreen chooses between an error screen, the paywall
 * content under a layout direction taken from consentState.isRtl, and nothing, then adds a loading
 * indicator when isLoading is set. TrialContent fills a box with a top image or animation,
 * CloseButton over it, and a bottom sheet holding TrialOfferHeader and TrialActions. The click
 * handlers created here are remembered ClickLambda instances built on onEvent, so user actions go
 * back up through that one callback. Each function packs a per-parameter changed or same state
 * into dirty, uses it to either run its body or skip to the group end, and registers a restart
 * lambda with its original arguments.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial;

import androidx.compose.animation.i;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionsRestartLambda;
import unnamed.AlignmentHolder;
import unnamed.AlignmentModifierElement;
import unnamed.AnimationContentLambda;
import unnamed.AppHelpers;
import unnamed.AppUtils4;
import unnamed.ArrangementConstants;
import unnamed.BoxAlignment;
import unnamed.BoxLayouts;
import unnamed.BoxScopeObject;
import unnamed.ClickLambda;
import unnamed.ClickableModifiers;
import unnamed.CloseButtonRestartLambda;
import unnamed.ColorConstants;
import unnamed.ColumnLayoutPolicy;
import unnamed.ColumnLayouts;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ContentRestartLambda;
import unnamed.CornerRadiusUtils;
import unnamed.CustomTypography;
import unnamed.EffectHelpers;
import unnamed.EmptyMarker;
import unnamed.EnterTransition;
import unnamed.ErrorScreens;
import unnamed.ExitTransition;
import unnamed.HorizontalAlignment;
import unnamed.IconButtons;
import unnamed.ImageComposables;
import unnamed.ImeActionValue;
import unnamed.InsetsModifiers;
import unnamed.InteractionTracker;
import unnamed.LayoutHelpers;
import unnamed.LayoutPolicy;
import unnamed.LoadingIndicators;
import unnamed.LocalProviders;
import unnamed.LocalValuesMap;
import unnamed.MiscUtils;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.NodeUpdater;
import unnamed.PainterResolver;
import unnamed.ResourcePainter;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.RowLayoutPolicy;
import unnamed.RowLayouts;
import unnamed.SharedDefaults;
import unnamed.StateElement;
import unnamed.StaticLocal;
import unnamed.TextButtons;
import unnamed.TextComposables;
import unnamed.TextStyle;
import unnamed.TrialAnimation;
import unnamed.TrialCurveRenderer;
import unnamed.TrialScreenContentLambda;
import unnamed.TrialScreenState;
import unnamed.TypographyLocals;
import unnamed.VerticalAlignment;

public abstract class TrialScreenKt {
    /**
     * Lays out the sheet's actions as a centred column. The column holds the header title, then a
     * full-width primary button 56 high that is labelled with state.subtitle and calls
     * onTrialClick, then a 12 spacer, then the state.cta text, which calls onRestoreClick when
     * tapped.
     */
    public static final void TrialActions(TrialCurveRenderer state, Function0 onTrialClick, Function0 onRestoreClick, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1734025448);
        int dirty;
        // Each parameter owns three bits of changed starting at bit 1, and bit 0 is the force
        // flag: state uses 0x6, onTrialClick 0x30, onRestoreClick 0x180 and modifier 0xc00. A zero
        // slot means the caller did not know, so the value is compared here and marked 4 when
        // different or 2 when the same, with the same values shifted up for later slots.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Lambdas go through changedInstance, so a new lambda object counts as a change even
            // if it behaves the same.
            dirty |= composerImpl.changedInstance(onTrialClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onRestoreClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // The second argument is false only when the force bit is clear and bits 1, 4, 7 and 10
        // are all set, that is, every slot reads as unchanged. 0x493 masks the force bit plus the
        // low bit of each slot, and 1170 (0x492) is that pattern without force. If state alone is
        // marked 4, bit 1 is clear and the body runs.
        if (composerImpl.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier paddedModifier = AppHelpers.paddingSymmetric(modifier, 40.0F, 20.0F);
            HorizontalAlignment centerHorizontally = AlignmentHolder.centerHorizontally;
            ColumnLayoutPolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(ArrangementConstants.top, centerHorizontally, composerImpl, 48);
            int compoundKey = Long.hashCode(composerImpl.T);
            LocalValuesMap localMap = composerImpl.l();
            Modifier materializedModifier = androidx.compose.ui.b.c(composerImpl, paddedModifier);
            Function0 initialize = d.b;
            // On first insertion a new node is created, and on later passes the existing one is
            // reused. The NodeUpdater calls below then push measurePolicy, localMap, compoundKey
            // and materializedModifier onto whichever node is current.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(initialize);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, measurePolicy, d.f);
            NodeUpdater.set(composerImpl, localMap, d.e);
            NodeUpdater.setKeyHash(composerImpl, compoundKey, d.g);
            NodeUpdater.reconcile(composerImpl, d.h_2);
            NodeUpdater.set(composerImpl, materializedModifier, d.d);
            String headerTitle = state.headerTitle;
            StaticLocal localTypography = TypographyLocals.localTypography;
            // Text styles are read through composerImpl.consume(localTypography), so each text
            // uses the CustomTypography provided above this composable rather than a fixed style.
            TextStyle headerStyle = ((CustomTypography) composerImpl.consume(localTypography)).compactBadgeStyle;
            TextComposables.text(headerTitle, new AlignmentModifierElement(centerHorizontally), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composerImpl, 0, 0, 131068);
            String subtitle = state.subtitle;
            long buttonColor = ColorConstants.backgroundColor;
            long buttonTextColor = ColorConstants.contentColor;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // dirty << 21 & 0xe000000 lifts onTrialClick's bits from 0x70 into the ninth argument
            // slot of primaryButton, where onTrialClick is passed. This lets the button learn
            // whether the click lambda changed without comparing it again.
            ComposeHelpers.primaryButton(subtitle, buttonColor, false, false, ModifierExtensions.fillMaxWidth(ModifierExtensions.height(AppHelpers.paddingOnly(modifierCompanion, 0.0F, 10.0F, 0.0F, 0.0F, 13), 56.0F), 1.0F), null, 0L, buttonTextColor,
                    onTrialClick, null, null, 0L, 0L, 0L, null, composerImpl, dirty << 21 & 0xe000000 | 0x6d80, 0, 32352);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 12.0F));
            String cta = state.cta;
            TextStyle ctaStyle = ((CustomTypography) composerImpl.consume(localTypography)).trialCtaPrimaryStyle;
            Modifier ctaModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F);
            // The interaction source for the clickable CTA text comes from the remembered slot and
            // is obtained through LayoutHelpers.rememberInteractionSource only while that slot
            // still holds the empty marker.
            Object interactionSource = composerImpl.rememberedValue();
            TextComposables.text(cta, ClickableModifiers.clickable(ctaModifier, (InteractionTracker) (interactionSource == ComposerEmpty.EMPTY ? LayoutHelpers.rememberInteractionSource(composerImpl) : interactionSource), null, false, null, null, onRestoreClick, 28), 0L, null,
                    0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, ctaStyle, composerImpl, 0, 0, 130044);
            composerImpl.p(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda captures the original arguments and the caller's changed bits rather
        // than dirty, so a restart begins from the same caller-supplied state.
        RestartScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ActionsRestartLambda(state, onTrialClick, onRestoreClick, modifier, changed, (byte) 16);
        }
    }

    /**
     * Draws the offer block at the top of the sheet. A centred row holds the offer icon and
     * state.offerLabel, then state.offerTitle and state.offerSubtitle follow, each aligned to the
     * centre, and MiscUtils.spacerAndEndNode is called with 16 at the end.
     */
    public static final void TrialOfferHeader(TrialCurveRenderer state, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-944121274);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // With two parameters the mask is 0x13 (force plus bits 1 and 4), and the all-unchanged
        // pattern is 18 (0x12).
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier paddedModifier = AppHelpers.paddingSymmetric(modifier, 40.0F, 20.0F);
            HorizontalAlignment centerHorizontally = AlignmentHolder.centerHorizontally;
            ColumnLayoutPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ArrangementConstants.top, centerHorizontally, composerImpl, 48);
            int compoundKey = Long.hashCode(composerImpl.T);
            LocalValuesMap localMap = composerImpl.l();
            Modifier materializedModifier = androidx.compose.ui.b.c(composerImpl, paddedModifier);
            Function0 initialize = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(initialize);
            } else {
                composerImpl.useNode();
            }
            // The node setters are held in locals because the inner row reuses the same setters
            // and initialize for its own node.
            Function2 setMeasurePolicy = d.f;
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            NodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = compoundKey;
            Function2 setKeyHash = d.g;
            NodeUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 reconcile = d.h_2;
            NodeUpdater.reconcile(composerImpl, reconcile);
            Function2 setModifier = d.d;
            NodeUpdater.set(composerImpl, materializedModifier, setModifier);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The row first fills the width, then wraps to its content and is placed with the
            // column's centre alignment, so the icon and label stay together in the middle.
            Modifier rowModifier = LayoutHelpers.alignHorizontally(centerHorizontally, ModifierExtensions.wrapContentWidth(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 3));
            VerticalAlignment centerVertically = AlignmentHolder.centerVertically;
            RowLayoutPolicy rowPolicy = RowLayouts.rowMeasurePolicy(ArrangementConstants.center, centerVertically, composerImpl, 54);
            int compoundKey2 = Long.hashCode(composerImpl.T);
            LocalValuesMap localMap2 = composerImpl.l();
            Modifier materializedModifier2 = androidx.compose.ui.b.c(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(initialize);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, localMap2, setLocalMap);
            // The row passes the same setKeyHash and reconcile setters that the outer column used
            // separately.
            MiscUtils.setKeyHashAndReconcile(compoundKey2, composerImpl, setKeyHash, composerImpl, reconcile);
            NodeUpdater.set(composerImpl, materializedModifier2, setModifier);
            ImageComposables.icon(ResourcePainter.painter(R.drawable.ic_offer_blue, composerImpl, 6), null, null, null, composerImpl, 48, 124);
            String offerLabel = state.offerLabel;
            StaticLocal localTypography = TypographyLocals.localTypography;
            TextStyle promoStyle = ((CustomTypography) composerImpl.consume(localTypography)).trialPromoTag;
            TextComposables.text(offerLabel, AppHelpers.paddingOnly(modifierCompanion, 6.0F, 0.0F, 0.0F, 0.0F, 14), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    promoStyle, composerImpl, 48, 0, 131068);
            composerImpl.p(true);
            String offerTitle = state.offerTitle;
            TextStyle priceLockStyle = ((CustomTypography) composerImpl.consume(localTypography)).trialPriceLockStyle;
            TextComposables.text(offerTitle, LayoutHelpers.alignHorizontally(centerHorizontally, AppHelpers.paddingOnly(modifierCompanion, 0.0F, 6.0F, 0.0F, 3.0F, 5)), 0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, priceLockStyle, composerImpl, 0, 0, 131068);
            String offerSubtitle = state.offerSubtitle;
            TextStyle priceSubLabelStyle = ((CustomTypography) composerImpl.consume(localTypography)).trialPriceSubLabelStyle;
            TextComposables.text(offerSubtitle, LayoutHelpers.alignHorizontally(centerHorizontally, AppHelpers.paddingOnly(modifierCompanion, 0.0F, 3.0F, 0.0F, 0.0F, 13)), 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0,
                    false, 0, 0, priceSubLabelStyle, composerImpl, 0, 0, 130044);
            MiscUtils.spacerAndEndNode(modifierCompanion, 16.0F, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new RestartLambda((byte) 27, changed, state, modifier);
        }
    }

    /**
     * Draws a full-width top bar inside window-inset padding. A restore text button labelled
     * state.restoreText sits first, then a spacer, then a 32 close icon that calls onDismiss.
     */
    public static final void CloseButton(Function0 onRestoreClick, TrialCurveRenderer state, Function0 onDismiss, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(984416102);
        int dirty;
        if ((changed & 6) == 0) {
            // The slot order follows this signature rather than TrialActions: onRestoreClick uses
            // 0x6, state 0x30 and onDismiss 0x180.
            dirty = (composerImpl.changedInstance(onRestoreClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        }
        // Three slots give a mask of 0x93 and an unchanged pattern of 146 (0x92).
        if (composerImpl.Q(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = InsetsModifiers.windowInsetsPadding(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F));
            RowLayoutPolicy rowPolicy = RowLayouts.rowMeasurePolicy(ArrangementConstants.start, AlignmentHolder.top, composerImpl, 0);
            int compoundKey = Long.hashCode(composerImpl.T);
            LocalValuesMap localMap = composerImpl.l();
            Modifier materializedModifier = androidx.compose.ui.b.c(composerImpl, rowModifier);
            Function0 initialize = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(initialize);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, rowPolicy, d.f);
            NodeUpdater.set(composerImpl, localMap, d.e);
            NodeUpdater.setKeyHash(composerImpl, compoundKey, d.g);
            NodeUpdater.reconcile(composerImpl, d.h_2);
            NodeUpdater.set(composerImpl, materializedModifier, d.d);
            // dirty & 0xe passes onRestoreClick's bits through unshifted because it is the first
            // argument of textButton as well.
            TextButtons.textButton(onRestoreClick, state.restoreText, 0.0F, 0.0F, 0L, 0L, null, null, composerImpl, dirty & 0xe, 252);
            ModifierHelpers.spacer(composerImpl, new StateElement(1.0F, true));
            // dirty << 9 & 0x70000 moves onDismiss's bits from 0x380 into the sixth argument slot
            // of iconButton, where onDismiss is passed.
            IconButtons.iconButton(R.drawable.ic_close_2, 32.0F, ColorConstants.iconTint, null, 0.0F, onDismiss, AppHelpers.paddingOnly(modifierCompanion, 0.0F, 12.0F, 12.0F, 0.0F, 9),
                    null, false, composerImpl, dirty << 9 & 0x70000 | 0x186c30, 384);
            composerImpl.p(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new CloseButtonRestartLambda((byte) 3, changed, onRestoreClick, state, onDismiss);
        }
    }

    /**
     * isError takes priority over consentState, so with both set only the error screen is drawn.
     * The loading indicator is emitted after whichever branch ran, and on its own when
     * consentState is null and there is no error.
     */
    public static final void TrialScreen(TrialScreenState uiState, Function1 onEvent, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-330040123);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // TrialScreen takes no modifier, yet a third slot at 0x180 is filled by comparing
            // ModifierCompanion.INSTANCE, and that slot is part of the 0x93 mask below.
            dirty |= composerImpl.changed(ModifierCompanion.INSTANCE) ? 256 : 128;
        }
        if (composerImpl.Q(dirty & 1, (dirty & 0x93) != 146)) {
            boolean isError = uiState.isError;
            TrialCurveRenderer consentState = uiState.consentState;
            // Each branch opens a replace group with its own key, so switching between error,
            // content and empty replaces the previous branch's slots instead of reusing them.
            if (isError) {
                composerImpl.startReplaceGroup(-1044994270);
                Unit unit = Unit.INSTANCE;
                // The remembered lambdas are recreated only when onEvent changed.
                int onEventBits = dirty & 0x70;
                int effectInvalid = onEventBits == 32 ? 1 : 0;
                // Remembered values are positional: effect, primary action and secondary action
                // take consecutive slots in this order. Adding, removing or reordering one of
                // these reads shifts every slot after it.
                Object effect = composerImpl.rememberedValue();
                EmptyMarker empty = ComposerEmpty.EMPTY;
                if (effectInvalid != 0 || effect == empty) {
                    effect = new TrialScreenKt$TrialScreen$1$1(onEvent, null);
                    composerImpl.updateRememberedValue(effect);
                }
                // The effect is keyed on Unit, a value that never differs between compositions, so
                // the key alone never asks for a new launch.
                EffectHelpers.launchedEffect(composerImpl, unit, (Function2) effect);
                int primaryInvalid = onEventBits == 32 ? 1 : 0;
                Object primaryActionValue = composerImpl.rememberedValue();
                if (primaryInvalid != 0 || primaryActionValue == empty) {
                    primaryActionValue = new ClickLambda(onEvent, (byte) 16);
                    composerImpl.updateRememberedValue(primaryActionValue);
                }
                Function0 primaryAction = (Function0) primaryActionValue;
                int secondaryInvalid = onEventBits == 32 ? 1 : 0;
                Object secondaryAction = composerImpl.rememberedValue();
                if (secondaryInvalid != 0 || secondaryAction == empty) {
                    secondaryAction = new ClickLambda(onEvent, (byte) 17);
                    composerImpl.updateRememberedValue(secondaryAction);
                }
                ErrorScreens.errorScreen(0, composerImpl, null, primaryAction, (Function0) secondaryAction);
                composerImpl.p(false);
            } else if (consentState != null) {
                composerImpl.startReplaceGroup(-1044668305);
                // Layout direction is Rtl when consentState.isRtl is true and Ltr otherwise. The
                // content lambda receives the whole uiState and onEvent, not only consentState.
                LocalProviders.provide(o.n.a(consentState.isRtl ? LayoutDirection.Rtl : LayoutDirection.Ltr),
                        ComposeHelpers.composableLambda(1423106278, new TrialScreenContentLambda(uiState, onEvent), composerImpl), composerImpl, 56);
                composerImpl.p(false);
            } else {
                // With no error and no consentState an empty group is still opened, so only the
                // optional loading indicator can appear.
                composerImpl.startReplaceGroup(-1044249123);
                composerImpl.p(false);
            }
            // The loading group is separate from the branch above, so the indicator can appear
            // together with the error screen or the content.
            if (uiState.isLoading) {
                composerImpl.startReplaceGroup(659052058);
                LoadingIndicators.loadingIndicator(null, 0.0F, 0L, 0L, false, composerImpl, 0, 31);
            } else {
                composerImpl.startReplaceGroup(-1044202499);
            }
            composerImpl.p(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new RestartLambda(uiState, onEvent, changed);
        }
    }

    /**
     * Fills the screen with a box. The top 70% of the height shows the trial animation when
     * state.hasTrial is set, or a static no-trial image otherwise. CloseButton is laid over it,
     * and a 35%-high sheet at the bottom holds TrialOfferHeader at its top and TrialActions at its
     * bottom. The two heights add up to 105%, so the sheet covers the last 5% of the image area.
     */
    public static final void TrialContent(TrialCurveRenderer state, TrialAnimation animation, Function1 onEvent, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1512148492);
        // Unlike the other functions, every parameter is compared here whatever the incoming bits
        // say, and the results are ORed onto changed. The slots are state 0x6, animation 0x30,
        // onEvent 0x380, and the modifier slot 0xc00 added on the next line.
        int dirty = changed | (composerImpl.changed(state) ? 4 : 2) | (composerImpl.changed(animation) ? 32 : 16) | (composerImpl.changedInstance(onEvent) ? 256 : 128);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        int dirtyWithModifier = dirty | (composerImpl.changed(modifierCompanion) ? 2048 : 1024);
        if (composerImpl.Q(dirtyWithModifier & 1, (dirtyWithModifier & 0x493) != 1170)) {
            Modifier boxModifier = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F);
            BoxAlignment topStart = AlignmentHolder.topStart;
            LayoutPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            int compoundKey = Long.hashCode(composerImpl.T);
            LocalValuesMap localMap = composerImpl.l();
            Modifier materializedModifier = androidx.compose.ui.b.c(composerImpl, boxModifier);
            Function0 initialize = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(initialize);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            NodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = compoundKey;
            Function2 setKeyHash = d.g;
            NodeUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 reconcile = d.h_2;
            NodeUpdater.reconcile(composerImpl, reconcile);
            Function2 setModifier = d.d;
            NodeUpdater.set(composerImpl, materializedModifier, setModifier);
            if (state.hasTrial) {
                composerImpl.startReplaceGroup(1960278307);
                EnterTransition enterTransition = i.b(null, 3);
                ExitTransition exitTransition = i.c(null, 3);
                androidx.compose.animation.a.e(true, ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 0.7F), enterTransition, exitTransition, null,
                        ComposeHelpers.composableLambda(125454021, new AnimationContentLambda(animation, (byte) 1), composerImpl), composerImpl, 200118, 16);
                composerImpl.p(false);
            } else {
                composerImpl.startReplaceGroup(1960883613);
                ImageComposables.image(PainterResolver.resourcePainter(R.drawable.ic_no_trial_paywall, composerImpl, 0), ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 0.7F), null, SharedDefaults.contentScale, 0.0F,
                        null, composerImpl, 25016, 104);
                composerImpl.p(false);
            }
            // The remembered lambdas are recreated only when onEvent changed.
            int onEventBits = dirtyWithModifier & 0x380;
            int restoreInvalid = onEventBits == 256 ? 1 : 0;
            // The four click lambdas take four consecutive remembered slots in the order restore,
            // dismiss, trial, CTA. Making one conditional or reordering them shifts the slots of
            // the rest.
            Object restoreClickValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (restoreInvalid != 0 || restoreClickValue == empty) {
                // Tags 18 to 21 tell apart the four lambdas built on the same onEvent. 18 goes to
                // CloseButton as onRestoreClick and 19 as onDismiss, while 20 goes to TrialActions
                // as onTrialClick and 21 as its CTA handler.
                restoreClickValue = new ClickLambda(onEvent, (byte) 18);
                composerImpl.updateRememberedValue(restoreClickValue);
            }
            Function0 onRestoreClick = (Function0) restoreClickValue;
            int dismissInvalid = onEventBits == 256 ? 1 : 0;
            Object onDismiss = composerImpl.rememberedValue();
            if (dismissInvalid != 0 || onDismiss == empty) {
                onDismiss = new ClickLambda(onEvent, (byte) 19);
                composerImpl.updateRememberedValue(onDismiss);
            }
            // dirtyWithModifier << 3 & 0x70 moves state's bits from 0x6 to 0x30 because state is
            // CloseButton's second parameter. The two lambda slots arrive as zero, so CloseButton
            // compares them itself.
            CloseButton(onRestoreClick, state, (Function0) onDismiss, composerImpl, dirtyWithModifier << 3 & 0x70);
            Modifier sheetSize = ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 0.35F);
            BoxAlignment bottomCenter = AlignmentHolder.bottomCenter;
            BoxScopeObject boxScope = BoxScopeObject.INSTANCE;
            // The sheet is aligned to the bottom centre of the outer box and painted with
            // ColorConstants.backgroundColor under CornerRadiusUtils.roundedCornerShape(25, 25, 0,
            // 0).
            Modifier sheetModifier = AppUtils4.background(boxScope.align(sheetSize, bottomCenter), ColorConstants.backgroundColor, CornerRadiusUtils.roundedCornerShape(25.0F, 25.0F, 0.0F, 0.0F, 12));
            LayoutPolicy sheetPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            int compoundKey2 = Long.hashCode(composerImpl.T);
            LocalValuesMap localMap2 = composerImpl.l();
            Modifier materializedModifier2 = androidx.compose.ui.b.c(composerImpl, sheetModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(initialize);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, sheetPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, localMap2, setLocalMap);
            MiscUtils.setKeyHashAndReconcile(compoundKey2, composerImpl, setKeyHash, composerImpl, reconcile);
            NodeUpdater.set(composerImpl, materializedModifier2, setModifier);
            Modifier headerModifier = boxScope.align(modifierCompanion, AlignmentHolder.topCenter);
            // stateBits keeps only state's slot at 0x6, which is also the first slot of
            // TrialOfferHeader and TrialActions, so both can take it without shifting. Their other
            // slots arrive as zero and are compared inside.
            int stateBits = dirtyWithModifier & 0xe;
            TrialOfferHeader(state, headerModifier, composerImpl, stateBits);
            int trialInvalid = onEventBits == 256 ? 1 : 0;
            Object trialClickValue = composerImpl.rememberedValue();
            if (trialInvalid != 0 || trialClickValue == empty) {
                trialClickValue = new ClickLambda(onEvent, (byte) 20);
                composerImpl.updateRememberedValue(trialClickValue);
            }
            Function0 onTrialClick = (Function0) trialClickValue;
            int ctaInvalid = onEventBits == 256 ? 1 : 0;
            Object onCtaClick = composerImpl.rememberedValue();
            if (ctaInvalid != 0 || onCtaClick == empty) {
                onCtaClick = new ClickLambda(onEvent, (byte) 21);
                composerImpl.updateRememberedValue(onCtaClick);
            }
            // TrialActions is aligned to the sheet's bottom centre while TrialOfferHeader is
            // aligned to its top centre, so the two sit at opposite ends of the same sheet.
            TrialActions(state, onTrialClick, (Function0) onCtaClick, AppHelpers.paddingOnly(boxScope.align(modifierCompanion, bottomCenter), 0.0F, 0.0F, 0.0F, 24.0F, 7), composerImpl, stateBits);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ContentRestartLambda(state, animation, false, onEvent, changed, (byte) 11);
        }
    }
}
