/*
 * Composable content lambda that draws one of three column sections, chosen by kind, from an int
 * value and a payload. Kind 0 renders a takeaway screen: a header column with a title, a subtitle,
 * a blurred letter image and a card showing the takeaway string, plus a bottom column with a check
 * icon and a caption. Kind 1 renders a locked row with an image, a title and a lock icon above an
 * unlock hint. Other kinds show a stat card with value as its count, followed by a word list.
 * Every branch returns Unit after either emitting or skipping its group.
 */
package unnamed;

import android.os.Build;

import com.rentavo.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class LetterTakeawayContent implements InvokeFunction3 {
    /**
     * Selects the invoke branch: 0 for the takeaway screen, 1 for the locked row, and anything
     * else for the stats view.
     */
    public final byte kind;
    /**
     * Its meaning depends on kind: a spacing threshold in kind 0, a drawable resource id in kind
     * 1, and the displayed word count otherwise.
     */
    public final int value;
    /**
     * Holds a String for kinds 0 and 1 and a List of words for other kinds. Each branch casts it
     * directly, so a payload of the wrong type throws ClassCastException.
     */
    public final Object payload;

    /**
     * Always builds kind 0, the takeaway screen.
     */
    public LetterTakeawayContent(int i, String takeaway) {
        this.kind = 0;
        this.value = i;
        this.payload = takeaway;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        ArrangementConstantsHolder arrangeStart = ArrangementConstants.start;
        VerticalArrangement vertical = ArrangementConstants.top;
        // This bit value is merged into flags when the scope has changed; 2 is merged when it has
        // not.
        int changedFlag = 4;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object payload = this.payload;
        int value = this.value;
        switch (kind) {
            case 0: {
                String takeaway = (String) payload;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                // The composer is asked whether the scope changed only when the caller left the
                // scope's two bits unset.
                if ((flags & 6) == 0) {
                    flags |= !((ComposerImpl) composer).changed(scope) ? 2 : changedFlag;
                }
                // Skipping is possible only when the masked flags equal 18. For example, incoming
                // 0x10 with an unchanged scope becomes 0x12, which masks to 18, so shouldRender is
                // false. Incoming 0 becomes 2 and must render.
                boolean shouldRender = (flags & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // shouldExecute receives the low bit and shouldRender; when it returns false, the
                // whole group is skipped through skipToGroupEnd.
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    // The header column fills the width and sits at the scope's top center. The
                    // bottom column further down is a separate sibling aligned at bottom center.
                    Modifier headerModifier = scope.align(ModifierExtensions.fillWidth(modifier, 1.0F), AlignmentHolder.topCenter);
                    HorizontalAlignment centerHorizontally = AlignmentHolder.centerHorizontally;
                    // The header column centers its children both vertically and horizontally.
                    ColumnMeasurePolicy columnPolicy = PairMemo.rememberPair(ArrangementConstants.center, centerHorizontally, composerImpl, 54);
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap locals = composerImpl.currentLocals();
                    Modifier materialized = androidx.compose.ui.b.c(composerImpl, headerModifier);
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    // Every emitted node follows the same sequence. It calls startNode, creates or
                    // reuses the node depending on whether the composer is inserting, then sets
                    // the measure policy, locals and key hash, runs the apply hook and sets the
                    // modifier. Each startNode has to be matched by a later end(true).
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                    ComposeNodeUpdater.update(composerImpl, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = androidx.compose.ui.node.d.e;
                    ComposeNodeUpdater.update(composerImpl, locals, setLocals);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = androidx.compose.ui.node.d.g;
                    ComposeNodeUpdater.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
                    Function1 applyNode = androidx.compose.ui.node.d.h_2;
                    ComposeNodeUpdater.runOnNode(composerImpl, applyNode);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposeNodeUpdater.update(composerImpl, materialized, setModifier);
                    // The spacer size passed here is 46 when value is at least 540 and 20
                    // otherwise, so value 600 gives 46 and value 400 gives 20. The same rule sets
                    // the bottom column's padding.
                    String title = SpacerUtils.spacerThenString(value >= 540 ? 46.0F : 20.0F, R.string.str_key_takeaway, composerImpl, composerImpl, modifier);
                    CompositionLocalKey typographyKey = CodecHolder.CODEC;
                    // The title, subtitle and caption all read the same typography local and take
                    // its headline, body and caption styles.
                    CustomTypography titleStyle = ((TypographySet) composerImpl.consume(typographyKey)).headline;
                    TextComposables.text(title, AppHelpers.paddingHVOrDefault(44.0F, modifier, 0.0F, 2), 0L, null, 0L, null, null, 0L,
                            new TextAlignValue(3), 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 130044);
                    String subtitle = SpacerUtils.spacerThenString(16.0F, R.string.story_takeaway_subtitle, composerImpl, composerImpl, modifier);
                    CustomTypography subtitleStyle = ((TypographySet) composerImpl.consume(typographyKey)).body;
                    TextComposables.text(subtitle, AppHelpers.paddingHVOrDefault(44.0F, modifier, 0.0F, 2), 0L, null, 0L, null, null, 0L,
                            new TextAlignValue(3), 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 48, 0, 130044);
                    // The letter box spans the width and gets the same 44 padding argument as the
                    // texts, and it is aligned to start within the column.
                    Modifier letterModifier = AppHelpers.paddingHVOrDefault(44.0F, ModifierExtensions.fillWidth(modifier, 1.0F), 0.0F, 2);
                    HorizontalAlignment start = AlignmentHolder.start;
                    Modifier alignedLetterModifier = SpacerUtils.withAlignment(start, letterModifier);
                    // Both images below are children of this box node and are drawn in order: the
                    // background first, then the letter image.
                    IntrinsicMeasurePolicy boxPolicy = BoxComposables.measurePolicy(AlignmentHolder.center, false);
                    int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap boxLocals = composerImpl.currentLocals();
                    Modifier boxModifier = androidx.compose.ui.b.c(composerImpl, alignedLetterModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.update(composerImpl, boxPolicy, setMeasurePolicy);
                    ComposeNodeUpdater.update(composerImpl, boxLocals, setLocals);
                    MiscUtils.setKeyHashAndApply(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
                    ComposeNodeUpdater.update(composerImpl, boxModifier, setModifier);
                    androidx.compose.ui.graphics.painter.a backgroundPainter = PainterResolver.resolve(R.drawable.ic_letter_background, composerImpl, 0);
                    Modifier backgroundModifier = ColorConstantsHelper.offset(-5.0F, ModifierExtensions.fillWidth(modifier, 1.0F), 0.0F, 2);
                    // Both branches below close this replace group with end(false), so the groups
                    // stay balanced whichever blur path runs.
                    composerImpl.startReplaceGroup(503794224);
                    Object blurConfig = composerImpl.rememberedValue();
                    ComposerMarker empty = ComposerEmpty.EMPTY;
                    // EMPTY marks a slot that was never written, so the SwitchFunction is created
                    // once and reused on later recompositions.
                    if (blurConfig == empty) {
                        blurConfig = new SwitchFunction((byte) 14);
                        composerImpl.updateRememberedValue(blurConfig);
                    }
                    Function1 blurBlock = (Function1) blurConfig;
                    Modifier blurredModifier;
                    // Inspection mode uses the plain blur modifier
                    if ((Boolean) composerImpl.consume(androidx.compose.ui.platform.s.a)) {
                        blurredModifier = androidx.compose.ui.draw.a.a(backgroundModifier, 150.0F);
                        composerImpl.end(false);
                    } else {
                        // Outside inspection mode, API level 31 and up uses
                        // com.skydoves.cloudy.b.a and older versions use
                        // ComposerMarker.fallbackBlur, each given the remembered block.
                        blurredModifier = (Build.VERSION.SDK_INT >= 31 ? com.skydoves.cloudy.b.a : ComposerMarker.fallbackBlur)
                                .b(backgroundModifier, blurBlock, composerImpl, 54);
                        composerImpl.end(false);
                    }
                    // The background is drawn first and the letter image, scaled to fit the width,
                    // second, so the letter appears over the blurred background.
                    AsyncResultBase.drawImage(backgroundPainter, blurredModifier, null, null, 0.0F, null, composerImpl, 56, 120);
                    AsyncResultBase.drawImage(PainterResolver.resolve(R.drawable.letter_image_removebg, composerImpl, 0),
                            ModifierExtensions.fillWidth(modifier, 1.0F), null, SharedDefaults.scaleFit, 0.0F, null, composerImpl, 25016, 104);
                    // Closes the letter box node.
                    composerImpl.end(true);
                    // The card modifier is built from the inside out: a background with a 25
                    // corner shape, then a 32 shadow on the same shape, then 22 and 12 padding,
                    // then wrap-content sizing. Reordering this chain changes where the padding
                    // and the shadow apply.
                    Modifier cardModifier = AppHelpers.wrapContent(AppHelpers.paddingHV(DispatcherUtils.shadow(
                            AppUtils4.background(modifier, ColorConstants.cardBackground, CornerRadiusUtils.uniform(25.0F)), 32.0F,
                            CornerRadiusUtils.uniform(25.0F), 0L, 28), 22.0F, 12.0F));
                    BoxMeasurePolicy rowPolicy = PairRemember.rememberPair(arrangeStart, AlignmentHolder.top, composerImpl, 0);
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap rowLocals = composerImpl.currentLocals();
                    Modifier rowModifier = androidx.compose.ui.b.c(composerImpl, cardModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.update(composerImpl, rowPolicy, setMeasurePolicy);
                    ComposeNodeUpdater.update(composerImpl, rowLocals, setLocals);
                    MiscUtils.setKeyHashAndApply(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
                    ComposeNodeUpdater.update(composerImpl, rowModifier, setModifier);
                    // Remembered the same way as the blur block, so the CaseFunction passed to the
                    // animation call survives recomposition.
                    Object scrollConfig = composerImpl.rememberedValue();
                    if (scrollConfig == empty) {
                        scrollConfig = new CaseFunction((byte) 28);
                        composerImpl.updateRememberedValue(scrollConfig);
                    }
                    // Passes the takeaway string as the animated target under the label
                    // textScrollAnimation, with MutexFactory.animatedTextContent drawing the
                    // content.
                    androidx.compose.animation.a.b(takeaway, null, (Function1) scrollConfig, null, "textScrollAnimation", null,
                            MutexFactory.animatedTextContent, composerImpl, 1597824, 42);
                    // This end closes the card row, and the next one closes the header column
                    // opened at the start.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    // The bottom padding follows the same 46-or-20 rule from value, lifting the
                    // bottom column off the scope's bottom edge.
                    Modifier bottomModifier = AppHelpers.paddingOrDefault(scope.align(modifier, AlignmentHolder.bottomCenter), 0.0F, 0.0F, 0.0F,
                            value >= 540 ? 46.0F : 20.0F, 7);
                    // The bottom column stacks its children from the top and aligns them to start.
                    ColumnMeasurePolicy bottomPolicy = PairMemo.rememberPair(vertical, start, composerImpl, 0);
                    int bottomKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap bottomLocals = composerImpl.currentLocals();
                    Modifier bottomMaterialized = androidx.compose.ui.b.c(composerImpl, bottomModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.update(composerImpl, bottomPolicy, setMeasurePolicy);
                    ComposeNodeUpdater.update(composerImpl, bottomLocals, setLocals);
                    MiscUtils.setKeyHashAndApply(bottomKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
                    ComposeNodeUpdater.update(composerImpl, bottomMaterialized, setModifier);
                    androidx.compose.ui.graphics.painter.a checkPainter = PainterResolver.resolve(R.drawable.ic_home_checked, composerImpl, 0);
                    long tint = ColorValue.tint;
                    // The check icon is centered horizontally, even though the column itself
                    // aligns its children to start.
                    IconComposables.icon(checkPainter, null, new AlignmentModifierElement(centerHorizontally), tint, composerImpl, 3128, 0);
                    String bottomText = SpacerUtils.spacerThenString(7.0F, R.string.story_takeaway_bottom_text, composerImpl, composerImpl, modifier);
                    CustomTypography bottomStyle = ((TypographySet) composerImpl.consume(typographyKey)).caption;
                    TextComposables.text(bottomText, null, 0L, null, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0,
                            bottomStyle, composerImpl, 0, 0, 130046);
                    // Closes the bottom column node.
                    composerImpl.end(true);
                } else {
                    // Skipping keeps the previous output for this whole group.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String title = (String) payload;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                // Kind 1 never asks about the scope, so only bit 0x10 and the low bit decide.
                // Flags of 16 give false and let the composer skip, while 17 or 0 render.
                boolean shouldRender = (flags & 0x11) != 16;
                int skipBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipBit, shouldRender)) {
                    // The outer column holds the image row, a spacer of height 10 and the unlock
                    // hint.
                    ColumnMeasurePolicy columnPolicy = PairMemo.rememberPair(vertical, AlignmentHolder.start, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap locals = composerImpl.currentLocals();
                    Modifier materialized = androidx.compose.ui.b.c(composerImpl, modifier);
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                    ComposeNodeUpdater.update(composerImpl, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = androidx.compose.ui.node.d.e;
                    ComposeNodeUpdater.update(composerImpl, locals, setLocals);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = androidx.compose.ui.node.d.g;
                    ComposeNodeUpdater.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
                    Function1 applyNode = androidx.compose.ui.node.d.h_2;
                    ComposeNodeUpdater.runOnNode(composerImpl, applyNode);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposeNodeUpdater.update(composerImpl, materialized, setModifier);
                    Modifier rowModifier = ModifierExtensions.fillWidth(modifier, 1.0F);
                    VerticalAlignment centerVertically = AlignmentHolder.centerVertically;
                    // The image row is start-arranged and vertically centered. It holds the image
                    // and, nested inside it, the title row.
                    BoxMeasurePolicy rowPolicy = PairRemember.rememberPair(arrangeStart, centerVertically, composerImpl, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap rowLocals = composerImpl.currentLocals();
                    Modifier rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.update(composerImpl, rowPolicy, setMeasurePolicy);
                    ComposeNodeUpdater.update(composerImpl, rowLocals, setLocals);
                    MiscUtils.setKeyHashAndApply(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
                    ComposeNodeUpdater.update(composerImpl, rowMaterialized, setModifier);
                    // value serves as the drawable id here. The image is clipped to
                    // DefaultCorners, sized 32, given the outline background and cropped to fill.
                    AsyncResultBase.drawImage(PainterResolver.resolve(value, composerImpl, 0),
                            AppUtils4.background(ModifierExtensions.size(ClipModifiers.clip(modifier, CornerRadiusUtils.DefaultCorners), 32.0F),
                                    ColorConstants.outline, ComposeHelpers.defaultShape),
                            null, SharedDefaults.scaleCrop, 0.0F, null, composerImpl, 24632, 104);
                    Modifier titleRowModifier = ModifierExtensions.fillWidth(modifier, 1.0F);
                    // spaceBetween places the title at the start of this row and the lock icon at
                    // its end.
                    BoxMeasurePolicy titleRowPolicy = PairRemember.rememberPair(ArrangementConstants.spaceBetween, centerVertically, composerImpl, 54);
                    int titleRowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap titleRowLocals = composerImpl.currentLocals();
                    Modifier titleRowMaterialized = androidx.compose.ui.b.c(composerImpl, titleRowModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.update(composerImpl, titleRowPolicy, setMeasurePolicy);
                    ComposeNodeUpdater.update(composerImpl, titleRowLocals, setLocals);
                    MiscUtils.setKeyHashAndApply(titleRowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
                    ComposeNodeUpdater.update(composerImpl, titleRowMaterialized, setModifier);
                    ArticleUiKt.Subtitle(48, composerImpl, AppHelpers.paddingHVOrDefault(11.0F, modifier, 0.0F, 2), title);
                    AsyncResultBase.drawImage(PainterResolver.resolve(R.drawable.ic_lock, composerImpl, 0), null, null, null, 0.0F, null,
                            composerImpl, 56, 124);
                    // These two ends close the title row and then the image row; the final
                    // end(true) below closes the outer column.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifier, 10.0F));
                    ArticleUiKt.StyledText(StringResources_androidKt.stringResource(R.string.str_complete_your_first_lesson_to_unlock, composerImpl, 0), null, 0, 0,
                            composerImpl, 0, 14);
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                List words = (List) payload;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                if ((flags & 6) == 0) {
                    flags |= !((ComposerImpl) composer).changed(scope) ? 2 : changedFlag;
                }
                boolean shouldRender = (flags & 0x13) != 18;
                int skipBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipBit, shouldRender)) {
                    // The card shows value as text, so value 37 displays "37". It is centered in
                    // the scope with a 25 padding argument at the bottom.
                    StatCards.StatCard(R.drawable.ic_abc, StringResources_androidKt.stringResource(R.string.str_total_words_i_used, composerImpl, 0), String.valueOf(value),
                            AppHelpers.paddingOrDefault(scope.align(modifier, AlignmentHolder.center), 0.0F, 0.0F, 0.0F, 25.0F, 7), composerImpl, 0, 0);
                    // The word list sits at bottom center of the same scope. No node is started in
                    // this branch, so nothing needs ending.
                    ArticleUiKt.WordList(0, composerImpl, scope.align(modifier, AlignmentHolder.bottomCenter), words);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: b sets kind, and payload must match the type that branch casts it to.
     */
    public LetterTakeawayContent(int i, Object payload, byte b) {
        this.kind = b;
        this.value = i;
        this.payload = payload;
    }
}
