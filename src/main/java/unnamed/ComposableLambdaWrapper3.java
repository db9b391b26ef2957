/*
 * Renders a takeaway-info block as a composable lambda that takes a composer and a changed-flags
 * integer, or calls the shared takeawayInfo composable, depending on which constructor built it.
 * The type byte is fixed at construction and picks the branch of invoke. The rendering branch
 * opens a full-width column node. Inside it nests a row with the title text and a weighted spacer,
 * then adds a fixed-height spacer and the description text before closing both nodes.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper3 implements Function2 {
    /**
     * 0 when built by the one-argument constructor and 1 when built by the two-argument one. Any
     * value other than 0 takes the default branch.
     */
    public final byte type;
    /**
     * Gives the title and description strings to branch 0, and is passed whole to takeawayInfo in
     * the default branch.
     */
    public final TakeawayInfoUi state;

    public ComposableLambdaWrapper3(TakeawayInfoUi state) {
        type = 0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TakeawayInfoUi composable = this.state;
        switch (this.type) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // Example: changed = 2 gives 2 & 3 == 2, so shouldRun is false and the skip bit is
                // 0. changed = 1 gives shouldRun true and skip bit 1.
                boolean shouldRun = (changed & 3) != 2;
                int skipBit = changed & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(skipBit, shouldRun)) {
                    ModifierRoot base = ModifierRoot.INSTANCE;
                    // The modifier chain starts from the shared ModifierRoot and gets full width
                    // before padding is applied.
                    UiModifier columnModifier = PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(base, 1.0F),
                            24.0F, 6.0F, 20.0F, 0.0F, 8);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top,
                            AlignmentValues.headerColumnAlignment, composerImpl, 0);
                    int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValueMap localMap = composerImpl.currentLocalMap();
                    UiModifier materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Every node here follows the same order. First start a reusable node, then
                    // create it with the constructor while the composer is inserting, or reuse the
                    // existing node otherwise. After that, set the measure policy, locals, key
                    // hash, node check and modifier. The node stays open until its matching
                    // end(true).
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // These setter functions are fetched once and reused for the nested row node
                    // below.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodeUpdater.set(composerImpl, localMap, setLocals);
                    Integer hashKey = compoundKeyHash;
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashKey, setHash);
                    Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    ComposeNodeUpdater.applyToNode(composerImpl, nodeCheck);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodeUpdater.set(composerImpl, materialized, setModifier);

                    // Title row
                    UiModifier rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                    VerticalAlignmentValue rowAlignment = AlignmentValues.headerRowAlignment;
                    // The row uses the start arrangement and header row alignment, and passes 54
                    // as its last argument where the column passed 0.
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, rowAlignment, composerImpl, 54);
                    int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValueMap rowLocals = composerImpl.currentLocalMap();
                    UiModifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
                    ComposeNodeUpdater.set(composerImpl, rowLocals, setLocals);
                    // One helper call takes the hash, the setter and the node check that the
                    // column applied in two separate calls.
                    InlineHelpers.setHashAndApply(rowHash, composerImpl, setHash, composerImpl, nodeCheck);
                    ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
                    String title = composable.title;
                    LocalKey typographyKey = TypographyLocals.localTypography;
                    TextStyleValue titleStyle = ((AppTypography) composerImpl.consume(typographyKey)).titleStyle;
                    // The title gets weight 8 on a full-width modifier, and the spacer that
                    // follows gets weight 1, so the two divide the row between them.
                    TextComposables.text(title, RowWeights.weight(SizeModifiers.fillMaxWidth(base, 1.0F), 8.0F), 0L, null, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131068);
                    CommonComposables.spacer(composerImpl, RowWeights.weight(base, 1.0F));
                    // Closes the row node, so the spacer and description after it become children
                    // of the column.
                    composerImpl.end(true);

                    CommonComposables.spacer(composerImpl, SizeModifiers.height(base, 10.0F));
                    String description = composable.description;
                    // Copy of the theme's body style with its color replaced by subtitleColor.
                    TextStyleValue descriptionStyle = TextStyleValue.copy(
                            ((AppTypography) composerImpl.consume(typographyKey)).bodyStyle, ColorConstants.subtitleColor, 0L,
                            null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
                    TextComposables.text(description, SizeModifiers.fillMaxWidth(base, 1.0F), 0L, null, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, descriptionStyle, composerImpl, 48, 0, 131068);
                    // Closes the column node opened at the start of this branch. Two nodes were
                    // opened and two are ended.
                    composerImpl.end(true);
                } else {
                    // Runs when shouldExecute declines, leaving the previously emitted nodes in
                    // place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached only by instances from the two-argument constructor. It ignores obj2 and
            // calls takeawayInfo with the stored state and updateChangedFlags(1).
            default: {
                UiComposer composer = (UiComposer) obj;
                CommonComposables.takeawayInfo(composable, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument only selects this constructor; its value is not stored.
     */
    public ComposableLambdaWrapper3(TakeawayInfoUi state, int marker) {
        type = 1;
        this.state = state;
    }
}
