/*
 * Holds a fixed byte kind and, on each three-argument invoke, runs the branch chosen by that kind.
 * Branches 0, 1 and 3 are measure-and-layout steps that take a scope, a measurable and packed
 * constraints. Most other branches are composable content that take a composer and a change-flag
 * integer, and they either emit their UI or call skipToGroupEnd. Branch 2 and the skip-only
 * branches return Unit without emitting anything. The field is final, so one instance runs the
 * same branch on every call.
 */
package unnamed;

import com.rentavo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.TestTagKt;

public final class ByteInit implements InvokeFunction3 {
    /**
     * Branch selector. Being a byte, it can be negative, and any value outside 0 to 28 falls to
     * the default branch.
     */
    public final byte kind;

    public ByteInit(byte b) {
        this.kind = b;
    }

    // Each kind selects one of the lambda bodies merged into this class.
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Each case casts p0, p1 and p2 to the types its branch expects, so the caller must pass
        // matching arguments or a ClassCastException is thrown. Composable branches unbox p2 as an
        // Integer and fail on null.
        switch (this.kind) {
            case 0: {
                MeasureScope mScopes = (MeasureScope) p0;
                LayoutMeasurable measurable = (LayoutMeasurable) p1;
                PackedSizeInfo sizeInfo = (PackedSizeInfo) p2;
                // The 10-unit size is converted to whole pixels through the scope. Doubling it
                // gives the amount added through the constraints offset and then removed from the
                // reported width.
                int noMeasurableSize = mScopes.toPx(10.0f);
                long childConstraints = sizeInfo.packed;
                int contentPlaceableSize = noMeasurableSize * 2;
                // Example: if toPx gives 30, contentPlaceableSize is 60 and goes in the first
                // offset argument. A child measured 360 wide then reports a width of 300 at its
                // own height.
                Dimensions placeable = measurable.measure(Constraints2.offset(childConstraints, contentPlaceableSize, 0));
                int height = placeable.height;
                // ChildPlacer receives the placeable, the single (not doubled) pixel size and kind
                // 1. Case 1 passes kind 0.
                return MeasureScope.layout(mScopes, placeable.width - contentPlaceableSize, height,
                        new ChildPlacer(placeable, noMeasurableSize, (byte) 1));
            }
            case 1: {
                MeasureScope mScopes = (MeasureScope) p0;
                LayoutMeasurable measurable = (LayoutMeasurable) p1;
                PackedSizeInfo sizeInfo = (PackedSizeInfo) p2;
                int noMeasurableSize = mScopes.toPx(10.0f);
                long childConstraints = sizeInfo.packed;
                int contentPlaceableSize = noMeasurableSize * 2;
                // This is case 0 with the axes swapped: the doubled size goes in the second offset
                // argument and is taken off the height. With toPx at 30, a 200-high child reports
                // 140 while its width passes through unchanged.
                Dimensions placeable = measurable.measure(Constraints2.offset(childConstraints, 0, contentPlaceableSize));
                int height = placeable.height - contentPlaceableSize;
                return MeasureScope.layout(mScopes, placeable.width, height,
                        new ChildPlacer(placeable, noMeasurableSize, (byte) 0));
            }
            case 2: {
                // Ignores all three arguments.
                return Unit.INSTANCE;
            }
            case 3: {
                MeasureScope mScopes = (MeasureScope) p0;
                // Measures with the incoming constraints unchanged and reports exactly the child's
                // size, so this layout adds no space of its own.
                Dimensions placeable = ((LayoutMeasurable) p1).measure(((PackedSizeInfo) p2).packed);
                return MeasureScope.placeAndLayout(mScopes, placeable.width, placeable.height,
                        new OrdinalActionFunction((byte) 20), new LayoutPlacer(placeable, (byte) 1));
            }
            case 4: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                // The second argument, (changed & 17) != 16, is false only when bit 4 is set and
                // bit 0 is clear. For example, changed = 16 gives false, while 0, 1 and 17 give
                // true. When shouldExecute returns false, skipToGroupEnd moves past this group
                // without emitting anything.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Emits a node carrying a 20-unit width modifier. Cases 5 and 6 repeat this
                    // body unchanged.
                    ModifierHelpers.applyModifier(composer, ModifierExtensionsKt.width(ModifierCompanion.INSTANCE, 20.0f));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    ModifierHelpers.applyModifier(composer, ModifierExtensionsKt.width(ModifierCompanion.INSTANCE, 20.0f));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    ModifierHelpers.applyModifier(composer, ModifierExtensionsKt.width(ModifierCompanion.INSTANCE, 20.0f));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Function2 content = (Function2) p0;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                // When bits 1 and 2 are both clear, no change state was supplied for content, so
                // the composer is asked and 4 (changed) or 2 (unchanged) is ORed in. Example:
                // changed = 0 with a changed lambda gives 4; 4 & 19 = 4, which is not 18, so
                // content runs and receives 4 & 14 = 4.
                if ((changed & 6) == 0) {
                    changed |= composer.changedFunction(content) ? 4 : 2;
                }
                // With mask 19, the skip test also covers the parameter bits: only bit 4 plus the
                // "unchanged" bit 1, with bit 0 clear (value 18), lets the composer skip.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    content.invoke(composer, changed & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Same body as case 7.
                Function2 content = (Function2) p0;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if ((changed & 6) == 0) {
                    changed |= composer.changedFunction(content) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    content.invoke(composer, changed & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                DataHolder holder = (DataHolder) p0;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if ((changed & 6) == 0) {
                    // Same change check as case 7, but the holder is compared with changedValue
                    // instead of changedFunction.
                    changed |= composer.changedValue(holder) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // Builds the modifier inside out: padding from paddingHVOrDefault with
                    // Spacing.Medium, then full height, then a Spacing.Small width. The Box then
                    // gets holder.value as its background in DefaultShape.
                    Modifier modifier = ModifierExtensionsKt.width(ModifierExtensionsKt.fillMaxHeight(
                            AppHelpers.paddingHVOrDefault(0.0f, ModifierCompanion.INSTANCE, Spacing.Medium, 1), 1.0f),
                            Spacing.Small);
                    BoxComposables.Box(AppUtils4.background(modifier, holder.value, ComposeHelpers.DefaultShape),
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                int titleId = (Integer) p0;
                ComposerImpl composer = (ComposerImpl) p1;
                int changedInt = (Integer) p2;
                if ((changedInt & 6) == 0) {
                    // titleId is a string resource id. Its change bits come from changedInt,
                    // following the same pattern as case 7.
                    changedInt |= composer.changedInt(titleId) ? 4 : 2;
                }
                if (composer.shouldExecute(changedInt & 1, (changedInt & 19) != 18)) {
                    String text = ReplaceContentImpl.embeddedStringResource(composer, titleId);
                    ProvidableLocal codecholder = CodecHolder.CODEC;
                    TextStyle textStyle = ((CustomTypography) composer.consume(codecholder)).interLargePrimaryBoldText;
                    Modifier testTag = TestTagKt.testTag(ModifierCompanion.INSTANCE, "buildingYourPlanView.title.text");
                    // A second string, the onboarding crafting title, is laid out with the same
                    // bold style only to measure it. This text itself is not displayed here.
                    String replaceNumberFormat = ReplaceContentImpl.embeddedStringResource(composer, R.string.onboarding_new_crafting_title_1);
                    TextLayoutProcessor textLayoutProcessor = SurfaceModifiers.rememberTextLayoutProcessor(composer);
                    // The width given to the title below comes from the low 32 bits of this
                    // layout's packedSize, converted from pixels to dp through the current
                    // density.
                    TextLayout2 layoutResult = TextLayoutProcessor.layoutText(textLayoutProcessor, replaceNumberFormat, ((CustomTypography) composer.consume(codecholder)).interLargePrimaryBoldText,
                            Constraints2.create(0, 0, 0, 0, 15), 988);
                    // The title is sized from the measured layout of the onboarding title text.
                    Text.Text(text, ModifierExtensionsKt.width(testTag,
                            ((Density2) composer.consume(androidx.compose.ui.platform.o.h)).toDp((int) (layoutResult.packedSize & 0xFFFFFFFFL))),
                            0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Modifier companion = ModifierCompanion.INSTANCE;
                    Modifier fillWidth = ModifierExtensionsKt.fillMaxWidth(companion, 1.0f);
                    HorizontalAlignment alignment = AlignmentHolder.Center;
                    // The measure policy pairs top arrangement with center horizontal alignment,
                    // remembered through the composer.
                    MeasurePolicy measurePolicy = PairMemo.rememberPair(ArrangementConstants.Top, alignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.compositeKey);
                    CompositionContext compositionContext = composer.currentCompositionContext();
                    Modifier materialized = androidx.compose.ui.b.c(composer, fillWidth);
                    Function0 constructor = androidx.compose.ui.node.d.b;
                    // Order matters: start the reusable node, create it on insertion or reuse the
                    // existing one, then set the measure policy, context, key hash and
                    // materialized modifier. Everything emitted before composer.end(true) becomes
                    // a child of this node.
                    composer.startReusableNode();
                    // inserting is true on the first composition at this spot. Later
                    // recompositions reuse the existing node instead of creating another.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composer, compositionContext, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setInt(composer, compositeKeyHash, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.setNoArg(composer, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
                    // StateElement(1.0f, true) is applied inside the opened node before the image
                    // and the text.
                    ModifierHelpers.applyModifier(composer, new StateElement(1.0f, true));
                    AsyncResultBase.Image(PainterHelpers.painterResource(R.drawable.ic_story_daily_word_teaser_bottom_icon, composer, 6), null,
                            null, null, composer, 48, 124);
                    String description = ReplaceContentImpl.embeddedStringResource(composer, R.string.story_daily_word_teaser_description);
                    TextStyle baseStyle = ((CustomTypography) composer.consume(CodecHolder.CODEC)).teaserDescriptionText;
                    // Font size 20 and line height 24 are converted to text units and merged over
                    // teaserDescriptionText, together with the secondary text color from the
                    // custom color scheme.
                    long fontSize = ViewUtils2.intToTextUnit(20);
                    long lineHeight = ViewUtils2.intToTextUnit(24);
                    TextStyle textStyle = TextStyle.merge(baseStyle, ((CustomColorScheme) composer.consume(LocalCustomColors.Key)).secondaryText,
                            fontSize, null, null, null, 0L, null, null, 0, 0, lineHeight, null, 16646140);
                    // The description text gets a top padding of 10 and a bottom padding of 35
                    // through the second and fourth paddingOrDefault values.
                    Text.Text(description, AppHelpers.paddingOrDefault(companion, 0.0f, 10.0f, 0.0f, 35.0f, 5), 0L, null, 0L, null, null, 0L,
                            new TextStyleFactory(3), 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 130044);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                // Cases 12 and 13 ignore the change flags. Every call draws a full-width box with
                // the Background color, followed by a CircularIndicator.
                BoxComposables.Box(AppUtils4.background(ModifierExtensionsKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                        ColorConstants.Background, ComposeHelpers.DefaultShape), composer, 0);
                ComposeHelpers.CircularIndicator(null, 0.0f, 0L, 0L, false, composer, 0, 31);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                BoxComposables.Box(AppUtils4.background(ModifierExtensionsKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                        ColorConstants.Background, ComposeHelpers.DefaultShape), composer, 0);
                ComposeHelpers.CircularIndicator(null, 0.0f, 0L, 0L, false, composer, 0, 31);
                return Unit.INSTANCE;
            }
            case 14: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                // Cases 14, 15, 26 and 27 emit nothing. They only let the composer skip when it
                // reports nothing to do.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Draws the new-words background image at full width, padded 26, 29, 28 and
                    // 65, with the shared default scale.
                    AsyncResultBase.Image(PainterHelpers.painterResource(R.drawable.bg_stories_new_words, composer, 6),
                            AppHelpers.paddingRaw(ModifierExtensionsKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                                    26.0f, 29.0f, 28.0f, 65.0f),
                            SharedDefaults.defaultScale, null, composer, 28080, 96);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Shows the ok string with every other Text slot passed as null or zero. The
                    // default branch does the same, and cases 18 and 28 do so with the cancel
                    // string.
                    Text.Text(ReplaceContentImpl.embeddedStringResource(composer, R.string.ok), null, 0L, null, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Text.Text(ReplaceContentImpl.embeddedStringResource(composer, R.string.button_cancel), null, 0L, null, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Draws a full-height separator moved by -20 through offset.
                    SectionComposables.separator(UiUtilsKt.offset(-20.0f,
                            ModifierExtensionsKt.fillMaxHeight(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 2), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Same as case 4, but 16 units wide.
                    ModifierHelpers.applyModifier(composer, ModifierExtensionsKt.width(ModifierCompanion.INSTANCE, 16.0f));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    ChatUiHelpers.PronunciationTableHint(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String text = ReplaceContentImpl.embeddedStringResource(composer, R.string.ok);
                    // The button text style is merged with White as its color before the ok string
                    // is drawn.
                    TextStyle textStyle = TextStyle.merge(((CustomTypography) composer.consume(CodecHolder.CODEC)).buttonText,
                            ColorConstants.White, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, 16777214);
                    Text.Text(text, null, 0L, null, 0L, null, null, 0L, new TextStyleFactory(3),
                            0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130046);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    AppHelpers.trailingContent(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Modifier modifier = (Modifier) p0;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if ((changed & 6) == 0) {
                    // Here the modifier is a parameter, so its change bits are computed as in case
                    // 9 and then forwarded to Text.
                    changed |= composer.changedValue(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    String stringResource = ReplaceContentImpl.embeddedStringResource(composer, R.string.This_lessons);
                    TextStyle textStyle = ((CustomTypography) composer.consume(CodecHolder.CODEC)).lessonTitleText;
                    // changed << 3 & 112 moves bits 1 to 3 up to bits 4 to 6, the slot Text reads
                    // for its modifier argument. For example, changed = 4 gives 32.
                    Text.Text(stringResource, modifier, 0L, null, 0L, null, null, 0L,
                            new TextStyleFactory(3), 0L, 0, false, 0, 0, textStyle, composer, changed << 3 & 112, 0, 130044);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Modifier modifier = (Modifier) p0;
                ComposerImpl composer = (ComposerImpl) p1;
                int changed = (Integer) p2;
                if ((changed & 6) == 0) {
                    changed |= composer.changedValue(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // Same as case 24, but with the story skills description and storySkillsText
                    // style.
                    String stringResource = ReplaceContentImpl.embeddedStringResource(composer, R.string.story_skills_description);
                    TextStyle textStyle = ((CustomTypography) composer.consume(CodecHolder.CODEC)).storySkillsText;
                    Text.Text(stringResource, modifier, 0L, null, 0L, null, null, 0L,
                            new TextStyleFactory(3), 0L, 0, false, 0, 0, textStyle, composer, changed << 3 & 112, 0, 130044);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Text.Text(ReplaceContentImpl.embeddedStringResource(composer, R.string.button_cancel), null, 0L, null, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 29 and above and for negative bytes. It shows the ok string like
            // case 17.
            default: {
                int changed = (Integer) p2;
                ComposerImpl composer = (ComposerImpl) p1;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Text.Text(ReplaceContentImpl.embeddedStringResource(composer, R.string.ok), null, 0L, null, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
