/*
 * Draws a rounded discount-offer card in Jetpack Compose from an OfferPopupUiState and a redeem
 * callback held by DismissersDiscountPopupContent. Its invoke method emits the layout nodes one
 * after another: an optional header with a live countdown when the offer has an expiry, a
 * celebration image with the large discount figure over it, then a title, a description and a
 * redeem button. The countdown keeps its state in the composer's remembered slots and hands it to
 * a keyed launched effect, so repeated compositions reuse the same state. Each nested layout is
 * opened and later closed in strict stack order on the one ComposerImpl.
 */
package com.rentavo.presentation.ui.screens.subscription.paywalls;

import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ErrorReporter;
import unnamed.CornerRadiusUtils;
import unnamed.AlignmentHolder;
import unnamed.ViewUtils2;
import unnamed.ClipModifiers;
import unnamed.ModifierExtensions;
import unnamed.ComposeNodeUpdater;
import unnamed.AppSessionTracker;
import unnamed.Text;
import unnamed.CustomTypography;
import unnamed.MiscUtils;
import unnamed.AppHelpers;
import unnamed.HorizontalBias;
import unnamed.ModifierCompanion;
import unnamed.Shape;
import unnamed.StringUtils2;
import unnamed.CodecHolder;
import unnamed.BoxAlignment;
import unnamed.PairRemember;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.StringBuildUtilsKt;
import unnamed.BoxMeasurePolicy;
import unnamed.HashUtils;
import unnamed.ComposerImpl;
import unnamed.BoxComposables;
import unnamed.Alignment;
import unnamed.ColorConstants;
import unnamed.TextStyle;
import unnamed.VerticalArrangement;
import unnamed.AppHelpers2;
import unnamed.AppUtils4;
import unnamed.AsyncResultBase;
import unnamed.SpacedAlignedArrangement;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.ModifierHelpers;
import unnamed.WhenMappings;
import unnamed.ArrangementConstants;
import unnamed.PairMemo;
import unnamed.PainterResolver;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.OfferPopupUiState;
import unnamed.ColumnMeasurePolicy;
import unnamed.Codec;
import unnamed.CompositionContext;
import unnamed.ImeActionValue;
import unnamed.MutableLongStateImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.TestTagKt;

/**
 * Composable body taking the composer and the changed-flags integer; it carries the offer state
 * and click handler captured at construction, so one instance renders one offer.
 */
public final class DismissersDiscountPopupContent implements Function2 {
    /**
     * Supplies the expiry, discount percentage, variant and single-plan choice that pick which
     * header, texts and figures are shown.
     */
    public final OfferPopupUiState discount;
    /**
     * Passed unchanged to the redeem button as its click handler; it is not called anywhere else
     * in the card.
     */
    public final Function0 onRedeemClick;

    public DismissersDiscountPopupContent(OfferPopupUiState offerPopupUiState, Function0 function0) {
        this.discount = offerPopupUiState;
        this.onRedeemClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Two alignment values shared by the header row and the discount row further down; both
        // rows are built from the same pair.
        Shape rememberedShape = AlignmentHolder.centerVertically;
        BoxAlignment boxAlignment = AlignmentHolder.centerEnd;
        // When the low two bits of the changed flags are exactly 2, the composer may skip this
        // body and reuse the last output; any other value forces it to draw.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // On the skip path the else branch calls skipToGroupEnd instead of emitting anything.
        if (composerImpl.shouldExecute(i, z)) {
            // Outer container: full width, filled with the background color and rounded by 25 on
            // every corner, so all later content sits inside this shape.
            Modifier2 modifier2Background = AppUtils4.background(ModifierExtensions.fillMaxWidth(AppHelpers2.createEmptySemantics(), 1.0f), ColorConstants.backgroundColor, CornerRadiusUtils.uniform(25.0f));
            BoxAlignment boxAlignment2 = AlignmentHolder.centerAlignment;
            IntrinsicMeasurePolicy intrinsicMeasurePolicyRememberBoxMeasurePolicy = BoxComposables.rememberBoxMeasurePolicy(boxAlignment2, false);
            // Each layout node records the current composite key hash and composition locals
            // before it is created, and the same sequence repeats for every node below.
            int iHashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            // Resolves the modifier against the composer so that composed modifier elements are
            // turned into their final form for this node.
            Modifier2 modifier2C = androidx.compose.ui.b.c(composerImpl, modifier2Background);
            Function0 nodeFactory = d.b;
            composerImpl.startReusableNode();
            // A new node is created only while the composer is inserting, meaning on first
            // composition or a new branch; otherwise the existing node at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The updater order used here (measure policy, composition locals, key hash, init,
            // modifier) applies the node's properties; the later nodes reuse the same five
            // updaters.
            Function2 function2 = d.f;
            ComposeNodeUpdater.set(composerImpl, intrinsicMeasurePolicyRememberBoxMeasurePolicy, function2);
            Function2 function22 = d.e;
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalMap, function22);
            Integer numValueOf = Integer.valueOf(iHashCode);
            Function2 function23 = d.g;
            ComposeNodeUpdater.setInt(composerImpl, numValueOf, function23);
            Function1 function1 = d.h_2;
            ComposeNodeUpdater.init(composerImpl, function1);
            Function2 function24 = d.d;
            ComposeNodeUpdater.set(composerImpl, modifier2C, function24);
            // Full-width column holding all card content, aligned inside the outer box by
            // fillAlignment.
            Modifier2 modifier2FillMaxWidth = ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
            BoxAlignment boxAlignment3 = AlignmentHolder.fillAlignment;
            ClipModifiers clipModifiers = ClipModifiers.INSTANCE;
            Modifier2 modifier2Align = clipModifiers.align(modifier2FillMaxWidth, boxAlignment3);
            HorizontalBias horizontalBias = AlignmentHolder.horizontalBias;
            VerticalArrangement verticalArrangement = ArrangementConstants.verticalArrangement;
            ColumnMeasurePolicy columnMeasurePolicyRememberPair = PairMemo.rememberPair(verticalArrangement, horizontalBias, composerImpl, 48);
            int iHashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier2C2 = androidx.compose.ui.b.c(composerImpl, modifier2Align);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnMeasurePolicyRememberPair, function2);
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalMap2, function22);
            // Takes the place of the separate setInt and init steps used for the outer box,
            // receiving the same key hash and the same two updaters.
            MiscUtils.bindTwoComposables(iHashCode2, composerImpl, function23, composerImpl, function1);
            ComposeNodeUpdater.set(composerImpl, modifier2C2, function24);
            final OfferPopupUiState offerPopupUiState = this.discount;
            // A null expiry means the offer has no deadline, and the whole countdown header is
            // left out.
            Number numExpiresAtEpochMs = offerPopupUiState.expiresAtEpochMs;
            int discountPercentage = offerPopupUiState.discountPercentage;
            Alignment alignment = ArrangementConstants.centerVertical;
            if (numExpiresAtEpochMs == null) {
                // The two branches use different group keys (…454 and …455) so the composer can
                // tell them apart when the expiry switches between null and a value.
                composerImpl.startReplaceableGroup(702341454);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(702341455);
                final long jLongValue = numExpiresAtEpochMs.longValue();
                // Header strip 60 high and full width, rounded by 25 only on its top two corners
                // so it merges with the top of the outer card.
                Modifier2 headerModifier = AppUtils4.background(ModifierExtensions.fillMaxWidth(ModifierExtensions.height(ModifierCompanion.INSTANCE, 60.0f), 1.0f), ColorConstants.headerColor, CornerRadiusUtils.roundedCorners(25.0f, 25.0f, 0.0f, 0.0f, 12));
                IntrinsicMeasurePolicy intrinsicMeasurePolicyRememberBoxMeasurePolicy2 = BoxComposables.rememberBoxMeasurePolicy(boxAlignment2, false);
                int iHashCode3 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext compositionContextCurrentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap();
                Modifier2 modifier2C3 = androidx.compose.ui.b.c(composerImpl, headerModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, intrinsicMeasurePolicyRememberBoxMeasurePolicy2, function2);
                ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalMap3, function22);
                MiscUtils.bindTwoComposables(iHashCode3, composerImpl, function23, composerImpl, function1);
                ComposeNodeUpdater.set(composerImpl, modifier2C3, function24);
                Modifier2 modifier2Align2 = clipModifiers.align(ModifierCompanion.INSTANCE, boxAlignment);
                // Horizontal row for the "time left" label and the countdown, end-aligned inside
                // the header box.
                BoxMeasurePolicy boxMeasurePolicyRememberPair = PairRemember.rememberPair(alignment, rememberedShape, composerImpl, 48);
                int iHashCode4 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext compositionContextCurrentCompositionLocalMap4 = composerImpl.currentCompositionLocalMap();
                Modifier2 modifier2C4 = androidx.compose.ui.b.c(composerImpl, modifier2Align2);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, boxMeasurePolicyRememberPair, function2);
                ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalMap4, function22);
                MiscUtils.bindTwoComposables(iHashCode4, composerImpl, function23, composerImpl, function1);
                ComposeNodeUpdater.set(composerImpl, modifier2C4, function24);
                String strStringResource = StringResources_androidKt.stringResource(com.rentavo.app.R.string.str_time_left, composerImpl, 0);
                Codec codec = CodecHolder.CODEC;
                // The label takes the typography's timeLeftText style with only its font weight
                // changed to W300; the countdown below uses timeLeftText unchanged.
                TextStyle textStyleCopy = TextStyle.copy(((CustomTypography) composerImpl.consume(codec)).timeLeftText, 0L, 0L, FontWeight.W300, null, null, 0L, null, null, 0, 0, 0L, null, 16777211);
                Text.text(strStringResource, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, textStyleCopy, composerImpl, 0, 0, 130046);
                // Puts a 6-wide gap between the label and the countdown digits.
                ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(ModifierCompanion.INSTANCE, 6.0f));
                // The initial remaining time is recomputed only when the expiry value changes or
                // on first composition, when the slot still holds the EMPTY marker.
                boolean zChanged = composerImpl.changed(jLongValue);
                Object rememberedValue = composerImpl.rememberedValue();
                AppSessionTracker empty = ComposerEmpty.EMPTY;
                if (zChanged || rememberedValue == empty) {
                    // Remaining time until the offer expires, never negative
                    rememberedValue = l.e(Math.max(0L, jLongValue - System.currentTimeMillis()));
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                MutableLongStateImpl mutableLongState = (MutableLongStateImpl) rememberedValue;
                // Boxed expiry used as the launched effect's key, so the effect restarts only when
                // the expiry changes.
                Long expiresAtKey = jLongValue;
                // The effect lambda is rebuilt if either the state object or the expiry changes;
                // the two remembered-value reads rely on slot order, so they must stay in this
                // sequence.
                boolean zChanged2 = composerImpl.changedInstance(mutableLongState) | composerImpl.changed(jLongValue);
                Object objRememberedValue = composerImpl.rememberedValue();
                if (zChanged2 || objRememberedValue == empty) {
                    objRememberedValue = new DismissersDiscountPopupKt$discountCountdownText$1$1(jLongValue, mutableLongState, null);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                // Starts the countdown coroutine with the remembered lambda, which receives the
                // expiry and the shared long state.
                ComposeUtils2.launchedEffect(composerImpl, expiresAtKey, (Function2) objRememberedValue);
                // Reads the long state while composing, so every change to it recomposes this
                // text, formatted by formatMinutesSeconds.
                Text.text(ViewUtils2.formatMinutesSeconds(mutableLongState.getLongValue()), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.consume(codec)).timeLeftText, composerImpl, 0, 0, 131070);
                // Closes the groups opened for the header row and box so the celebration box
                // starts back at column level.
                StringUtils2.endNodeGroup(composerImpl, true, true, false);
            }
            // Full-width box with 11 of top padding that stacks the celebration image and the
            // discount figure on top of each other.
            Modifier2 modifier2Padding = AppHelpers.paddingOrDefault(ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 11.0f, 0.0f, 0.0f, 13);
            IntrinsicMeasurePolicy intrinsicMeasurePolicyRememberBoxMeasurePolicy3 = BoxComposables.rememberBoxMeasurePolicy(boxAlignment2, false);
            int iHashCode5 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalMap5 = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier2C6 = androidx.compose.ui.b.c(composerImpl, modifier2Padding);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, intrinsicMeasurePolicyRememberBoxMeasurePolicy3, function2);
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalMap5, function22);
            MiscUtils.bindTwoComposables(iHashCode5, composerImpl, function23, composerImpl, function1);
            ComposeNodeUpdater.set(composerImpl, modifier2C6, function24);
            // Image is full width, 200 high and end-aligned, and the discount figure drawn after
            // it lands on top of it within the box.
            AsyncResultBase.image(PainterResolver.painterResource(com.rentavo.app.R.drawable.discount_celebrate, composerImpl, 0), clipModifiers.align(ModifierExtensions.height(ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 200.0f), boxAlignment), null, null, 0.0f, null, composerImpl, 56, 120);
            // End-aligned row placing the large number beside the stacked percent sign and "off"
            // text.
            Modifier2 modifier2Align3 = clipModifiers.align(ModifierCompanion.INSTANCE, boxAlignment);
            BoxMeasurePolicy boxMeasurePolicyRememberPair2 = PairRemember.rememberPair(alignment, rememberedShape, composerImpl, 48);
            int iHashCode6 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalMap6 = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier2C7 = androidx.compose.ui.b.c(composerImpl, modifier2Align3);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxMeasurePolicyRememberPair2, function2);
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalMap6, function22);
            MiscUtils.bindTwoComposables(iHashCode6, composerImpl, function23, composerImpl, function1);
            ComposeNodeUpdater.set(composerImpl, modifier2C7, function24);
            // Shows the bare integer percentage, for example 30, with the percent sign drawn
            // separately in its own style.
            String strDiscountPercentage = String.valueOf(discountPercentage);
            Codec codec3 = CodecHolder.CODEC;
            TextStyle discountValueStyle = ((CustomTypography) composerImpl.consume(codec3)).discountValueText;
            Text.text(strDiscountPercentage, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, discountValueStyle, composerImpl, 0, 0, 130046);
            ColumnMeasurePolicy columnMeasurePolicyRememberPair2 = PairMemo.rememberPair(new SpacedAlignedArrangement(-12.0f, true, new ErrorReporter((byte) 25)), horizontalBias, composerImpl, 54);
            int iHashCode7 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalMap7 = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier2C8 = androidx.compose.ui.b.c(composerImpl, ModifierCompanion.INSTANCE);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnMeasurePolicyRememberPair2, function2);
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalMap7, function22);
            MiscUtils.bindTwoComposables(iHashCode7, composerImpl, function23, composerImpl, function1);
            ComposeNodeUpdater.set(composerImpl, modifier2C8, function24);
            TextStyle percentSignStyle = ((CustomTypography) composerImpl.consume(codec3)).percentSignText;
            Text.text("%", null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, percentSignStyle, composerImpl, 6, 0, 130046);
            // Uppercased with Locale.ROOT so the result does not depend on the device's locale
            // case rules.
            String strDiscountOff = StringResources_androidKt.stringResource(com.rentavo.app.R.string.str_discount_off, composerImpl, 0).toUpperCase(Locale.ROOT);
            TextStyle discountOffStyle = ((CustomTypography) composerImpl.consume(codec3)).discountOffText;
            Text.text(strDiscountOff, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, discountOffStyle, composerImpl, 0, 0, 130046);
            // Closes the small column, the discount row and the celebration box together.
            StringUtils2.endNodeGroup(composerImpl, true, true, true);
            // Column with 24 of horizontal padding for the title, description and button.
            Modifier2 modifier2PaddingHVOrDefault = AppHelpers.paddingHVOrDefault(24.0f, ModifierCompanion.INSTANCE, 0.0f, 2);
            ColumnMeasurePolicy columnMeasurePolicyRememberPair3 = PairMemo.rememberPair(verticalArrangement, horizontalBias, composerImpl, 48);
            int iHashCode8 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext compositionContextCurrentCompositionLocalMap8 = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier2C9 = androidx.compose.ui.b.c(composerImpl, modifier2PaddingHVOrDefault);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnMeasurePolicyRememberPair3, function2);
            ComposeNodeUpdater.set(composerImpl, compositionContextCurrentCompositionLocalMap8, function22);
            MiscUtils.bindTwoComposables(iHashCode8, composerImpl, function23, composerImpl, function1);
            ComposeNodeUpdater.set(composerImpl, modifier2C9, function24);
            // The variant's ordinal selects the title: 0 gives the limited-time text, 1 the
            // one-time-only text, 2 the str_empty resource, and any other value throws.
            int ordinal = offerPopupUiState.variant.ordinal();
            int groupKey;
            int i2;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Built through HashUtils.unsupportedVariant with the composer and a group
                        // key, so a variant outside the three handled ones stops composition here.
                        throw HashUtils.unsupportedVariant(composerImpl, 1881893881, false);
                    }
                    groupKey = 1881907495;
                    i2 = com.rentavo.app.R.string.str_empty;
                } else {
                    groupKey = 1881902677;
                    i2 = com.rentavo.app.R.string.str_one_time_only_offer;
                }
            } else {
                // Each branch carries its own group key, passed with the resource into
                // stringResourceWithKey, so each title gets a distinct group.
                groupKey = 1881897620;
                i2 = com.rentavo.app.R.string.str_limited_time_offer;
            }
            String strStringResourceWithKey = StringBuildUtilsKt.stringResourceWithKey(composerImpl, groupKey, i2, composerImpl, false);
            TextStyle offerTitleStyle = ((CustomTypography) composerImpl.consume(codec3)).offerTitleText;
            Text.text(strStringResourceWithKey, null, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, offerTitleStyle, composerImpl, 0, 0, 130046);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(ModifierCompanion.INSTANCE, 8.0f));
            // A null single plan means the discount is offered on every plan.
            PlanUiType singlePlan = offerPopupUiState.singlePlan;
            // Null maps to -1; otherwise the plan's ordinal is looked up in the generated switch
            // table, and the mapped values 1, 2 and 3 pick the yearly, three-month and monthly
            // descriptions.
            int i3 = singlePlan == null ? -1 : WhenMappings.$SwitchMap$com$rentavo$presentation$ui$screens$subscription$paywalls$DismissersDiscountVariant[singlePlan.ordinal()];
            int descriptionRes;
            if (i3 != -1) {
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 != 3) {
                            // Any mapped value outside -1 to 3 reports through ErrorReporter.c and
                            // makes invoke return null at this point.
                            ErrorReporter.c();
                            return null;
                        }
                        descriptionRes = com.rentavo.app.R.string.str_get_discount_for_monthly_plan;
                    } else {
                        descriptionRes = com.rentavo.app.R.string.str_get_discount_for_three_month_plan;
                    }
                } else {
                    descriptionRes = com.rentavo.app.R.string.str_get_discount_for_yearly_plan;
                }
            } else {
                descriptionRes = com.rentavo.app.R.string.str_get_discount_for_all_plans;
            }
            final Function0 function02 = this.onRedeemClick;
            // The description is formatted with the discount percentage as its one argument, so a
            // 30 percent offer fills 30 into the chosen text.
            String strStringResourceWithArgs = StringResources_androidKt.stringResource(descriptionRes, new Object[]{Integer.valueOf(discountPercentage)}, composerImpl, 0);
            Modifier2 modifier2TestTag = TestTagKt.testTag(ModifierCompanion.INSTANCE, "ltoPopup.description");
            TextStyle descriptionStyle = ((CustomTypography) composerImpl.consume(codec3)).descriptionText;
            // Tagged "ltoPopup.description" so UI tests can find the description text.
            Text.text(strStringResourceWithArgs, modifier2TestTag, 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, descriptionStyle, composerImpl, 48, 0, 130044);
            // Builds the button label from the redeem-now string with a size value of 20.
            String strComposeLabel = StringBuildUtilsKt.composeLabel(20.0f, com.rentavo.app.R.string.str_redeem_now, composerImpl, composerImpl, ModifierCompanion.INSTANCE);
            long buttonColor = ColorConstants.buttonColor;
            // Button is 55 high and tagged "ltoPopup.redeem.button" for UI tests; pressing it runs
            // the stored onRedeemClick.
            Modifier2 modifier2Height = ModifierExtensions.height(TestTagKt.testTag(ModifierCompanion.INSTANCE, "ltoPopup.redeem.button"), 55.0f);
            ModifierHelpers.button(strComposeLabel, function02, modifier2Height, false, buttonColor, 0L, null, null, null, null, false, false, null, null, composerImpl, 384, 0, 16360);
            // Leaves 30 of empty space below the button, inside the rounded background.
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(ModifierCompanion.INSTANCE, 30.0f));
            // These three calls close, in order, the padded column, the main content column and
            // the outer box, matching the order in which they were opened.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
