/*
 * Draws one grammar feedback comment with Compose: showComment builds a full-width clickable
 * column, coloured primary when isUp is true and surface otherwise, and puts showVoteRow and then
 * showCommentTitle inside it. showVoteRow shows the original text, an arrow, the corrected text on
 * an accent background and an up or down arrow, with a divider below only when isUp is false, and
 * showCommentTitle shows the explanation only when isUp is true. Each function takes a packed flag
 * int whose 3-bit slots, starting at bit 1, hold one parameter's change state each, and it passes
 * parts of its own flags on to the children it calls.
 */
package unnamed;

import android.content.Context;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FeedbackComposables {

    /**
     * Shows the title above a divider inside a full-width column when isUp is true, and emits only
     * an empty group otherwise. Within a slot 1 means unchanged, 2 changed and 3 static, which is
     * why slot 0 gets 2 or 4, slot 1 gets 16 or 32, and 0x180 marks the modifier slot static.
     */
    public static final void showCommentTitle(String title, boolean isUp, UiModifier modifier, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1403275641);
        int i1;
        // The title is compared only when the caller left its slot empty; otherwise the caller's
        // bits are kept as given.
        if ((i & 6) == 0) {
            i1 = i | (composerImpl.changed(title) ? 4 : 2);
        } else {
            i1 = i;
        }
        int i2 = ((i & 0x30) == 0 ? i1 | (composerImpl.changedBoolean(isUp) ? 32 : 16) : i1) | 0x180;
        UiModifier resultModifier;
        // The second argument is false only when i2 & 0x93 equals 146: an unchanged title 2, plus
        // an unchanged isUp 16, plus 0x180 gives 0x192, which masks to 0x92, so with both inputs
        // unchanged and bit 0 clear the body may be skipped.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            // Reads the Context from the composition and applies its primary language before the
            // title text is rendered.
            LanguageSettings.apply(PrimaryLanguage.getPrimaryLanguage((Context) composerImpl.consume(androidx.compose.ui.platform.g.b)));
            EmptyModifier empty = EmptyModifier.INSTANCE;
            if (isUp) {
                composerImpl.startReplaceGroup(-2067702575);
                UiModifier columnModifier = SizeModifiers.fillMaxWidth(empty, 1.0F);
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                LocalMap localMap = composerImpl.currentLocalMap();
                UiModifier materialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
                Function0 constructor = androidx.compose.ui.node.d.b;
                // Creates a new layout node while the composer is inserting and reuses the
                // existing one otherwise; the setters below then push the measure policy, locals,
                // key hash and materialized modifier onto it, and they must stay between
                // startReusableNode and the matching end.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d.f);
                NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
                NodeUpdater.setKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                NodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
                NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
                UiModifier textModifier = AppHelpers.paddingOrDefault(empty, 30.0F, 0.0F, 46.0F, 20.0F, 2);
                resultModifier = empty;
                // i2 & 0xe forwards the title's change bits as Text's first slot, and 0x30 marks
                // Text's modifier slot static.
                Text.render(title, textModifier, 0L, null, 0L, null, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0,
                        ((CustomTypography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodySmall, composerImpl,
                        i2 & 0xe | 0x30, 0, 130044);
                Dividers.horizontalDivider(0, 1, composerImpl, null);
                // end(true) closes the column node and end(false) closes the replace group opened
                // above it.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                resultModifier = empty;
                // An empty replace group with its own key keeps the group structure of the two
                // isUp branches distinct.
                composerImpl.startReplaceGroup(-2067323941);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
            // When the body is skipped the caller's modifier is handed back to the restart block;
            // when it ran, the empty modifier is.
            resultModifier = modifier;
        }
        RestartScope scope = composerImpl.endRestartGroup();
        // A null scope means no restart block is stored; otherwise the block captures the same
        // arguments and the caller's original flags i.
        if (scope != null) {
            scope.updateBlock = new CommentTitleRestartLambda(title, isUp, resultModifier, i, (byte) 0);
        }
    }

    /**
     * Builds the clickable comment card that holds the vote row and title. Unlike the other two
     * functions it compares ui, isUp and onClick without checking the caller's slots, and 0xc00
     * marks the fourth slot, the modifier, static.
     */
    public static final void showComment(GrammarFeedbackUi.CommentUi ui, boolean isUp, Function0 onClick, UiModifier modifier,
            UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1221995646);
        int i1 = i | (composerImpl.changed(ui) ? 4 : 2) | (composerImpl.changedBoolean(isUp) ? 32 : 16)
                | (composerImpl.changedInstance(onClick) ? 256 : 128) | 0xc00;
        UiModifier resultModifier;
        // 0x493 keeps bit 0 and the low bit of all four slots; unchanged values 2 | 16 | 128 |
        // 0xc00 give 0xc92, which masks to 0x492 = 1170, so the body may then be skipped.
        if (composerImpl.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            UiModifier widthModifier = SizeModifiers.fillMaxWidth(empty, 1.0F);
            long background;
            // Each colour read sits in its own replace group, so the two branches keep separate
            // group keys.
            if (isUp) {
                composerImpl.startReplaceGroup(1811754952);
                background = ((AppColors) composerImpl.consume(ColorLocals.LOCAL_COLORS)).primary;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1811756971);
                background = ((AppColors) composerImpl.consume(ColorLocals.LOCAL_COLORS)).surface;
                composerImpl.end(false);
            }
            UiModifier backgroundModifier = ComposeUtils.background(widthModifier, background, ShapePresets.rectangle);
            // (i1 & 0x380) == 256 holds only when onClick reported changed, so the click wrapper
            // is rebuilt then or when nothing is remembered yet, and reused otherwise.
            int clickChanged = (i1 & 0x380) == 256 ? 1 : 0;
            Object remembered = composerImpl.rememberedValue();
            if (clickChanged != 0 || remembered == EmptySlot.VALUE) {
                remembered = new FunctionInvokeLambda(onClick, (byte) 11);
                composerImpl.updateRememberedValue(remembered);
            }
            UiModifier clickModifier = ClickableModifiers.clickable(backgroundModifier, false, null, null, (Function0) remembered, 15);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.currentLocalMap();
            UiModifier materialized = androidx.compose.ui.b.c(composerImpl, clickModifier);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            NodeUpdater.setKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            NodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            // i1 << 3 moves isUp's bits from slot 1 into slot 2, where isUp sits in showVoteRow,
            // and & 0x380 drops the rest; an unchanged isUp 16 becomes 128. Both strings get an
            // empty slot, so showVoteRow compares them itself.
            showVoteRow(ui.original, ui.corrected, isUp, null, composerImpl, i1 << 3 & 0x380);
            // isUp is the second parameter here as well, so its bits pass through unshifted; the
            // title slot is left empty and is compared inside.
            showCommentTitle(ui.explanation, isUp, null, composerImpl, i1 & 0x70);
            // Closes the column node, so the vote row and the title become its children in that
            // order.
            composerImpl.end(true);
            resultModifier = empty;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CommentRestartLambda(ui, isUp, onClick, resultModifier, i);
        }
    }

    /**
     * Lays out a column holding a row 49 high and, when isUp is false, a divider below it. The row
     * holds an inner padded row with both texts and a right arrow between them, followed by an up
     * or down arrow chosen by isUp.
     */
    public static final void showVoteRow(String text, String highlightedText, boolean isUp, UiModifier modifier,
            UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(80010130);
        int i1;
        // Each of text, highlightedText and isUp is compared only when the caller left its slot
        // empty.
        if ((i & 6) == 0) {
            i1 = (composerImpl.changed(text) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composerImpl.changed(highlightedText) ? 32 : 16;
        }
        int i2 = ((i & 0x180) == 0 ? i1 | (composerImpl.changedBoolean(isUp) ? 256 : 128) : i1) | 0xc00;
        UiModifier resultModifier;
        // Same test as in showComment: 1170 means text, highlightedText and isUp are all unchanged
        // and bit 0 is clear.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            UiModifier columnModifier = SizeModifiers.fillMaxWidth(empty, 1.0F);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap columnLocals = composerImpl.currentLocalMap();
            UiModifier columnMaterialized = androidx.compose.ui.b.c(composerImpl, columnModifier);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The node setters are kept in locals so that the two rows below can reuse them.
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            NodeUpdater.set(composerImpl, columnPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            NodeUpdater.set(composerImpl, columnLocals, setLocals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            NodeUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 initNode = androidx.compose.ui.node.d.h_2;
            NodeUpdater.init(composerImpl, initNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            NodeUpdater.set(composerImpl, columnMaterialized, setModifier);
            UiModifier rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(empty, 1.0F), 49.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement start = Arrangements.start;
            RowPolicy rowPolicy = RowLayout.measurePolicy(start, centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap rowLocals = composerImpl.currentLocalMap();
            UiModifier rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, rowPolicy, setPolicy);
            NodeUpdater.set(composerImpl, rowLocals, setLocals);
            // Does the key-hash and init steps that the column performs as two separate calls.
            Helpers.setKeyHashAndInit(rowHash, composerImpl, setKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            UiModifier innerRowModifier = AppHelpers.paddingOrDefault(
                    RowModifiers.withFraction(SizeModifiers.fillMaxWidth(empty, 1.0F), 1.0F), 30.0F, 0.0F, 0.0F, 0.0F, 14);
            RowPolicy innerRowPolicy = RowLayout.measurePolicy(start, centerVertically, composerImpl, 48);
            int innerRowHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap innerRowLocals = composerImpl.currentLocalMap();
            UiModifier innerRowMaterialized = androidx.compose.ui.b.c(composerImpl, innerRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, innerRowPolicy, setPolicy);
            NodeUpdater.set(composerImpl, innerRowLocals, setLocals);
            Helpers.setKeyHashAndInit(innerRowHash, composerImpl, setKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, innerRowMaterialized, setModifier);
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyleSpec textStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).bodyMedium;
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Both texts carry weight 1 without fill, so each gets at most an equal share of the
            // inner row's width left after the arrow image.
            WeightModifier weight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false);
            float weightValue = 1.0F;
            // i2 & 0xe passes text's own change bits as Text's first slot.
            Text.render(text, weight, 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composerImpl,
                    i2 & 0xe, 24960, 110588);
            CrossAxisAlignment.image(Painters.painterResource(R.drawable.ic_feedback_arrow_right, composerImpl, 6),
                    AppHelpers.symmetricPadding(6.0F, empty, 0.0F, 2), null, null, composerImpl, 432, 120);
            TextStyleSpec highlightStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).labelMedium;
            UiModifier highlightModifier = AppHelpers.padding(
                    ComposeUtils.background(empty, ((AppColors) composerImpl.consume(ColorLocals.LOCAL_COLORS)).accent,
                            ((AppShapes) composerImpl.consume(ShapeLocals.LOCAL_SHAPES)).small),
                    6.0F, 3.0F, 6.0F, 4.0F);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // i2 >> 3 & 0xe moves highlightedText's bits from slot 1 into slot 0; a changed value
            // 32 becomes 4.
            Text.render(highlightedText,
                    highlightModifier.then(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, false)),
                    0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, highlightStyle, composerImpl, i2 >> 3 & 0xe,
                    24960, 110588);
            // Closes the inner row, so the direction arrow that follows belongs to the outer row.
            composerImpl.end(true);
            CrossAxisAlignment.image(
                    Painters.painterResource(isUp ? R.drawable.ic_feedback_arrow_up : R.drawable.ic_feedback_arrow_down,
                            composerImpl, 6),
                    AppHelpers.paddingOrDefault(empty, 0.0F, 0.0F, 30.0F, 0.0F, 11), null, null, composerImpl, 432, 120);
            // Closes the outer row, so the optional divider sits under it in the column.
            composerImpl.end(true);
            if (!isUp) {
                composerImpl.startReplaceGroup(1047508533);
                Dividers.horizontalDivider(0, 1, composerImpl, null);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1047555622);
                composerImpl.end(false);
            }
            // Closes the column node.
            composerImpl.end(true);
            resultModifier = empty;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DualTextRestartLambda(text, highlightedText, isUp, resultModifier, i, (byte) 2);
        }
    }
}
