/*
 * Composable content lambda whose kind byte selects one of three layouts, all driven by one stored
 * int. Kind 0 emits a full-width, horizontally centred column: a divider spacer, a heading, number
 * labels from 0 to the int, a second heading and another divider. Kind 1 wraps the int in
 * RawResSpec, passes it through the Lottie compose helpers, and caches an AnimationLambda in the
 * composer. Any other kind emits a box holding an IconTitleRow that shows the int as text. Each
 * branch first runs the same changed-bits check and skips the current group when the composer
 * declines to execute.
 */
package unnamed;

import com.rentavo.app.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ProgressContentLambda implements InvokeFunction3 {
    public final byte kind;
    /**
     * Its role differs by kind: it is the range's upper bound for kind 0, the RawResSpec argument
     * for kind 1, and the displayed text otherwise.
     */
    public final int wordCount;

    public ProgressContentLambda(int wordCount, byte kind) {
        this.kind = kind;
        this.wordCount = wordCount;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        boolean defaultValue = false;
        int wordCount = this.wordCount;
        switch (kind) {
            case 0: {
                ColumnContentScope scope = (ColumnContentScope)receiver;
                UiComposer composer = (UiComposer)composerArg;
                int changed = (Integer)changedArg;
                scope.getClass();
                // Example: changed 16 masks to 16 and gives false, while 17 and 0 give true. The
                // low bit goes to shouldExecute separately as force.
                boolean shouldRender = (changed & 0x11) != 16;
                int force = changed & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldExecute(force, shouldRender)) {
                    Modifier2 fillModifier = ModifierExtensions.fillWidthFraction(modifier, 1.0f);
                    HorizontalAlignment centerHorizontally = AlignmentHolder.CenterHorizontally;
                    ColumnMeasurePolicy columnMeasurePolicy = PairMemo.rememberPair(ArrangementConstants.Top, centerHorizontally, composerImpl, 48);
                    // Long.hashCode folds the 64-bit key to an int as (int)(v ^ (v >>> 32)), which
                    // setInt below receives.
                    int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    LocalValueMap localValueMap = composerImpl.currentCompositionLocalMap();
                    Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, fillModifier);
                    UiNodeDescriptor.Companion.getClass();
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    // A reusable node is opened here and closed by endGroup(true) further down.
                    // While inserting, it is created from the constructor function; otherwise the
                    // existing node is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // These updater calls run between opening the node and emitting its children,
                    // and each pairs a value with its own target from androidx.compose.ui.node.d.
                    ComposeNodeUpdater.set(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composerImpl, localValueMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setInt(composerImpl, keyHash, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.setDefault(composerImpl, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d.d);
                    ModifierHelpers.Spacer(composerImpl, DividerFactory.createDivider(modifier, 1.0f));
                    String usedTitle = StringResources_androidKt.stringResource(R.string.story_new_words_you_used, composerImpl, 0);
                    TextStyleSpec baseStyle = ((CustomTypography)composerImpl.consume(CodecHolder.CODEC)).headingStyle;
                    long fontSize = ViewUtils2.intToTextUnit(22);
                    // Line height is 1.2 times the font size: 22 × 1.2 = 26.4.
                    long lineHeight = ViewUtils2.doubleToTextUnit(26.4);
                    // The heading style is copied with the scheme's textButton colour, plus the
                    // size and line height above.
                    TextStyleSpec usedStyle = TextStyleSpec.copy(baseStyle, ((AppColorScheme)composerImpl.consume(ColorSchemeHolder.INSTANCE)).textButton, fontSize, null, null, null, 0L, null, null, 0, 0, lineHeight, null, 16646140);
                    Text.drawText(usedTitle, UiUtils.paddingXY(0.0f, modifier, 10.0f, 1), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, usedStyle, composerImpl, 48, 0, 131068);
                    // labels "0" through wordCount
                    kotlin.ranges.a range = new IntRange(0, wordCount, 1);
                    // The size hint is only the ArrayList's initial capacity. Example: wordCount 3
                    // gives "0", "1", "2", "3", and a negative wordCount gives an empty range and
                    // so an empty list.
                    ArrayList list = new ArrayList<>(CollectionUtils.sizeHint(range, 10));
                    Iterator iterator = range.iterator();
                    while (((IntIteratorBase)iterator).hasNext) {
                        list.add(String.valueOf(((IntIteratorImpl)iterator).nextInt()));
                    }
                    ComposeUtils2.wordList(list, null, composerImpl, 0);
                    String newWordsTitle = StringResources_androidKt.stringResource(R.string.story_new_words_new_words, composerImpl, 0);
                    TextStyleSpec headingStyle = ((CustomTypography)composerImpl.consume(CodecHolder.CODEC)).headingStyle;
                    long headingFontSize = ViewUtils2.intToTextUnit(32);
                    // Again 1.2 times the size: 32 × 1.2 = 38.4. This heading also sets weight
                    // W700, which the first heading does not.
                    long headingLineHeight = ViewUtils2.doubleToTextUnit(38.4);
                    TextStyleSpec newWordsStyle = TextStyleSpec.copy(headingStyle, ((AppColorScheme)composerImpl.consume(ColorSchemeHolder.INSTANCE)).textButton, headingFontSize, FontWeights.W700, null, null, 0L, null, null, 0, 0, headingLineHeight, null, 16646136);
                    Text.drawText(newWordsTitle, UiUtils.paddingXY(0.0f, modifier, -15.0f, 1), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, newWordsStyle, composerImpl, 48, 0, 131068);
                    ModifierHelpers.Spacer(composerImpl, DividerFactory.createDivider(modifier, 1.0f));
                    // Closes the column node opened by startReusableNode, after all of its
                    // children have been emitted.
                    composerImpl.endGroup(true);
                    return Unit.INSTANCE;
                }
                composerImpl.skipCurrentGroup();
                return Unit.INSTANCE;
            }
            case 1: {
                DividerFactory scope = (DividerFactory)receiver;
                UiComposer composer = (UiComposer)composerArg;
                int changed = (Integer)changedArg;
                scope.getClass();
                // This is the same skip check as in the other branches; defaultValue is false, so
                // the ternary reduces to the plain comparison.
                boolean shouldRender = (changed & 0x11) != 16 ? true : defaultValue;
                int force = changed & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldExecute(force, shouldRender)) {
                    // Here the int is wrapped in RawResSpec, and the helper's result supplies both
                    // the composition passed on below and the input for progress.
                    com.airbnb.lottie.compose.d compositionResult = com.airbnb.lottie.compose.a.f(new RawResSpec(wordCount), composerImpl);
                    com.airbnb.lottie.compose.b progress = com.airbnb.lottie.compose.a.c(compositionResult.getValue(), false, false, null, 0.0f, Integer.MAX_VALUE, composerImpl, 958);
                    AnimationComposition composition = compositionResult.getValue();
                    boolean progressChanged = composerImpl.changed(progress);
                    Object remembered = composerImpl.rememberedValue();
                    // A new AnimationLambda is built only when progress changed or nothing is
                    // stored yet (ComposerEmpty.EMPTY). Otherwise the stored instance is reused
                    // across recompositions.
                    if (progressChanged || remembered == ComposerEmpty.EMPTY) {
                        remembered = new AnimationLambda(progress, (byte)5);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Only the cached lambda is passed on, not progress itself, so this call
                    // receives the same object until progress changes.
                    com.airbnb.lottie.compose.a.b(composition, (Function0)remembered, AppHelpers.paddingHV(modifier, 28.0f, 16.0f), false, false, false, false, null, false, null, null, false, false, null, null, false, composerImpl, 384, 0, 131064);
                    return Unit.INSTANCE;
                }
                composerImpl.skipCurrentGroup();
                return Unit.INSTANCE;
            }
        }
        ColumnContentScope scope = (ColumnContentScope)receiver;
        UiComposer composer = (UiComposer)composerArg;
        int changed = (Integer)changedArg;
        scope.getClass();
        boolean shouldRender = (changed & 0x11) != 16;
        int force = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl)composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            // Default branch: a box with start arrangement and top-start alignment, using the bare
            // modifier rather than a full-width one.
            BoxMeasurePolicy boxMeasurePolicy = PairRemember.rememberPair(ArrangementConstants.Start, AlignmentHolder.TopStart, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            LocalValueMap localValueMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, modifier);
            UiNodeDescriptor.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxMeasurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, localValueMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setInt(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.setDefault(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d.d);
            // Shows the ic_frame drawable and the vocabulary string, with the int converted to
            // text.
            IconTitleRow.draw(R.drawable.ic_frame, StringResources_androidKt.stringResource(R.string.str_my_estimated_vocabulary, composerImpl, 0), String.valueOf(wordCount), null, composerImpl, 0, 8);
            composerImpl.endGroup(true);
            return Unit.INSTANCE;
        }
        composerImpl.skipCurrentGroup();
        return Unit.INSTANCE;
    }
}
