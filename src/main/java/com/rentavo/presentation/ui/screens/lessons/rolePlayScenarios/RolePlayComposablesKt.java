/*
 * Draws the pieces of the role-play scenario screen: a selectable chip, the scenario lazy list, a
 * bordered toggle button, and a shimmer grid shown while loading. Each function follows the same
 * shape. It opens a restart group, folds a comparison result for each parameter into a dirty
 * bitmask, and then either runs the body or skips to the group end. Afterwards it stores a block
 * that can re-run the function with the same arguments. Remembered slots hold interaction sources,
 * effects and click handlers, and each is rebuilt only when an input it captures changes. Layout
 * nodes are emitted by creating or reusing a node, then setting measure policy, locals, hash, init
 * and modifier, before the children are emitted.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios;

import androidx.compose.animation.k;
import androidx.compose.runtime.l;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryUiKt;

import unnamed.AlignmentHolder;
import unnamed.AlignmentLambda;
import unnamed.AlphaModifiers;
import unnamed.Animatables;
import unnamed.AnimationSpecs;
import unnamed.ArrangementConstants;
import unnamed.BackgroundModifiers;
import unnamed.BorderModifiers;
import unnamed.BoxComposables;
import unnamed.ChoiceButtonContent;
import unnamed.ClickableModifiers;
import unnamed.ClipModifiers;
import unnamed.ColorBox;
import unnamed.ColorConstants;
import unnamed.ColumnArrangement;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeShortcuts;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyMarker;
import unnamed.CompositionLocals;
import unnamed.ContentPadding;
import unnamed.CornerShape;
import unnamed.CustomColorScheme;
import unnamed.CustomShape;
import unnamed.CustomShapeKeys;
import unnamed.CustomTypography;
import unnamed.Effects;
import unnamed.FontWeights;
import unnamed.HorizontalAlign;
import unnamed.InteractionSourceFactory;
import unnamed.LayoutMeasurePolicy;
import unnamed.LayoutNodeFactory;
import unnamed.LazyLists;
import unnamed.LoadingPlaceholderContent;
import unnamed.LocalCustomColors;
import unnamed.LocalKey;
import unnamed.ModifierCompanion;
import unnamed.MutableIntValue;
import unnamed.MutableInteractions;
import unnamed.MutableValue;
import unnamed.PaddingModifiers;
import unnamed.RestartScope;
import unnamed.RolePlayChoiceClick;
import unnamed.RolePlayListContent;
import unnamed.RolePlayScenarioContent;
import unnamed.RolePlaySingletons;
import unnamed.RoundedIconsButtonContent;
import unnamed.RoundedShapes;
import unnamed.RowLayouts;
import unnamed.RowPolicy;
import unnamed.SizeModifiers;
import unnamed.SnapshotIntValue;
import unnamed.SolidBackgroundElement;
import unnamed.SpacedAlignedArrangement;
import unnamed.Spacers;
import unnamed.StateValue;
import unnamed.TextComposables;
import unnamed.TextStyling;
import unnamed.TypographyLocal;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiModifier;
import unnamed.VerticalAlign;
import unnamed.WeightModifiers;

public abstract class RolePlayComposablesKt {
    /**
     * Shows a bold text chip inside a centred box when visible is true. When visible is false, it
     * opens and closes an empty replace group with its own key, so nothing is drawn. The click
     * callback is attached to the chip's modifier.
     */
    public static final void ChoiceButton(boolean selected, String text, Function0 onClick, boolean visible,
            UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(2054984588);
        // Each parameter owns a three-bit slot. A value of 4, 32 or 256 means the argument differs
        // from the previous composition, and 2, 16 or 128 means it matches. visible is only
        // compared when the caller left its slot (mask 0xc00) at zero.
        int dirty = (composerImpl.changedBoolean(selected) ? 4 : 2) | changed | (composerImpl.changed(text) ? 32 : 16)
                | (composerImpl.changedInstance(onClick) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedBoolean(visible) ? 2048 : 1024;
        }
        // The mask 0x493 keeps bit 0 plus the low bit of each of the four "same" codes. If all
        // four slots report "same", the masked value is 2 + 16 + 128 + 1024 = 1170, the second
        // argument becomes false, and the else branch skips to the group end.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (visible) {
                composerImpl.startReplaceGroup(-417816114);
                // The chip is 30 high and wrapped to its content. It is filled with
                // selectedChipColor or surfaceColor on a rounded shape of 20. Padding of 10 and 6
                // is applied after the background, so it lies inside the coloured area.
                UiModifier chipModifier = PaddingModifiers.padding(BackgroundModifiers.background(
                        SizeModifiers.wrapContentSize(SizeModifiers.height(ModifierCompanion.INSTANCE, 30.0F), null, 3),
                        selected ? ColorConstants.selectedChipColor : ColorConstants.surfaceColor,
                        RoundedShapes.rounded(20.0F)), 10.0F, 6.0F);
                // An interaction source already in the slot table is reused. An empty slot falls
                // back to InteractionSourceFactory.rememberNew.
                Object remembered = composerImpl.rememberedValue();
                UiModifier clickableModifier = ClickableModifiers.clickable(chipModifier,
                        (MutableInteractions) (remembered == ComposerEmpty.EMPTY
                                ? InteractionSourceFactory.rememberNew(composerImpl) : remembered),
                        null, false, null, null, onClick, 28);
                // The box centres its only child, the text.
                LayoutMeasurePolicy measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.center, false);
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocals locals = composerImpl.currentLocals();
                UiModifier materialized = androidx.compose.ui.b.c(composerImpl, clickableModifier);
                LayoutNodeFactory.COMPANION.getClass();
                Function0 nodeFactory = androidx.compose.ui.node.d.b;
                // Node order: start a reusable node, create it on first insertion or reuse the
                // existing one, then apply measure policy, locals, compound hash, init and the
                // materialized modifier. The children come after these setters.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                ComposeNodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d.e);
                ComposeNodeUpdater.setHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
                ComposeNodeUpdater.setInit(composerImpl, androidx.compose.ui.node.d.h_2);
                ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
                TextStyling textStyle;
                // The selected copy supplies both colour and weight: mask 0xFFFFFA clears bits 0
                // and 2. The unselected copy's mask 0xFFFFFB leaves bit 0 set, so only the weight
                // is overridden and the secondary style keeps its own colour.
                if (selected) {
                    composerImpl.startReplaceGroup(-151311875);
                    textStyle = TextStyling.copy(((CustomTypography) composerImpl.consume(TypographyLocal.key)).primaryText,
                            ColorConstants.surfaceColor, 0L, FontWeights.bold, null, null, 0L, null, null, 0, 0, 0L, null,
                            16777210);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-151305323);
                    textStyle = TextStyling.copy(((CustomTypography) composerImpl.consume(TypographyLocal.key)).secondaryText,
                            0L, 0L, FontWeights.bold, null, null, 0L, null, null, 0, 0, 0L, null, 16777211);
                    composerImpl.end(false);
                }
                // The expression dirty >> 3 & 0xe moves text's slot (bits 4–6) down to bits 1–3,
                // because text is the first argument of the text call.
                TextComposables.text(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                        composerImpl, dirty >> 3 & 0xe, 0, 131070);
                // end(true) closes the box node, and end(false) closes the replace group opened
                // for the visible branch.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-416762858);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The stored block re-runs
        // ChoiceButton with the same arguments and the caller's original changed flags.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ChoiceButtonContent(selected, text, onClick, visible, changed);
        }
    }

    /**
     * Hosts the scenario lazy column. A launched effect is tied to listState. An items lambda
     * captures the title, scenario, category and error states, the filter, the loading and premium
     * flags, and the callbacks. The list fills the width of the given modifier, uses the screen
     * background colour and shape, and gets content padding built from 16, 65, 16 and 0.
     */
    public static final void RolePlayContent(androidx.compose.foundation.lazy.b listState, StateValue titleState,
            StateValue scenariosState, StateValue categoriesState, Function0 onBack, Function0 onRetry,
            Function0 onClose, MutableValue filterState, Function1 onItemClick, boolean isPremium,
            StateValue errorState, UiModifier modifier, boolean isLoading, Function0 onListReady,
            UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1153016939);
        // Bit flags recording which parameters changed since the last composition.
        int dirty = changed | (composerImpl.changed(listState) ? 4 : 2) | (composerImpl.changed(titleState) ? 32 : 16)
                | (composerImpl.changed(scenariosState) ? 256 : 128)
                | (composerImpl.changed(categoriesState) ? 2048 : 1024)
                | (composerImpl.changedInstance(onBack) ? 16384 : 8192)
                | (composerImpl.changedInstance(onRetry) ? 131072 : 65536)
                | (composerImpl.changedInstance(onClose) ? 1048576 : 524288)
                | (composerImpl.changed(filterState) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onItemClick) ? 67108864 : 33554432)
                | (composerImpl.changedBoolean(isPremium) ? 536870912 : 268435456);
        // Parameters after the tenth continue in a second mask, dirty1, whose slots start again at
        // bit 1.
        int dirty1 = (composerImpl.changed(errorState) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changedBoolean(isLoading) ? 256 : 128)
                | (composerImpl.changedInstance(onListReady) ? 2048 : 1024);
        int noChange = 0;
        // Skipping requires every slot in both masks to report "same". Over ten slots, 0x12492493
        // yields 306783378; over the four slots of dirty1, 0x493 yields 1170.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // The effect block is rebuilt when listState changed (dirty slot 0 equals 4), when
            // onListReady changed (dirty1 slot 3 equals 2048), or when the slot is still empty.
            // launchedEffect receives listState alone as its key.
            int effectKeysChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty1 & 0x1c00) == 2048 ? 1 : 0);
            Object effect = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            if (effectKeysChanged != 0 || effect == empty) {
                effect = new RolePlayScreenUIKt$RolePlayScreenUI$1$1(listState, onListReady, null);
                composerImpl.updateRememberedValue(effect);
            }
            Effects.launchedEffect(composerImpl, listState, (Function2) effect);
            UiModifier listModifier = BackgroundModifiers.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                    ColorConstants.backgroundColor, RolePlaySingletons.backgroundShape);
            HorizontalAlign horizontalAlignment = AlignmentHolder.start;
            ContentPadding contentPadding = PaddingModifiers.paddingValues(16.0F, 65.0F, 16.0F, 0.0F, 8);
            // contentChanged ORs one flag per captured input. For example, if only isLoading
            // changed, dirty1 & 0x380 is 256 and the lambda is rebuilt. If every slot reads
            // "same", all flags are 0 and the remembered lambda is reused. modifier is not a key
            // because the lambda does not capture it.
            int contentChanged = ((dirty1 & 0x380) == 256 ? 1 : 0) | (((dirty & 0x70) == 32 ? 1 : 0)
                    | ((0xe000 & dirty) == 16384 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0)
                    | ((dirty1 & 0xe) == 4 ? 1 : 0))
                    | ((0x1c00000 & dirty) == 8388608 ? 1 : 0) | ((0xe000000 & dirty) == 67108864 ? 1 : 0)
                    | ((0x70000000 & dirty) == 536870912 ? 1 : noChange);
            Object content = composerImpl.rememberedValue();
            if (contentChanged != 0 || content == empty) {
                RolePlayListContent listContent = new RolePlayListContent(filterState, isLoading, titleState, onBack,
                        scenariosState, onRetry, categoriesState, onClose, errorState, onItemClick, isPremium);
                composerImpl.updateRememberedValue(listContent);
                content = listContent;
            }
            Function1 itemsContent = (Function1) content;
            // The expression dirty << 3 & 0x70 shifts listState's slot into the lazy column's
            // second slot, which matches listState's position as its second argument.
            LazyLists.lazyColumn(listModifier, listState, contentPadding, ArrangementConstants.center,
                    horizontalAlignment, null, false, null, itemsContent, composerImpl, dirty << 3 & 0x70 | 0x36000,
                    456);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When not null, the stored block re-runs this function with all fourteen arguments.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RolePlayScenarioContent(listState, titleState, scenariosState, categoriesState,
                    onBack, onRetry, onClose, filterState, onItemClick, isPremium, errorState, modifier, isLoading,
                    onListReady, changed);
        }
    }

    /**
     * A bordered, clickable row holding one line of text. Its style, border colour and alpha
     * follow selectedState and the press state. Clicks go through a remembered RolePlayChoiceClick
     * built from groupState, singleChoice, selectedState and a remembered click counter. The
     * counter's value is the key of a launched effect that holds onClick, the scale holder and
     * onSelectionChanged.
     */
    public static final void RoundedIconsButton(String text, UiModifier modifier, MutableValue selectedState,
            StateValue groupState, boolean singleChoice, Function0 onClick, Function0 onSelectionChanged,
            float height, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-279839368);
        // The modifier slot is forced to 0x30 and never compared, since the body does not read
        // modifier. Later slots are only compared when the caller left them at zero in changed.
        int dirty = ((changed & 6) == 0 ? (composerImpl.changed(text) ? 4 : 2) | changed : changed) | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(selectedState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(groupState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedBoolean(singleChoice) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSelectionChanged) ? 1048576 : 524288;
        }
        // Set when the caller left the height at its default value.
        int heightDefault = defaults & 0x80;
        // With bit 7 of defaults set, height's slot is marked settled (0xc00000) and the body
        // substitutes 26. For example, defaults = 0x80 gives a button 26 high whatever height was
        // passed.
        if (heightDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changedFloat(height) ? 8388608 : 4194304;
        }
        UiModifier restartModifier;
        // The mask 0x492493 covers bit 0 and the "same" bit of slots 0–7. The value 4793490 is
        // what remains when all eight slots read "same".
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            if (heightDefault != 0) {
                height = 26.0F;
            }
            Object remembered = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            MutableInteractions interactions = (MutableInteractions) (remembered == empty
                    ? InteractionSourceFactory.rememberNew(composerImpl) : remembered);
            // The same interaction source feeds this press state, which is read for alpha, and the
            // clickable modifier below.
            StateValue pressedState = androidx.compose.foundation.interaction.a.b(interactions, composerImpl, 6);
            Object rememberedScale = composerImpl.rememberedValue();
            int noChange = 0;
            // The scale holder starts at 1.0 and is created only when its slot is empty. It is
            // read later for the text's layer.
            if (rememberedScale == empty) {
                rememberedScale = Animatables.create(1.0F);
                composerImpl.updateRememberedValue(rememberedScale);
            }
            androidx.compose.animation.core.a scale = (androidx.compose.animation.core.a) rememberedScale;
            Object rememberedCounter = composerImpl.rememberedValue();
            // The click counter starts at 0 and is kept in the slot table across recompositions.
            if (rememberedCounter == empty) {
                rememberedCounter = l.d(0);
                composerImpl.updateRememberedValue(rememberedCounter);
            }
            MutableIntValue clickCount = (MutableIntValue) rememberedCounter;
            Integer clickKey = ((SnapshotIntValue) clickCount).currentValue();
            // The effect is rebuilt when onClick (slot 5), selectedState (slot 2) or
            // onSelectionChanged (slot 6) changed, or when the scale instance differs.
            // launchedEffect gets the counter value as its key, so a new count gives a new key.
            boolean effectChanged = (dirty & 0x70000) == 131072 | composerImpl.changedInstance(scale);
            int selectedBits = dirty & 0x380;
            boolean effectKeysChanged = selectedBits == 256 | effectChanged | (dirty & 0x380000) == 1048576;
            Object effect = composerImpl.rememberedValue();
            if (effectKeysChanged || effect == empty) {
                effect = new RoundedIconButtonKt$RoundedIconsButton$3$1(onClick, scale, onSelectionChanged, clickCount,
                        selectedState, null);
                composerImpl.updateRememberedValue(effect);
            }
            Effects.launchedEffect(composerImpl, clickKey, (Function2) effect);
            List colorList = ColorConstants.colorList;
            // The border colour target is highlightColor when selected and backgroundColor
            // otherwise, with a tween of 50. The state's value is read for the border below.
            StateValue borderColorState = k.a(((Boolean) selectedState.getValue()).booleanValue()
                    ? ColorConstants.highlightColor : ColorConstants.backgroundColor,
                    AnimationSpecs.tween(50, 0, null, 6), "", composerImpl, 432, 8);
            // The layout starts from the companion rather than the modifier argument. This
            // companion is also what the restart block receives after an executed pass.
            restartModifier = ModifierCompanion.INSTANCE;
            UiModifier sizedModifier = SizeModifiers.height(SizeModifiers.wrapContentSize(restartModifier, null, 3),
                    height);
            long backgroundColor = ((CustomColorScheme) composerImpl.consume(LocalCustomColors.provider)).background;
            LocalKey shapeKey = CustomShapeKeys.shape;
            UiModifier backgroundModifier = BackgroundModifiers.background(sizedModifier, backgroundColor,
                    ((CustomShape) composerImpl.consume(shapeKey)).button);
            // The border colour is read from the state object on every executed pass.
            long borderColor = ((ColorBox) borderColorState.getValue()).value;
            CornerShape borderShape = ((CustomShape) composerImpl.consume(shapeKey)).button;
            float fullAlpha = 1.0F;
            // The order is background, then a border of width 1, then clip, all on the theme's
            // button shape. clickable is applied after the clip.
            UiModifier clippedModifier = ClipModifiers.clip(BorderModifiers.border(backgroundModifier, 1.0F,
                    borderColor, borderShape), ((CustomShape) composerImpl.consume(shapeKey)).button);
            // The click handler is rebuilt when singleChoice (slot 4), groupState (slot 3) or
            // selectedState (slot 2) changed. The counter is remembered once, so it is not a key.
            int clickChanged = ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | (selectedBits == 256 ? 1 : noChange);
            Object clickHandler = composerImpl.rememberedValue();
            if (clickChanged != 0 || clickHandler == empty) {
                clickHandler = new RolePlayChoiceClick(groupState, singleChoice, selectedState, clickCount);
                composerImpl.updateRememberedValue(clickHandler);
            }
            UiModifier clickableModifier = ClickableModifiers.clickable(clippedModifier, interactions, null, false,
                    null, null, (Function0) clickHandler, 28);
            VerticalAlign verticalAlignment = AlignmentHolder.centerVertically;
            // The row centres the text horizontally and vertically.
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(ArrangementConstants.center, verticalAlignment,
                    composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocals locals = composerImpl.currentLocals();
            UiModifier materialized = androidx.compose.ui.b.c(composerImpl, clickableModifier);
            LayoutNodeFactory.COMPANION.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, locals, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.setInit(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            CustomTypography customTypography = (CustomTypography) composerImpl.consume(TypographyLocal.key);
            // The style switches between buttonSelectedText and buttonText according to
            // selectedState's current value.
            TextStyling textStyle = ((Boolean) selectedState.getValue()).booleanValue()
                    ? customTypography.buttonSelectedText : customTypography.buttonText;
            // The text gets padding of 5, a layer modifier that takes the scale value, and alpha
            // 0.5 while pressedState is true or 1.0 otherwise. dirty & 0xe passes text's own slot
            // through.
            TextComposables.text(text, AlphaModifiers.alpha(androidx.compose.ui.graphics.d.c(
                    PaddingModifiers.paddingDefault(5.0F, restartModifier, 0.0F, 2).then(new SolidBackgroundElement()),
                    0.0F, 0.0F, ((Number) scale.d()).floatValue(), 0.0F, 0.0F, 0L, null, 524283),
                    ((Boolean) pressedState.getValue()).booleanValue() ? 0.5F : fullAlpha), 0L, null, 0L, null, null,
                    0L, null, 0L, 2, false, 1, 0, textStyle, composerImpl, dirty & 0xe, 24960, 110588);
            // This closes the row node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            // On a skip, the caller's modifier is what the restart block receives.
            restartModifier = modifier;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RoundedIconsButtonContent(text, restartModifier, selectedState, groupState,
                    singleChoice, onClick, onSelectionChanged, height, changed, defaults);
        }
    }

    /**
     * While isLoading is true, emits 10 rows of two equal-weight columns. Each column holds a
     * shimmer box 140 high, a spacer of 8, and a shimmer bar 20 high, and each row is followed by
     * 24 of space. Otherwise it invokes RolePlaySingletons.emptyContent. The width, height and
     * radius arguments are not read by the layout.
     */
    public static final void LoadingPlaceholder(boolean isLoading, float itemWidth, float itemHeight,
            int cornerRadius, UiComposer composer, int changed) {
        androidx.compose.runtime.internal.a fallbackContent = RolePlaySingletons.emptyContent;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(360638379);
        // Only isLoading is compared. 0x36000 is ORed in every time, so the skip test below
        // depends on isLoading's slot and on the bits the caller supplied in changed.
        int dirty = changed | (composerImpl.changedBoolean(isLoading) ? 4 : 2) | 0x36000;
        if (composerImpl.shouldExecute(dirty & 1, (0x12093 & dirty) != 73874)) {
            if (isLoading) {
                composerImpl.startReplaceGroup(2065003135);
                for (int row = 0; row < 10; row++) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    UiModifier rowModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
                    VerticalAlign verticalAlignment = AlignmentHolder.centerVertically;
                    // A spaced-aligned arrangement puts 12 between the two columns.
                    RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(
                            new SpacedAlignedArrangement(12.0F, true, new AlignmentLambda((byte) 25)),
                            verticalAlignment, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals locals = composerImpl.currentLocals();
                    UiModifier rowMaterialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
                    LayoutNodeFactory.COMPANION.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.d.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
                    ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
                    Function2 setLocals = androidx.compose.ui.node.d.e;
                    ComposeNodeUpdater.set(composerImpl, locals, setLocals);
                    Integer hashKey = hashCode;
                    Function2 setHash = androidx.compose.ui.node.d.g;
                    ComposeNodeUpdater.setHash(composerImpl, hashKey, setHash);
                    Function1 initNode = androidx.compose.ui.node.d.h_2;
                    ComposeNodeUpdater.setInit(composerImpl, initNode);
                    Function2 setModifier = androidx.compose.ui.node.d.d;
                    ComposeNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
                    // A weight of 1 on both columns splits the row width between them equally.
                    UiModifier firstColumnModifier = WeightModifiers.weight(SizeModifiers.fillMaxWidth(companion, 1.0F),
                            1.0F);
                    HorizontalAlign horizontalAlignment = AlignmentHolder.start;
                    ColumnArrangement verticalArrangement = ArrangementConstants.top;
                    ColumnPolicy firstColumnPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement,
                            horizontalAlignment, composerImpl, 0);
                    int firstColumnHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals firstColumnLocals = composerImpl.currentLocals();
                    UiModifier firstColumnMaterialized = androidx.compose.ui.b.c(composerImpl, firstColumnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(composerImpl, firstColumnPolicy, setMeasurePolicy);
                    ComposeNodeUpdater.set(composerImpl, firstColumnLocals, setLocals);
                    // ComposeShortcuts.setHashAndInit performs the hash and init steps that the
                    // row does with two separate calls, between the locals and modifier setters.
                    ComposeShortcuts.setHashAndInit(firstColumnHash, composerImpl, setHash, composerImpl, initNode);
                    ComposeNodeUpdater.set(composerImpl, firstColumnMaterialized, setModifier);
                    BoxComposables.box(ContentLibraryUiKt.shimmer(
                            SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0F), 140.0F), null, 7),
                            composerImpl, 0);
                    BoxComposables.box(ContentLibraryUiKt.shimmer(SizeModifiers.height(
                            ComposeShortcuts.spacerThenFillWidth(companion, 8.0F, composerImpl, companion, 1.0F),
                            20.0F), null, 7), composerImpl, 0);
                    // This closes the first column node. The second column is emitted the same way
                    // as its sibling inside the row.
                    composerImpl.end(true);
                    UiModifier secondColumnModifier = WeightModifiers.weight(SizeModifiers.fillMaxWidth(companion, 1.0F),
                            1.0F);
                    ColumnPolicy secondColumnPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement,
                            horizontalAlignment, composerImpl, 0);
                    int secondColumnHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals secondColumnLocals = composerImpl.currentLocals();
                    UiModifier secondColumnMaterialized = androidx.compose.ui.b.c(composerImpl, secondColumnModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(composerImpl, secondColumnPolicy, setMeasurePolicy);
                    ComposeNodeUpdater.set(composerImpl, secondColumnLocals, setLocals);
                    ComposeShortcuts.setHashAndInit(secondColumnHash, composerImpl, setHash, composerImpl, initNode);
                    ComposeNodeUpdater.set(composerImpl, secondColumnMaterialized, setModifier);
                    BoxComposables.box(ContentLibraryUiKt.shimmer(
                            SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0F), 140.0F), null, 7),
                            composerImpl, 0);
                    BoxComposables.box(ContentLibraryUiKt.shimmer(SizeModifiers.height(
                            ComposeShortcuts.spacerThenFillWidth(companion, 8.0F, composerImpl, companion, 1.0F),
                            20.0F), null, 7), composerImpl, 0);
                    composerImpl.end(true);
                    // The first end closes the second column and the second end closes the row,
                    // before the spacer of 24 that separates rows.
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, SizeModifiers.height(companion, 24.0F));
                }
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(2066632402);
                fallbackContent.invoke(composerImpl, Integer.valueOf(6));
                composerImpl.end(false);
            }
            // After an executed pass, the restart block receives 165, 140 and 20 in place of the
            // caller's width, height and radius. A skipped pass forwards the caller's values.
            itemWidth = 165.0F;
            cornerRadius = 20;
            itemHeight = 140.0F;
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LoadingPlaceholderContent(isLoading, itemWidth, itemHeight, cornerRadius, changed);
        }
    }
}
