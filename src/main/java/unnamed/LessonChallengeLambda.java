/*
 * Compose content for a lesson challenge screen, run as a two-argument function that the composer
 * calls with itself and a change-flags int. It emits one column node that fills the height,
 * containing the header for index, a scrolling body showing the prompt and items with the onAnswer
 * callback, a divider, a spacer and then either completed or active score buttons. The variant
 * byte picks which composable set draws the header and body; apart from that and the group keys,
 * both branches are the same. When the composer reports that nothing needs redrawing, the branch
 * skips to the end of its group instead of emitting anything.
 */
package unnamed;

import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LessonChallengeLambda implements Function2 {
    /**
     * 0 selects LessonChallengeComposables for header and body; any other value selects
     * LessonChallengeViewsKt.
     */
    public final byte variant;
    public final int index;
    public final List items;
    public final Function1 onAnswer;
    /**
     * Read on every call, so each recomposition uses the prompt, score, maxScore and isCompleted
     * values current at that moment.
     */
    public final LessonChallengeUiState uiState;

    public LessonChallengeLambda(int index, LessonChallengeUiState uiState, List items, Function1 onAnswer, byte variant) {
        this.variant = variant;
        this.index = index;
        this.uiState = uiState;
        this.items = items;
        this.onAnswer = onAnswer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        VerticalArrangement verticalArrangement1 = ArrangementConstants.top;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        LessonChallengeUiState uiState = this.uiState;
        int i = this.index;
        byte b = this.variant;

        switch (b) {
            case 0: {
                UiComposer composer = (UiComposer) p0;
                int changed = ((Integer) p1).intValue();
                // The low two bits decide whether to render: changed = 2 or 6 gives (changed & 3)
                // == 2 and so false, while changed = 1 gives true with skipFlag 1.
                boolean shouldRender = (changed & 3) != 2;
                int skipFlag = changed & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // When shouldExecute declines, the else branch calls skipToGroupEnd so the
                // composer can keep this group's earlier output.
                if (composerImpl.shouldExecute(skipFlag, shouldRender)) {
                    Modifier2 filledHeight = ModifierExtensions.fillMaxHeight(modifierCompanion, 1.0f);
                    ColumnLayoutPolicy columnMeasurePolicy = PairMemo.columnPolicy(verticalArrangement1, AlignmentHolder.start, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentLocals();
                    Modifier2 modifierMaterialized = androidx.compose.ui.b.c(composerImpl, filledHeight);
                    UiNodeContract.companion.getClass();
                    Function0 factory = androidx.compose.ui.node.d.b;
                    // A node is created when the composer is inserting and reused otherwise; the
                    // updates that follow set its measure policy, locals, key hash and modifier
                    // before any child is emitted.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.apply(composerImpl, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composerImpl, modifierMaterialized, androidx.compose.ui.node.d.d);
                    // Children are emitted top to bottom in the column: header, body, divider,
                    // spacer, buttons.
                    LessonChallengeComposables.header(i, composerImpl, 0);
                    String prompt = uiState.prompt;
                    int maxScore = uiState.maxScore;
                    int score = uiState.score;
                    // The body gets a modifier built from a scroll state remembered in this
                    // composition, so its scroll position survives recomposition.
                    LessonChallengeComposables.body(0, composerImpl, AppHelpers.scroll(new StateElement(1.0f, true), AppHelpers.rememberScroll(composerImpl), 14), prompt, items, onAnswer);
                    Modifier2 heightIfBackground = PaddingHelpers.padding(20.0f, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 2);
                    // A divider drawn in dividerColor, then a spacer of height 20 that separates
                    // it from the buttons.
                    ComposeUiHelper.divider(heightIfBackground, 1.0f, ColorConstants.dividerColor, composerImpl, 54, 0);
                    ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 20.0f));
                    // Each button variant sits in its own replace group with its own key, so a
                    // change in isCompleted swaps one group for the other rather than reusing it;
                    // end(false) closes that group.
                    if (uiState.isCompleted) {
                        composerImpl.startReplaceGroup(-167915472);
                        ComponentButtons.completedButtons(score, maxScore, 0, composerImpl);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-167803593);
                        ComponentButtons.activeButtons(score, maxScore, 0, composerImpl);
                        composerImpl.end(false);
                    }
                    // end(true) closes the node opened by startReusableNode and must stay after
                    // every child call.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 takes this branch, which matches branch 0 except that it
            // uses LessonChallengeViewsKt and different replace-group keys.
            default: {
                UiComposer composer = (UiComposer) p0;
                int changed = ((Integer) p1).intValue();
                boolean shouldRender = (changed & 3) != 2;
                int skipFlag = changed & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRender)) {
                    Modifier2 modifier = ModifierExtensions.fillMaxHeight(modifierCompanion, 1.0f);
                    ColumnLayoutPolicy columnMeasurePolicy = PairMemo.columnPolicy(verticalArrangement1, AlignmentHolder.start, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentLocals();
                    Modifier2 modifierMaterialized = androidx.compose.ui.b.c(composerImpl, modifier);
                    UiNodeContract.companion.getClass();
                    Function0 factory = androidx.compose.ui.node.d.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.apply(composerImpl, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composerImpl, modifierMaterialized, androidx.compose.ui.node.d.d);
                    LessonChallengeViewsKt.header(i, composerImpl, 0);
                    Modifier2 modifierWeight = AppHelpers.scroll(new StateElement(1.0f, true), AppHelpers.rememberScroll(composerImpl), 14);
                    String prompt = uiState.prompt;
                    int maxScore = uiState.maxScore;
                    int score = uiState.score;
                    LessonChallengeViewsKt.body(0, composerImpl, modifierWeight, prompt, items, onAnswer);
                    Modifier2 heightIfBackground = PaddingHelpers.padding(20.0f, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 2);
                    ComposeUiHelper.divider(heightIfBackground, 1.0f, ColorConstants.dividerColor, composerImpl, 54, 0);
                    ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 20.0f));
                    if (uiState.isCompleted) {
                        composerImpl.startReplaceGroup(-1321860144);
                        ComponentButtons.completedButtons(score, maxScore, 0, composerImpl);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-1321748265);
                        ComponentButtons.activeButtons(score, maxScore, 0, composerImpl);
                        composerImpl.end(false);
                    }
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
