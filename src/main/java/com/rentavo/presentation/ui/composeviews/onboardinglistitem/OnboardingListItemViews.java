/*
 * Draws the rows of an onboarding list with Compose. OnboardingItemContent checks the runtime
 * subtype of an OnboardingItem and picks one layout: plain text, a two-part title split by a
 * pattern, a header, a section title, a round image tile, a selectable row, a language header, or
 * a spacer. A ScreenItem is passed to SelectableItemContainer. That function builds a clickable,
 * recolouring row and checks the item's subtype again to choose OptionalLabelText,
 * TitleSubtitleText, IconLabel or ImageLabel. The row's pressedState becomes each child's
 * isEnabledState, and applyEnabledAlpha uses it to set the child's opacity. Every composable here
 * follows the same restart-group protocol, in which caller change bits decide whether the body
 * runs or is skipped.
 */
package com.rentavo.presentation.ui.composeviews.onboardinglistitem;

import androidx.compose.animation.k;
import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.composeviews.text.MarkdownTextBuilder;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchGroup;
import kotlin.text.Regex;

import unnamed.AlignmentBias;
import unnamed.AlignmentConstants;
import unnamed.AlignmentElement;
import unnamed.AlignmentLineKey;
import unnamed.AnimatableFactory;
import unnamed.AppLanguageHeaderItem;
import unnamed.ArithmeticHelper;
import unnamed.ArrangementConstants;
import unnamed.AsyncImages;
import unnamed.BackgroundModifiers;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxPolicies;
import unnamed.BoxScopeImpl;
import unnamed.ClickableModifiers;
import unnamed.ClipModifiers;
import unnamed.ColorValue;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ComposableContentInvoker;
import unnamed.ComposeErrors;
import unnamed.ComposeExtensions;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeScreenHelpers;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CornerRadiusUtils;
import unnamed.CustomTypography;
import unnamed.DispatchingAction;
import unnamed.Easings;
import unnamed.Effects;
import unnamed.FindOutItem;
import unnamed.HeaderItem;
import unnamed.HorizontalBias;
import unnamed.Icons;
import unnamed.ImageDefaults;
import unnamed.Images;
import unnamed.InteractionSource;
import unnamed.InteractionSources;
import unnamed.Key;
import unnamed.LabeledIconItem;
import unnamed.LocalDefaultFactory;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.OnboardingBoldItem;
import unnamed.OnboardingCircleItem;
import unnamed.OnboardingItem;
import unnamed.OnboardingItemContentBlock;
import unnamed.OnboardingItemState;
import unnamed.OnboardingItemText;
import unnamed.OnboardingListItemComposable;
import unnamed.OnboardingListItemLambda;
import unnamed.OnboardingNewLevelItem;
import unnamed.OptionalLabelBlock;
import unnamed.PaddingModifiers;
import unnamed.PainterResources;
import unnamed.ParagraphStyleSpec;
import unnamed.PlaceholderPainters;
import unnamed.RecomposeScope;
import unnamed.RegexMatchResult;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.RowScopeWeights;
import unnamed.ScreenItem;
import unnamed.SelectableItemClick;
import unnamed.Shape;
import unnamed.SizeModifiers;
import unnamed.SolidBackgroundElement;
import unnamed.SpacerItem;
import unnamed.Spacers;
import unnamed.SpanStyleSpec;
import unnamed.StateHolder;
import unnamed.StringUtils;
import unnamed.TextAlignValue;
import unnamed.TextComposables;
import unnamed.TextResources;
import unnamed.TextStyle;
import unnamed.ThemeLocals;
import unnamed.ThemeValues;
import unnamed.TitleSubtitleBlock;
import unnamed.TitleSubtitleItem;
import unnamed.UiModifier;
import unnamed.VerticalArrangement;
import unnamed.VerticalBias;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly. The only state
 * is the static `kind` key; every composable gets its data from its arguments and the current
 * composer.
 */
public abstract class OnboardingListItemViews {
    // Optional test tag applied to circle items.
    public static final Key kind;

    static {
        // Builds the local key once when the class loads. The circle branch of
        // OnboardingItemContent consumes it as a String, and when it yields null the circle gets
        // no test tag.
        LocalDefaultFactory provider = new LocalDefaultFactory((byte) 7);

        kind = new Key(provider, (byte) 0);
    }

    /**
     * Shows a title and a subtitle as one annotated text. Each of the five parameters has a 3-bit
     * slot in `changed`, in declaration order: titleText uses 14, subtitleText 112, isSelected
     * 896, isEnabledState 7168 and modifier 57344. Bit 0 is handled separately.
     */
    public static final void TitleSubtitleText(String titleText, String subtitleText, boolean isSelected, StateHolder isEnabledState, UiModifier modifier, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The key passed here must match the endRestartGroup call at the bottom, so every path
        // through the body has to reach that call.
        composer2.startRestartGroup(1931500523);
        int i;
        // A slot that is still zero means the caller knows nothing about that argument. The
        // composer then compares it with the stored value and writes 4 if it differs or 2 if it is
        // the same. Example: an unchanged titleText ORs 2 into i.
        if ((changed & 6) == 0) {
            i = (composer2.changed(titleText) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer2.changed(subtitleText) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composer2.changed(isSelected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composer2.changed(isEnabledState) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i |= composer2.changed(modifier) ? 16384 : 8192;
        }
        // The mask 9363 keeps bit 0 and the "same" bit of all five slots. The body is skipped only
        // when the result equals 9362 (2|16|128|1024|8192), which means every argument is
        // unchanged and bit 0 is clear. A single changed argument (bits 100 in its slot) clears
        // its "same" bit and forces the body to run.
        if (composer2.shouldExecute(i & 1, (i & 9363) != 9362)) {
            CustomTypography typography = (CustomTypography) composer2.consume(ThemeLocals.LocalTypography);
            Pair<SpanStyleSpec, SpanStyleSpec> pair;
            // Selection swaps both span styles together, so title and subtitle always come from
            // the same selected or unselected pair.
            if (isSelected) {
                SpanStyleSpec selectedTitle = typography.titleSelectedSpan;
                SpanStyleSpec selectedSubtitle = typography.subtitleSelectedSpan;
                pair = new Pair<>(selectedTitle, selectedSubtitle);
            } else {
                SpanStyleSpec title = typography.titleSpan;
                SpanStyleSpec subtitle = typography.subtitleSpan;
                pair = new Pair<>(title, subtitle);
            }
            SpanStyleSpec titleStyle = pair.a;
            SpanStyleSpec subtitleStyle = pair.b;

            ParagraphStyleSpec paragraphStyle = typography.paragraphDefaultText;
            // The subtitle is passed through StringUtils.concat with the " | " separator before it
            // joins the title in one paragraph. The modifier wraps its height and then gets alpha
            // 0.5 or 1.0 from isEnabledState.
            TextComposables.AnnotatedText(MarkdownTextBuilder.buildAnnotatedPair(paragraphStyle, titleStyle, subtitleStyle, titleText, StringUtils.concat(" | ", subtitleText)), applyEnabledAlpha(SizeModifiers.wrapHeight(modifier, 3), isEnabledState), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer2, 0, 0, 524284);
        } else {
            // Nothing changed and bit 0 was not set, so the output from the previous composition
            // is kept as it is.
            composer2.skipToGroupEnd();
        }
        // The restart scope is null when nothing read during the body can trigger a recomposition.
        // Otherwise it receives the same arguments and the caller's original `changed` bits so it
        // can rerun this function.
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TitleSubtitleBlock(titleText, subtitleText, isSelected, isEnabledState, modifier, changed);
        }
    }

    /**
     * Shows one bold label. It has six slots: titleText 14, isSelected 112, isEnabledState 896,
     * titleStringRes 7168, modifier 57344 and isForceLtr 458752.
     */
    public static final void OptionalLabelText(String titleText, boolean isSelected, StateHolder isEnabledState, Integer titleStringRes, UiModifier modifier, boolean isForceLtr, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1653965870);
        int i;
        String remoteString;
        if ((changed & 6) == 0) {
            remoteString = titleText;
            i = (composer2.changed(titleText) ? 4 : 2) | changed;
        } else {
            remoteString = titleText;
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer2.changed(isSelected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composer2.changed(isEnabledState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composer2.changed(titleStringRes) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i |= composer2.changed(modifier) ? 16384 : 8192;
        }
        // This sixth slot (65536 same, 131072 differs) is why the skip test below uses 74899
        // rather than 9363.
        if ((196608 & changed) == 0) {
            i |= composer2.changed(isForceLtr) ? 131072 : 65536;
        }
        // 74898 is 2|16|128|1024|8192|65536, the "same" bit of all six slots. The body is skipped
        // only when all six are unchanged and bit 0 is clear.
        if (composer2.shouldExecute(i & 1, (74899 & i) != 74898)) {
            String textPair;
            // Both branches open a group even when one is empty. This keeps the group structure
            // stable when titleStringRes moves between null and non-null. A resource id, when
            // present, takes priority over titleText.
            if (titleStringRes == null) {
                composer2.startReplaceableGroup(-1432178539);
                composer2.end(false);
                textPair = null;
            } else {
                composer2.startReplaceableGroup(-1432178538);
                textPair = ComposeScreenHelpers.stringResource(composer2, titleStringRes.intValue());
                composer2.end(false);
            }
            // Used when titleStringRes is null: the label then falls back to the titleText
            // argument, which may itself be null.
            if (textPair == null) {
                textPair = remoteString;
            }
            TextStyle style;
            if (isSelected) {
                composer2.startReplaceableGroup(-1432105688);
                style = ((CustomTypography) composer2.consume(ThemeLocals.LocalTypography)).interDefaultWhiteBoldText;
                composer2.end(false);
            } else {
                composer2.startReplaceableGroup(-1432028095);
                style = ((CustomTypography) composer2.consume(ThemeLocals.LocalTypography)).interDefaultPrimaryLightBoldText;
                composer2.end(false);
            }
            // With isForceLtr set, the theme style is replaced by a copy that differs in one
            // argument. Without it, the theme style is used as it is.
            TextStyle style2 = isForceLtr ? TextStyle.copy(style, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, 16711679) : style;
            // The text gets the same wrapped-height and opacity chain as TitleSubtitleText, so it
            // is dimmed to 0.5 whenever isEnabledState holds true.
            TextComposables.Text(textPair, applyEnabledAlpha(SizeModifiers.wrapHeight(modifier, 3), isEnabledState), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style2, composer2, 0, 0, 131068);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new OptionalLabelBlock(titleText, isSelected, isEnabledState, titleStringRes, modifier, isForceLtr, changed);
        }
    }

    /**
     * Draws one onboarding item. Slots in `changed`: item 14, onSelectionChanged 112, modifier
     * 896, isSelected 7168. Bit 4 of i2 marks modifier as omitted by the caller, and
     * ModifierCompanion.INSTANCE is then used in its place.
     */
    public static final void OnboardingItemContent(OnboardingItem item, Function1 onSelectionChanged, UiModifier modifier, boolean isSelected, Composer composer, int changed, int i2) {
        HorizontalBias alignment = AlignmentConstants.start;
        item.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1520364962);
        // The item and callback slots are always compared, whatever the caller supplied. An
        // unchanged item adds 2 and an unchanged callback adds 16.
        int changed2 = (composerImpl.changed(item) ? 4 : 2) | changed | (composerImpl.changedInstance(onSelectionChanged) ? 32 : 16);
        int i3 = i2 & 4;
        UiModifier modifier2;
        // For an omitted modifier, 384 sets both bits of its slot. The composer skips the
        // comparison and the "same" bit (128) still counts toward skipping.
        if (i3 != 0) {
            changed2 |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            changed2 |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int changedFlag = changed2 | (composerImpl.changed(isSelected) ? 2048 : 1024);
        // 1170 is 2|16|128|1024, the "same" bit of all four slots. The body is skipped only when
        // all four are unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(changedFlag & 1, (changedFlag & 1171) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The default is substituted only inside the executing branch. A skipped call keeps
            // whatever modifier2 held before.
            if (i3 != 0) {
                modifier2 = companion;
            }
            // Each branch opens its own keyed group, so when an item's subtype changes at this
            // position the composer discards the old branch's slots rather than reusing them.
            if (item instanceof OnboardingItemText) {
                composerImpl.startReplaceableGroup(-1532288668);
                UiModifier paddingOrDefault = PaddingModifiers.paddingSides(modifier2, 0.0f, 24.0f, 0.0f, 5.0f, 5);
                TextComposables.Text(((OnboardingItemText) item).text, paddingOrDefault, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.consume(ThemeLocals.LocalTypography)).interSmallSecondaryNormalText, composerImpl, 0, 0, 131068);
                composerImpl.end(false);
            } else if (item instanceof FindOutItem) {
                composerImpl.startReplaceableGroup(-1532056509);
                // The title resource is matched against a two-part pattern. Groups 1 and 2 then
                // get different span styles in one paragraph, which here happen to be the same
                // large primary span.
                RegexMatchResult match = Regex.b(TextResources.twoPartPattern, ComposeScreenHelpers.stringResourceWithArgs(R.string.onboarding_find_out_rentavo_title, new Object[]{""}, composerImpl));
                Key typographyLocal = ThemeLocals.LocalTypography;
                ParagraphStyleSpec paragraphStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).paragraphLargeText;
                SpanStyleSpec spanStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).spanInterLargePrimaryText;
                SpanStyleSpec spanStyle2 = ((CustomTypography) composerImpl.consume(typographyLocal)).spanInterLargePrimaryText;
                MatchGroup c;
                String regexGroup;
                // If there is no match or no group 1, the first part becomes empty. The whole
                // title then depends on group 2.
                if (match != null && (c = match.groups.get(1)) != null) {
                    regexGroup = c.a;
                } else {
                    regexGroup = null;
                }
                if (regexGroup == null) {
                    regexGroup = "";
                }
                MatchGroup c2;
                String str;
                // Group 2 falls back to an empty string in the same way, so buildAnnotatedPair
                // never receives null for either part.
                if (match != null && (c2 = match.groups.get(2)) != null) {
                    str = c2.a;
                } else {
                    str = null;
                }
                // Shifting right by 3 moves this function's modifier slot (896) into slot 112.
                // That is the modifier position of AnnotatedText, whose second parameter is the
                // modifier. Example: an unchanged modifier (128) becomes 16.
                TextComposables.AnnotatedText(MarkdownTextBuilder.buildAnnotatedPair(paragraphStyle, spanStyle, spanStyle2, regexGroup, str == null ? "" : str), modifier2, 0L, 0L, 0L, new TextAlignValue(5), 0L, 0, false, 0, 0, null, null, null, composerImpl, (changedFlag >> 3) & 112, 0, 523260);
                composerImpl.end(false);
            } else if (item instanceof HeaderItem) {
                composerImpl.startReplaceableGroup(-1531349554);
                // The header text comes from a string resource id on the item. The modifier's
                // change bits are passed on with the same shift by 3.
                String stringResource = ComposeScreenHelpers.stringResource(composerImpl, ((HeaderItem) item).stringRes);
                TextStyle headerStyle = ((CustomTypography) composerImpl.consume(ThemeLocals.LocalTypography)).headerTitleText;
                TextComposables.Text(stringResource, modifier2, 0L, null, 0L, null, null, 0L, new TextAlignValue(5), 0L, 0, false, 0, 0, headerStyle, composerImpl, (changedFlag >> 3) & 112, 0, 130044);
                composerImpl.end(false);
            } else {
                // A state item becomes a start-aligned column with a section title followed by a
                // fixed spacer.
                boolean isStateItem = item instanceof OnboardingItemState;
                VerticalArrangement top = ArrangementConstants.top;
                if (isStateItem) {
                    composerImpl.startReplaceableGroup(-1531106824);
                    ColumnMeasurePolicy column = ColumnPolicies.columnMeasurePolicy(top, alignment, composerImpl, 0);
                    // The layout node protocol below runs in a fixed order: open a reusable node,
                    // create or reuse it, then apply the measure policy, composition locals, key
                    // hash and modifier through the updater lambdas. Children are emitted only
                    // after that, and end(true) closes the node.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                    UiModifier composed = androidx.compose.ui.b.c(composerImpl, modifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = d.b;
                    // A node is created only while the composer is inserting new content. On
                    // recomposition the existing node is reused, and only the values set after
                    // this point are updated.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(composerImpl, column, d.f);
                    ComposeNodeUpdater.set(composerImpl, currentCompositionLocalMap, d.e);
                    ComposeNodeUpdater.setKeyHash(composerImpl, hashCode, d.g);
                    ComposeNodeUpdater.update(composerImpl, d.h_2);
                    ComposeNodeUpdater.set(composerImpl, composed, d.d);
                    String stringResource2 = ComposeScreenHelpers.stringResource(composerImpl, ((OnboardingItemState) item).stringRes);
                    TextStyle sectionTitleStyle = ((CustomTypography) composerImpl.consume(ThemeLocals.LocalTypography)).sectionTitleText;
                    // The title is padded by 8 on one side through paddingSides, and a 24-high
                    // spacer follows it inside the same column.
                    TextComposables.Text(stringResource2, PaddingModifiers.paddingSides(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, sectionTitleStyle, composerImpl, 48, 0, 131068);
                    Spacers.Spacer(composerImpl, SizeModifiers.height(companion, 24.0f));
                    // end(true) closes the column node and end(false) then closes the replaceable
                    // group. Swapping them would break group nesting.
                    composerImpl.end(true);
                    composerImpl.end(false);
                } else {
                    boolean isCircleItem = item instanceof OnboardingCircleItem;
                    ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
                    if (isCircleItem) {
                        composerImpl.startReplaceableGroup(-1530631160);
                        // Read before any node opens, so the local value in effect for this item
                        // decides the test tag.
                        String str2 = (String) composerImpl.consume(kind);
                        // Unlike the state column, this one centres its children horizontally, so
                        // the tile and its title line up on one axis.
                        ColumnMeasurePolicy column2 = ColumnPolicies.columnMeasurePolicy(top, AlignmentConstants.centerHorizontally, composerImpl, 48);
                        int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
                        UiModifier composed2 = androidx.compose.ui.b.c(composerImpl, modifier2);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory2 = d.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory2);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 function2 = d.f;
                        ComposeNodeUpdater.set(composerImpl, column2, function2);
                        Function2 function22 = d.e;
                        ComposeNodeUpdater.set(composerImpl, currentCompositionLocalMap2, function22);
                        Integer keyHash = hashCode2;
                        Function2 function23 = d.g;
                        ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, function23);
                        Function1 function1 = d.h_2;
                        ComposeNodeUpdater.update(composerImpl, function1);
                        Function2 function24 = d.d;
                        ComposeNodeUpdater.set(composerImpl, composed2, function24);
                        // The tile is 80 square. It gets a test tag only when `kind` supplied a
                        // non-null string.
                        UiModifier width = SizeModifiers.size(str2 != null ? ComposeExtensions.testTag(companion, str2) : companion, 80.0f);
                        long j;
                        // The outer fill is the accent colour when selected and the light colour
                        // otherwise.
                        if (isSelected) {
                            composerImpl.startReplaceableGroup(-408998504);
                            j = ThemeValues.colors(composerImpl).accent;
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceableGroup(-408996200);
                            j = ThemeValues.colors(composerImpl).light;
                            composerImpl.end(false);
                        }
                        Shape shape = CornerRadiusUtils.DefaultCorners;
                        // Worked layering: the 80 box is filled with the selection colour, inset
                        // by 2, filled light, then clipped to the corner shape. When selected, a
                        // 2-unit accent ring shows around a light centre. When unselected both
                        // fills are light, so no ring appears.
                        UiModifier border = ClipModifiers.clipToShape(BackgroundModifiers.background(PaddingModifiers.paddingAll(BackgroundModifiers.background(width, j, shape), 2.0f), ThemeValues.colors(composerImpl).light, shape), shape);
                        // z4 is set when the callback slot reads 32 (changed) or the item slot
                        // reads 4 (changed). Only then is the click action rebuilt; otherwise the
                        // stored action is reused.
                        int z4 = ((changedFlag & 112) == 32 ? 1 : 0) | ((changedFlag & 14) != 4 ? 0 : 1);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (z4 != 0 || rememberedValue == empty) {
                            rememberedValue = new DispatchingAction(onSelectionChanged, item, (byte) 14);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The click action is attached after the clip, so the clickable area
                        // follows the rounded tile.
                        UiModifier clickable = ClickableModifiers.clickable(border, false, null, null, (Function0) rememberedValue, 15);
                        // The inner box reuses the outer column's node factory and updater
                        // lambdas, but with a top-start box policy.
                        BoxMeasurePolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(AlignmentConstants.topStart, false);
                        int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap();
                        UiModifier composed3 = androidx.compose.ui.b.c(composerImpl, clickable);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory2);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, boxMeasurePolicy, function2);
                        ComposeNodeUpdater.set(composerImpl, currentCompositionLocalMap3, function22);
                        // Receives the same key-hash and update lambdas that the other node
                        // sequences pass to setKeyHash and update.
                        ArithmeticHelper.bindTwoComposables(hashCode3, composerImpl, function23, composerImpl, function1);
                        ComposeNodeUpdater.set(composerImpl, composed3, function24);
                        // The placeholder painter is passed to AsyncImage together with the item's
                        // imageUrl. The image is 40 square and centred in the 80 tile.
                        androidx.compose.ui.graphics.painter.a placeholder = PlaceholderPainters.placeholder(null, composerImpl, 3);
                        OnboardingCircleItem circleItem = (OnboardingCircleItem) item;
                        String imageUrl = circleItem.imageUrl;
                        UiModifier logoSize = SizeModifiers.size(companion, 40.0f);
                        AlignmentBias center = AlignmentConstants.center;
                        AsyncImages.AsyncImage(imageUrl, null, BoxScopeImpl.INSTANCE.align(logoSize, center), placeholder, null, null, null, null, null, ImageDefaults.standard, composerImpl, 4144, 6, 64496);
                        // Closes the box node only. The title that follows is a sibling of the box
                        // inside the outer column.
                        composerImpl.end(true);
                        // primaryTitle is resolved through TextResources.localizedString and then
                        // styled by selection state.
                        String resolvedTitle = TextResources.localizedString(circleItem.primaryTitle, composerImpl);
                        TextStyle style4;
                        if (isSelected) {
                            composerImpl.startReplaceableGroup(-408965144);
                            style4 = ThemeValues.typography(composerImpl).circleTitleSelectedText;
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceableGroup(-408962610);
                            style4 = ThemeValues.typography(composerImpl).circleTitleText;
                            composerImpl.end(false);
                        }
                        // The title is limited to a width of 100 and padded by 8 on one side,
                        // which keeps it narrower than two tiles' spacing would allow.
                        TextComposables.Text(resolvedTitle, PaddingModifiers.paddingSides(SizeModifiers.width(companion, 100.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, null, 0L, null, null, 0L, new TextAlignValue(3), 0L, 2, false, 2, 0, style4, composerImpl, 48, 24960, 109564);
                        // The first end(true) closes the column node and end(false) closes the
                        // circle branch's group.
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else if (item instanceof ScreenItem) {
                        composerImpl.startReplaceableGroup(-1528651717);
                        // The interaction source is taken from the slot when present. It is
                        // obtained from rememberNew only when the slot holds the empty marker.
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        InteractionSource interactionSource = (InteractionSource) (rememberedValue2 == empty ? InteractionSources.rememberNew(composerImpl) : rememberedValue2);
                        // pressedState comes from the interaction source. It becomes each row
                        // child's isEnabledState, so it drives their opacity through
                        // applyEnabledAlpha.
                        MutableState pressedState = androidx.compose.foundation.interaction.a.b(interactionSource, composerImpl, 6);
                        ScreenItem screenItem = (ScreenItem) item;
                        // Remaps change bits to SelectableItemContainer's slots. Item bits (14)
                        // stay in slot 14. isSelected (7168) shifts right 6 to 112. The callback
                        // (112) shifts left 6 to 7168. 196608 marks interactionSource as
                        // known-unchanged, so it is never compared. The padded modifier is new
                        // each time, so its slot is left for the composer to check.
                        SelectableItemContainer(changedFlag << 6 & 7168 | (changedFlag & 14 | 196608 | changedFlag >> 6 & 112), composerImpl, PaddingModifiers.paddingSymmetric(0.0f, modifier2, 5.0f, 1), interactionSource, screenItem, pressedState, onSelectionChanged, isSelected);
                        composerImpl.end(false);
                    } else if (item instanceof AppLanguageHeaderItem) {
                        composerImpl.startReplaceableGroup(-1528109806);
                        // The language title uses the same two-part split as the find-out title,
                        // but with different spans for the two parts.
                        RegexMatchResult match2 = Regex.b(TextResources.twoPartPattern, ComposeScreenHelpers.stringResource(composerImpl, R.string.app_language_title));
                        ColumnMeasurePolicy column3 = ColumnPolicies.columnMeasurePolicy(top, alignment, composerImpl, 0);
                        int hashCode4 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalMap4 = composerImpl.currentCompositionLocalMap();
                        UiModifier composed4 = androidx.compose.ui.b.c(composerImpl, modifier2);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory3 = d.b;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory3);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeUpdater.set(composerImpl, column3, d.f);
                        ComposeNodeUpdater.set(composerImpl, currentCompositionLocalMap4, d.e);
                        ComposeNodeUpdater.setKeyHash(composerImpl, hashCode4, d.g);
                        ComposeNodeUpdater.update(composerImpl, d.h_2);
                        ComposeNodeUpdater.set(composerImpl, composed4, d.d);
                        Key typographyLocal2 = ThemeLocals.LocalTypography;
                        ParagraphStyleSpec paragraphStyle2 = ((CustomTypography) composerImpl.consume(typographyLocal2)).paragraphLargeText;
                        SpanStyleSpec spanStyle3 = ((CustomTypography) composerImpl.consume(typographyLocal2)).spanLanguageTitleText;
                        SpanStyleSpec spanStyle4 = ((CustomTypography) composerImpl.consume(typographyLocal2)).spanLargePrimaryBoldUrbanistText;
                        MatchGroup c3;
                        String regexGroup2;
                        if (match2 != null && (c3 = match2.groups.get(1)) != null) {
                            regexGroup2 = c3.a;
                        } else {
                            regexGroup2 = null;
                        }
                        if (regexGroup2 == null) {
                            regexGroup2 = "";
                        }
                        MatchGroup c4;
                        String str3;
                        if (match2 != null && (c4 = match2.groups.get(2)) != null) {
                            str3 = c4.a;
                        } else {
                            str3 = null;
                        }
                        // No modifier is passed, so the text takes AnnotatedText's default.
                        // modifier2 applies only to the surrounding column.
                        TextComposables.AnnotatedText(MarkdownTextBuilder.buildAnnotatedPair(paragraphStyle2, spanStyle3, spanStyle4, regexGroup2, str3 == null ? "" : str3), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 0, 0, 524286);
                        // A 22-high spacer with 40 of symmetric padding ends the language header
                        // column.
                        Spacers.Spacer(composerImpl, SizeModifiers.height(PaddingModifiers.paddingSymmetric(40.0f, companion, 0.0f, 2), 22.0f));
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        // Any subtype not matched above and not a SpacerItem ends in a thrown
                        // error. Adding a new OnboardingItem subtype therefore needs a branch
                        // here.
                        if (!(item instanceof SpacerItem)) {
                            throw ComposeErrors.unexpectedBranch(composerImpl, 781858952, false);
                        }
                        composerImpl.startReplaceableGroup(782018720);
                        Spacers.Spacer(composerImpl, SizeModifiers.height(modifier2, 24.0f));
                        composerImpl.end(false);
                    }
                }
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block gets modifier2, which may already be the default companion, together
        // with the original changed and i2. A rerun therefore applies the same defaulting again.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new OnboardingItemContentBlock(item, onSelectionChanged, modifier2, isSelected, changed, i2);
        }
    }

    /**
     * Wraps a ScreenItem in a clickable row whose background follows selection. Slots in i:
     * screenItem 14, z2 112, modifier 896, function1 7168, pressedState 57344, interactionSource
     * 458752. The parameter order does not follow this slot order.
     */
    public static final void SelectableItemContainer(int i, Composer composer, UiModifier modifier, InteractionSource interactionSource, ScreenItem screenItem, StateHolder pressedState, Function1 function1, boolean z2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1651181687);
        int changedValue;
        // Each slot is compared only when the caller left it zero. Callers that pre-set 196608
        // skip the interactionSource comparison.
        if ((i & 6) == 0) {
            changedValue = (composerImpl.changedInstance(screenItem) ? 4 : 2) | i;
        } else {
            changedValue = i;
        }
        if ((i & 48) == 0) {
            changedValue |= composerImpl.changed(z2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changedValue |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changedValue |= composerImpl.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            changedValue |= composerImpl.changed(pressedState) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            changedValue |= composerImpl.changed(interactionSource) ? 131072 : 65536;
        }
        // The six-slot skip test is the same as in OptionalLabelText: 74898 requires every slot to
        // report "same".
        if (composerImpl.shouldExecute(changedValue & 1, (74899 & changedValue) != 74898)) {
            // Remembered values live in positional slots, so these four remember steps must stay
            // in this order. The float holder starts at 1.0 and is created only once.
            Object rememberedValue = composerImpl.rememberedValue();
            ComposerEmptyMarker obj = ComposerEmpty.EMPTY;
            if (rememberedValue == obj) {
                rememberedValue = AnimatableFactory.floatAnimatable(1.0f);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            androidx.compose.animation.core.a aVar = (androidx.compose.animation.core.a) rememberedValue;

            // The boolean state starts false and is stored once. Only the effect lambda built
            // below receives it.
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == obj) {
                rememberedValue2 = l.g(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState = (MutableState) rememberedValue2;
            Boolean selectedKey = z2;
            int selectedBits = changedValue & 112;
            // The effect lambda is rebuilt when z2's slot reads 32 (changed) or the float holder
            // instance changed.
            boolean changedValue2 = selectedBits == 32 | composerImpl.changedInstance(aVar);

            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changedValue2 || rememberedValue3 == obj) {
                rememberedValue3 = new GenericItemViewKt$GenericSelectableView$2$1(z2, mutableState, aVar, null);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function2 transitionEffect = (Function2) rememberedValue3;
            int shiftedChanged = changedValue >> 3;
            // The effect is keyed on the boxed selection flag, so it restarts whenever z2 changes
            // value and not on every recomposition.
            Effects.LaunchedEffect(composerImpl, selectedKey, transitionEffect);
            long targetColor;
            // The colour target is accent when selected and light otherwise, the same pair the
            // circle tile uses.
            if (z2) {
                composerImpl.startReplaceableGroup(-92114241);
                targetColor = ThemeValues.colors(composerImpl).accent;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(-92050753);
                targetColor = ThemeValues.colors(composerImpl).light;
                composerImpl.end(false);
            }
            // The state's value is read below as a ColorValue and used as the row background. It
            // is driven by the selection target with a tween of 50 and default easing.
            StateHolder animateColor = k.a(targetColor, ComposeExtensions.tween(50, 0, Easings.defaultEasing, 2), "", composerImpl, 384, 8);
            // Order of the chain: full width, wrapped height, background with 8 uniform corners,
            // then a clip to the theme's medium shape.
            UiModifier clipToShape = ClipModifiers.clipToShape(BackgroundModifiers.background(SizeModifiers.wrapHeight(SizeModifiers.fillMaxWidth(modifier, 1.0f), 3), ((ColorValue) animateColor.getValue()).value, CornerRadiusUtils.uniform(8.0f)), ThemeValues.shapes(composerImpl).medium);
            // 2048 in slot 7168 means function1 changed. With a changed screenItem it forces a new
            // click action; otherwise the stored one is reused.
            boolean clickChanged = (changedValue & 7168) == 2048;
            boolean changedFlag = composerImpl.changedInstance(screenItem) | clickChanged;

            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changedFlag || rememberedValue4 == obj) {
                rememberedValue4 = new SelectableItemClick(function1, screenItem, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            // The row's own interaction source is passed here, so clicks on this row feed the
            // pressedState computed by OnboardingItemContent from that source.
            UiModifier clickable = ClickableModifiers.clickableWithInteraction(clipToShape, interactionSource, null, false, null, null, (Function0) rememberedValue4, 28);
            // Every child below is emitted into this single row node, which end(true) closes after
            // the branch chain.
            RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.start, AlignmentConstants.top, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            UiModifier composed = androidx.compose.ui.b.c(composerImpl, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 factory = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowMeasurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, currentCompositionLocalMap, d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, hashCode, d.g);
            ComposeNodeUpdater.update(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, composed, d.d);
            // The remembered float's current value goes into the modifier of every child branch.
            // Each recomposition therefore picks up whatever value the effect has set.
            if (screenItem instanceof OnboardingBoldItem) {
                composerImpl.startReplaceableGroup(-754487815);
                OnboardingBoldItem onboardingBoldItem = (OnboardingBoldItem) screenItem;
                UiModifier padding2 = PaddingModifiers.paddingAll(new SolidBackgroundElement(), 16.0f);
                UiModifier animateContentSize = androidx.compose.ui.graphics.d.c(padding2, 0.0f, 0.0f, ((Number) aVar.d()).floatValue(), 0.0f, 0.0f, 0L, null, 524283);
                // isSelected keeps slot 112 through selectedBits. pressedState (57344) shifts
                // right 6 to 896, the isEnabledState slot of OptionalLabelText.
                OptionalLabelText(onboardingBoldItem.primaryTitle, z2, pressedState, onboardingBoldItem.titleId, animateContentSize, onboardingBoldItem.forceLtr, composerImpl, selectedBits | changedValue >> 6 & 896);
                composerImpl.end(false);
            } else if (screenItem instanceof TitleSubtitleItem) {
                composerImpl.startReplaceableGroup(-754472639);
                TitleSubtitleItem titleSubtitleItem = (TitleSubtitleItem) screenItem;
                UiModifier padding3 = PaddingModifiers.paddingAll(new SolidBackgroundElement(), 16.0f);
                UiModifier animateContentSize2 = androidx.compose.ui.graphics.d.c(padding3, 0.0f, 0.0f, ((Number) aVar.d()).floatValue(), 0.0f, 0.0f, 0L, null, 524283);
                // z2 (112) shifts left 3 to 896, TitleSubtitleText's isSelected slot. pressedState
                // (57344) shifted right 3 lands in 7168, its isEnabledState slot.
                TitleSubtitleText(titleSubtitleItem.title, titleSubtitleItem.subtitle, z2, pressedState, animateContentSize2, composerImpl, changedValue << 3 & 896 | shiftedChanged & 7168);
                composerImpl.end(false);
            } else {
                boolean isLabeledIcon = screenItem instanceof LabeledIconItem;
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                if (isLabeledIcon) {
                    composerImpl.startReplaceableGroup(-754458176);
                    LabeledIconItem labeledIconItem = (LabeledIconItem) screenItem;
                    // z2 (112) shifts left 6 to 7168, IconLabel's isSelected slot. pressedState
                    // stays at 57344, which is IconLabel's isEnabledState slot.
                    IconLabel(labeledIconItem.labelRes, labeledIconItem.iconRes, TextResources.localizedString(labeledIconItem.labelKey, composerImpl), z2, pressedState, PaddingModifiers.paddingAll(androidx.compose.ui.graphics.d.c(companion, 0.0f, 0.0f, ((Number) aVar.d()).floatValue(), 0.0f, 0.0f, 0L, null, 524283).then(new SolidBackgroundElement()), 16.0f), composerImpl, changedValue << 6 & 7168 | changedValue & 57344);
                    composerImpl.end(false);
                } else if (screenItem instanceof OnboardingNewLevelItem) {
                    composerImpl.startReplaceableGroup(-1912861364);
                    OnboardingNewLevelItem onboardingNewLevelItem = (OnboardingNewLevelItem) screenItem;
                    int i5 = onboardingNewLevelItem.iconRes;
                    int i6 = onboardingNewLevelItem.selectedIconRes;
                    String str = onboardingNewLevelItem.primaryTitle;
                    // z2 (112) shifts left 9 to 57344, ImageLabel's isSelectable slot.
                    // pressedState (57344) shifts left 3 to 458752, its isEnabledState slot.
                    ImageLabel(androidx.compose.ui.graphics.d.c(PaddingModifiers.paddingAll(companion, 16.0f), 0.0f, 0.0f, ((Number) aVar.d()).floatValue(), 0.0f, 0.0f, 0L, null, 524283).then(new SolidBackgroundElement()), i5, i6, str, z2, pressedState, composerImpl, changedValue << 9 & 57344 | changedValue << 3 & 458752);
                    composerImpl.end(false);
                } else {
                    // A circle item here leaves the row empty. Any other unmatched ScreenItem
                    // subtype throws.
                    if (!(screenItem instanceof OnboardingCircleItem)) {
                        throw ComposeErrors.unexpectedBranch(composerImpl, -754487877, false);
                    }
                    composerImpl.startReplaceableGroup(-754426383);
                    composerImpl.end(false);
                }
            }
            // Closes the row node opened before the subtype branches, whichever branch ran.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The rerun block gets the caller's original i, so a restart recomputes the change
            // bits from scratch.
            endRestartGroup.block = new OnboardingListItemLambda(screenItem, z2, modifier, function1, pressedState, interactionSource, i);
        }
    }

    /**
     * Draws an icon followed by a label in a row. Slots: labelRes 14, iconRes 112, labelText 896,
     * isSelected 7168, isEnabledState 57344, modifier 458752.
     */
    public static final void IconLabel(Integer labelRes, int iconRes, String labelText, boolean isSelected, StateHolder isEnabledState, UiModifier modifier, Composer composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(287014947);
        int i;
        if ((changed & 6) == 0) {
            i = (composer2.changed(labelRes) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer2.changed(iconRes) ? 32 : 16;
        }
        String fallbackText;
        if ((changed & 384) == 0) {
            fallbackText = labelText;
            i |= composer2.changed(labelText) ? 256 : 128;
        } else {
            fallbackText = labelText;
        }
        if ((changed & 3072) == 0) {
            i |= composer2.changed(isSelected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i |= composer2.changed(isEnabledState) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i |= composer2.changed(modifier) ? 131072 : 65536;
        }
        // The six-slot skip test uses the same 74898 value as OptionalLabelText.
        if (composer2.shouldExecute(i & 1, (74899 & i) != 74898)) {
            VerticalBias centerVertically = AlignmentConstants.centerVertically;
            // Children are centred vertically in the row, so the 20-sized icon lines up with the
            // text's middle.
            RowMeasurePolicy row = RowPolicies.rowMeasurePolicy(ArrangementConstants.start, centerVertically, composer2, 54);
            int hashCode = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer2.currentCompositionLocalMap();
            UiModifier composed = androidx.compose.ui.b.c(composer2, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = d.b;
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            ComposeNodeUpdater.set(composer2, row, d.f);
            ComposeNodeUpdater.set(composer2, currentCompositionLocalMap, d.e);
            ComposeNodeUpdater.setKeyHash(composer2, hashCode, d.g);
            ComposeNodeUpdater.update(composer2, d.h_2);
            ComposeNodeUpdater.set(composer2, composed, d.d);
            // Shifting right 3 moves iconRes's slot (112) into slot 14, which is painterResource's
            // id slot.
            androidx.compose.ui.graphics.painter.a resource = PainterResources.painterResource(iconRes, composer2, (i >> 3) & 14);
            long j;
            // The icon tint is light when selected and muted otherwise.
            if (isSelected) {
                composer2.startReplaceableGroup(-208471423);
                j = ThemeValues.colors(composer2).light;
                composer2.end(false);
            } else {
                composer2.startReplaceableGroup(-208399813);
                j = ThemeValues.colors(composer2).muted;
                composer2.end(false);
            }
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The icon is 20 square with 10 of padding on one side. It dims with isEnabledState
            // just as the text does.
            Icons.Icon(resource, null, applyEnabledAlpha(SizeModifiers.size(PaddingModifiers.paddingSides(companion, 0.0f, 0.0f, 10.0f, 0.0f, 11), 20.0f), isEnabledState), j, composer2, 56, 0);
            String textPair;
            // As in OptionalLabelText, a resource id takes priority over labelText, and an empty
            // group keeps the structure stable when labelRes is null.
            if (labelRes == null) {
                composer2.startReplaceableGroup(-208136376);
                composer2.end(false);
                textPair = null;
            } else {
                composer2.startReplaceableGroup(-208136375);
                textPair = ComposeScreenHelpers.stringResource(composer2, labelRes.intValue());
                composer2.end(false);
            }
            if (textPair == null) {
                textPair = fallbackText;
            }
            TextStyle style;
            // The text styles match OptionalLabelText's selected and unselected pair, so labels
            // look the same across item kinds.
            if (isSelected) {
                composer2.startReplaceableGroup(-208060301);
                style = ThemeValues.typography(composer2).interDefaultWhiteBoldText;
                composer2.end(false);
            } else {
                composer2.startReplaceableGroup(-207974772);
                style = ThemeValues.typography(composer2).interDefaultPrimaryLightBoldText;
                composer2.end(false);
            }
            // A weight of 1 lets the text take the rest of the row after the icon. The
            // first-baseline alignment element is added last.
            UiModifier textModifier = SizeModifiers.wrapHeight(applyEnabledAlpha(RowScopeWeights.weight(companion, 1.0f), isEnabledState), 3);
            AlignmentLineKey firstBaseline = androidx.compose.ui.layout.a.a;
            TextComposables.Text(textPair, textModifier.then(new AlignmentElement(firstBaseline)), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer2, 0, 0, 131068);
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableContentInvoker(labelRes, iconRes, labelText, isSelected, isEnabledState, modifier, changed);
        }
    }

    /**
     * Draws a fixed-size image and a label in a full-width row. Slots: modifier 14, iconRes 112,
     * imageRes 896, labelText 7168, isSelectable 57344, isEnabledState 458752.
     */
    public static final void ImageLabel(UiModifier modifier, int iconRes, int imageRes, String labelText, boolean isSelectable, StateHolder isEnabledState, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1955948877);
        int changedValue;
        if ((changed & 6) == 0) {
            changedValue = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            changedValue = changed;
        }
        if ((changed & 48) == 0) {
            changedValue |= composerImpl.changed(iconRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changedValue |= composerImpl.changed(imageRes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changedValue |= composerImpl.changed(labelText) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changedValue |= composerImpl.changed(isSelectable) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            changedValue |= composerImpl.changed(isEnabledState) ? 131072 : 65536;
        }
        if (composerImpl.shouldExecute(changedValue & 1, (74899 & changedValue) != 74898)) {
            // The width is forced to full here, whatever modifier the caller passed.
            UiModifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
            VerticalBias centerVertically = AlignmentConstants.centerVertically;
            RowMeasurePolicy row = RowPolicies.rowMeasurePolicy(ArrangementConstants.start, centerVertically, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            UiModifier composed = androidx.compose.ui.b.c(composerImpl, fillWidth);
            ComposeUiNode.Companion.getClass();
            Function0 factory = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, row, d.f);
            ComposeNodeUpdater.set(composerImpl, currentCompositionLocalMap, d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, hashCode, d.g);
            ComposeNodeUpdater.update(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, composed, d.d);
            // isSelectable chooses the drawable: imageRes when true and iconRes when false. The
            // same flag also picks the text style below.
            androidx.compose.ui.graphics.painter.a resource = PainterResources.painterResource(isSelectable ? imageRes : iconRes, composerImpl, 0);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The image is 20 square with 10 of padding on one side, and is dimmed by
            // isEnabledState like the text.
            Images.Image(resource, applyEnabledAlpha(SizeModifiers.size(PaddingModifiers.paddingSides(companion, 0.0f, 0.0f, 10.0f, 0.0f, 11), 20.0f), isEnabledState), null, null, 0.0f, null, composerImpl, 56, 120);
            TextStyle style;
            if (isSelectable) {
                composerImpl.startReplaceableGroup(1734530147);
                style = ((CustomTypography) composerImpl.consume(ThemeLocals.LocalTypography)).interDefaultWhiteBoldText;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(1734615676);
                style = ((CustomTypography) composerImpl.consume(ThemeLocals.LocalTypography)).interDefaultPrimaryLightBoldText;
                composerImpl.end(false);
            }
            // The text fills the remaining width with a weight of 1 and is dimmed while
            // isEnabledState holds true.
            UiModifier textModifier = SizeModifiers.wrapHeight(applyEnabledAlpha(RowScopeWeights.weight(companion, 1.0f), isEnabledState), 2);
            AlignmentLineKey firstBaseline = androidx.compose.ui.layout.a.a;
            // Shifting right 9 moves labelText's slot (7168) into slot 14, which is Text's first
            // parameter.
            TextComposables.Text(labelText, textModifier.then(new AlignmentElement(firstBaseline)), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, (changedValue >> 9) & 14, 0, 131068);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new OnboardingListItemComposable(modifier, iconRes, imageRes, labelText, isSelectable, isEnabledState, changed);
        }
    }

    // Dims the content to half opacity while the state holds true.
    public static final UiModifier applyEnabledAlpha(UiModifier modifier, StateHolder isEnabledState) {
        // The state's value is cast to Boolean, so a holder of any other type fails here. Example:
        // true gives alpha 0.5 and false gives 1.0, applied on top of the given modifier.
        return ComposeScreenHelpers.alpha(modifier, ((Boolean) isEnabledState.getValue()).booleanValue() ? 0.5f : 1.0f);
    }
}
