package com.rentavo.presentation.ui.screens.lessons.contentLibrary;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectableValueKt;

import com.rentavo.app.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AbstractValueEncoder;
import unnamed.AlignmentHolder;
import unnamed.AppHelpers;
import unnamed.AppSessionTracker;
import unnamed.AppUtil;
import unnamed.AppUtils2;
import unnamed.AppUtils4;
import unnamed.ArrangementConstants;
import unnamed.AsyncResultBase;
import unnamed.Axis;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.BoxMeasurePolicy;
import unnamed.CardClickHandler;
import unnamed.CardShape;
import unnamed.CharCase;
import unnamed.ClassicLibraryCardUpdate;
import unnamed.ClickableModifiers;
import unnamed.ClipModifiers;
import unnamed.Codec;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ColorSpace2;
import unnamed.ColorSpaceSpec;
import unnamed.ColorValue2;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.ContentLibraryContentUpdate;
import unnamed.ContentLibraryScreenInvoker;
import unnamed.CornerRadiusUtils;
import unnamed.CrossfadeTransitionFactory;
import unnamed.CustomTypography;
import unnamed.DescriptorFactory;
import unnamed.DispatchingComposeLambda;
import unnamed.ErrorReporter;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.HorizontalBias;
import unnamed.ImageRequestBuilder;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.LazyListDefaults;
import unnamed.LibraryListContent;
import unnamed.ListItemContent;
import unnamed.ListUtils;
import unnamed.MiscUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.PaddingValues;
import unnamed.PainterResolver;
import unnamed.PairMemo;
import unnamed.PairRemember;
import unnamed.RecomposeScope;
import unnamed.RowsContentUpdate;
import unnamed.SavedWordsComposable;
import unnamed.ScreenContentLambda5;
import unnamed.SdkUiHelpers;
import unnamed.SeeAllUpdate;
import unnamed.Shape;
import unnamed.ShapeParams;
import unnamed.SharedDefaults;
import unnamed.SpacedAlignedArrangement;
import unnamed.StringBuildUtilsKt;
import unnamed.StringUtils2;
import unnamed.SubchannelPicker;
import unnamed.SwipeAnalyticsUpdate;
import unnamed.SwitchedLambda;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.TextStyleFactory;
import unnamed.ViewUtils2;
import unnamed.PrimaryLanguage;
import androidx.compose.ui.res.StringResources_androidKt;
import unnamed.RtlLanguages;

/**
 * Only static members: nine composable functions that take the Composer and a changed mask, plus
 * one modifier factory, so nothing here holds state between calls; all remembered state lives in
 * the composer's slots.
 */
public abstract class ContentLibraryUiKt {
    /**
     * Lays out a column holding a headline title, then a clickable row clipped to 4-unit rounded
     * corners; the row has a 160 by 160 image box, with LockIcon added when unlocked is false, and
     * a 160-high description panel ending in ClassicFooterButton. The body builds on
     * ModifierCompanion, so the modifier argument is only handed back to the update block when the
     * body is skipped.
     */
    public static final void ClassicLibraryCard(int changed, Composer composer, Modifier2 modifier, String title,
            Function0 onClick, boolean unlocked) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-431442633);
        // Each parameter has a 3-bit slot from bit 1 upward, and bit 0 is the caller's force flag:
        // title uses bits 1-3, onClick 4-6, unlocked 7-9, modifier 10-12. A comparison adds 4, 32
        // or 256 when the value differs and 2, 16 or 128 when it matches; 0xc00 marks the modifier
        // slot as static without comparing it.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changedInstance(onClick) ? 32 : 16)
                | (composerImpl.changed(unlocked) ? 256 : 128) | 0xc00;
        Modifier2 usedModifier;
        // 0x493 keeps bit 0 plus the low bit of each of the four slots, and the result equals
        // 0x492 only when not forced and every slot reads matching or static. Example: a new title
        // gives slot 0 the value 0b010, bit 1 is clear, the masked value is 0x490, and the body
        // runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.Companion;
            Modifier2 columnModifier = AppHelpers.paddingHorizontal(14.0F, ModifierExtensions.fillMaxWidth(companion, 1.0F),
                    0.0F, 2);
            HorizontalBias centerHorizontally = AlignmentHolder.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.center,
                    centerHorizontally, composerImpl, 54);
            // The key hash and the current locals are read before the node is opened, because the
            // setters applied after startReusableNode store these values on the new or reused
            // node.
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            Function0 constructor = androidx.compose.ui.node.d.b;
            // On the first composition the composer is inserting and a new node is created; on
            // recomposition the existing node at this position is reused and only the setters
            // below update it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            // Setters run in a fixed order: measure policy, locals, key hash, init, then the
            // materialized modifier; the same order repeats for every node in this file.
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 initNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.initNode(composerImpl, initNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, columnMaterialized, setModifier);
            Codec localTypography = CodecHolder.localTypography;
            // dirty & 0xe hands the title's own slot bits to Text.render, so the text can skip
            // when only onClick or unlocked changed.
            Text.render(title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((CustomTypography) composerImpl.consume(localTypography)).headline, composerImpl, dirty & 0xe, 0,
                    131070);
            Modifier2 cardModifier = AppUtils2.clip(
                    MiscUtils.spacerThenFillMaxWidth(companion, 10.0F, composerImpl, companion, 1.0F),
                    CornerRadiusUtils.rounded(4.0F));
            // The interaction source is taken from the slot when one is stored there;
            // newInteractionSource is called only when the slot reads EMPTY, i.e. on first
            // composition.
            Object rememberedSource = composerImpl.rememberedValue();
            // The click target is the whole row, image and description together, and each tap
            // calls onClick directly.
            Modifier2 clickableCard = ClickableModifiers.clickable(cardModifier,
                    (SubchannelPicker) (rememberedSource == ComposerEmpty.EMPTY
                            ? StringBuildUtilsKt.newInteractionSource(composerImpl)
                            : rememberedSource),
                    null, false, null, null, onClick, 28);
            // The row, the image box and the description column below each reuse the constructor
            // and setter functions fetched for the outer column, so only the policy, locals, key
            // hash and modifier vary per node.
            BoxMeasurePolicy rowPolicy = PairRemember.rememberPair(ArrangementConstants.start,
                    AlignmentHolder.centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, clickableCard);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, rowLocals, setLocals);
            MiscUtils.setKeyHashAndInit(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            // The image box is fixed at 160 by 160 and aligns its children by
            // AlignmentHolder.cardCorner, which is where LockIcon lands when drawn on top of the
            // cropped image.
            Modifier2 imageBoxModifier = ModifierExtensions.width(ModifierExtensions.height(companion, 160.0F), 160.0F);
            IntrinsicMeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.cardCorner, false);
            int boxKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, imageBoxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, boxLocals, setLocals);
            MiscUtils.setKeyHashAndInit(boxKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, boxMaterialized, setModifier);
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_classic, composerImpl, 0),
                    ModifierExtensions.fillMaxSize(companion, 1.0F), null, SharedDefaults.crop, 0.0F, null, composerImpl,
                    25016, 104);
            // Both branches open a replace group with its own key, so flipping unlocked swaps one
            // group for the other and the slots of the nodes after it stay aligned; the else group
            // is empty on purpose.
            if (!unlocked) {
                composerImpl.startReplaceGroup(-2096636009);
                LockIcon(composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-2096586037);
                composerImpl.endGroup(false);
            }
            // Closes the image box node; the description column that follows becomes the row's
            // second child.
            composerImpl.endGroup(true);
            // The description panel has the same 160 height as the image box so both halves of the
            // row line up, with surface background and padding of 20, 16, 12 and 16.
            Modifier2 descriptionModifier = AppHelpers.padding(
                    AppUtils4.background(
                            ModifierExtensions.height(ModifierExtensions.fillMaxWidth(companion, 1.0F), 160.0F),
                            ColorConstants.surface, ComposeHelpers.defaultShape),
                    20.0F, 16.0F, 12.0F, 16.0F);
            // spaceBetween pushes the description text to the top and the footer button to the
            // bottom of the fixed-height panel.
            ColumnMeasurePolicy descriptionPolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.spaceBetween,
                    centerHorizontally, composerImpl, 54);
            int descriptionKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext descriptionLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 descriptionMaterialized = ComposedModifierKt.materializeModifier(composerImpl,
                    descriptionModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, descriptionPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, descriptionLocals, setLocals);
            MiscUtils.setKeyHashAndInit(descriptionKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, descriptionMaterialized, setModifier);
            String description = StringResources_androidKt.stringResource(R.string.str_classic_description, composerImpl, 0);
            TextStyle descriptionStyle = TextStyle.copy(((CustomTypography) composerImpl.consume(localTypography)).body,
                    0L, 0L, null, null, null, 0L, null, null, 0, 0, ViewUtils2.intToTextUnit(18), null, 16646143);
            Text.render(description, null, 0L, null, 0L, null, null, 0L, new TextStyleFactory(5), 0L, 0, false, 0, 0,
                    descriptionStyle, composerImpl, 0, 0, 130046);
            // dirty >> 3 & 0x7e moves onClick from bits 4-6 to bits 1-3 and unlocked from bits 7-9
            // to bits 4-6, matching the footer's parameter order, so the footer can skip when
            // neither changed; the title bits are shifted out.
            AbstractValueEncoder.ClassicFooterButton(dirty >> 3 & 0x7e, composerImpl, onClick, unlocked);
            // Closes three nodes in one call: the description column, the clickable row and the
            // outer column.
            StringUtils2.endGroups(composerImpl, true, true, true);
            usedModifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        // The update block gets the caller's original changed value rather than dirty, so a
        // restart re-runs all the comparisons above.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ClassicLibraryCardUpdate(title, onClick, unlocked, usedModifier, changed);
        }
    }

    /**
     * Draws a full-width row with 16 horizontal padding and spaceBetween arrangement: the headline
     * title on the start side and, unless seeAllHidden, a clickable link made of the see-all
     * label, an 8-wide spacer and a 12-high arrow image.
     */
    public static final void SeeAllButton(String title, Function0 onSeeAllClick, boolean seeAllHidden,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1751617345);
        // Three slots: title bits 1-3, onSeeAllClick bits 4-6, seeAllHidden bits 7-9; 4, 32 or 256
        // mark a difference, 2, 16 or 128 a match.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2)
                | (composerImpl.changedInstance(onSeeAllClick) ? 32 : 16)
                | (composerImpl.changed(seeAllHidden) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bits of the three slots, and 146 is those low bits alone.
        // Example: with seeAllHidden changed, bit 7 is clear, the masked value is 0x13, and the
        // body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion companion = ModifierCompanion.Companion;
            Modifier2 rowModifier = AppHelpers.paddingHorizontal(16.0F, ModifierExtensions.fillMaxWidth(companion, 1.0F),
                    0.0F, 2);
            Shape centerVertically = AlignmentHolder.centerVertically;
            AppUtil spaceBetween = ArrangementConstants.spaceBetween;
            BoxMeasurePolicy rowPolicy = PairRemember.rememberPair(spaceBetween, centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 initNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.initNode(composerImpl, initNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            Codec localTypography = CodecHolder.localTypography;
            TextStyle titleStyle = ((CustomTypography) composerImpl.consume(localTypography)).headline;
            Text.render(title, null, 0L, null, 0L, null, null, 0L, new TextStyleFactory(5), 0L, 0, false, 0, 0,
                    titleStyle, composerImpl, dirty & 0xe, 0, 130046);
            // A hidden link emits an empty replace group rather than nothing, which keeps the
            // group structure stable when seeAllHidden toggles.
            if (!seeAllHidden) {
                composerImpl.startReplaceGroup(-1150365443);
                Object rememberedSource = composerImpl.rememberedValue();
                // Only the link row is clickable, so taps on the title do nothing; the interaction
                // source is reused from the slot after the first composition.
                Modifier2 clickableLink = ClickableModifiers.clickable(companion,
                        (SubchannelPicker) (rememberedSource == ComposerEmpty.EMPTY
                                ? StringBuildUtilsKt.newInteractionSource(composerImpl)
                                : rememberedSource),
                        null, false, null, null, onSeeAllClick, 28);
                BoxMeasurePolicy linkPolicy = PairRemember.rememberPair(spaceBetween, centerVertically, composerImpl,
                        54);
                int linkKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext linkLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 linkMaterialized = ComposedModifierKt.materializeModifier(composerImpl, clickableLink);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, linkPolicy, setMeasurePolicy);
                ComposeNodeUpdater.set(composerImpl, linkLocals, setLocals);
                MiscUtils.setKeyHashAndInit(linkKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
                ComposeNodeUpdater.set(composerImpl, linkMaterialized, setModifier);
                Text.render(StringResources_androidKt.stringResource(R.string.str_see_all, composerImpl, 0), null, 0L, null, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        ((CustomTypography) composerImpl.consume(localTypography)).label, composerImpl, 0, 0, 131070);
                ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(companion, 8.0F));
                AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_vector_black, composerImpl, 0),
                        ModifierExtensions.height(companion, 12.0F), null, null, 0.0F, null, composerImpl, 440, 120);
                // The first call closes the link row node and the second closes the replace group;
                // the order is needed because the node was opened inside the group.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1149546361);
                composerImpl.endGroup(false);
            }
            // Closes the outer row in both branches, since the row node was opened before the
            // branch.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SeeAllUpdate(title, onSeeAllClick, seeAllHidden, changed, (byte) 0);
        }
    }

    /**
     * Takes 17 arguments for the classic card and two lesson sections and draws a single
     * full-width lazy column on the background color; every argument except listState is captured
     * by the remembered item builder, and listState goes straight to the column.
     */
    public static final void ContentLibraryContent(LazyListState listState, Function0 onClassicClick,
            boolean classicUnlocked, Function0 onFirstSeeAllClick, Function0 onSecondSeeAllClick, List firstItems,
            Function0 onFirstMoreClick, Function0 onSecondMoreClick, Function1 onFirstItemClick,
            Function1 onSecondItemClick, List secondItems, boolean firstLocked, boolean firstSeeAllHidden,
            Function0 onFirstSwipe, Function0 onSecondSwipe, boolean firstShowMore, boolean secondShowMore,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1823033079);
        // Ten parameters fill bits 1-30 of dirty in 3-bit slots, so the seven parameters after
        // onSecondItemClick get their own dirtyHigh mask starting at bit 1; dirtyHigh has no
        // caller bits, so its bit 0 is always clear and every one of its slots is compared here.
        int dirtyLow = changed | (composerImpl.changed(listState) ? 4 : 2)
                | (composerImpl.changedInstance(onClassicClick) ? 32 : 16)
                | (composerImpl.changed(classicUnlocked) ? 256 : 128)
                | (composerImpl.changedInstance(onFirstSeeAllClick) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSecondSeeAllClick) ? 16384 : 8192);
        int dirtyWithItems = dirtyLow | (composerImpl.changedInstance(firstItems) ? 131072 : 65536);
        int dirty = dirtyWithItems | (composerImpl.changedInstance(onFirstMoreClick) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onSecondMoreClick) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onFirstItemClick) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onSecondItemClick) ? 536870912 : 268435456);
        int dirtyHigh = (composerImpl.changedInstance(secondItems) ? 4 : 2)
                | (composerImpl.changed(firstLocked) ? 32 : 16)
                | (composerImpl.changed(firstSeeAllHidden) ? 256 : 128)
                | (composerImpl.changedInstance(onFirstSwipe) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSecondSwipe) ? 16384 : 8192)
                | (composerImpl.changed(firstShowMore) ? 131072 : 65536)
                | (composerImpl.changed(secondShowMore) ? 1048576 : 524288);
        // Runs unless both masks read fully matching: 0x12492493 covers bit 0 and ten slot low
        // bits, 0x92493 covers seven. Example: firstShowMore differs, slot 5 of dirtyHigh is
        // 0b010, bit 16 is clear, the second test is true and the body runs.
        if (composerImpl.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (0x92493 & dirtyHigh) != 599186)) {
            Modifier2 listModifier = AppUtils4.background(ModifierExtensions.fillMaxWidth(ModifierCompanion.Companion, 1.0F),
                    ColorConstants.background, ComposeHelpers.defaultShape);
            HorizontalBias centerHorizontally = AlignmentHolder.centerHorizontally;
            PaddingValues contentPadding = AppHelpers.paddingValues(0.0F, 65.0F, 0.0F, 0.0F, 13);
            // Each term tests one slot for exactly the differ value, so the item builder is
            // rebuilt when any captured callback, flag or list changed. Example: a new
            // firstShowMore sets dirtyHigh & 0x70000 to 131072 and forces a rebuild. listState is
            // left out because the builder doesn't hold it; the two lists are also compared again
            // by changedInstance.
            boolean invalid = (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | (0x70000 & dirtyHigh) == 131072 | (dirtyHigh & 0x380) == 256
                    | composerImpl.changedInstance(firstItems) | (dirty & 0x380000) == 1048576
                    | (0xe000000 & dirty) == 67108864 | (dirtyHigh & 0x70) == 32 | (dirtyHigh & 0x1c00) == 2048
                    | (dirty & 0xe000) == 16384 | (dirtyHigh & 0x380000) == 1048576
                    | (0x70000000 & dirty) == 536870912 | (0x1c00000 & dirty) == 8388608
                    | composerImpl.changedInstance(secondItems) | (dirtyHigh & 0xe000) == 16384;
            Object remembered = composerImpl.rememberedValue();
            // An EMPTY slot means first composition, so a builder is created even when no argument
            // changed.
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                LibraryListContent content = new LibraryListContent(onClassicClick, classicUnlocked, firstSeeAllHidden,
                        onFirstSeeAllClick, firstShowMore, firstItems, onFirstMoreClick, onFirstItemClick, firstLocked,
                        onFirstSwipe, onSecondSeeAllClick, secondShowMore, onSecondItemClick, onSecondMoreClick,
                        secondItems, onSecondSwipe);
                composerImpl.updateRememberedValue(content);
                remembered = content;
            }
            Function1 listContent = (Function1) remembered;
            // dirty << 3 & 0x70 moves the listState slot from bits 1-3 to bits 4-6, the slot of
            // the column's second parameter, which is where listState is passed.
            Axis.lazyColumn(listModifier, listState, contentPadding, ArrangementConstants.center, centerHorizontally,
                    null, false, null, listContent, composerImpl, dirty << 3 & 0x70 | 0x36180, 456);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLibraryContentUpdate(listState, onClassicClick, classicUnlocked,
                    onFirstSeeAllClick, onSecondSeeAllClick, firstItems, onFirstMoreClick, onSecondMoreClick,
                    onFirstItemClick, onSecondItemClick, secondItems, firstLocked, firstSeeAllHidden, onFirstSwipe,
                    onSecondSwipe, firstShowMore, secondShowMore, changed);
        }
    }

    /**
     * Draws a 20-size circle after 10 padding, filled with the background color and outlined by a
     * 1-wide border, with a 12-size lock image centered inside.
     */
    public static final void LockIcon(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-124965201);
        // With no parameters only the caller's mask matters: both callers pass 0, which leaves the
        // second argument false so the composer may skip the body on recomposition.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ModifierCompanion companion = ModifierCompanion.Companion;
            Modifier2 sized = ModifierExtensions.size(AppHelpers.paddingAll(companion, 10.0F), 20.0F);
            long background = ColorConstants.background;
            CardShape circle = CornerRadiusUtils.DefaultCorners;
            Modifier2 bordered = SdkUiHelpers.border(AppUtils4.background(sized, background, circle), 1.0F,
                    ColorConstants.border, circle);
            IntrinsicMeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.center, false);
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 materialized = ComposedModifierKt.materializeModifier(composerImpl, bordered);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.initNode(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_lock, composerImpl, 0),
                    ModifierExtensions.size(companion, 12.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The update block keeps only the changed mask, since there are no other arguments to
            // replay.
            scope.updateBlock = new SwitchedLambda(changed, (byte) 14);
        }
    }

    /**
     * Draws a clickable 160 by 130 tile clipped to rounded corners on the accentLight color, with
     * a cropped background image and, centered on it, a row holding a title-cased label and a
     * bordered 16-size circle containing a 7-size arrow.
     */
    public static final void DailyCompletedBadge(Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(657983060);
        int dirty = changed | (composerImpl.changedInstance(onClick) ? 4 : 2);
        // One slot: onClick at bits 1-3. (dirty & 3) equals 2 only when not forced and the
        // callback matched, so the body runs on a new callback or a forced call.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion companion = ModifierCompanion.Companion;
            // The 160 width and 130 height match the defaults of LessonCoverCard, so the tile has
            // the footprint of a cover card's image area.
            Modifier2 badgeModifier = AppUtils4.background(
                    AppUtils2.clip(
                            ModifierExtensions.width(ModifierExtensions.height(
                                    AppHelpers.paddingDefault(companion, 0.0F, 0.0F, 16.0F, 0.0F, 11), 130.0F), 160.0F),
                            CornerRadiusUtils.rounded(4.0F)),
                    ColorConstants.accentLight, ComposeHelpers.defaultShape);
            Object rememberedSource = composerImpl.rememberedValue();
            // The whole tile, image and label included, is the click target for onClick.
            Modifier2 clickableBadge = ClickableModifiers.clickable(badgeModifier,
                    (SubchannelPicker) (rememberedSource == ComposerEmpty.EMPTY
                            ? StringBuildUtilsKt.newInteractionSource(composerImpl)
                            : rememberedSource),
                    null, false, null, null, onClick, 28);
            BoxAlignment center = AlignmentHolder.center;
            IntrinsicMeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, clickableBadge);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 initNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.initNode(composerImpl, initNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, boxMaterialized, setModifier);
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.bg_daily_completed, composerImpl, 0),
                    ModifierExtensions.fillMaxSize(companion, 1.0F), null, SharedDefaults.crop, 0.0F, null, composerImpl,
                    25016, 104);
            Modifier2 rowModifier = AppHelpers.paddingHorizontal(14.0F, ModifierExtensions.fillMaxWidth(companion, 1.0F),
                    0.0F, 2);
            Shape centerVertically = AlignmentHolder.centerVertically;
            BoxMeasurePolicy rowPolicy = PairRemember.rememberPair(ArrangementConstants.center, centerVertically,
                    composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, rowLocals, setLocals);
            MiscUtils.setKeyHashAndInit(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            // Lower-casing with Locale.ROOT keeps the result from depending on the device locale,
            // for example the Turkish dotted and dotless i rules. Example: a label of "MORE"
            // becomes "more" here and "More" below, and an empty string passes through unchanged.
            String more = StringResources_androidKt.stringResource(R.string.more, composerImpl, 0).toLowerCase(Locale.ROOT);
            // Capitalizes only the first letter of the lower-cased label
            Text.render(more.length() > 0 ? CharCase.titlecase(more.charAt(0)) + more.substring(1) : more, null, 0L,
                    null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((CustomTypography) composerImpl.consume(CodecHolder.localTypography)).caption, composerImpl, 0, 0,
                    131070);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.width(companion, 5.0F));
            Modifier2 circleModifier = SdkUiHelpers.border(ModifierExtensions.size(companion, 16.0F), 1.5F,
                    ColorConstants.background, CornerRadiusUtils.DefaultCorners);
            IntrinsicMeasurePolicy circlePolicy = BoxComposables.boxMeasurePolicy(center, false);
            int circleKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext circleLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 circleMaterialized = ComposedModifierKt.materializeModifier(composerImpl, circleModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, circlePolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, circleLocals, setLocals);
            MiscUtils.setKeyHashAndInit(circleKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, circleMaterialized, setModifier);
            Painter arrow = PainterResolver.painterResource(R.drawable.ic_vector_white, composerImpl, 0);
            Modifier2 arrowModifier = ModifierExtensions.size(companion, 7.0F);
            // The arrow is aligned to the center of its 16-size circle, whose border uses the
            // background color at a width of 1.5.
            AsyncResultBase.image(arrow, ClipModifiers.INSTANCE.align(arrowModifier, center), null, null, 0.0F, null,
                    composerImpl, 56, 120);
            // Closes the circle, the row and the outer box, in that order.
            StringUtils2.endGroups(composerImpl, true, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenContentLambda5(onClick, changed, (byte) 0);
        }
    }

    /**
     * Like LessonCardsRow but with a different slot order (onLessonClick first, lessons third) and
     * a ListItemContent built with variant byte 1; it draws a lazy row with 12 spacing, no padding
     * and its own list state.
     */
    public static final void AlternateLessonCardsRow(int changed, Composer composer, List lessons,
            Function0 onMoreClick, Function0 onSwipe, Function1 onLessonClick, boolean locked, boolean showMore) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-383136627);
        // Slots: onLessonClick bits 1-3, onMoreClick 4-6, lessons 7-9, locked 10-12, onSwipe
        // 13-15, showMore 16-18.
        int dirty = changed | (composerImpl.changedInstance(onLessonClick) ? 4 : 2)
                | (composerImpl.changedInstance(onMoreClick) ? 32 : 16)
                | (composerImpl.changedInstance(lessons) ? 256 : 128) | (composerImpl.changed(locked) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSwipe) ? 16384 : 8192)
                | (composerImpl.changed(showMore) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the low bits of all six slots; 74898 (0x12492) means not forced
        // and nothing changed.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Each row remembers its own list state, so scrolling one row doesn't move another and
            // the position survives recomposition.
            LazyListState rowState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl);
            // dirty >> 9 & 0x70 moves the onSwipe slot from bits 13-15 to bits 4-6, the onSwipe
            // slot of TrackSwipeAnalytics. Example: a new onSwipe sets 16384, and 16384 >> 9 is
            // 32, the differ value there. The rowState slot stays 0, so TrackSwipeAnalytics
            // compares it itself.
            TrackSwipeAnalytics(rowState, onSwipe, composerImpl, dirty >> 9 & 0x70);
            PaddingValues contentPadding = new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
            SpacedAlignedArrangement spacing = new SpacedAlignedArrangement(12.0F, true, new ErrorReporter((byte) 25));
            // onSwipe is not part of this test because it goes only to TrackSwipeAnalytics; every
            // other argument is captured by ListItemContent and forces a rebuild when its slot
            // reads differ.
            boolean invalid = (dirty & 0xe) == 4
                    | (composerImpl.changedInstance(lessons) | (0x70000 & dirty) == 131072)
                    | (dirty & 0x1c00) == 2048 | (dirty & 0x70) == 32;
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                ListItemContent content = new ListItemContent(lessons, showMore, onLessonClick, locked, onMoreClick,
                        (byte) 1);
                composerImpl.updateRememberedValue(content);
                remembered = content;
            }
            // The remembered builder supplies the row's items; it is rebuilt only on the test
            // above or on first composition.
            Axis.lazyRow(null, rowState, contentPadding, false, spacing, null, null, false, null,
                    (Function1) remembered, composerImpl, 24960, 489);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RowsContentUpdate(onLessonClick, onMoreClick, lessons, locked, onSwipe, showMore,
                    changed);
        }
    }

    /**
     * Lays out lessons in a horizontal lazy row with 12 spacing and its own list state, reports
     * swipes through TrackSwipeAnalytics, and builds items through a remembered ListItemContent
     * with variant byte 0.
     */
    public static final void LessonCardsRow(int changed, Composer composer, List lessons, Function0 onMoreClick,
            Function0 onSwipe, Function1 onLessonClick, boolean locked, boolean showMore) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1031035532);
        // Slots: lessons bits 1-3, onMoreClick 4-6, onLessonClick 7-9, locked 10-12, onSwipe
        // 13-15, showMore 16-18.
        int dirty = changed | (composerImpl.changedInstance(lessons) ? 4 : 2)
                | (composerImpl.changedInstance(onMoreClick) ? 32 : 16)
                | (composerImpl.changedInstance(onLessonClick) ? 256 : 128)
                | (composerImpl.changed(locked) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSwipe) ? 16384 : 8192)
                | (composerImpl.changed(showMore) ? 131072 : 65536);
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            LazyListState rowState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl);
            // The shift trace matches AlternateLessonCardsRow because onSwipe sits in slot 4 in
            // both functions.
            TrackSwipeAnalytics(rowState, onSwipe, composerImpl, dirty >> 9 & 0x70);
            PaddingValues contentPadding = new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
            SpacedAlignedArrangement spacing = new SpacedAlignedArrangement(12.0F, true, new ErrorReporter((byte) 25));
            // lessons, showMore, onLessonClick, locked and onMoreClick can each force a rebuild;
            // onSwipe cannot, since the builder doesn't capture it.
            boolean invalid = composerImpl.changedInstance(lessons) | (0x70000 & dirty) == 131072
                    | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | (dirty & 0x70) == 32;
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                ListItemContent content = new ListItemContent(lessons, showMore, onLessonClick, locked, onMoreClick,
                        (byte) 0);
                composerImpl.updateRememberedValue(content);
                remembered = content;
            }
            Axis.lazyRow(null, rowState, contentPadding, false, spacing, null, null, false, null,
                    (Function1) remembered, composerImpl, 24960, 489);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RowsContentUpdate(lessons, onMoreClick, onLessonClick, locked, onSwipe, showMore,
                    changed);
        }
    }

    /**
     * Draws a clickable column of fixed width: an image box of imageHeight loaded from imageUrl
     * with a 100 crossfade and LockIcon when locked, an 8 spacer, then the title. Bits 0x20, 0x40
     * and 0x80 of defaults select the defaults for width (160), imageHeight (130) and modifier
     * (ModifierCompanion).
     */
    public static final void LessonCoverCard(String imageUrl, String title, String lessonId, Function1 onClick,
            boolean locked, float width, float imageHeight, Modifier2 modifier, Composer composer, int changed,
            int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(347555825);
        int dirty = changed | (composerImpl.changed(imageUrl) ? 4 : 2) | (composerImpl.changed(title) ? 32 : 16)
                | (composerImpl.changed(lessonId) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024)
                | (composerImpl.changed(locked) ? 16384 : 8192);
        // A defaulted width is marked static (0x30000, bits 16-18) without comparing; otherwise
        // the composer compares it only when the caller left the slot at 0. Example: defaults 0xe0
        // defaults all three, so the card is 160 wide with a 130-high image.
        int widthDefault = defaults & 0x20;
        if (widthDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(width) ? 131072 : 65536;
        }
        int heightDefault = defaults & 0x40;
        if (heightDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(imageHeight) ? 1048576 : 524288;
        }
        int modifierDefault = defaults & 0x80;
        int dirtyAll;
        Modifier2 usedModifier;
        if (modifierDefault != 0) {
            // 0xc00000 marks the modifier slot (bits 22-24) static when it is defaulted.
            dirtyAll = dirty | 0xc00000;
            usedModifier = modifier;
        } else {
            usedModifier = modifier;
            dirtyAll = dirty | (composerImpl.changed(modifier) ? 8388608 : 4194304);
        }
        // 0x492493 keeps bit 0 plus the low bits of all eight slots, and 4793490 (0x492492) means
        // every slot matched or was static.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            // Defaults are applied inside the running body, so a skipped call keeps the arguments
            // exactly as passed and hands them back to the update block unchanged.
            if (widthDefault != 0) {
                width = 160.0F;
            }
            if (heightDefault != 0) {
                imageHeight = 130.0F;
            }
            ModifierCompanion companion = ModifierCompanion.Companion;
            if (modifierDefault != 0) {
                usedModifier = companion;
            }
            Modifier2 widthModifier = ModifierExtensions.width(usedModifier, width);
            Object rememberedSource = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            SubchannelPicker interactionSource = (SubchannelPicker) (rememberedSource == empty
                    ? StringBuildUtilsKt.newInteractionSource(composerImpl)
                    : rememberedSource);
            // Rebuilds the click handler when onClick (slot 3, 2048) or lessonId (slot 2, 256)
            // reads differ; the handler is built from both, so a stale one would keep an old
            // callback or id.
            int clickInvalid = ((dirtyAll & 0x1c00) == 2048 ? 1 : 0) | ((dirtyAll & 0x380) == 256 ? 1 : 0);
            Object rememberedClick = composerImpl.rememberedValue();
            if (clickInvalid != 0 || rememberedClick == empty) {
                rememberedClick = new CardClickHandler(onClick, lessonId, (byte) 2);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            Modifier2 clickableCard = ClickableModifiers.clickable(widthModifier, interactionSource, null, false, null,
                    null, (Function0) rememberedClick, 28);
            HorizontalBias centerHorizontally = AlignmentHolder.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.center,
                    centerHorizontally, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, clickableCard);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 initNode = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.initNode(composerImpl, initNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, columnMaterialized, setModifier);
            // The image fills the card width at imageHeight and is clipped to 4-unit rounded
            // corners; children are aligned by AlignmentHolder.cardCorner, which places the
            // optional LockIcon.
            Modifier2 imageModifier = AppUtils2.clip(
                    ModifierExtensions.height(ModifierExtensions.fillMaxWidth(companion, 1.0F), imageHeight),
                    CornerRadiusUtils.rounded(4.0F));
            IntrinsicMeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.cardCorner, false);
            int boxKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, imageModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, boxLocals, setLocals);
            MiscUtils.setKeyHashAndInit(boxKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, boxMaterialized, setModifier);
            Codec localContext = AndroidCompositionLocals_androidKt.LocalContext;
            // The image request takes the Context from LocalContext and is rebuilt on every run of
            // the body; only imageUrl and the 100 crossfade are set on it.
            ImageRequestBuilder request = new ImageRequestBuilder((Context) composerImpl.consume(localContext));
            request.data = imageUrl;
            request.transitionFactory = new CrossfadeTransitionFactory(100);
            DescriptorFactory.createImage(request.build(), ModifierExtensions.fillMaxSize(companion, 1.0F),
                    composerImpl, 1573296, 4024);
            // Locked and unlocked use separate replace-group keys so toggling locked swaps groups
            // without shifting the slots of later nodes.
            if (locked) {
                composerImpl.startReplaceGroup(-15009367);
                LockIcon(composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-14967083);
                composerImpl.endGroup(false);
            }
            // Closes the image box and adds an 8-high spacer before the title.
            MiscUtils.endNodeWithSpacer(composerImpl, true, companion, 8.0F, composerImpl);
            // The direction comes from the primary language of the Context's configuration, not
            // from the layout direction of the composition.
            boolean rtl = RtlLanguages.isRtlLanguage(
                    PrimaryLanguage.getPrimaryLanguage((Context) composerImpl.consume(localContext)));
            TextStyle titleStyle = TextStyle.copy(
                    ((CustomTypography) composerImpl.consume(CodecHolder.localTypography)).label, 0L,
                    ViewUtils2.intToTextUnit(14), FontWeight.semiBold, null, null, 0L, null, null, 0, 1,
                    ViewUtils2.intToTextUnit(16), null, 16580601);
            // 6 is passed for right-to-left primary languages and 5 otherwise, so the title
            // follows the language direction.
            int textAlign = rtl ? 6 : 5;
            // dirtyAll >> 3 & 0xe moves the title slot from bits 4-6 to bits 1-3, the text's first
            // slot.
            Text.render(title, null, 0L, null, 0L, null, null, 0L, new TextStyleFactory(textAlign), 0L, 2, false, 3, 0,
                    titleStyle, composerImpl, dirtyAll >> 3 & 0xe, 24960, 109566);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLibraryScreenInvoker(imageUrl, title, lessonId, onClick, locked, width,
                    imageHeight, usedModifier, changed, defaults);
        }
    }

    /**
     * Shows a horizontal lazy row of placeholder items while loading is true, otherwise calls
     * content with the composer; width, height and modifier are always treated as static.
     */
    public static final void ContentPlaceholder(boolean loading, androidx.compose.runtime.internal.a content,
            float radius, float width, float height, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-908009430);
        // 0x36c00 marks the width (bits 10-12), height (13-15) and modifier (16-18) slots static,
        // and only loading is compared; the content and radius slots keep whatever the caller set.
        int dirty = changed | (composerImpl.changed(loading) ? 4 : 2) | 0x36c00;
        Modifier2 usedModifier;
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Width and height are set to 160 and 130 whenever the body runs, and those values,
            // not the arguments, reach the update block.
            width = 160.0F;
            ModifierCompanion companion = ModifierCompanion.Companion;
            if (loading) {
                composerImpl.startReplaceGroup(-804635947);
                PaddingValues contentPadding = new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
                SpacedAlignedArrangement spacing = new SpacedAlignedArrangement(12.0F, true,
                        new ErrorReporter((byte) 25));
                Object remembered = composerImpl.rememberedValue();
                // Remembered without any key, so the 160 by 130 size and the radius read on first
                // composition stay for as long as this replace group remains in the composition.
                if (remembered == ComposerEmpty.EMPTY) {
                    remembered = new ShapeParams(160.0F, 130.0F, radius);
                    composerImpl.updateRememberedValue(remembered);
                }
                Axis.lazyRow(companion, null, contentPadding, false, spacing, null, null, false, null,
                        (Function1) remembered, composerImpl, 24966, 490);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-803457389);
                content.invoke(composerImpl, Integer.valueOf(6));
                composerImpl.endGroup(false);
            }
            // The update block receives ModifierCompanion after a run and the caller's modifier
            // after a skip.
            usedModifier = companion;
            height = 130.0F;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchingComposeLambda(loading, content, radius, width, height, usedModifier,
                    changed, (byte) 0);
        }
    }

    /**
     * Remembers a block built from listState and onSwipe and passes it, with listState, to
     * ComposeUtils2.runEffect; the block is rebuilt only when one of the two reads differ.
     */
    public static final void TrackSwipeAnalytics(LazyListState listState, Function0 onSwipe, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1043629394);
        int dirty;
        // The composer compares listState only when the caller left its slot at 0; callers that
        // already know the answer pass it in bits 1-3 and save the comparison.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(listState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same rule for onSwipe in bits 4-6; both row functions fill this slot from their own
        // onSwipe slot, so it is usually already known.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onSwipe) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bits of both slots; 18 means not forced and both matched.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // A new listState or a new onSwipe rebuilds the block, so it never keeps a callback or
            // state that was replaced.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object remembered = composerImpl.rememberedValue();
            if (invalid != 0 || remembered == ComposerEmpty.EMPTY) {
                remembered = new ContentLibraryUiKt$TrackSwipeAnalytics$1$1(listState, onSwipe, null);
                composerImpl.updateRememberedValue(remembered);
            }
            ComposeUtils2.runEffect(composerImpl, listState, (Function2) remembered);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SwipeAnalyticsUpdate((byte) 5, changed, listState, onSwipe);
        }
    }

    // defaults: bit 0 selects the built-in gradient colors, bit 1 the 1400 ms duration
    public static Modifier2 GradientBackground(Modifier2 modifier, List colors, int defaults) {
        // Example: defaults 3 uses the three built-in colors and 1400 ms; defaults 0 uses the
        // caller's colors and 1700 ms.
        if ((defaults & 1) != 0) {
            ColorValue2[] gradientColors = new ColorValue2[3];
            // Each built-in color is copied with its first component set to 0.5, and mask 14
            // leaves the other three components at their defaults.
            long startColor = ColorValue2.copy(ColorConstants.gradientStart, 0.5F, 0.0F, 0.0F, 0.0F, 14);
            gradientColors[0] = new ColorValue2(startColor);
            long middleColor = ColorValue2.copy(ColorConstants.gradientMiddle, 0.5F, 0.0F, 0.0F, 0.0F, 14);
            gradientColors[1] = new ColorValue2(middleColor);
            long endColor = ColorValue2.copy(ColorConstants.gradientEnd, 0.5F, 0.0F, 0.0F, 0.0F, 14);
            gradientColors[2] = new ColorValue2(endColor);
            // The given colors are replaced only when bit 0 is set; otherwise the list passed in
            // is used as it is.
            colors = ListUtils.listOf(gradientColors);
        }
        int durationMillis = (defaults & 2) != 0 ? 1400 : 1700;
        ColorSpaceSpec spec = ColorSpace2.defaultSpec;
        // The element holds the duration, the default color-space spec and the colors, and is
        // applied lazily through composed, so any state it creates is built per composition where
        // the modifier is used.
        SavedWordsComposable element = new SavedWordsComposable(durationMillis, spec, colors);
        return ComposedModifierKt.composed(modifier, InspectableValueKt.NoInspectorInfo, element);
    }
}
