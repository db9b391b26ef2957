/*
 * Composable functions that draw a subscription paywall: a full screen that picks an error view,
 * the plan content or nothing and may add a loading overlay; a bottom sheet whose height fraction
 * follows an expanded flag; and the parts inside it, such as the top image or video, the top bar,
 * plan details, a rating section and discount banners. PaywallBottomSheet sends single-plan
 * screens to BottomSheetContent and others to PaywallContent. PaywallContent stacks
 * PaywallSheetLayout above a plan footer, and PaywallSheetLayout feeds PaywallContentLayout a
 * top-image lambda plus its layout inputs. Each composable with arguments packs per-argument flags
 * into an int, three bits per argument above bit 0, and callers forward slices of their own flags
 * by shifting. Argument order and bit positions must therefore stay in step on both sides. User
 * actions leave only through the onEvent callback, wrapped in small function objects told apart by
 * a byte tag.
 */
package com.rentavo.presentation.ui.screens.subscription.paywalls;

import android.content.res.Configuration;

import androidx.compose.animation.i;
import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.g;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.platform.s;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;
import com.rentavo.app.R;
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants;
import com.rentavo.domain.entities.enums.PaywallVideoVariant;
import com.rentavo.media.playback.ui.VideoSurfaceType;
import com.rentavo.media.playback.ui.VideoViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AbstractValueEncoder;
import unnamed.AlignmentHolder;
import unnamed.AnimatedTopImageScope;
import unnamed.AnnotatedStringBuilder;
import unnamed.AnnotatedText;
import unnamed.AppHelpers;
import unnamed.AppSessionTracker;
import unnamed.AppUtils4;
import unnamed.ArrangementConstants;
import unnamed.AsyncResultBase;
import unnamed.AudioIds;
import unnamed.BackgroundBoxes;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.BoxMeasurePolicy;
import unnamed.ClickableModifiers;
import unnamed.ClipModifiers;
import unnamed.CodecHolder;
import unnamed.CollectionUtils;
import unnamed.ColorConstants;
import unnamed.ColorValue2;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComponentButtons;
import unnamed.ComposableLambda3;
import unnamed.ComposableLambda4;
import unnamed.ComposeErrors;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeSwitchLambda;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CompositionLocalProvider;
import unnamed.ContentDescriptionSetter;
import unnamed.ContentPanelScope;
import unnamed.CountdownBannerScope;
import unnamed.CustomTypography;
import unnamed.DividerFactory;
import unnamed.EllipseBackgroundScope;
import unnamed.EnterTransitionSpec;
import unnamed.EventFlow;
import unnamed.EventFlowContent;
import unnamed.ExitTransitionSpec;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.FunctionWrapper;
import unnamed.GradientBrush;
import unnamed.HorizontalBias;
import unnamed.IconComposables;
import unnamed.IconPainter;
import unnamed.ImeActionValue;
import unnamed.InsetsModifiers;
import unnamed.LambdaFactory;
import unnamed.RentavoPaywallScreenScope;
import unnamed.MiscUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.MutableLongStateImpl;
import unnamed.MutableState;
import unnamed.NoTrialImageScope;
import unnamed.PainterResolver;
import unnamed.PairMemo;
import unnamed.PairRemember;
import unnamed.PaywallContentLambda;
import unnamed.PaywallContentLayoutScope;
import unnamed.PaywallScreenUiState;
import unnamed.PaywallSheetScope;
import unnamed.PaywallUiState;
import unnamed.PlanDetailsScope;
import unnamed.PlanDiscountBanner;
import unnamed.PlanFooterLayouts;
import unnamed.RatingSectionScope;
import unnamed.RecomposeScope;
import unnamed.ScreenContentLambda6;
import unnamed.ScreenLambda2;
import unnamed.SemanticsModifiers;
import unnamed.ShapeClipModifiers;
import unnamed.ShapeLocals;
import unnamed.ShapeSet;
import unnamed.ShapesCompositionLocal;
import unnamed.SharedDefaults;
import unnamed.SheetOffsetCalculator;
import unnamed.SizeConstants;
import unnamed.SolidBackgroundElement;
import unnamed.SpanScope;
import unnamed.SpanStyleSpec;
import unnamed.StateHolder6;
import unnamed.StateSetter;
import unnamed.StringBuildUtilsKt;
import unnamed.TestTagModifiers;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.TopImageScope;
import unnamed.TypographyAccess;
import unnamed.ValueFactory;
import unnamed.VectorResources;
import unnamed.VerticalBias;
import unnamed.VideoBackgroundScope;
import unnamed.VideoSession;
import unnamed.ViewUtils2;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static functions and no fields, so every value a function works with arrives as an
 * argument or is built inside that function.
 */
public abstract class PaywallComponentsKt {
    /**
     * Fills the caller's area with the background color and default shape, then stretches the blue
     * ellipse drawable over that box with the shared content scale. Only the modifier is tracked,
     * so there is a single slot at 0x6. The condition (dirty & 3) != 2 is false only when bit 0 is
     * clear and the slot holds exactly 2. That is the case with changed at 0 and a check on
     * modifier that comes back false.
     */
    public static final void ellipseBackground(final Modifier2 modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1386385088);
        // The caller's changed bits are OR-ed over the checked value, so a 4 set by the caller
        // survives even when the check itself yields 2.
        int dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        if (composerImpl.Q(dirty & 1, (dirty & 3) != 2)) {
            Modifier2 backgroundModifier = AppUtils4.background(ModifierExtensions.fillMaxSize(modifier, 1.0F), ColorConstants.background, ComposeHelpers.defaultShape);
            // The steps down to the last ComposeNodeUpdater call build one layout node and give
            // it, in this order, a measure policy, the composition locals, the key hash and the
            // materialized modifier. The same sequence, in the same order, repeats for every box,
            // row and column in this file, so an edit to one copy should keep that order.
            ComposableLambda4 measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.topStart, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, backgroundModifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, compositeKeyHash, d.g);
            ComposeNodeUpdater.apply(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, d.d);
            // The image sizes itself to the inner box rather than to the caller's modifier. The
            // outer box already applied fillMaxSize to that modifier, so both end up covering the
            // same area.
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_blue_ellipse, composerImpl, 0), ModifierExtensions.fillMaxSize(ModifierCompanion.instance, 1.0F), null, SharedDefaults.contentScale, 0.0F, null, composerImpl, 25016, 104);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            // As in every function here, the holder receives the original arguments and the
            // caller's changed value, not the computed dirty value.
            scope.d = new EllipseBackgroundScope(modifier, changed, (byte) 7);
        }
    }

    /**
     * Shows discountLabel, a space and the remaining time in the accent color as one full-width
     * annotated text in the banner style. endTimeMillis fills slot 0 with 4 or 2 and discountLabel
     * fills slot 1 with 32 or 16. The else branch is reached only when dirty & 0x13 equals 18,
     * meaning bit 0 is clear and the two slots hold 2 and 16.
     */
    public static final void countdownBanner(final long endTimeMillis, final String discountLabel, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(86683482);
        // Both checks run on every call whatever the caller passed, because the caller's bits are
        // only OR-ed in and never replace a check.
        int dirty = (composerImpl.e(endTimeMillis) ? 4 : 2) | changed | (composerImpl.f(discountLabel) ? 32 : 16);
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            // Only the end-time slot (dirty & 0xe) is forwarded, because formatCountdown reads its
            // flags from that same position. A change of discountLabel alone therefore plays no
            // part in whether the stored countdown state is rebuilt.
            String countdown = formatCountdown(endTimeMillis, composerImpl, dirty & 0xe);
            AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
            builder.append(discountLabel);
            builder.append(" ");
            // pushStyle returns an index that pop must receive. The try/finally closes the accent
            // span even if append throws, so the style stack is balanced before toAnnotatedString
            // is called and only the countdown carries the accent color.
            int styleIndex = builder.pushStyle(new SpanStyleSpec(ColorConstants.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                // Isolate the countdown so it keeps its direction inside right-to-left text
                builder.append("\u2066" + countdown + "\u2069");
            } finally {
                builder.pop(styleIndex);
            }
            AnnotatedText text = builder.toAnnotatedString();
            // The text style comes from the typography local, so a theme that supplies a different
            // bannerStyle changes this banner without touching the code here.
            TextStyle textStyle = ((CustomTypography) composerImpl.j(CodecHolder.localTypography)).bannerStyle;
            Text.annotatedText(text, ModifierExtensions.fillMaxWidth(ModifierCompanion.instance, 1.0F), 0L, 0L, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, null, null, textStyle, composerImpl, 48, 0, 261116);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new CountdownBannerScope(changed, discountLabel, endTimeMillis);
        }
    }

    /**
     * Draws the no-trial drawable at full width and at heightFraction of the height with the
     * shared content scale. The flag int comes second and the modifier last here, unlike the other
     * functions. A caller that already set bits under mask 6 or mask 0x30 bypasses the check for
     * that argument. TopImage and VideoBackground both pass flags with these bits set.
     */
    public static final void noTrialImage(final float heightFraction, final int changed, Composer composer, final Modifier2 modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(191125499);
        int dirty;
        // (changed & 6) == 0 means the caller left slot 0 empty. Only then is heightFraction
        // checked as a float. Otherwise the caller's bits are taken as they stand.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.c(heightFraction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            // fillMaxWidth is applied before fillMaxHeight(heightFraction). With 0.52, for
            // example, the image spans the full width and 52% of the height the parent offers.
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_no_trial_paywall, composerImpl, 0), ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifier, 1.0F), heightFraction), null, SharedDefaults.contentScale, 0.0F, null, composerImpl,
                    24632, 104);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new NoTrialImageScope(heightFraction, modifier, changed, (byte) 1);
        }
    }

    /**
     * Top-level paywall screen in a full-size box. It shows an error view when uiState.showError
     * is set, the plan content when uiState.screenState is non-null, and nothing otherwise. It
     * then adds a loading overlay whenever uiState.isLoading is set. The loading test is separate
     * from that choice, so an error view and the overlay can show together. Bit 4 of defaults
     * marks the modifier as omitted.
     */
    public static final void RentavoPaywallScreen(final PaywallUiState uiState, final Function1 onEvent, Modifier2 modifier, Composer composer, final int changed, final int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1345720636);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onEvent) ? 32 : 16;
        }
        // With the modifier omitted, its slot is filled with both flags (128 + 256 = 0x180)
        // without a check, because the value about to be used is the fixed
        // ModifierCompanion.instance.
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low flag of the three slots, and 2 + 16 + 128 = 146. Only that
        // exact pattern leads to the else branch.
        if (composerImpl.Q(dirty & 1, (dirty & 0x93) != 146)) {
            if ((defaults & 4) != 0) {
                // The default is applied inside the body, so the holder built at the end receives
                // ModifierCompanion.instance, not null, whenever bit 4 of defaults was set.
                modifier = ModifierCompanion.instance;
            }
            Modifier2 boxModifier = ModifierExtensions.fillMaxSize(modifier, 1.0F);
            ComposableLambda4 measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.topStart, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, compositeKeyHash, d.g);
            ComposeNodeUpdater.apply(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, d.d);
            // Error branch. The effect lambda and both error actions are rebuilt only when the
            // onEvent slot is exactly 32, the value its check sets when true, or when the value
            // read back is ComposerEmpty.empty. Otherwise the stored instances are reused.
            if (uiState.showError) {
                composerImpl.Z(1727019115);
                Unit unit = Unit.INSTANCE;
                int onEventBits = dirty & 0x70;
                boolean effectInvalid = onEventBits == 32;
                Object effect = composerImpl.N();
                AppSessionTracker empty = ComposerEmpty.empty;
                if (effectInvalid || effect == empty) {
                    effect = new RentavoPaywallScreenKt$RentavoPaywallScreen$1$1$1(onEvent, null);
                    composerImpl.j0(effect);
                }
                // The effect key is Unit, a constant. A new onEvent only replaces the stored
                // lambda object, while the key passed here stays the same.
                ComposeUtils2.launchedEffect(composerImpl, unit, (Function2) effect);
                boolean firstActionInvalid = onEventBits == 32;
                Object firstAction = composerImpl.N();
                if (firstActionInvalid || firstAction == empty) {
                    firstAction = new FunctionWrapper(onEvent, (byte) 17);
                    composerImpl.j0(firstAction);
                }
                Function0 onFirstAction = (Function0) firstAction;
                boolean secondActionInvalid = onEventBits == 32;
                Object secondAction = composerImpl.N();
                if (secondActionInvalid || secondAction == empty) {
                    secondAction = new FunctionWrapper(onEvent, (byte) 18);
                    composerImpl.j0(secondAction);
                }
                // The wrappers tagged 17 and 18 are passed in that order. Swapping them would swap
                // which error action reaches onEvent.
                ViewUtils2.errorContent(0, composerImpl, null, onFirstAction, (Function0) secondAction);
                composerImpl.p(false);
            } else if (uiState.screenState != null) {
                composerImpl.Z(1727384543);
                // Content branch. The layout direction depends only on uiState.isRtl, Rtl when
                // true and Ltr otherwise, and is provided around PaywallContentLambda, so that
                // lambda and what it draws read this direction.
                CompositionLocalProvider.provide(o.n.a(uiState.isRtl ? LayoutDirection.Rtl : LayoutDirection.Ltr),
                        LambdaFactory.composableLambda(228787325, new PaywallContentLambda(uiState, onEvent), composerImpl), composerImpl, 56);
                composerImpl.p(false);
            } else {
                // With no error and no screen state this branch emits nothing, and only the
                // loading overlay below can appear.
                composerImpl.Z(1728014308);
                composerImpl.p(false);
            }
            // The overlay is emitted after the branch content in the same box, so it is drawn
            // above that content. It depends on isLoading alone.
            if (uiState.isLoading) {
                composerImpl.Z(1164122035);
                ComposeHelpers.loadingOverlay(null, 0.0F, 0L, 0L, false, composerImpl, 0, 31);
            } else {
                composerImpl.Z(1728064900);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new RentavoPaywallScreenScope(uiState, onEvent, modifier, changed, defaults, (byte) 2);
        }
    }

    /**
     * Stacks the plan sheet at the top and a plan footer at the bottom of one full-size box. The
     * sheet always gets the fixed height fraction 0.52 and bottom padding 40, while sheetHeight,
     * expanded and onExpandedChanged go only to the footer. Exactly three plans select
     * threePlanFooter. Any other count, zero included, selects planFooter.
     */
    public static final void PaywallContent(final PaywallUiState uiState, final PaywallScreenUiState screenState, final boolean expanded, final float sheetHeight, final Function1 onExpandedChanged, final Function1 onEvent, Composer composer,
            final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1031042800);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(screenState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(expanded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.c(sheetHeight) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onExpandedChanged) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(onEvent) ? 131072 : 65536;
        }
        // There is no modifier parameter. The seventh slot (0x180000) is filled from a check on
        // ModifierCompanion.instance unless the caller already set it, as PaywallBottomSheet does
        // by passing 0x180000.
        int modifierBits = 0x180000 & changed;
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        int fullDirty = modifierBits == 0 ? dirty | (composerImpl.f(modifierCompanion) ? 1048576 : 524288) : dirty;
        // 0x92493 keeps bit 0 and the low flag of all seven slots: 2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 = 599186. Only that exact pattern leads to the else branch.
        if (composerImpl.Q(fullDirty & 1, (0x92493 & fullDirty) != 599186)) {
            Modifier2 boxModifier = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F);
            ComposableLambda4 measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.topStart, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, compositeKeyHash, d.g);
            ComposeNodeUpdater.apply(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, d.d);
            Modifier2 topModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F);
            BoxAlignment topCenter = AlignmentHolder.topCenter;
            ClipModifiers boxScope = ClipModifiers.instance;
            Modifier2 alignedTop = boxScope.align(topModifier, topCenter);
            int screenStateBits = fullDirty & 0x70;
            // Flags are remapped into PaywallSheetLayout's slots. uiState (0xe) and screenState
            // (0x70) keep their places, and onEvent moves from 0x70000 down 9 bits to 0x380.
            // 0x6c00 presets the slots of the constants 0.52 and 40, so the callee's checks under
            // 0xc00 and 0x6000 do not run for them. The modifier slot is left empty for the callee
            // to check.
            PaywallSheetLayout(uiState, screenState, onEvent, 0.52F, 40.0F, alignedTop, composerImpl, fullDirty >> 9 & 0x380 | (fullDirty & 0xe | 0x6c00 | screenStateBits));
            Modifier2 alignedBottom = boxScope.align(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), AlignmentHolder.bottomCenter);
            // The branch depends only on the plan count. If the list changes from three plans to
            // two, the footer switches to planFooter on that pass.
            if (screenState.plans.size() == 3) {
                composerImpl.Z(476777903);
                PlanDiscountBanner discountBanner = uiState.discountBanner;
                PlanUiType planUiType = uiState.planUiType;
                PaywallCTAFooterVariants footerVariant = uiState.ctaFooterVariant;
                // Shifting up by 6 moves every slot two places. expanded goes from 0x380 to 0xe000
                // (a flag of 256 becomes 16384), sheetHeight to 0x70000, onExpandedChanged to
                // 0x380000 and onEvent to 0x1c00000, while screenState keeps 0x70. These positions
                // must match threePlanFooter's parameter order, which takes onExpandedChanged
                // before onEvent.
                int shifted = fullDirty << 6;
                PlanFooterLayouts.threePlanFooter(sheetHeight, 0x380000 & shifted | (0x70000 & shifted | (0xe000 & shifted | screenStateBits)) | shifted & 0x1c00000, composerImpl, alignedBottom, discountBanner, screenState, footerVariant, planUiType,
                        onExpandedChanged, onEvent, expanded);
                composerImpl.p(false);
            } else {
                composerImpl.Z(477301865);
                PlanDiscountBanner discountBanner = uiState.discountBanner;
                PlanUiType planUiType = uiState.planUiType;
                PaywallCTAFooterVariants footerVariant = uiState.ctaFooterVariant;
                // planFooter takes onEvent before onExpandedChanged, so the shifts differ. A shift
                // of 9 moves expanded to 0x70000, sheetHeight to 0x380000 and onExpandedChanged to
                // 0x1c00000, while onEvent is shifted down by 6 from 0x70000 to 0x1c00.
                int shifted = fullDirty << 9;
                ComposeHelpers.planFooter(sheetHeight, shifted & 0x1c00000 | (fullDirty >> 6 & 0x1c00 | screenStateBits | 0x70000 & shifted | 0x380000 & shifted), composerImpl, alignedBottom, discountBanner, screenState, footerVariant, planUiType,
                        onEvent, onExpandedChanged, expanded);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ScreenContentLambda6(uiState, screenState, expanded, sheetHeight, onExpandedChanged, onEvent, changed);
        }
    }

    /**
     * Renders discountLabel followed directly by discountPercentage in the accent color, full
     * width in the banner style. Unlike countdownBanner, it adds no space and no direction
     * isolates, so any separator must already be part of one of the strings. Both strings are
     * checked on every call.
     */
    public static final void annotatedText(final String discountPercentage, final String discountLabel, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1757867507);
        int dirty = (composerImpl.f(discountPercentage) ? 4 : 2) | changed | (composerImpl.f(discountLabel) ? 32 : 16);
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
            builder.append(discountLabel);
            int styleIndex = builder.pushStyle(new SpanStyleSpec(ColorConstants.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                // pop in the finally block closes the accent span even if append throws, so the
                // style covers the percentage only.
                builder.append(discountPercentage);
            } finally {
                builder.pop(styleIndex);
            }
            AnnotatedText text = builder.toAnnotatedString();
            TextStyle textStyle = ((CustomTypography) composerImpl.j(CodecHolder.localTypography)).bannerStyle;
            Text.annotatedText(text, ModifierExtensions.fillMaxWidth(ModifierCompanion.instance, 1.0F), 0L, 0L, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, null, null, textStyle, composerImpl, 48, 0, 261116);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new SpanScope(changed, discountPercentage, discountLabel);
        }
    }

    /**
     * Hosts the paywall sheet and keeps the expanded flag that drives its height. With no screen
     * state it returns before emitting anything, and the holder set on that path is a
     * PaywallContentLambda built from uiState, onEvent and changed, not the ComposableLambda3 set
     * at the end.
     */
    public static final void PaywallBottomSheet(final PaywallUiState uiState, final Function1 onEvent, final Modifier2 modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-830211672);
        // Slot 2 is forced to 0x180, so the modifier is never checked. The uiState and onEvent
        // checks run whatever bits the caller passed.
        int dirty = (composerImpl.f(uiState) ? 4 : 2) | changed | (composerImpl.h(onEvent) ? 32 : 16) | 0x180;
        Modifier2 scopeModifier;
        if (composerImpl.Q(dirty & 1, (dirty & 0x93) != 146)) {
            PaywallScreenUiState screenState = uiState.screenState;
            if (screenState == null) {
                RecomposeScope scope = composerImpl.r();
                if (scope != null) {
                    scope.d = new PaywallContentLambda(uiState, onEvent, changed);
                    return;
                }
                return;
            }
            Object[] inputs = new Object[0];
            Object initialValue = composerImpl.N();
            AppSessionTracker empty = ComposerEmpty.empty;
            if (initialValue == empty) {
                initialValue = new ValueFactory((byte) 19);
                composerImpl.j0(initialValue);
            }
            // The initial value comes from ValueFactory tag 19. It is created only when the value
            // read back is the empty marker and is passed, with an empty inputs array, to
            // rememberSaveable. The result is used as a MutableState of Boolean.
            MutableState expandedState = (MutableState) ComposeHelpers.rememberSaveable(inputs, (Function0) initialValue, composerImpl, 48);
            // The target fraction is 0.82 when expanded and 0.52 otherwise. The resulting state,
            // labeled paywallBottomSheetHeight, is read below as heightFraction and handed to
            // PaywallContent as sheetHeight.
            StateHolder6 sheetHeight = androidx.compose.animation.core.b.b(((Boolean) expandedState.getValue()).booleanValue() ? 0.82F : 0.52F, null,
                    "paywallBottomSheetHeight", null, composerImpl, 3072, 22);
            // Exactly one plan goes to BottomSheetContent, which receives neither the expanded
            // flag nor the fraction. Any other count goes to PaywallContent with both values and a
            // setter for the flag.
            if (screenState.plans.size() == 1) {
                composerImpl.Z(1881193837);
                // dirty << 3 & 0x380 moves onEvent from 0x70 to BottomSheetContent's third slot,
                // and 0xc00 presets its modifier slot. The screenState slot stays empty, so the
                // callee checks screenState itself.
                BottomSheetContent(uiState, screenState, onEvent, composerImpl, dirty << 3 & 0x380 | dirty & 0xe | 0xc00);
                composerImpl.p(false);
            } else {
                composerImpl.Z(1881315202);
                boolean expanded = (Boolean) expandedState.getValue();
                float heightFraction = ((Number) sheetHeight.getValue()).floatValue();
                boolean stateChanged = composerImpl.f(expandedState);
                Object onExpandedChanged = composerImpl.N();
                if (stateChanged || onExpandedChanged == empty) {
                    // The setter is rebuilt when expandedState is no longer the stored object, or
                    // on first use, so the callback always writes to the state object currently in
                    // use.
                    onExpandedChanged = new StateSetter(expandedState, (byte) 13);
                    composerImpl.j0(onExpandedChanged);
                }
                // dirty << 12 & 0x70000 moves onEvent into PaywallContent's sixth slot, and
                // 0x180000 presets its modifier slot. The middle slots are left empty for the
                // callee to check.
                PaywallContent(uiState, screenState, expanded, heightFraction, (Function1) onExpandedChanged, onEvent, composerImpl,
                        0x180000 | (dirty << 12 & 0x70000 | dirty & 0xe));
                composerImpl.p(false);
            }
            // On the active path the holder receives ModifierCompanion.instance. The modifier
            // argument reaches the holder only when the else branch runs.
            scopeModifier = ModifierCompanion.instance;
        } else {
            composerImpl.T();
            scopeModifier = modifier;
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ComposableLambda3(uiState, onEvent, scopeModifier, changed, (byte) 22);
        }
    }

    /**
     * Prepares inputs for PaywallContentLayout. It takes the language label from screenState, and
     * the image type, opening context and top-image flag from uiState. It also wraps a top-image
     * lambda built from uiState and heightFraction. heightFraction therefore reaches both that
     * lambda and the content column's sizing.
     */
    public static final void PaywallSheetLayout(final PaywallUiState uiState, final PaywallScreenUiState screenState, final Function1 onEvent, final float heightFraction, final float bottomPadding, final Modifier2 modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1880225326);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(screenState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onEvent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.c(heightFraction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.c(bottomPadding) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.f(modifier) ? 131072 : 65536;
        }
        if (composerImpl.Q(dirty & 1, (0x12493 & dirty) != 74898)) {
            String languageLabel = screenState.languageLabel;
            PaywallTopImageType imageType = uiState.topImageType;
            AnalyticsEvent$PaywallScreen$OpeningContext openingContext = uiState.openingContext;
            boolean hasTopImage = uiState.hasTopImage;
            // The lambda captures uiState and heightFraction through SheetOffsetCalculator tag 2.
            // It is passed as content and invoked first inside PaywallContentLayout's box.
            androidx.compose.runtime.internal.a topImage = LambdaFactory.composableLambda(784011929, new SheetOffsetCalculator(uiState, heightFraction, (byte) 2), composerImpl);
            // Remaps into PaywallContentLayout's ten slots. Modifier moves from 0x70000 down 15
            // bits to 0xe, screenState keeps 0x70 and onEvent moves from 0x380 up 3 bits to
            // 0x1c00. heightFraction and bottomPadding move up 15 bits, from 0x1c00 to 0xe000000
            // and from 0xe000 to 0x70000000. 0x6000 presets the content slot for the new lambda.
            int shifted = dirty << 15;
            PaywallContentLayout(modifier, screenState, languageLabel, onEvent, topImage, imageType, openingContext, hasTopImage, heightFraction, bottomPadding, composerImpl,
                    shifted & 0x70000000 | (dirty >> 15 & 0xe | 0x6000 | dirty & 0x70 | dirty << 3 & 0x1c00 | 0xe000000 & shifted));
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new PaywallSheetScope(uiState, screenState, onEvent, heightFraction, bottomPadding, modifier, changed);
        }
    }

    /**
     * Shows the discount banner area with enter and exit transitions. The visibility flag is true
     * only for a non-null planDiscountBanner, and the content lambda receives that same banner.
     * Passing null therefore hides the content through the transition rather than removing the
     * call.
     */
    public static final void animatedTopImage(final PlanDiscountBanner planDiscountBanner, final Modifier2 modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1055406772);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(planDiscountBanner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            boolean visible = planDiscountBanner != null;
            EnterTransitionSpec enterTransition = i.b(null, 3);
            ExitTransitionSpec exitTransition = i.c(null, 3);
            androidx.compose.animation.a.e(visible, ModifierExtensions.fillMaxWidth(modifier, 1.0F), enterTransition, exitTransition, null, LambdaFactory.composableLambda(2049565220, new ScreenLambda2(planDiscountBanner, (byte) 5), composerImpl),
                    composerImpl, 200064, 16);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new AnimatedTopImageScope((byte) 8, changed, planDiscountBanner, modifier);
        }
    }

    /**
     * Chooses the top visual by the imageType ordinal. Ordinal 0 further depends on videoVariant:
     * 0 gives an always-visible transition around EventFlowContent fed by uiEvent, and 1 gives the
     * video scaled by 1.2 on both axes. Ordinal 1 draws the no-trial image, 2 the ellipse
     * background, and 3 and 4 the unscaled video. Any other ordinal of either enum throws through
     * ComposeErrors.unexpectedBranch.
     */
    public static final void TopImage(final PaywallTopImageType imageType, final EventFlow uiEvent, final PaywallVideoVariant videoVariant, final VideoSession videoSession, final float heightFraction, final Modifier2 modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1844810061);
        // Both enums are checked by ordinal, so only a different constant counts, not a different
        // reference. Every check runs regardless of the caller's bits, and 0x30000 presets the
        // modifier slot.
        int dirty = changed | (composerImpl.d(imageType.ordinal()) ? 4 : 2) | (composerImpl.f(uiEvent) ? 32 : 16) | (composerImpl.d(videoVariant.ordinal()) ? 256 : 128)
                | (composerImpl.h(videoSession) ? 2048 : 1024) | (composerImpl.c(heightFraction) ? 16384 : 8192) | 0x30000;
        Modifier2 scopeModifier;
        if (composerImpl.Q(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Each child sizes itself from ModifierCompanion.instance at full width and
            // heightFraction of the height, and the holder at the end receives
            // ModifierCompanion.instance on this path.
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            switch (imageType.ordinal()) {
                case 0:
                    composerImpl.Z(-334659875);
                    switch (videoVariant.ordinal()) {
                        case 0:
                            composerImpl.Z(-334578562);
                            EnterTransitionSpec enterTransition = i.b(null, 3);
                            ExitTransitionSpec exitTransition = i.c(null, 3);
                            // The visibility flag is the constant true here, so this transition
                            // always shows its content.
                            androidx.compose.animation.a.e(true, ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), heightFraction), enterTransition, exitTransition, null,
                                    LambdaFactory.composableLambda(-1639862293, new EventFlowContent(uiEvent, (byte) 0), composerImpl), composerImpl, 200070, 16);
                            composerImpl.p(false);
                            break;
                        case 1:
                            composerImpl.Z(-333874087);
                            // dirty >> 9 & 0xe moves the videoSession slot from 0x1c00 to slot 0,
                            // VideoBackground's first parameter. The 1.2 scale draws the video
                            // larger than its full-width box of heightFraction height, so its
                            // edges extend past that box.
                            VideoBackground(videoSession, ScaleKt.scale(ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), heightFraction), 1.2F, 1.2F), composerImpl, dirty >> 9 & 0xe);
                            composerImpl.p(false);
                            break;
                        default:
                            throw ComposeErrors.unexpectedBranch(composerImpl, 959035845, false);
                    }
                    composerImpl.p(false);
                    break;
                case 1:
                    composerImpl.Z(-333549269);
                    // dirty >> 12 & 0x7e brings heightFraction's slot from 0xe000 to 0xe and the
                    // preset modifier bits from 0x30000 to 0x30, so noTrialImage runs neither of
                    // its own checks.
                    noTrialImage(heightFraction, dirty >> 12 & 0x7e, composerImpl, modifierCompanion);
                    composerImpl.p(false);
                    break;
                case 2:
                    composerImpl.Z(-333420092);
                    // ellipseBackground receives 0 as its flags, so it always checks the modifier
                    // built here.
                    ellipseBackground(ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), heightFraction), composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 3:
                    composerImpl.Z(-333202534);
                    VideoBackground(videoSession, ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), heightFraction), composerImpl, dirty >> 9 & 0xe);
                    composerImpl.p(false);
                    break;
                case 4:
                    composerImpl.Z(-332941638);
                    VideoBackground(videoSession, ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), heightFraction), composerImpl, dirty >> 9 & 0xe);
                    composerImpl.p(false);
                    break;
                default:
                    throw ComposeErrors.unexpectedBranch(composerImpl, 959034858, false);
            }
            scopeModifier = modifierCompanion;
        } else {
            composerImpl.T();
            scopeModifier = modifier;
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new TopImageScope(imageType, uiEvent, videoVariant, videoSession, heightFraction, scopeModifier, changed);
        }
    }

    /**
     * Lays out single-plan content inside a constraint-aware box that fills the available size.
     * screenState, uiState and onEvent go into ComposeSwitchLambda tag 7, which serves as the
     * box's content. The modifier slot (0xc00) is filled from a check on
     * ModifierCompanion.instance unless it is preset, which PaywallBottomSheet does.
     */
    public static final void BottomSheetContent(final PaywallUiState uiState, final PaywallScreenUiState screenState, final Function1 onEvent, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(671764852);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(uiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(screenState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onEvent) ? 256 : 128;
        }
        int modifierBits = changed & 0xc00;
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        if (modifierBits == 0) {
            dirty |= composerImpl.f(modifierCompanion) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low flags of four slots, and 2 + 16 + 128 + 1024 = 1170. Only
        // that pattern reaches the else branch.
        if (composerImpl.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            PainterResolver.boxWithConstraints(ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F), null, LambdaFactory.composableLambda(-1750836386, new ComposeSwitchLambda(screenState, uiState, onEvent, (byte) 7), composerImpl), composerImpl, 3072, 6);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ContentPanelScope(uiState, screenState, onEvent, changed);
        }
    }

    /**
     * Draws a full-width row below the status bar, with space between a language button on one
     * side and a close button on the other. The language button shows the translate icon and
     * languageLabel and sends the onEvent wrapper tagged 15 on click. The close button sends the
     * wrapper tagged 16. The row's modifier starts from ModifierCompanion.instance.
     */
    public static final void PaywallTopBar(final String languageLabel, final Function1 onEvent, final Modifier2 modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1940129127);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.f(languageLabel) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Slot 2 is preset to 0x180, so the modifier is never checked. onEvent is checked only
        // when the caller left its slot at 0.
        int fullDirty = ((changed & 0x30) == 0 ? dirty | (composerImpl.h(onEvent) ? 32 : 16) : dirty) | 0x180;
        Modifier2 scopeModifier;
        if (composerImpl.Q(fullDirty & 1, (fullDirty & 0x93) != 146)) {
            // The close label is read before the row is built. The semantics lambda below is
            // rebuilt whenever this string changes, so the content description follows the current
            // resource value.
            String closeDescription = ViewUtils2.stringResource(composerImpl, R.string.str_close);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 rowModifier = AppHelpers.paddingWithDefaults(InsetsModifiers.statusBarsPadding(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F)), 16.0F, 12.0F, 12.0F, 0.0F, 8);
            VerticalBias centerVertically = AlignmentHolder.centerVertically;
            BoxMeasurePolicy rowPolicy = PairRemember.rowMeasurePolicy(ArrangementConstants.spaceBetween, centerVertically, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            Function2 measurePolicySetter = d.f;
            ComposeNodeUpdater.set(composerImpl, rowPolicy, measurePolicySetter);
            Function2 localMapSetter = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, localMapSetter);
            Integer keyHash = compositeKeyHash;
            Function2 keyHashSetter = d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, keyHashSetter);
            Function1 nodeApplier = d.h_2;
            ComposeNodeUpdater.apply(composerImpl, nodeApplier);
            Function2 modifierSetter = d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, modifierSetter);
            Modifier2 languageButtonBase = ModifierExtensions.wrapContentWidth(modifierCompanion, 3).then(new SolidBackgroundElement());
            long buttonColor = ColorConstants.buttonBackground;
            ShapesCompositionLocal localShapes = ShapeLocals.localShapes;
            // background and clip use the same buttonShape read from the shapes local, so the fill
            // and the clipped content share one outline. clickable is applied after both, on the
            // clipped button.
            Modifier2 languageButton = ShapeClipModifiers.clip(AppUtils4.background(languageButtonBase, buttonColor, ((ShapeSet) composerImpl.j(localShapes)).buttonShape), ((ShapeSet) composerImpl.j(localShapes)).buttonShape);
            int onEventBits = fullDirty & 0x70;
            boolean languageClickInvalid = onEventBits == 32;
            Object onLanguageClick = composerImpl.N();
            AppSessionTracker empty = ComposerEmpty.empty;
            // The click lambda is rebuilt only when the onEvent slot is exactly 32 or the value
            // read back is the empty marker. A stable onEvent keeps one instance across passes.
            if (languageClickInvalid || onLanguageClick == empty) {
                onLanguageClick = new FunctionWrapper(onEvent, (byte) 15);
                composerImpl.j0(onLanguageClick);
            }
            Modifier2 clickableButton = ClickableModifiers.clickable(languageButton, false, null, null, (Function0) onLanguageClick, 15);
            BoxMeasurePolicy buttonRowPolicy = PairRemember.rowMeasurePolicy(ArrangementConstants.start, centerVertically, composerImpl, 48);
            int buttonKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext buttonLocalMap = composerImpl.l();
            Modifier2 buttonMaterialized = androidx.compose.ui.b.c(composerImpl, clickableButton);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, buttonRowPolicy, measurePolicySetter);
            ComposeNodeUpdater.set(composerImpl, buttonLocalMap, localMapSetter);
            MiscUtils.updateHashAndApply(buttonKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeNodeUpdater.set(composerImpl, buttonMaterialized, modifierSetter);
            IconPainter translateIcon = VectorResources.painter(R.drawable.ic_translate, composerImpl, 6);
            long iconTint = ColorConstants.iconTint;
            IconComposables.icon(translateIcon, null, AppHelpers.paddingWithDefaults(modifierCompanion, 7.0F, 7.0F, 0.0F, 7.0F, 4), iconTint, composerImpl, 432, 0);
            TextStyle labelStyle = ((CustomTypography) composerImpl.j(CodecHolder.localTypography)).labelStyle;
            // fullDirty & 0xe forwards the languageLabel slot to the text call, so the label text
            // is checked once here and not again by the callee.
            Text.text(languageLabel, AppHelpers.padding(modifierCompanion, 5.0F, 3.0F, 11.0F, 3.0F), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                    composerImpl, fullDirty & 0xe, 0, 131068);
            composerImpl.p(true);
            // The close button is built after the inner row, which makes it the outer row's last
            // child, and spaceBetween places it at the far end from the language button.
            boolean closeClickInvalid = onEventBits == 32;
            Object closeClick = composerImpl.N();
            if (closeClickInvalid || closeClick == empty) {
                closeClick = new FunctionWrapper(onEvent, (byte) 16);
                composerImpl.j0(closeClick);
            }
            Function0 onCloseClick = (Function0) closeClick;
            // The test tag is applied before the semantics block that sets the close description.
            // Tests that look the button up by this tag depend on the exact string.
            Modifier2 taggedClose = TestTagModifiers.testTag(modifierCompanion, "paywall.dismiss.button");
            boolean descriptionChanged = composerImpl.f(closeDescription);
            Object closeSemantics = composerImpl.N();
            if (descriptionChanged || closeSemantics == empty) {
                closeSemantics = new ContentDescriptionSetter(closeDescription, (byte) 20);
                composerImpl.j0(closeSemantics);
            }
            // The icon button is 32 in size and uses buttonColor, the same color as the language
            // button's background, so both controls match.
            ComponentButtons.iconButton(R.drawable.ic_close_2, 32.0F, buttonColor, null, 0.0F, onCloseClick,
                    AppHelpers.paddingWithDefaults(SemanticsModifiers.semantics(taggedClose, false, (Function1) closeSemantics), 0.0F, 0.0F, 12.0F, 0.0F, 11).then(new SolidBackgroundElement()), null,
                    false, composerImpl, 48, 408);
            composerImpl.p(true);
            scopeModifier = modifierCompanion;
        } else {
            composerImpl.T();
            scopeModifier = modifier;
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ContentPanelScope((byte) 21, changed, languageLabel, onEvent, scopeModifier);
        }
    }

    /**
     * Plays videoSession in a texture-view surface that fills a box painted with the background
     * color. A bottom-aligned gradient of that color spans the full height above the video. When
     * the composition local checked first is true, it draws noTrialImage at 0.52 and returns
     * early, setting a holder with tag 0 instead of tag 1.
     */
    public static final void VideoBackground(final VideoSession videoSession, final Modifier2 modifier, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1198876569);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(videoSession) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            // In inspection mode a static image stands in for the video
            if ((Boolean) composerImpl.j(s.a)) {
                composerImpl.Z(1216293063);
                // dirty & 0x70 | 6 keeps this function's modifier slot in place and presets slot 0
                // for the constant 0.52, so noTrialImage runs neither of its checks.
                noTrialImage(0.52F, dirty & 0x70 | 6, composerImpl, modifier);
                composerImpl.p(false);
                RecomposeScope scope = composerImpl.r();
                if (scope != null) {
                    scope.d = new VideoBackgroundScope(videoSession, modifier, changed, (byte) 0);
                    return;
                }
                return;
            }
            composerImpl.Z(1216373787);
            composerImpl.p(false);
            Modifier2 fillModifier = ModifierExtensions.fillMaxSize(modifier, 1.0F);
            long backgroundColor = ColorConstants.background;
            Modifier2 backgroundModifier = AppUtils4.background(fillModifier, backgroundColor, ComposeHelpers.defaultShape);
            ComposableLambda4 measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.topStart, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, backgroundModifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, compositeKeyHash, d.g);
            ComposeNodeUpdater.apply(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, d.d);
            VideoSurfaceType surfaceType = VideoSurfaceType.TEXTURE_VIEW;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // 0xdb0 = 48 + 384 + 3072 presets the slots 0x30, 0x180 and 0xc00 for the constant
            // modifier, content scale and surface type. dirty & 0xe forwards only the session
            // slot.
            VideoViewKt.VideoView(videoSession, ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F), SharedDefaults.contentScale, surfaceType, 0, null, composerImpl, dirty & 0xe | 0xdb0, 48);
            Modifier2 gradientArea = ModifierExtensions.fillMaxHeight(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 1.0F);
            BoxAlignment bottomCenter = AlignmentHolder.bottomCenter;
            Modifier2 gradientModifier = ClipModifiers.instance.align(gradientArea, bottomCenter);
            // Each stop is the background color copied with 0.1, 0.7 and 0.8 as its first
            // component. The stops keep this order in the list given to GradientBrush.
            ColorValue2[] gradientColors = new ColorValue2[3];
            long lightShade = ColorValue2.copy(backgroundColor, 0.1F, 0.0F, 0.0F, 0.0F, 14);
            gradientColors[0] = new ColorValue2(lightShade);
            long middleShade = ColorValue2.copy(backgroundColor, 0.7F, 0.0F, 0.0F, 0.0F, 14);
            gradientColors[1] = new ColorValue2(middleShade);
            long darkShade = ColorValue2.copy(backgroundColor, 0.8F, 0.0F, 0.0F, 0.0F, 14);
            gradientColors[2] = new ColorValue2(darkShade);
            List colorList = CollectionUtils.listOf(gradientColors);
            // The gradient box comes after the video in the same parent box, so it is drawn over
            // the video.
            BackgroundBoxes.gradientBox(gradientModifier, new GradientBrush(colorList, null, 0L, 9187343241974906880L), composerImpl, 0, 0);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new VideoBackgroundScope(videoSession, modifier, changed, (byte) 1);
        }
    }

    /**
     * Stacks the content lambda beneath a column holding the top bar and one plan-details variant.
     * Without a top image, the full PlanDetails always shows. With one, imageType decides: 0 gives
     * the compact form for the practice opening context only, 1 the full form, 2 fixed content
     * under forced left-to-right, and 3 or 4 the compact form. Other ordinals throw.
     */
    public static final void PaywallContentLayout(final Modifier2 modifier, final PaywallScreenUiState screenState, final String languageLabel, final Function1 onEvent, final androidx.compose.runtime.internal.a content,
            final PaywallTopImageType imageType, final AnalyticsEvent$PaywallScreen$OpeningContext openingContext, final boolean hasTopImage, final float heightFraction, final float bottomPadding,
            Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(331120496);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(screenState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(languageLabel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onEvent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(content) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.d(imageType.ordinal()) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // A null openingContext is checked as ordinal -1, so null and each enum constant give
            // distinct checked values.
            dirty |= composerImpl.d(openingContext == null ? -1 : openingContext.ordinal()) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.g(hasTopImage) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.c(heightFraction) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composerImpl.c(bottomPadding) ? 536870912 : 268435456;
        }
        // The ten slots give 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432 +
        // 268435456 = 306783378, which together with bit 0 forms the mask 0x12492493. Only that
        // exact pattern leads to the else branch.
        if (composerImpl.Q(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            Modifier2 boxModifier = ModifierExtensions.fillMaxSize(modifier, 1.0F);
            ComposableLambda4 measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.topStart, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            Function2 measurePolicySetter = d.f;
            ComposeNodeUpdater.set(composerImpl, measurePolicy, measurePolicySetter);
            Function2 localMapSetter = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, localMapSetter);
            Integer keyHash = compositeKeyHash;
            Function2 keyHashSetter = d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, keyHashSetter);
            Function1 nodeApplier = d.h_2;
            ComposeNodeUpdater.apply(composerImpl, nodeApplier);
            Function2 modifierSetter = d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, modifierSetter);
            // content is emitted first inside the box, so the top image lies beneath the column
            // emitted after it. dirty >> 12 & 0xe passes only the content slot, moved from 0xe000.
            content.invoke(composerImpl, Integer.valueOf(dirty >> 12 & 0xe));
            // The column applies heightFraction through fillMaxSize on the caller's modifier and
            // pads its bottom by bottomPadding. With the top bar and the details as its two
            // children, spaceBetween puts the bar first and the details last when height is left
            // over.
            Modifier2 columnModifier = AppHelpers.paddingWithDefaults(ModifierExtensions.fillMaxSize(modifier, heightFraction), 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            HorizontalBias centerHorizontally = AlignmentHolder.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.spaceBetween, centerHorizontally, composerImpl, 54);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext columnLocalMap = composerImpl.l();
            Modifier2 columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, measurePolicySetter);
            ComposeNodeUpdater.set(composerImpl, columnLocalMap, localMapSetter);
            MiscUtils.updateHashAndApply(columnKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeNodeUpdater.set(composerImpl, columnMaterialized, modifierSetter);
            // dirty >> 6 & 0x7e moves languageLabel from 0x380 and onEvent from 0x1c00 into slots
            // 0 and 1. The modifier is passed as null, and the top bar presets that slot itself.
            PaywallTopBar(languageLabel, onEvent, null, composerImpl, dirty >> 6 & 0x7e);
            if (!hasTopImage) {
                composerImpl.Z(-657374602);
                // Without a top image, imageType and openingContext play no part and the full
                // details always show.
                PlanDetails(screenState, composerImpl, dirty >> 3 & 0xe);
                composerImpl.p(false);
            } else {
                composerImpl.Z(-657271527);
                switch (imageType.ordinal()) {
                    case 0:
                        composerImpl.Z(394442165);
                        // Only the practice context selects the compact form. Any other context,
                        // null included, falls to the full PlanDetails.
                        if (openingContext == AnalyticsEvent$PaywallScreen$OpeningContext.practice) {
                            composerImpl.Z(-657152270);
                            PlanDetailsCompact(screenState, composerImpl, dirty >> 3 & 0xe);
                            composerImpl.p(false);
                        } else {
                            composerImpl.Z(-657055426);
                            PlanDetails(screenState, composerImpl, dirty >> 3 & 0xe);
                            composerImpl.p(false);
                        }
                        composerImpl.p(false);
                        break;
                    case 1:
                        composerImpl.Z(394451020);
                        PlanDetails(screenState, composerImpl, dirty >> 3 & 0xe);
                        composerImpl.p(false);
                        break;
                    case 2:
                        composerImpl.Z(394454142);
                        // Image type 2 forces Ltr around the fixed ltrContent, whatever direction
                        // is provided above this layout.
                        CompositionLocalProvider.provide(o.n.a(LayoutDirection.Ltr), AbstractValueEncoder.ltrContent, composerImpl, 56);
                        composerImpl.p(false);
                        break;
                    case 3:
                        composerImpl.Z(394460344);
                        PlanDetailsCompact(screenState, composerImpl, dirty >> 3 & 0xe);
                        composerImpl.p(false);
                        break;
                    case 4:
                        composerImpl.Z(394463448);
                        PlanDetailsCompact(screenState, composerImpl, dirty >> 3 & 0xe);
                        composerImpl.p(false);
                        break;
                    default:
                        throw ComposeErrors.unexpectedBranch(composerImpl, 394439689, false);
                }
                composerImpl.p(false);
            }
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new PaywallContentLayoutScope(modifier, screenState, languageLabel, onEvent, content, imageType, openingContext, hasTopImage, heightFraction, bottomPadding, changed);
        }
    }

    /**
     * Builds a centered review column: avatar, five stars, title, subtitle, then a rating badge
     * with side spacing of 35. It takes no arguments, so its only flags are changed itself.
     * Screens at most 540 dp tall drop the leading weighted spacer and use a title style based on
     * bodyStyle.
     */
    public static final void RatingSection(Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(848413799);
        if (composerImpl.Q(changed & 1, changed != 0)) {
            // A screenHeightDp of 540 counts as small and 541 does not. The flag decides both the
            // leading spacer and the title style.
            boolean smallScreen = ((Configuration) composerImpl.j(g.a)).screenHeightDp <= 540;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 columnModifier = AppHelpers.symmetricPadding(35.0F, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 2);
            HorizontalBias centerHorizontally = AlignmentHolder.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.top, centerHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            Function2 measurePolicySetter = d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, measurePolicySetter);
            Function2 localMapSetter = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, localMapSetter);
            Integer keyHash = compositeKeyHash;
            Function2 keyHashSetter = d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, keyHashSetter);
            Function1 nodeApplier = d.h_2;
            ComposeNodeUpdater.apply(composerImpl, nodeApplier);
            Function2 modifierSetter = d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, modifierSetter);
            if (smallScreen) {
                composerImpl.Z(-988811855);
            } else {
                composerImpl.Z(1769217324);
                ModifierHelpers.spacer(composerImpl, DividerFactory.weight(modifierCompanion, 1.0F));
            }
            composerImpl.p(false);
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.user_avatar, composerImpl, 0), ModifierExtensions.size(modifierCompanion, 54.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 5.0F));
            Modifier2 starsModifier = ModifierExtensions.wrapContentSize(modifierCompanion, null, 3);
            VerticalBias centerVertically = AlignmentHolder.centerVertically;
            BoxMeasurePolicy starsRowPolicy = PairRemember.rowMeasurePolicy(ArrangementConstants.start, centerVertically, composerImpl, 48);
            int starsKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext starsLocalMap = composerImpl.l();
            Modifier2 starsMaterialized = androidx.compose.ui.b.c(composerImpl, starsModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, starsRowPolicy, measurePolicySetter);
            ComposeNodeUpdater.set(composerImpl, starsLocalMap, localMapSetter);
            MiscUtils.updateHashAndApply(starsKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeNodeUpdater.set(composerImpl, starsMaterialized, modifierSetter);
            composerImpl.Z(1495663471);
            // Each of the five 18-wide stars is followed by a 4-wide spacer, the last one
            // included, so the row is 5 × 18 + 5 × 4 = 110 wide before the column centers it.
            for (int star = 0; star < 5; star++) {
                AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_star_fill_rating, composerImpl, 0), ModifierExtensions.size(modifierCompanion, 18.0F), null, null, 0.0F, null, composerImpl, 440,
                        120);
                ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(modifierCompanion, 4.0F));
            }
            composerImpl.p(false);
            composerImpl.p(true);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 15.0F));
            String title = ViewUtils2.stringResource(composerImpl, R.string.str_paywall_title_feedback);
            TextStyle titleStyle;
            if (smallScreen) {
                composerImpl.Z(-987989673);
                // Small screens copy bodyStyle with only the font weight changed. Larger screens
                // copy titleStyle with textPrimary as its color.
                titleStyle = TextStyle.a(TypographyAccess.current(composerImpl).bodyStyle, 0L, 0L, FontWeight.i, null, null, 0L, null, null, 0, 0, 0L, null, 16777211);
                composerImpl.p(false);
            } else {
                composerImpl.Z(-987830736);
                titleStyle = TextStyle.a(TypographyAccess.current(composerImpl).titleStyle, ColorConstants.textPrimary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
                composerImpl.p(false);
            }
            Text.text(title, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 130046);
            String subtitle = StringBuildUtilsKt.spacerThenString(7.0F, R.string.str_paywall_subtitle_feedback, composerImpl, composerImpl, modifierCompanion);
            TextStyle subtitleStyle = TypographyAccess.current(composerImpl).bodyStyle;
            Text.text(subtitle, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 0, 0, 130046);
            // Both weighted spacers have weight 1. On larger screens the spare height is split
            // evenly above the avatar and above the badge. On small screens it all goes above the
            // badge.
            ModifierHelpers.spacer(composerImpl, DividerFactory.weight(modifierCompanion, 1.0F));
            String rating = ViewUtils2.stringResource(composerImpl, R.string.str_4_9);
            TextStyle ratingBaseStyle = AudioIds.defaultTextStyle();
            long ratingSize = TextUnitKt.getSp(24);
            long textColor = ColorConstants.textPrimary;
            // The rating text is 24 sp and the label 12 sp. The two styles and the badge's last
            // color argument are all textPrimary copied with 0.7 in the first component.
            TextStyle ratingStyle = TextStyle.a(ratingBaseStyle, ColorValue2.copy(textColor, 0.7F, 0.0F, 0.0F, 0.0F, 14), ratingSize, null, null, null, 0L, null, null, 0, 0, 0L,
                    null, 16777212);
            String averageLabel = ViewUtils2.stringResource(composerImpl, R.string.str_average_rating);
            TextStyle labelBaseStyle = AudioIds.defaultTextStyle();
            long labelSize = TextUnitKt.getSp(12);
            AudioIds.ratingBadge(rating, averageLabel, null, ratingStyle,
                    TextStyle.a(labelBaseStyle, ColorValue2.copy(textColor, 0.7F, 0.0F, 0.0F, 0.0F, 14), labelSize, null, null, null, 0L, null, null, 0, 0, 0L,
                    null, 16777212), ColorValue2.copy(textColor, 0.7F, 0.0F, 0.0F, 0.0F, 14), composerImpl, 0, 4);
            MiscUtils.spacerAndEnd(modifierCompanion, 35.0F, composerImpl, true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new RatingSectionScope(changed, (byte) 19);
        }
    }

    /**
     * Full plan details. A header row shows the key icon with keyLabel at 12 sp, followed by the
     * headline and then an evenly spaced row of two rating badges. The column aligns children at
     * the start edge, unlike RatingSection's centered column.
     */
    public static final void PlanDetails(final PaywallScreenUiState screenState, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-92055749);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.f(screenState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composerImpl.Q(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 columnModifier = AppHelpers.symmetricPadding(35.0F, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.top, AlignmentHolder.start, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            Function2 measurePolicySetter = d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, measurePolicySetter);
            Function2 localMapSetter = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, localMapSetter);
            Integer keyHash = compositeKeyHash;
            Function2 keyHashSetter = d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, keyHashSetter);
            Function1 nodeApplier = d.h_2;
            ComposeNodeUpdater.apply(composerImpl, nodeApplier);
            Function2 modifierSetter = d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, modifierSetter);
            Modifier2 headerModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F);
            VerticalBias centerVertically = AlignmentHolder.centerVertically;
            BoxMeasurePolicy headerRowPolicy = PairRemember.rowMeasurePolicy(ArrangementConstants.start, centerVertically, composerImpl, 54);
            int headerKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext headerLocalMap = composerImpl.l();
            Modifier2 headerMaterialized = androidx.compose.ui.b.c(composerImpl, headerModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, headerRowPolicy, measurePolicySetter);
            ComposeNodeUpdater.set(composerImpl, headerLocalMap, localMapSetter);
            MiscUtils.updateHashAndApply(headerKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeNodeUpdater.set(composerImpl, headerMaterialized, modifierSetter);
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_key, composerImpl, 0), null, null, null, 0.0F, null, composerImpl, 56, 124);
            String keyLabel = screenState.keyLabel;
            // The caption style from the typography local is copied with only its size set to 12
            // sp, so its other properties follow the theme.
            TextStyle keyLabelStyle = TextStyle.a(((CustomTypography) composerImpl.j(CodecHolder.localTypography)).captionStyle, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0, 0, 0L, null,
                    16777213);
            Text.text(keyLabel, AppHelpers.paddingWithDefaults(modifierCompanion, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, null, 0L, null, null, 0L, new ImeActionValue(5), 0L, 0, false, 0,
                    0, keyLabelStyle, composerImpl, 48, 0, 130044);
            composerImpl.p(true);
            // The headline may carry "**" emphasis markers that are not rendered
            String headline = kotlin.text.d.n(screenState.headline, "**", "");
            Modifier2 headlineModifier = AppHelpers.paddingWithDefaults(modifierCompanion, 0.0F, 6.0F, 0.0F, 0.0F, 13);
            // The headline style is built from textPrimary, the shared headline text size, the
            // weight constant and 37 sp, independent of the typography local used for the key
            // label.
            TextStyle headlineStyle = AppSessionTracker.textStyleOf(ColorConstants.textPrimary, SizeConstants.headlineTextSize, null, FontWeight.i, TextUnitKt.getSp(37), 4);
            Text.text(headline, headlineModifier, 0L, null, 0L, null, null, 0L, new ImeActionValue(5), 0L, 0, false, 0, 0, headlineStyle, composerImpl, 48, 0, 130044);
            Modifier2 ratingsModifier = AppHelpers.paddingWithDefaults(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 24.0F, 0.0F, 30.0F, 5);
            // spaceEvenly spreads the two badges across the full width with equal gaps around
            // them.
            BoxMeasurePolicy ratingsRowPolicy = PairRemember.rowMeasurePolicy(ArrangementConstants.spaceEvenly, centerVertically, composerImpl, 54);
            int ratingsKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext ratingsLocalMap = composerImpl.l();
            Modifier2 ratingsMaterialized = androidx.compose.ui.b.c(composerImpl, ratingsModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, ratingsRowPolicy, measurePolicySetter);
            ComposeNodeUpdater.set(composerImpl, ratingsLocalMap, localMapSetter);
            MiscUtils.updateHashAndApply(ratingsKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeNodeUpdater.set(composerImpl, ratingsMaterialized, modifierSetter);
            String rating = ViewUtils2.stringResource(composerImpl, R.string.str_4_9);
            TextStyle ratingStyle = TextStyle.a(AudioIds.defaultTextStyle(), 0L, SizeConstants.ratingTextSize, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213);
            // The first badge shows the 4.9 string over the average-rating label in a style sized
            // by SizeConstants.ratingTextSize. The second shows the 500,000-plus ratings string
            // with a fixed five-character string as its second text and no style of its own.
            AudioIds.ratingBadge(rating, ViewUtils2.stringResource(composerImpl, R.string.str_average_rating), null, ratingStyle, null, 0L, composerImpl, 0, 52);
            AudioIds.ratingBadge(ViewUtils2.stringResource(composerImpl, R.string.str_500_000_plus_ratings), "\u2b50\u2b50\u2b50\u2b50\u2b50", null, null, null, 0L,
                    composerImpl, 48, 60);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new PlanDetailsScope(screenState, changed, (byte) 0);
        }
    }

    /**
     * Draws the same header and headline as PlanDetails from the same screenState fields, but has
     * no ratings row and ends with a 20 spacer. A change to either header should be made in both
     * functions to keep them alike.
     */
    public static final void PlanDetailsCompact(final PaywallScreenUiState screenState, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1325778209);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.f(screenState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composerImpl.Q(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 columnModifier = AppHelpers.symmetricPadding(35.0F, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.top, AlignmentHolder.start, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            Function2 measurePolicySetter = d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, measurePolicySetter);
            Function2 localMapSetter = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, localMapSetter);
            Integer keyHash = compositeKeyHash;
            Function2 keyHashSetter = d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, keyHashSetter);
            Function1 nodeApplier = d.h_2;
            ComposeNodeUpdater.apply(composerImpl, nodeApplier);
            Function2 modifierSetter = d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, modifierSetter);
            Modifier2 headerModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F);
            VerticalBias centerVertically = AlignmentHolder.centerVertically;
            BoxMeasurePolicy headerRowPolicy = PairRemember.rowMeasurePolicy(ArrangementConstants.start, centerVertically, composerImpl, 54);
            int headerKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext headerLocalMap = composerImpl.l();
            Modifier2 headerMaterialized = androidx.compose.ui.b.c(composerImpl, headerModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, headerRowPolicy, measurePolicySetter);
            ComposeNodeUpdater.set(composerImpl, headerLocalMap, localMapSetter);
            MiscUtils.updateHashAndApply(headerKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeNodeUpdater.set(composerImpl, headerMaterialized, modifierSetter);
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_key, composerImpl, 0), null, null, null, 0.0F, null, composerImpl, 56, 124);
            String keyLabel = screenState.keyLabel;
            TextStyle keyLabelStyle = TextStyle.a(((CustomTypography) composerImpl.j(CodecHolder.localTypography)).captionStyle, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0, 0, 0L, null,
                    16777213);
            Text.text(keyLabel, AppHelpers.paddingWithDefaults(modifierCompanion, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, null, 0L, null, null, 0L, new ImeActionValue(5), 0L, 0, false, 0,
                    0, keyLabelStyle, composerImpl, 48, 0, 130044);
            composerImpl.p(true);
            // The headline may carry "**" emphasis markers that are not rendered
            String headline = kotlin.text.d.n(screenState.headline, "**", "");
            Modifier2 headlineModifier = AppHelpers.paddingWithDefaults(modifierCompanion, 0.0F, 6.0F, 0.0F, 0.0F, 13);
            TextStyle headlineStyle = AppSessionTracker.textStyleOf(ColorConstants.textPrimary, SizeConstants.headlineTextSize, null, FontWeight.i, TextUnitKt.getSp(37), 4);
            Text.text(headline, headlineModifier, 0L, null, 0L, null, null, 0L, new ImeActionValue(5), 0L, 0, false, 0, 0, headlineStyle, composerImpl, 48, 0, 130044);
            MiscUtils.spacerAndEnd(modifierCompanion, 20.0F, composerImpl, true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new PlanDetailsScope(screenState, changed, (byte) 1);
        }
    }

    /**
     * Returns the remaining time until endTimeMillis as formatted text. It also starts an effect
     * keyed on endTimeMillis that receives the long state this function reads. countdownBanner
     * calls it with its own end-time flags in 0xe.
     */
    public static final String formatCountdown(long endTimeMillis, Composer composer, int changed) {
        // & binds tighter than ^, so this is (changed & 0xe) ^ 6. Slot 4 gives 2, and (changed &
        // 6) == 4 marks the state for rebuild. Slot 2 gives 4, which is not above 4, and the state
        // is kept. Slot 0 gives 6, which is above 4, so the end time is checked.
        int endTimeBits = changed & 0xe ^ 6;
        boolean stateInvalid = endTimeBits > 4 && ((ComposerImpl) composer).e(endTimeMillis) || (changed & 6) == 4;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object remaining = composerImpl.N();
        AppSessionTracker empty = ComposerEmpty.empty;
        if (stateInvalid || remaining == empty) {
            // The remaining time is clamped at zero: an end 90,000 ms ahead gives 90000, and an
            // end already passed gives 0 rather than a negative value. The current time is read
            // only when the state is rebuilt, not on passes that keep it.
            remaining = l.e(Math.max(0L, endTimeMillis - System.currentTimeMillis()));
            composerImpl.j0(remaining);
        }
        MutableLongStateImpl remainingState = (MutableLongStateImpl) remaining;
        Long effectKey = endTimeMillis;
        // | does not short-circuit, so both the state check and the end-time test run. The effect
        // object is rebuilt when the state object differs or the end time is flagged.
        boolean effectInvalid = composerImpl.f(remainingState) | (endTimeBits > 4 && composerImpl.e(endTimeMillis) || (changed & 6) == 4);
        Object effect = composerImpl.N();
        if (effectInvalid || effect == empty) {
            effect = new DiscountBannersKt$discountCountdownLabel$1$1(endTimeMillis, remainingState, null);
            composerImpl.j0(effect);
        }
        ComposeUtils2.launchedEffect(composerImpl, effectKey, (Function2) effect);
        // The text reflects the state's value on this pass, and formatDuration turns those
        // milliseconds into the countdown string.
        return ComponentButtons.formatDuration(remainingState.getLongValue());
    }
}
