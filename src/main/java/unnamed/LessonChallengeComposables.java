/*
 * Compose UI for a lesson challenge card. LessonChallengeBody takes the example messages out of
 * the UI state and hands a content lambda to ShadowedContainer. ChallengeSection lays out a column
 * with a daily-challenge title and the decisions text, plus, when examples exist, a label and one
 * ExampleMessageItem per message. EditorChoiceIcon draws an image with a badge icon over it. Each
 * function follows the same composer protocol: open a restart group, merge the caller's flags with
 * per-parameter change bits, then either emit UI or skip to the group end. Each then registers a
 * restart block that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.lessonchallenge.ExampleMessageUi;
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeContentUi;
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState;
import com.rentavo.presentation.ui.screens.home.takeaways.GeneralTakeawayCardsKt;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LessonChallengeComposables {

    /**
     * The parameters are used by runtime role: key is the composer, text the outer modifier,
     * decisions the string shown in large type, onClick the list of ExampleMessageUi entries, and
     * modifier the Function1 each example's click is bound to.
     */
    public static void ChallengeSection(final int event, final Composer key, final Modifier2 text, final String decisions, final List onClick, final Function1 modifier) {
        ComposerImpl r = (ComposerImpl) key;
        r.startRestartGroup(1678429824);
        // Each parameter has a 3-bit slot of change flags. The values 4, 32, 256 and 2048 mark
        // decisions, onClick, text and modifier as changed; 2, 16, 128 and 1024 mark them as
        // unchanged. The caller's event bits are merged in without condition.
        int applied = event | (r.changed(decisions) ? 4 : 2) | (r.changedInstance(onClick) ? 32 : 16)
                | (r.changed(text) ? 256 : 128) | (r.changedInstance(modifier) ? 2048 : 1024);

        // The mask 0x493 keeps bit 0 and the four unchanged bits. The result equals 1170 (2 + 16 +
        // 128 + 1024) only when every argument reports unchanged and bit 0 is clear.
        if (r.shouldExecute(applied & 1, (applied & 0x493) != 1170)) {

            Modifier2 modifier2 = ModifierExtensions.fillMaxWidth(text, 1.0F);
            Modifier2 paddedModifier = AppHelpers.paddingHVOrDefault(20.0F, modifier2, 0.0F, 2);

            // The column node below is measured with this policy, built from top arrangement and
            // start alignment.
            ColumnMeasurePolicy policy = PairMemo.rememberPair(ArrangementConstants.top, AlignmentHolder.start, r, 0);

            int hashCode = Long.hashCode(r.compoundKeyHash);
            CompositionLocalMap compositionCompositionLocalMap = r.getCurrentCompositionLocalMap();
            Modifier2 s = androidx.compose.ui.b.c(r, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 default2 = androidx.compose.ui.node.d.b;
            // Order matters here. startReusableNode comes first, then createNode on first
            // insertion or useNode when a node already exists. After that the setters push the
            // measure policy, composition locals, key hash and modifier into the node.
            r.startReusableNode();

            if (r.inserting) {
                r.createNode(default2);
            } else {
                r.useNode();
            }

            ComposeNodeUpdater.set(r, policy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(r, compositionCompositionLocalMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setKeyHash(r, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.applyUpdate(r, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(r, s, androidx.compose.ui.node.d.d);


            ModifierCompanion dailyChallengeAttr = ModifierCompanion.INSTANCE;
            String str_daily = StringBuildUtilsKt.composeLabel(20.0F, R.string.str_daily_challenge, r, r, dailyChallengeAttr);

            // Text styles come from the CustomTypography value read through the composer, so they
            // follow whatever typography is provided higher in the tree.
            TextStyle dailyChallenge = ((CustomTypography) r.consume(CodecHolder.CODEC)).interDefaultSemiBoldPrimaryText;

            Text.render(str_daily, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, dailyChallenge, r, 0, 0, 131070);

            // A spacer of height 4 separates the title from the decisions text.
            Modifier2 modifierPadding = ModifierExtensions.height(dailyChallengeAttr, 4.0F);
            ModifierHelpers.spacer(r, modifierPadding);

            // The decisions text reuses the big bold typography entry, copied with the text unit
            // from intToTextUnit(24).
            TextStyle normalDecisionText = TextStyle.copy(
                    ((CustomTypography) r.consume(CodecHolder.CODEC)).interBigPrimaryBoldText,
                    0L,
                    ViewUtils2.intToTextUnit(24),
                    null, null, null, 0L, null, null, 0, 0, 0L, null,
                    16777213
            );

            // The mask 0x0E & applied forwards only decisions' change bits to Text, because
            // decisions is its first argument.
            Text.render(decisions, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, normalDecisionText, r, 0x0E & applied, 0, 131070);

            // The example block appears only for a non-empty list. Both branches finish with
            // end(false) so the group structure stays balanced whichever branch ran; the empty
            // branch opens and closes an empty replace group.
            if (!onClick.isEmpty()) {
                MiscUtils.applyTwoModifiers(20.0F, 2020073641, r, r, dailyChallengeAttr);
                String str_example = StringResources_androidKt.stringResource(R.string.str_challenge_example, r, 0);

                TextStyle exampleText = ((CustomTypography) r.consume(CodecHolder.CODEC)).exampleLabelText;

                Text.render(str_example, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, exampleText, r, 0, 0, 131070);

                Modifier2 pxExample = ModifierExtensions.height(dailyChallengeAttr, 12.0F);
                ModifierHelpers.spacer(r, pxExample);

                // Each message gets a spacer of height 8 above its item.
                for (Object mag : onClick) {
                    ExampleMessageUi msg = (ExampleMessageUi) mag;
                    Modifier2 pxMsg = ModifierExtensions.height(dailyChallengeAttr, 8.0F);
                    ModifierHelpers.spacer(r, pxMsg);

                    // (applied & 7168) == 2048 is true when modifier's slot says changed. The
                    // non-short-circuit | makes r.changed(msg) run on every pass, which keeps the
                    // composer's slot reads in the same order across recompositions.
                    boolean changed = (applied & 7168) == 2048 | r.changed(msg);
                    Object arg2 = r.rememberedValue();
                    // The TaskRunner binding modifier to msg is rebuilt only when either has
                    // changed or on first composition (an Empty slot). Otherwise the stored
                    // instance is reused, so the item's click callback keeps a stable identity.
                    if (changed || arg2 == ComposerEmpty.Empty) {
                        arg2 = new TaskRunner(modifier, msg, (byte) 22);
                        r.updateRememberedValue(arg2);
                    }
                    Function0 onDailyChallengeBound = (Function0) arg2;

                    ExampleMessageItem(msg, onDailyChallengeBound, r, 0);
                }
                r.end(false);
            } else {
                r.startReplaceGroup(2020599308);
                r.end(false);
            }
            MiscUtils.applyModifierWithFlag(dailyChallengeAttr, 20.0F, r, true);
        } else {
            // When shouldExecute declines, the composer skips to the group end and the existing UI
            // stays as it is.
            r.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own. The
        // scope's update block re-runs this function with the captured arguments.
        RecomposeScope methodLabel3 = r.endRestartGroup();
        if (methodLabel3 != null) {
            methodLabel3.updateBlock = new ChallengeSectionRestart(decisions, onClick, text, modifier, event);
        }
    }

    public static void LessonChallengeBody(final LessonChallengeUiState state, final boolean dwellForEnglish, final int blockAfterMs, final Modifier2 guidanceTopicId, final Function1 normalDecisionText, final Composer taskId, final int event) {
        LessonChallengeContentUi content = state.content;

        ComposerImpl l2 = (ComposerImpl) taskId;
        l2.startRestartGroup(1075782903);
        int applied = event;
        // Change bits are computed for a slot only when the caller left that slot's bits at zero.
        // The pairs are: state 4/2, dwellForEnglish 32/16, blockAfterMs 256/128, guidanceTopicId
        // 2048/1024, normalDecisionText 16384/8192.
        if ((event & 6) == 0) {
            applied |= l2.changed(state) ? 4 : 2;
        }
        if ((applied & 48) == 0) {
            applied |= l2.changedBoolean(dwellForEnglish) ? 32 : 16;
        }
        if ((applied & 384) == 0) {
            applied |= l2.changedInt(blockAfterMs) ? 256 : 128;
        }
        if ((applied & 3072) == 0) {
            applied |= l2.changed(guidanceTopicId) ? 2048 : 1024;
        }
        if ((applied & 24576) == 0) {
            applied |= l2.changedInstance(normalDecisionText) ? 16384 : 8192;
        }

        // The mask 9363 keeps bit 0 plus the five unchanged bits. 9362 (2 + 16 + 128 + 1024 +
        // 8192) is the pattern where every argument is unchanged.
        if (l2.shouldExecute(applied & 1, (applied & 9363) != 9362)) {
            // Only ExampleMessages content carries messages. Any other content yields the Kotlin
            // empty list, so the lambda never receives null.
            List examples = (content instanceof LessonChallengeContentUi.ExampleMessages)
                    ? ((LessonChallengeContentUi.ExampleMessages) content).messages
                    : null;

            if (examples == null) {
                examples = EmptyList.INSTANCE;
            }

            // In the flags, applied & 0x70 keeps dwellForEnglish's bits in the second slot.
            // Shifting right by 9 moves guidanceTopicId's bits into the first slot; for example,
            // its changed bit 2048 becomes 4. The content lambda captures blockAfterMs, state, the
            // examples and normalDecisionText.
            GeneralTakeawayCardsKt.ShadowedContainer(guidanceTopicId, dwellForEnglish, 0.0F,
                    ComposableLambdaKt.rememberComposableLambda(-1637640835, true, new LessonChallengeLambda(blockAfterMs, state, examples, normalDecisionText, (byte) 0), l2, 54),
                    l2, (applied & 0x70) | 0xd80 | (applied >> 9 & 0x0E), 0);
        } else {
            l2.skipToGroupEnd();
        }
        RecomposeScope d = l2.endRestartGroup();
        if (d != null) {
            // The restart block receives the original event rather than applied, so the next run
            // works out the change bits afresh.
            d.updateBlock = new LessonChallengeBodyRestart(state, dwellForEnglish, blockAfterMs, guidanceTopicId, normalDecisionText, event, (byte) 0);
        }
    }

    /**
     * Renders one example message with layout direction forced to left-to-right through a
     * composition local, so the item keeps that orientation under a right-to-left locale.
     */
    public static void ExampleMessageItem(final ExampleMessageUi exampleMessageUi, final Function0 onClick, final Composer composer, final int endInclusive) {
        ComposerImpl l2 = (ComposerImpl) composer;
        l2.startRestartGroup(-1528520646);
        // exampleMessageUi uses 4/2 and onClick uses 32/16. Masking with 19 and comparing with 18
        // is the test for both being unchanged.
        int methodLabel = (l2.changed(exampleMessageUi) ? 4 : 2) | endInclusive | (l2.changedInstance(onClick) ? 32 : 16);

        if (l2.shouldExecute(methodLabel & 1, (methodLabel & 19) != 18)) {
            LayoutDirection layoutDirection = LayoutDirection.Ltr;
            CompositionLocalProvider.provide(androidx.compose.ui.platform.o.n.a(layoutDirection),
                    ComposableLambdaKt.rememberComposableLambda(111395706, true, new ExampleMessageLambda(exampleMessageUi, onClick), l2, 54), l2, 56);
        } else {
            l2.skipToGroupEnd();
        }
        RecomposeScope end = l2.endRestartGroup();
        if (end != null) {
            // The restart block uses the three-argument ExampleMessageLambda constructor, which
            // also takes the flags, unlike the two-argument content lambda above.
            end.updateBlock = new ExampleMessageLambda(exampleMessageUi, onClick, endInclusive);
        }
    }

    /**
     * Draws the image iconRedId across a full-width box at 0.3 of the available height, shaped
     * with corner values 25, 25, 0, 0. The editor-choice icon sits at the box's center-start with
     * padding of 20.
     */
    public static void EditorChoiceIcon(final int iconRedId, final Composer lowerCaseString, final int endInclusive) {

        ComposerImpl methodLabel = (ComposerImpl) lowerCaseString;
        methodLabel.startRestartGroup(259133926);
        // Only iconRedId has a slot. Masking with 3 and comparing with 2 is its unchanged test,
        // and applied & 0x0E forwards its bits to painterResource.
        int applied = (methodLabel.changedInt(iconRedId) ? 4 : 2) | endInclusive;

        if (methodLabel.shouldExecute(applied & 1, (applied & 3) != 2)) {
            ModifierCompanion background = ModifierCompanion.INSTANCE;
            Modifier2 filledWidth = ModifierExtensions.fillMaxWidth(background, 1.0F);
            Modifier2 alphaModifier = ModifierExtensions.fillMaxHeight(filledWidth, 0.3F);
            Modifier2 bgModifier = AppUtils2.withTint(
                    alphaModifier,
                    CornerRadiusUtils.ofOrZero(25.0F, 25.0F, 0.0F, 0.0F, 12)
            );

            // The box centres its children; the image fills the box, while the icon overrides this
            // with its own center-start alignment.
            IntrinsicMeasurePolicy boxMeasurePolicy = BoxComposables.rememberBoxMeasurePolicy(AlignmentHolder.center, false);
            int hashCode = Long.hashCode(methodLabel.compoundKeyHash);
            CompositionLocalMap compositionCompositionLocalMap = methodLabel.getCurrentCompositionLocalMap();
            Modifier2 s = androidx.compose.ui.b.c(methodLabel, bgModifier);
            ComposeUiNode.Companion.getClass();
            Function0 default2 = androidx.compose.ui.node.d.b;

            methodLabel.startReusableNode();
            if (methodLabel.inserting) {
                methodLabel.createNode(default2);
            } else {
                methodLabel.useNode();
            }
            ComposeNodeUpdater.set(methodLabel, boxMeasurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(methodLabel, compositionCompositionLocalMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setKeyHash(methodLabel, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.applyUpdate(methodLabel, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(methodLabel, s, androidx.compose.ui.node.d.d);

            androidx.compose.ui.graphics.painter.a painter1 = PainterResolver.painterResource(iconRedId, methodLabel, applied & 0x0E);
            Modifier2 modifierUi = ModifierExtensions.fillMaxSize(background, 1.0F);

            ImageComposables.image(painter1, modifierUi, null, SharedDefaults.defaultValueA, 0.0F, null, methodLabel, 25016, 104);

            androidx.compose.ui.graphics.painter.a painter2 = PainterResolver.painterResource(R.drawable.ic_editor_choice, methodLabel, 0);

            long tint = ColorConstants.defaultTint;
            BoxAlignment startCenter = AlignmentHolder.centerStart;
            Modifier2 modifier3 = AppHelpers.paddingOrDefault(ClipModifiers.INSTANCE.align(background, startCenter), 20.0F, 0.0F, 0.0F, 20.0F, 6);
            IconComposables.icon(painter2, null, modifier3, tint, methodLabel, 56, 0);

            // end(true) closes the node opened by startReusableNode.
            methodLabel.end(true);
        } else {
            methodLabel.skipToGroupEnd();
        }
        RecomposeScope r2 = methodLabel.endRestartGroup();
        if (r2 != null) {
            r2.updateBlock = new IconRestartLambda(iconRedId, endInclusive, (byte) 1);
        }
    }

}
