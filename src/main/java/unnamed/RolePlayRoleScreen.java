/*
 * Builds the role-play creation step as a composable lambda. It shows a headline, then a column
 * with a section title and roleContent, then a second column holding nested nodes with a title and
 * two gender buttons followed by scenarioContent, then a third column with a title and
 * scenarioTitleContent, and last RandomRolePlayView. The constructor only stores states, modifiers
 * and callbacks, and invoke() reads them during composition. Each node is opened by the same d0
 * sequence and closed by a later p(true). The two click actions are cached in composer slots.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.composeviews.text.MarkdownTextBuilder;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.RolePlayComposablesKt;
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay.RandomRolePlayViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RolePlayRoleScreen implements InvokeFunction3 {
    /**
     * Passed as the StateHolder6 to both gender buttons and to RandomRolePlayView.
     */
    public final StateHolder6 modifier;
    /**
     * Both cached click actions capture this, and it also goes to RandomRolePlayView. A change
     * reported by composerImpl.f rebuilds both actions.
     */
    public final Function0 onBack;
    public final Function0 onNext;
    /**
     * Together with roleContent, this feeds OnboardingTextFieldContent kind 1 inside the first
     * column.
     */
    public final StateHolder6 roleModifier;
    public final Function1 roleContent;
    /**
     * Together with scenarioContent, this feeds OnboardingTextFieldContent kind 2, placed inside
     * the second column after the gender nodes.
     */
    public final StateHolder6 scenarioModifier;
    public final Function1 scenarioContent;
    /**
     * Together with scenarioTitleContent, this feeds OnboardingTextFieldContent kind 3 inside the
     * third column.
     */
    public final StateHolder6 scenarioTitleModifier;
    public final Function1 scenarioTitleContent;
    /**
     * Given unchanged to both buttons, without a cached wrapper.
     */
    public final Function0 onRoleSelected;
    /**
     * Used as the female button's state, and its negation enables that button. The male button's
     * action captures this state.
     */
    public final MutableState isFemaleSelected;
    /**
     * Used as the male button's state. The female button's action captures this state.
     */
    public final MutableState isMaleSelected;
    /**
     * Only passed on to RandomRolePlayView.
     */
    public final MutableState nameState;

    public RolePlayRoleScreen(MutableState nameState, StateHolder6 modifier, Function0 onBack, Function0 onNext, StateHolder6 roleModifier, Function1 roleContent, MutableState isFemaleSelected, MutableState isMaleSelected, Function0 onRoleSelected, StateHolder6 scenarioModifier, Function1 scenarioContent, StateHolder6 scenarioTitleModifier, Function1 scenarioTitleContent) {
        this.nameState = nameState;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onNext = onNext;
        this.roleModifier = roleModifier;
        this.roleContent = roleContent;
        this.isFemaleSelected = isFemaleSelected;
        this.isMaleSelected = isMaleSelected;
        this.onRoleSelected = onRoleSelected;
        this.scenarioModifier = scenarioModifier;
        this.scenarioContent = scenarioContent;
        this.scenarioTitleModifier = scenarioTitleModifier;
        this.scenarioTitleContent = scenarioTitleContent;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        TwoAnchorHolder twoAnchorHolder = (TwoAnchorHolder) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        twoAnchorHolder.getClass();
        // Bits 0 and 4 of the flags decide this. Flags 16 (bit 4 alone) give false, while 0, 1 or
        // 17 give true. The result goes to Q together with bit 0.
        boolean changed = (intValue & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When Q returns false, nothing below is emitted and only T() runs in the else branch.
        if (composerImpl.Q(intValue & 1, changed)) {
            // The first style slot takes the headline style, and the accent style fills both
            // remaining slots around the create_header_first text.
            AnnotatedText headerText = MarkdownTextBuilder.buildAnnotatedPair(
                    ((CustomTypography) composerImpl.j(CodecHolder.localTypography)).headlineStyle,
                    ((CustomTypography) composerImpl.j(CodecHolder.localTypography)).headlineAccentStyle,
                    ((CustomTypography) composerImpl.j(CodecHolder.localTypography)).headlineAccentStyle,
                    StringResources_androidKt.stringResource(R.string.create_header_first, composerImpl, 0), "");
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Text.annotated(headerText, AppHelpers.padding(modifierCompanion, 40.0f, 0.0f, 0.0f, 30.0f, 6), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 48, 0, 524284);
            Modifier2 roleColumnModifier = AppHelpers.paddingSymmetric(40.0f, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 2);
            // appUtil is shared by all five measure policies, and horizontalBias by the three
            // ColumnMeasurePolicy ones.
            AppUtil appUtil = ArrangementConstants.center;
            HorizontalBias horizontalBias = AlignmentHolder.centerHorizontally;
            ColumnMeasurePolicy roleColumnPolicy = PairMemo.rememberPair(appUtil, horizontalBias, composerImpl, 54);
            // The key hash is read from composerImpl.T just before each node opens, so each node
            // records the value current at its own position.
            int roleColumnKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext roleColumnLocals = composerImpl.l();
            Modifier2 roleColumnMaterialized = androidx.compose.ui.b.c(composerImpl, roleColumnModifier);
            ComposeUiNode.N.getClass();
            // nodeFactory, and keyHashSetter below, are fetched once and reused for all five
            // nodes.
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            // Each node follows this order. First d0 runs, then k(nodeFactory) if S is true or m0
            // otherwise. Then the policy, the locals, the key hash with h_2 and the materialized
            // modifier are set. The four later nodes use MiscUtils.setKeyHashAndUpdate in place of
            // the two separate key-hash calls.
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.m0();
            }
            NodeUpdater.set(composerImpl, roleColumnPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composerImpl, roleColumnLocals, androidx.compose.ui.node.d.e);
            Integer boxedKeyHash = Integer.valueOf(roleColumnKeyHash);
            Function2 keyHashSetter = androidx.compose.ui.node.d.g;
            NodeUpdater.setKeyHash(composerImpl, boxedKeyHash, keyHashSetter);
            NodeUpdater.update(composerImpl, androidx.compose.ui.node.d.h_2);
            NodeUpdater.set(composerImpl, roleColumnMaterialized, androidx.compose.ui.node.d.d);
            String myRoleText = StringResources_androidKt.stringResource(R.string.my_role, composerImpl, 0);
            CustomTypography myRoleTypography = (CustomTypography) composerImpl.j(CodecHolder.localTypography);
            Text.plain(myRoleText, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, myRoleTypography.sectionTitleStyle, composerImpl, 0, 0, 131070);
            // The role content is wrapped as kind 1 and composed while o.n provides
            // LayoutDirection.Ltr. Its lambda key -1517812054 differs from the other two such
            // lambdas.
            CompositionLocalProvider.provide(androidx.compose.ui.platform.o.n.provides(LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(-1517812054, true, new OnboardingTextFieldContent(this.roleModifier, this.roleContent, (byte) 1), composerImpl, 54), composerImpl, 56);
            // Closes the first column. The code pairs its five d0 openings with five p(true)
            // calls.
            composerImpl.p(true);
            Modifier2 optionsColumnModifier = AppHelpers.paddingSymmetric(40.0f, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 2);
            ColumnMeasurePolicy optionsColumnPolicy = PairMemo.rememberPair(appUtil, horizontalBias, composerImpl, 54);
            int optionsColumnKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext optionsColumnLocals = composerImpl.l();
            Modifier2 optionsColumnMaterialized = androidx.compose.ui.b.c(composerImpl, optionsColumnModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.m0();
            }
            NodeUpdater.set(composerImpl, optionsColumnPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composerImpl, optionsColumnLocals, androidx.compose.ui.node.d.e);
            MiscUtils.setKeyHashAndUpdate(optionsColumnKeyHash, composerImpl, keyHashSetter, composerImpl, androidx.compose.ui.node.d.h_2);
            NodeUpdater.set(composerImpl, optionsColumnMaterialized, androidx.compose.ui.node.d.d);
            Modifier2 titleRowModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f);
            // This node is nested inside the second column. It uses a BoxMeasurePolicy built with
            // AlignmentHolder.top and flag 6, not the shared column policy.
            BoxMeasurePolicy titleRowPolicy = PairRemember.rememberPair(appUtil, AlignmentHolder.top, composerImpl, 6);
            int titleRowKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext titleRowLocals = composerImpl.l();
            Modifier2 titleRowMaterialized = androidx.compose.ui.b.c(composerImpl, titleRowModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.m0();
            }
            NodeUpdater.set(composerImpl, titleRowPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composerImpl, titleRowLocals, androidx.compose.ui.node.d.e);
            MiscUtils.setKeyHashAndUpdate(titleRowKeyHash, composerImpl, keyHashSetter, composerImpl, androidx.compose.ui.node.d.h_2);
            NodeUpdater.set(composerImpl, titleRowMaterialized, androidx.compose.ui.node.d.d);
            String loorasRoleText = StringResources_androidKt.stringResource(R.string.Looras_role, composerImpl, 0);
            CustomTypography loorasRoleTypography = (CustomTypography) composerImpl.j(CodecHolder.localTypography);
            Text.plain(loorasRoleText, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, loorasRoleTypography.sectionTitleStyle, composerImpl, 0, 0, 131070);
            BoxMeasurePolicy genderRowPolicy = PairRemember.rememberPair(appUtil, AlignmentHolder.centerVertically, composerImpl, 54);
            int genderRowKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext genderRowLocals = composerImpl.l();
            // The gender node is materialized from the bare ModifierCompanion, with no width or
            // padding, and it is nested inside the title node.
            Modifier2 genderRowMaterialized = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.m0();
            }
            NodeUpdater.set(composerImpl, genderRowPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composerImpl, genderRowLocals, androidx.compose.ui.node.d.e);
            MiscUtils.setKeyHashAndUpdate(genderRowKeyHash, composerImpl, keyHashSetter, composerImpl, androidx.compose.ui.node.d.h_2);
            NodeUpdater.set(composerImpl, genderRowMaterialized, androidx.compose.ui.node.d.d);
            String femaleText = StringResources_androidKt.stringResource(R.string.female, composerImpl, 0);
            MutableState mutableState = this.isFemaleSelected;
            // A button is enabled only while it is not selected. If isFemaleSelected holds true,
            // this gives false.
            boolean femaleEnabled = !((Boolean) mutableState.getValue()).booleanValue();
            // Using | instead of || means both f calls run every time, so the second is not
            // skipped when the first reports a change.
            boolean femaleInputsChanged = composerImpl.f(this.onBack) | composerImpl.f(this.isMaleSelected);
            Object femaleAction = composerImpl.N();
            Object emptySlot = ComposerEmpty.EMPTY;
            // The action is rebuilt and stored with j0 only when an input changed or the slot
            // holds ComposerEmpty.EMPTY. Otherwise the instance returned by N() is reused.
            if (femaleInputsChanged || femaleAction == emptySlot) {
                // The female action captures isMaleSelected with kind 0, and the male action
                // captures isFemaleSelected with kind 1. Each button's action therefore holds the
                // other button's state.
                femaleAction = new RoleSelectionAction(this.onBack, this.isMaleSelected, (byte) 0);
                composerImpl.j0(femaleAction);
            }
            Function0 onFemaleClick = (Function0) femaleAction;
            StateHolder6 stateHolder6 = this.modifier;
            // Both buttons get null, 0.0f, flags 0 and mask 130, with onRoleSelected passed as
            // given.
            RolePlayComposablesKt.RoleSelectionButton(femaleText, null, mutableState, stateHolder6, femaleEnabled, onFemaleClick, this.onRoleSelected, 0.0f, composerImpl, 0, 130);
            String maleText = StringResources_androidKt.stringResource(R.string.male, composerImpl, 0);
            MutableState mutableState2 = this.isMaleSelected;
            boolean maleEnabled = !((Boolean) mutableState2.getValue()).booleanValue();
            // The male cache check uses isFemaleSelected, the same state its action captures.
            boolean maleInputsChanged = composerImpl.f(this.onBack) | composerImpl.f(mutableState);
            Object maleAction = composerImpl.N();
            if (maleInputsChanged || maleAction == emptySlot) {
                maleAction = new RoleSelectionAction(this.onBack, mutableState, (byte) 1);
                composerImpl.j0(maleAction);
            }
            Function0 onMaleClick = (Function0) maleAction;
            RolePlayComposablesKt.RoleSelectionButton(maleText, null, mutableState2, stateHolder6, maleEnabled, onMaleClick, this.onRoleSelected, 0.0f, composerImpl, 0, 130);
            // These two calls close the gender node and then the title node. The scenario content
            // below stays inside the second column until the p(true) after it.
            composerImpl.p(true);
            composerImpl.p(true);
            // The scenario content is wrapped as kind 2 under LayoutDirection.Ltr, with its own
            // lambda key 224585427.
            CompositionLocalProvider.provide(androidx.compose.ui.platform.o.n.provides(LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(224585427, true, new OnboardingTextFieldContent(this.scenarioModifier, this.scenarioContent, (byte) 2), composerImpl, 54), composerImpl, 56);
            composerImpl.p(true);
            Modifier2 scenarioColumnModifier = AppHelpers.paddingSymmetric(40.0f, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 2);
            ColumnMeasurePolicy scenarioColumnPolicy = PairMemo.rememberPair(appUtil, horizontalBias, composerImpl, 54);
            int scenarioColumnKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext scenarioColumnLocals = composerImpl.l();
            Modifier2 scenarioColumnMaterialized = androidx.compose.ui.b.c(composerImpl, scenarioColumnModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.m0();
            }
            NodeUpdater.set(composerImpl, scenarioColumnPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composerImpl, scenarioColumnLocals, androidx.compose.ui.node.d.e);
            MiscUtils.setKeyHashAndUpdate(scenarioColumnKeyHash, composerImpl, keyHashSetter, composerImpl, androidx.compose.ui.node.d.h_2);
            NodeUpdater.set(composerImpl, scenarioColumnMaterialized, androidx.compose.ui.node.d.d);
            String scenarioText = StringResources_androidKt.stringResource(R.string.The_scenario, composerImpl, 0);
            CustomTypography scenarioTypography = (CustomTypography) composerImpl.j(CodecHolder.localTypography);
            Text.plain(scenarioText, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, scenarioTypography.sectionTitleStyle, composerImpl, 0, 0, 131070);
            // The scenario title content is wrapped as kind 3 under LayoutDirection.Ltr, with
            // lambda key -71457358.
            CompositionLocalProvider.provide(androidx.compose.ui.platform.o.n.provides(LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(-71457358, true, new OnboardingTextFieldContent(this.scenarioTitleModifier, this.scenarioTitleContent, (byte) 3), composerImpl, 54), composerImpl, 56);
            composerImpl.p(true);
            // RandomRolePlayView is emitted after all five nodes are closed. It receives
            // nameState, modifier, onBack and onNext.
            RandomRolePlayViewKt.RandomRolePlayView(this.nameState, stateHolder6, this.onBack, this.onNext, composerImpl, 0);
        } else {
            // In the skipped branch only T() is called. No node is opened and none is closed.
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }
}
