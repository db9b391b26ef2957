/*
 * Emits a lesson library layout: a classic card, then a role-play section and a read-and-talk
 * section, each made of a header row with a see-all button followed by a ContentPlaceholder,
 * driven by isLoading, that wraps a LessonCardsContent list. All callbacks, item lists and enable
 * flags arrive through the constructor and are only read during invoke. Each header row is built
 * by hand as a reusable layout node whose setup runs in a fixed sequence: capture hash, locals and
 * modifier, start the node, create or reuse it, set policy, locals, hash and modifier, emit
 * children, then end.
 */
package unnamed;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryUiKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Three-argument composable body taking scope, composer and changed flags, in that order as cast
 * in invoke.
 */
public final class LessonOptionsContent implements InvokeFunction3 {
    public final Function0 onClassicClick;
    public final boolean classicSelected;
    public final boolean isLoading;
    public final Function0 onRolePlaySeeAll;
    public final boolean rolePlaySeeAllEnabled;
    public final List rolePlayItems;
    public final Function0 rolePlayAction;
    public final Function1 onRolePlayItemClick;
    public final boolean itemsEnabled;
    public final Function0 rolePlayExtraAction;
    public final Function0 onReadTalkSeeAll;
    public final boolean readTalkSeeAllEnabled;
    public final Function1 onReadTalkItemClick;
    public final Function0 readTalkAction;
    public final List readTalkItems;
    public final Function0 readTalkExtraAction;

    public LessonOptionsContent(Function0 onClassicClick, boolean classicSelected, boolean isLoading, Function0 onRolePlaySeeAll, boolean rolePlaySeeAllEnabled, List rolePlayItems, Function0 rolePlayAction, Function1 onRolePlayItemClick, boolean itemsEnabled, Function0 rolePlayExtraAction, Function0 onReadTalkSeeAll, boolean readTalkSeeAllEnabled, Function1 onReadTalkItemClick, Function0 readTalkAction, List readTalkItems, Function0 readTalkExtraAction) {
        this.onClassicClick = onClassicClick;
        this.classicSelected = classicSelected;
        this.isLoading = isLoading;
        this.onRolePlaySeeAll = onRolePlaySeeAll;
        this.rolePlaySeeAllEnabled = rolePlaySeeAllEnabled;
        this.rolePlayItems = rolePlayItems;
        this.rolePlayAction = rolePlayAction;
        this.onRolePlayItemClick = onRolePlayItemClick;
        this.itemsEnabled = itemsEnabled;
        this.rolePlayExtraAction = rolePlayExtraAction;
        this.onReadTalkSeeAll = onReadTalkSeeAll;
        this.readTalkSeeAllEnabled = readTalkSeeAllEnabled;
        this.onReadTalkItemClick = onReadTalkItemClick;
        this.readTalkAction = readTalkAction;
        this.readTalkItems = readTalkItems;
        this.readTalkExtraAction = readTalkExtraAction;
    }

    @Override // unnamed.InvokeFunction3
    public final Object invoke(Object p0, Object p1, Object p2) {
        ColumnMeasurePolicy measurePolicy;
        TwoAnchorHolder scope = (TwoAnchorHolder) p0;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        scope.getClass();
        // 17 covers bits 0 and 4; the test is false only when bit 4 is set and bit 0 clear, e.g.
        // 16 gives false while 0, 1 and 17 give true.
        boolean changed = (intValue & 17) != 16;
        int lowestBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute declines, skipToGroupEnd below skips the whole body and the
        // previously emitted content stays.
        if (composerImpl.shouldExecute(lowestBit, changed)) {
            ContentLibraryUiKt.ClassicLibraryCard(0, composerImpl, null, StringResources_androidKt.stringResource(R.string.str_classic, composerImpl, 0), this.onClassicClick, this.classicSelected);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 modifierApplyModifierPair = MiscUtils.applyModifierPair(companion, 25.0f, composerImpl, companion, 1.0f);
            HorizontalBias alignment = AlignmentDefaults.ALIGNMENT;
            MultiRoleHelper arrangement = ArrangementConstants.ARRANGEMENT;
            // The row's measure policy comes from the shared arrangement and alignment; the same
            // pair is used again for the second row.
            measurePolicy = PairMemo.rememberPair(arrangement, alignment, composerImpl, 54);
            int compositionHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, modifierApplyModifierPair);
            ComposeUiNode.COMPANION.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            // startReusableNode must be paired with the end(true) after the row's children;
            // createNode is used while inserting new content, useNode when updating an existing
            // node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer compositionHashValue = compositionHash;
            Function2 function2 = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setIfChanged(composerImpl, compositionHashValue, function2);
            Function1 function1 = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.apply(composerImpl, function1);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, materializedModifier, setModifier);
            // This one flag drives both the header button and the cards below, so it enables or
            // disables the whole role-play section.
            boolean rolePlayEnabled = this.rolePlaySeeAllEnabled;
            ContentLibraryUiKt.SeeAllButton(StringResources_androidKt.stringResource(R.string.str_role_play, composerImpl, 0), this.onRolePlaySeeAll, rolePlayEnabled, composerImpl, 0);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(companion, 15.0f));
            // Closes the first header row; the placeholder below sits outside it.
            composerImpl.end(true);
            // The integer key identifies this composable lambda to the runtime; the read-talk
            // lambda uses a different key so the two are tracked separately.
            androidx.compose.runtime.internal.a rolePlayContent = ComposableLambdaKt.composableLambda(composerImpl, 1338886918, true, new LessonCardsContent(this.rolePlayItems, this.rolePlayAction, this.onRolePlayItemClick, this.itemsEnabled, this.rolePlayExtraAction, rolePlayEnabled));
            // One isLoading flag is shared by both placeholders, so the two sections switch
            // together.
            boolean loading = this.isLoading;
            ContentLibraryUiKt.ContentPlaceholder(loading, rolePlayContent, 20.0f, 0.0f, 0.0f, null, composerImpl, 432);
            Modifier2 modifierApplyModifierPair2 = MiscUtils.applyModifierPair(companion, 30.0f, composerImpl, companion, 1.0f);
            measurePolicy = PairMemo.rememberPair(arrangement, alignment, composerImpl, 54);
            int compositionHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap2 = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier2 = androidx.compose.ui.b.c(composerImpl, modifierApplyModifierPair2);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, localMap2, setLocalMap);
            // The hash and the same two setters go through MiscUtils.bindTwoComposables here
            // rather than the separate calls used for the first row.
            MiscUtils.bindTwoComposables(compositionHash2, composerImpl, function2, composerImpl, function1);
            ComposeNodeUpdater.set(composerImpl, materializedModifier2, setModifier);
            boolean readTalkEnabled = this.readTalkSeeAllEnabled;
            ContentLibraryUiKt.SeeAllButton(StringResources_androidKt.stringResource(R.string.read_talk, composerImpl, 0), this.onReadTalkSeeAll, readTalkEnabled, composerImpl, 0);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(companion, 15.0f));
            composerImpl.end(true);
            // This LessonCardsContent receives its arguments in a different order from the
            // role-play one, with the item-click callback first.
            ContentLibraryUiKt.ContentPlaceholder(loading, ComposableLambdaKt.composableLambda(composerImpl, 1093605245, true, new LessonCardsContent(this.onReadTalkItemClick, this.readTalkAction, this.readTalkItems, this.itemsEnabled, this.readTalkExtraAction, readTalkEnabled)), 40.0f, 0.0f, 0.0f, null, composerImpl, 432);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(companion, 30.0f));
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
