/*
 * Compose functions for an article list grouped by category. ArticlesWithCategories emits a
 * full-width lazy column whose items come from ArticlesSectionContent, and starts an effect tied
 * to its list state and function0. ArticleCategorySection draws one titled horizontal row with its
 * own list state, and hands that state, function12 and the title to TrackSwipeAnalytics.
 * CategoryChips shows four fixed headings with rows of chip content when z is true, and fallback
 * content otherwise. Each function builds a changed bitmask, skips when nothing relevant changed,
 * and registers a restart block.
 */
package com.rentavo.presentation.ui.screens.lessons.articles;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.node.d;

import com.rentavo.app.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentHolder;
import unnamed.AppHelpers;
import unnamed.AppSessionTracker;
import unnamed.AppUtils4;
import unnamed.ArrangementConstants;
import unnamed.ArticleCategoriesContent;
import unnamed.ArticleChipsContent;
import unnamed.ArticleChipsUpdate;
import unnamed.ArticlesSectionContent;
import unnamed.ArticlesWithCategoriesUpdate;
import unnamed.Axis;
import unnamed.ColorConstants;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposeHelpers3;
import unnamed.ComposeLambda4;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CustomTypography;
import unnamed.ErrorReporter;
import unnamed.HorizontalBias;
import unnamed.ImeActionValue;
import unnamed.IndexOverflowHelper;
import unnamed.LazyListDefaults;
import unnamed.MiscUtils;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.Modifier2;
import unnamed.MutableState;
import unnamed.PaddingValues;
import unnamed.PairMemo;
import unnamed.PersistentCompositionLocalMap;
import unnamed.RecomposeScope;
import unnamed.RegexPatterns;
import unnamed.ScreenContentLambda2;
import unnamed.SpacedAlignedArrangement;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.TypographyLocals;
import unnamed.Updater;
import androidx.compose.ui.res.StringResources_androidKt;

public abstract class ArticlesWithCategories {
    /**
     * Lays out the article sections in a full-width lazy column driven by lazyListState, and
     * starts an effect that receives that state and function0.
     */
    public static final void ArticlesWithCategories(LazyListState lazyListState, Modifier2 modifier, MutableState mutableState, boolean z, Function1 function1, boolean z2, Function1 function12, Function0 function0, Composer composer, int i) {
        lazyListState.getClass();
        function1.getClass();
        function12.getClass();
        function0.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2125463052);
        // After force bit 0, each parameter owns a three-bit slot: slot 0 is bits 1-3, slot 1 is
        // bits 4-6, and so on. The higher value (4, 256, 2048…) means the argument differs from
        // the last composition, and the lower value (2, 128, 1024…) means it is the same. The
        // modifier slot is OR-ed with a constant 48, so it is never compared.
        int changed = (composerImpl.changed(lazyListState) ? 4 : 2) | i | 48 | (composerImpl.changed(mutableState) ? 256 : 128) | (composerImpl.changed(z) ? 2048 : 1024) | (composerImpl.changedInstance(function1) ? 16384 : 8192) | (composerImpl.changed(z2) ? 131072 : 65536) | (composerImpl.changedInstance(function12) ? 1048576 : 524288) | (composerImpl.changedInstance(function0) ? 8388608 : 4194304);
        Modifier2 modifier2;
        // The mask keeps bit 0 and the low bit of every slot, which is set only for "same". The
        // body therefore runs when forced or when any tested argument is not reported unchanged;
        // otherwise skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(changed & 1, (changed & 4793491) != 4793490)) {
            // The effect lambda is rebuilt only when lazyListState changed (slot 0 reads 4) or
            // function0 changed (bits 22-24 read 8388608).
            boolean changedInstance = (changed & 14) == 4 | (changed & 29360128) == 8388608;
            Object rememberedValue = composerImpl.rememberedValue();
            AppSessionTracker appSessionTracker = ComposerEmpty.Empty;
            // ComposerEmpty.Empty is what rememberedValue yields when nothing was stored yet, so
            // the first composition always builds the lambda.
            if (changedInstance || rememberedValue == appSessionTracker) {
                rememberedValue = new ArticlesWithCategoriesKt$ArticlesWithCategories$1$1(lazyListState, function0, null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // The effect is keyed on lazyListState, so its coroutine is bound to that state
            // instance.
            ComposeUtils2.LaunchedEffect(composerImpl, lazyListState, (Function2) rememberedValue);
            Modifier2 backgroundModifier = AppUtils4.background(ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), ColorConstants.Background, ComposeHelpers.DefaultShape);
            HorizontalBias horizontalBias = AlignmentHolder.CenterHorizontally;
            // Leaves 65 of space above the first item of the list.
            PaddingValues paddingValues = AppHelpers.paddingValues(0.0f, 65.0f, 0.0f, 0.0f, 13);
            // ArticlesSectionContent captures z2, mutableState, function1, z and function12, so it
            // is rebuilt when any of those five reads as changed.
            boolean changed2 = (changed & 458752) == 131072 | (changed & 896) == 256 | (changed & 57344) == 16384 | (changed & 7168) == 2048 | (changed & 3670016) == 1048576;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == appSessionTracker) {
                rememberedValue2 = new ArticlesSectionContent(z2, mutableState, function1, z, function12);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // changed << 3 & 112 moves lazyListState's slot from bits 1-3 to bits 4-6, the slot of
            // LazyColumn's second parameter. For example, a changed state (4) becomes 32, so
            // LazyColumn reuses this comparison.
            Axis.LazyColumn(backgroundModifier, lazyListState, paddingValues, ArrangementConstants.Start, horizontalBias, null, false, null, (Function1) rememberedValue2, composerImpl, changed << 3 & 112 | 221568, 456);
            modifier2 = ModifierCompanion.INSTANCE;
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup returns null when no restart scope is needed. Otherwise the block
        // re-invokes this function with the same arguments on recomposition.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ArticlesWithCategoriesUpdate(lazyListState, modifier2, mutableState, z, function1, z2, function12, function0, i);
        }
    }

    /**
     * Shows str as a section title above a horizontal row that ArticleCategoriesContent builds
     * from list, function1 and z. Both sit in a full-width column with centered children.
     */
    public static final void ArticleCategorySection(String str, List list, Function1 function1, boolean z, Function1 function12, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(272426465);
        int changed = (composerImpl.changed(str) ? 4 : 2) | i | (composerImpl.changedInstance(list) ? 32 : 16) | (composerImpl.changedInstance(function1) ? 256 : 128) | (composerImpl.changed(z) ? 2048 : 1024) | (composerImpl.changedInstance(function12) ? 16384 : 8192);
        if (composerImpl.shouldExecute(changed & 1, (changed & 9363) != 9362)) {
            // Each section keeps its own scroll state, starting at the first item. The same state
            // drives the row and is observed by TrackSwipeAnalytics.
            LazyListState rememberLazyListState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl);
            // Remaps slots to TrackSwipeAnalytics's parameter order. (changed >> 9) & 112 moves
            // function12 from bits 13-15 to bits 4-6, so 16384 becomes 32. (changed << 6) & 896
            // moves str from bits 1-3 to bits 7-9, so 4 becomes 256. Slot 0 is left empty, so the
            // callee compares lazyListState itself.
            TrackSwipeAnalytics(rememberLazyListState, function12, str, composerImpl, (changed >> 9) & 112 | (changed << 6) & 896);
            Modifier2 fillMaxWidth = ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
            ColumnMeasurePolicy rememberPair = PairMemo.rememberPair(ArrangementConstants.Center, AlignmentHolder.CenterHorizontally, composerImpl, 0);
            // The compound key hash identifies this position in the composition and is written
            // onto the node below.
            int i2 = Long.hashCode(composerImpl.compoundKey);
            PersistentCompositionLocalMap updateProviderMapGetter = composerImpl.updateProviderMapGetter();
            Modifier2 materializeModifier = androidx.compose.ui.b.c(composerImpl, fillMaxWidth);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = d.b;
            // Opens the node group that end(true) closes. A node is created on the first insertion
            // and reused on later compositions. Then the measure policy, composition locals, key
            // hash and modifier are written onto it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, rememberPair, d.f);
            Updater.set(composerImpl, updateProviderMapGetter, d.e);
            Updater.setCompositeKeyHash(composerImpl, i2, d.g);
            Updater.update(composerImpl, d.h_2);
            Updater.set(composerImpl, materializeModifier, d.d);
            Modifier2 modifier2 = ModifierCompanion.INSTANCE;
            String text = RegexPatterns.localized(str, composerImpl);
            TextStyle textStyle = ((CustomTypography) composerImpl.consume(TypographyLocals.LocalTypography)).bodyStyle;
            // The title gets 16 of start padding.
            Text.text(text, AppHelpers.paddingOrDefault(modifier2, 16.0f, 0.0f, 0.0f, 0.0f, 14), 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, textStyle, composerImpl, 48, 0, 130044);
            ModifierHelpers.Spacer(composerImpl, ModifierExtensions.height(modifier2, 16.0f));
            PaddingValues paddingValues = new PaddingValues(0.0f, 0.0f, 0.0f, 0.0f);
            // Row items are spaced 12 apart.
            SpacedAlignedArrangement spacedAlignedArrangement = new SpacedAlignedArrangement(12.0f, true, new ErrorReporter((byte) 25));
            // The row content is rebuilt when the list instance, function1 or z changed. The list
            // is checked again with changedInstance rather than through its slot bits.
            boolean changedInstance = composerImpl.changedInstance(list) | (changed & 896) == 256 | (changed & 7168) == 2048;
            Object rememberedValue = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = new ArticleCategoriesContent(list, function1, z);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // The row scrolls with the state already handed to TrackSwipeAnalytics, so that effect
            // observes this row.
            Axis.LazyRow(null, rememberLazyListState, paddingValues, false, spacedAlignedArrangement, null, null, false, null, (Function1) rememberedValue, composerImpl, 24960, 489);
            // Closes the node opened by startReusableNode; the column's children end here.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenContentLambda2(str, list, function1, z, function12, i);
        }
    }

    /**
     * When z is true, draws a column for each fixed heading, each followed by a row of chip
     * content. When z is false, it invokes the shared fallbackContent instead.
     */
    public static final void CategoryChips(boolean z, float f, float f2, Composer composer, int i) {
        androidx.compose.runtime.internal.a composableLambda = ComposeHelpers3.fallbackContent;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1922513345);
        int changed = (composerImpl.changed(z) ? 4 : 2) | i | 27648;
        if (composerImpl.shouldExecute(changed & 1, (changed & 9363) != 9362)) {
            // The four string resource ids set the order and text of the headings.
            Iterable asList = IndexOverflowHelper.asList(new Integer[]{Integer.valueOf(R.string.str_for_you), Integer.valueOf(R.string.str_popular), Integer.valueOf(R.string.str_art_design), Integer.valueOf(R.string.str_books)});
            if (z) {
                // Each branch has its own replace-group key, so switching z discards the other
                // branch's remembered state instead of reusing it.
                composerImpl.startReplaceGroup(206565072);
                Iterator it = asList.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    Modifier2 fillMaxWidth = ModifierExtensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
                    ColumnMeasurePolicy rememberPair = PairMemo.rememberPair(ArrangementConstants.Center, AlignmentHolder.CenterHorizontally, composerImpl, 0);
                    int i2 = Long.hashCode(composerImpl.compoundKey);
                    PersistentCompositionLocalMap updateProviderMapGetter = composerImpl.updateProviderMapGetter();
                    Modifier2 materializeModifier = androidx.compose.ui.b.c(composerImpl, fillMaxWidth);
                    ComposeUiNode.Companion.getClass();
                    Function0 function0 = d.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(function0);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, rememberPair, d.f);
                    Updater.set(composerImpl, updateProviderMapGetter, d.e);
                    Updater.setCompositeKeyHash(composerImpl, i2, d.g);
                    Updater.update(composerImpl, d.h_2);
                    Updater.set(composerImpl, materializeModifier, d.d);
                    Modifier2 modifier = ModifierCompanion.INSTANCE;
                    String text = StringResources_androidKt.stringResource(intValue, composerImpl, 0);
                    TextStyle textStyle = ((CustomTypography) composerImpl.consume(TypographyLocals.LocalTypography)).bodyStyle;
                    Text.text(text, AppHelpers.paddingOrDefault(modifier, 16.0f, 0.0f, 0.0f, 0.0f, 14), 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, textStyle, composerImpl, 48, 0, 130044);
                    // Leaves 15 between each heading and its row.
                    ModifierHelpers.Spacer(composerImpl, ModifierExtensions.height(modifier, 15.0f));
                    PaddingValues paddingValues = new PaddingValues(0.0f, 0.0f, 0.0f, 0.0f);
                    SpacedAlignedArrangement spacedAlignedArrangement = new SpacedAlignedArrangement(12.0f, true, new ErrorReporter((byte) 25));
                    // Remembered with no keys, so the chip content sized 160 by 130 is built once
                    // per heading position and kept from then on.
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerEmpty.Empty) {
                        rememberedValue = new ArticleChipsContent(160.0f, 130.0f, (byte) 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Axis.LazyRow(null, null, paddingValues, false, spacedAlignedArrangement, null, null, false, null, (Function1) rememberedValue, composerImpl, 24960, 491);
                    MiscUtils.applyModifier(modifier, 24.0f, composerImpl, true);
                }
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(208433628);
                composableLambda.invoke(composerImpl, 6);
                composerImpl.end(false);
            }
            // f and f2 become 160 and 130 before the restart block captures them. A recomposition
            // after an executed body therefore receives these values, while after a skip the
            // caller's values pass through.
            f2 = 130.0f;
            f = 160.0f;
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ArticleChipsUpdate(f, f2, i, z);
        }
    }

    public static final void TrackSwipeAnalytics(LazyListState lazyListState, Function1 function1, String str, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-120801370);
        // A slot the caller already filled is kept; ArticleCategorySection fills slots 1 and 2. An
        // empty slot, here lazyListState, is computed by comparing the argument with the last
        // composition.
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(lazyListState) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(function1) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(str) ? 256 : 128;
        }
        // 147 keeps bit 0 and the low bit of slots 0-2, and 146 means all three read unchanged.
        // The effect setup is skipped only in that case.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // The coroutine lambda is rebuilt when any of the three arguments it captures changed.
            boolean changedInstance = (i2 & 14) == 4 | (i2 & 112) == 32 | (i2 & 896) == 256;
            Object rememberedValue = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue == ComposerEmpty.Empty) {
                rememberedValue = new ArticlesWithCategoriesKt$TrackSwipeAnalytics$1$1(lazyListState, function1, str, null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Keyed on lazyListState, so the effect's coroutine is bound to that state instance.
            ComposeUtils2.LaunchedEffect(composerImpl, lazyListState, (Function2) rememberedValue);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition re-runs this function with the same three arguments and the original
            // mask i.
            endRestartGroup.block = new ComposeLambda4((byte) 1, i, lazyListState, function1, str);
        }
    }
}
