/*
 * Builds a paywall plan picker as a composable body: a clickable spacer at the top that forwards
 * to onSelect, a discount banner driven by header, then a row of two equally weighted plan cards.
 * The first card shows the yearly plan from plans, with an optional discount badge and a check
 * mark when isSelected is true. The second card shows another entry of plans and checks itself
 * when selectedType matches its plan type. Each click handler is kept in the composer's remembered
 * slots and rebuilt only when its captured inputs change. Each layout node is opened with
 * startReusableNode and closed with end(true), nested in the order the cards are drawn.
 */
package unnamed;

import com.rentavo.app.R;
import unnamed.PlanDiscountBanner;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.TestTagKt;

/**
 * A composable body called with the composer as its second argument and the changed-flags int as
 * its third; every value it draws comes from the fields captured at construction.
 */
public final class PlanCardContent implements TriFunction {
    /**
     * Called through a SelectCallback built together with selectable when the top spacer is
     * clicked.
     */
    public final Function1 onSelect;
    /**
     * Captured into that same SelectCallback, so a change to it also forces the cached callback to
     * be rebuilt.
     */
    public final boolean selectable;
    /**
     * Passed unchanged to PlanDiscountBanner.render.
     */
    public final PlanHeaderState header;
    /**
     * Shared by both plan cards: wrapped on its own for the yearly card, and together with the
     * plan for the second card.
     */
    public final Function1 onPlanClick;
    /**
     * The plan list both cards read from; its plans list must not be empty, because both cards
     * pick an element from it.
     */
    public final PaywallScreenUiState plans;
    /**
     * Only decides whether the second card shows its check mark; the yearly card uses isSelected
     * instead.
     */
    public final PlanUiType selectedType;
    /**
     * Switches the yearly card's badge colour, its badge text style and its check mark.
     */
    public final boolean isSelected;

    /**
     * Arguments are stored in the order given; planClickCallback becomes onPlanClick and
     * planListState becomes plans.
     */
    public PlanCardContent(Function1 selectCallback, boolean selectable, PlanHeaderState headerState,
                    Function1 planClickCallback, PaywallScreenUiState planListState, PlanUiType planUiType, boolean selected) {
        this.onSelect = selectCallback;
        this.selectable = selectable;
        this.header = headerState;
        this.onPlanClick = planClickCallback;
        this.plans = planListState;
        this.selectedType = planUiType;
        this.isSelected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        BoxAlign checkMarkAnchor = BoxAlignment.checkMarkAnchor;
        // paramsChanged is true when bit 0 is set or bit 4 is clear; for example, flags 16 give
        // false and flags 17 give true, and shouldRun then decides whether to draw or to skip.
        boolean paramsChanged = (intValue & 17) != 16;
        int forceFlag = intValue & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldRun(forceFlag, paramsChanged)) {
            ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
            Modifier2 topPadded = AppHelpers.paddingOrDefault(modifier3, 0.0f, 8.0f, 0.0f, 0.0f, 13);
            Object rememberedValue = composerImpl.rememberedValue();
            // Sentinel that rememberedValue returns for an empty slot; each remember step below
            // compares against it to know when to fill the slot.
            AppSessionTracker composer2 = ComposerEmptyMarker.EMPTY;
            // Reuses the object kept in this slot across recompositions and only creates one from
            // the composer when the slot is empty; the same is done for each card further down.
            SubchannelPicker subchannelPicker = (SubchannelPicker) (rememberedValue == composer2 ? BuilderUtils.create(composerImpl) : rememberedValue);
            Function1 function1 = this.onSelect;
            boolean selectChanged = composerImpl.changed(function1);
            boolean selectable = this.selectable;
            // The bitwise or, rather than ||, makes both changed checks run, so the composer
            // records both inputs on every pass.
            boolean changed = selectChanged | composerImpl.changedFlag(selectable);
            Object rememberedValue2 = composerImpl.rememberedValue();
            // The callback is rebuilt when either captured input changed, so a click never runs an
            // old onSelect or an old selectable value.
            if (changed || rememberedValue2 == composer2) {
                rememberedValue2 = new SelectCallback(function1, selectable, (byte) 5);
                composerImpl.updateRemembered(rememberedValue2);
            }
            // The spacer carries the padding of 8 plus the click handler, so this padded strip
            // above the banner is what forwards to onSelect.
            Spacers.spacer(ClickableModifiers.clickable(topPadded, subchannelPicker, null, false, null, null, (Function0) rememberedValue2, 28), composerImpl, 0);
            Modifier2 bannerModifier = MiscUtils.spacedFullWidth(modifier3, 8.0f, composerImpl, modifier3, 1.0f);
            PlanDiscountBanner.render(this.header, bannerModifier, composerImpl, 48);
            Modifier2 rowModifier = MiscUtils.spacedFullWidth(modifier3, 16.0f, composerImpl, modifier3, 1.0f);
            RowAlign rowVertical = BoxAlignment.rowVertical;
            // Row policy with a spacing of 20 between the two cards.
            RowMeasure plansRow = RowPolicies.rowMeasurePolicy(new SpacedRowArrangement(20.0f, true, new ErrorReporter((byte) 25)), rowVertical, composerImpl, 54);
            int hashCodeLong = Long.hashCode(composerImpl.compositeKeyHash);
            BuilderType localMap = composerImpl.currentLocals();
            Modifier2 Row = androidx.compose.ui.b.c(composerImpl, rowModifier);
            Function0 constructor = androidx.compose.ui.node.d.b;
            // Starts the outer row node; it stays open until the final end(true) after the second
            // card, and both cards are emitted inside it.
            composerImpl.startReusableNode();
            // While inserting, a new node is created from the constructor; on recomposition the
            // existing node is reused and only its properties are updated below.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.update(composerImpl, plansRow, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.update(composerImpl, localMap, setLocals);
            Integer keyHash = hashCodeLong;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.updateKey(composerImpl, keyHash, setKeyHash);
            Function1 onAttach = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.apply(composerImpl, onAttach);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.update(composerImpl, Row, setModifier);

            // Yearly plan card
            Modifier2 modifier6 = Push.weight(ModifierExtensions.fillWidth(TestTagKt.testTag(modifier3, "paywall.plan.yearly"), 1.0f), 1.0f);
            Object rememberedValue3 = composerImpl.rememberedValue();
            SubchannelPicker subchannelpicker2 = (SubchannelPicker) (rememberedValue3 == composer2 ? BuilderUtils.create(composerImpl) : rememberedValue3);
            Function1 function2 = this.onPlanClick;
            boolean changedSubchannels = composerImpl.changed(function2);
            Object rememberedSubchannels = composerImpl.rememberedValue();
            // Keyed only on onPlanClick, so the yearly card's click lambda survives recompositions
            // that change only other fields.
            if (changedSubchannels || rememberedSubchannels == composer2) {
                rememberedSubchannels = new ClickLambda(function2, (byte) 25);
                composerImpl.updateRemembered(rememberedSubchannels);
            }
            Modifier2 modifier9 = ClickableModifiers.clickable(modifier6, subchannelpicker2, null, false, null, null, (Function0) rememberedSubchannels, 28);
            BoxAlign planContentAlign = BoxAlignment.planContent;
            Measure measurePolicy = BoxComposables.boxPolicy(planContentAlign, false);
            int hashCodeLong3 = Long.hashCode(composerImpl.compositeKeyHash);
            BuilderType buildGrpcClient = composerImpl.currentLocals();
            Modifier2 modifier10 = androidx.compose.ui.b.c(composerImpl, modifier9);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.update(composerImpl, measurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.update(composerImpl, buildGrpcClient, setLocals);
            MiscUtils.setKeyHash(hashCodeLong3, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.update(composerImpl, modifier10, setModifier);
            PaywallScreenUiState paywallScreenUiState = this.plans;
            boolean z3 = this.isSelected;
            ScreenUiHelpers.yearlyPlanBody(paywallScreenUiState, z3, composerImpl, 0);
            // The badge is 24 high with corners rounded by 12, so its ends are fully round; its
            // fill is highlight when isSelected is true and muted otherwise.
            Modifier2 badgeBackground = BackgroundModifiers.background(ModifierExtensions.withHeight(modifier3, 24.0f), z3 ? ColorConstants.highlight : ColorConstants.muted, RoundedShapes.rounded(12.0f));
            BoxAlign badgeAnchor = BoxAlignment.badgeAnchor;
            ClipModifiers clip2 = ClipModifiers.INSTANCE;
            Modifier2 Box = clip2.align(badgeBackground, badgeAnchor);
            RowArrangement rowArrangement = ArrangementConstants.DEFAULT;
            RowMeasure badgeRowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, rowVertical, composerImpl, 48);
            int hashCodeLong4 = Long.hashCode(composerImpl.compositeKeyHash);
            BuilderType localMap2 = composerImpl.currentLocals();
            Modifier2 layout = androidx.compose.ui.b.c(composerImpl, Box);
            // Badge row node; it is a child of the yearly card box and is closed by the end(true)
            // after the text branch.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.update(composerImpl, badgeRowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.update(composerImpl, localMap2, setLocals);
            MiscUtils.setKeyHash(hashCodeLong4, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.update(composerImpl, layout, setModifier);
            // The badge text comes from the plan that CollectionsKt.M returns from plans; a null
            // badge leaves the row empty but keeps its background.
            String discountBadge = ((PlanUiState) CollectionsKt.M(paywallScreenUiState.plans)).discountBadge;
            if (discountBadge != null) {
                // Each branch opens a replace group with its own key, so the composer can tell the
                // badge and no-badge layouts apart when discountBadge switches between null and a
                // value.
                composerImpl.startReplaceGroup(-1104274353);
                TextStyleSpec textStyle;
                if (z3) {
                    composerImpl.startReplaceGroup(-1104159436);
                    // Selected cards use white bold text on the highlight fill; unselected cards
                    // use bodyText on the muted fill.
                    textStyle = ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).defaultWhiteBoldRobotoText;
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1104025299);
                    textStyle = ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).bodyText;
                    composerImpl.end(false);
                }
                Text.basic(discountBadge, AppHelpers.paddingHVOrDefault(8.0f, modifier3, 0.0f, 2), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 48,
                        0, 131068);
                composerImpl.end(false);
            } else {
                // The empty group keeps the group structure the same shape as in the badge branch.
                composerImpl.startReplaceGroup(-1103746795);
                composerImpl.end(false);
            }
            // Closes the badge row node and returns to the yearly card box.
            composerImpl.end(true);
            CardState cardState = CardStates.DEFAULT;
            if (z3) {
                composerImpl.startReplaceGroup(-170001992);
                // Round 24 by 24 highlight circle anchored by checkMarkAnchor; it holds the check
                // icon.
                Modifier2 modifier11 = clip2.align(BackgroundModifiers.background(ModifierExtensions.withSize(modifier3, 24.0f), ColorConstants.highlight, RoundedShapes.fullyRounded), checkMarkAnchor);
                RowMeasure checkRowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, rowVertical, composerImpl, 48);
                int hashCodeLong5 = Long.hashCode(composerImpl.compositeKeyHash);
                BuilderType localMap3 = composerImpl.currentLocals();
                Modifier2 tint = androidx.compose.ui.b.c(composerImpl, modifier11);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.update(composerImpl, checkRowPolicy, setMeasurePolicy);
                ComposeNodeUpdater.update(composerImpl, localMap3, setLocals);
                MiscUtils.setKeyHash(hashCodeLong5, composerImpl, setKeyHash, composerImpl, onAttach);
                ComposeNodeUpdater.update(composerImpl, tint, setModifier);
                ImageComposables.image(PainterResolver.resolve(R.drawable.ic_check_on_center, composerImpl, 0), AppHelpers.paddingHVOrDefault(6.0f, ModifierExtensions.withHeight(modifier3, 9.0f), 0.0f, 2), null, cardState,
                        0.0f, null, composerImpl, 25016, 104);
                // end(true) closes the check-mark node and end(false) closes the replace group
                // around it; swapping them would unbalance the groups.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-168963151);
                composerImpl.end(false);
            }
            // Closes the yearly card box, so the next card becomes the row's second child.
            composerImpl.end(true);

            // Card for the last (non-yearly) plan
            PlanUiState planUiState2 = (PlanUiState) CollectionsKt.R(paywallScreenUiState.plans);
            int ordinal = planUiState2.planType.ordinal();
            // Ordinal 0 is treated as the yearly type, which the first card already shows, so this
            // branch reports an error and stops drawing.
            if (ordinal == 0) {
                Errors.fail("Yearly plan type should not be here");
                return null;
            }
            PlanUiType selectedType = this.selectedType;
            boolean showCheck;
            // Ordinal 1 is checked when selectedType is ThreeMonth, ordinal 2 when it is Month;
            // for example, a plan with ordinal 2 and selectedType Month gives showCheck true,
            // while any other ordinal reports an unexpected branch.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ErrorReporter.unexpectedBranch();
                    return null;
                }
                if (selectedType != PlanUiType.Month) {
                    showCheck = false;
                } else {
                    showCheck = true;
                }
            } else if (selectedType != PlanUiType.ThreeMonth) {
                showCheck = false;
            } else {
                showCheck = true;
            }
            // The test tag is built from the plan's own type, giving paywall.plan. followed by the
            // key that toPlanKey returns.
            Modifier2 modifier12 = Push.weight(TestTagKt.testTag(modifier3, "paywall.plan.".concat(ComposeUtils.toPlanKey(planUiState2.planType))), 1.0f);
            Object rememberedValue4 = composerImpl.rememberedValue();
            SubchannelPicker subchannelPicker3 = (SubchannelPicker) (rememberedValue4 == composer2 ? BuilderUtils.create(composerImpl) : rememberedValue4);
            // Keyed on both the plan and onPlanClick, because PlanClickLambda captures both; if
            // either changes, a new lambda is stored.
            boolean planClickChanged = composerImpl.changed(planUiState2) | composerImpl.changed(function2);
            Object rememberedPlanClick = composerImpl.rememberedValue();
            if (planClickChanged || rememberedPlanClick == composer2) {
                rememberedPlanClick = new PlanClickLambda(planUiState2, function2);
                composerImpl.updateRemembered(rememberedPlanClick);
            }
            Modifier2 modifier13 = ClickableModifiers.clickable(modifier12, subchannelPicker3, null, false, null, null, (Function0) rememberedPlanClick, 28);
            Measure measurePolicy3 = BoxComposables.boxPolicy(planContentAlign, false);
            int hashCodeLong6 = Long.hashCode(composerImpl.compositeKeyHash);
            BuilderType buildGrpcClient2 = composerImpl.currentLocals();
            Modifier2 modifier14 = androidx.compose.ui.b.c(composerImpl, modifier13);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.update(composerImpl, measurePolicy3, setMeasurePolicy);
            ComposeNodeUpdater.update(composerImpl, buildGrpcClient2, setLocals);
            MiscUtils.setKeyHash(hashCodeLong6, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeNodeUpdater.update(composerImpl, modifier14, setModifier);
            // showCheck is also passed into planBody, so the body can style itself as selected in
            // the same way the check mark appears.
            ScreenUiHelpers.planBody(planUiState2, showCheck, composerImpl, 0);
            if (showCheck) {
                composerImpl.startReplaceGroup(112506127);
                // Same check-mark circle as on the yearly card, drawn only when this card's type
                // matches selectedType.
                Modifier2 modifier15 = clip2.align(BackgroundModifiers.background(ModifierExtensions.withSize(modifier3, 24.0f), ColorConstants.highlight, RoundedShapes.fullyRounded), checkMarkAnchor);
                RowMeasure checkRowPolicy2 = RowPolicies.rowMeasurePolicy(rowArrangement, rowVertical, composerImpl, 48);
                int hashCodeLong7 = Long.hashCode(composerImpl.compositeKeyHash);
                BuilderType localMap4 = composerImpl.currentLocals();
                Modifier2 tint2 = androidx.compose.ui.b.c(composerImpl, modifier15);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.update(composerImpl, checkRowPolicy2, setMeasurePolicy);
                ComposeNodeUpdater.update(composerImpl, localMap4, setLocals);
                MiscUtils.setKeyHash(hashCodeLong7, composerImpl, setKeyHash, composerImpl, onAttach);
                ComposeNodeUpdater.update(composerImpl, tint2, setModifier);
                ImageComposables.image(PainterResolver.resolve(R.drawable.ic_check_on_center, composerImpl, 0), AppHelpers.paddingHVOrDefault(6.0f, ModifierExtensions.withHeight(modifier3, 9.0f), 0.0f, 2), null, cardState,
                        0.0f, null, composerImpl, 25016, 104);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                // Empty group for the unchecked case, with its own key, keeps the group shape
                // stable when the selection moves away.
                composerImpl.startReplaceGroup(113544968);
                composerImpl.end(false);
            }
            // The first end(true) closes the second card box; the second closes the outer row
            // opened before the yearly card.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // When shouldRun is false, nothing is emitted and the composer keeps the previous
            // content of this group.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
