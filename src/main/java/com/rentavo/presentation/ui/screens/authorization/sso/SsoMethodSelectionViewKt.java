/*
 * Jetpack Compose UI that offers two sign-in methods, email and access code, as tappable cards on
 * a full-screen gradient with a close button, a title and a subtitle, plus a back button when the
 * state asks for one. SsoMethodSelection keeps one remembered selection holder and renders
 * SsoMethodCard twice from it. Taps go to that holder, and close, back and per-card callbacks are
 * wrapped around onIntent. Each card reads its selected and enabled flags on every recomposition
 * and keys a launched effect on the selected flag. Both functions follow the generated Compose
 * calling pattern: open a restart group, compare parameters into a dirty mask, emit or skip, then
 * register a restart block.
 */
package com.rentavo.presentation.ui.screens.authorization.sso;

import androidx.compose.animation.k;
import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import com.rentavo.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentHolder;
import unnamed.AlignmentModifierElement;
import unnamed.AppHelpers;
import unnamed.AppUtils2;
import unnamed.AppUtils4;
import unnamed.ArrangementConstants;
import unnamed.BorderStrokeFactory;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.ClickableModifiers;
import unnamed.ClickLambda;
import unnamed.ClipModifiers;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ColorValue2;
import unnamed.ColumnLayoutPolicy;
import unnamed.ComposeLambda2;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CornerRadiusUtils;
import unnamed.CustomTypography;
import unnamed.DescriptorFactory;
import unnamed.ErrorReporter;
import unnamed.HorizontalBias;
import unnamed.IconComposables;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.ListUtils;
import unnamed.MiscHelpers;
import unnamed.MiscUtils;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.PainterResolver;
import unnamed.PairMemo;
import unnamed.PairRemember;
import unnamed.RecomposeScope;
import unnamed.RowLayoutPolicy;
import unnamed.ScreenModifiers;
import unnamed.ShapeConstants;
import unnamed.SpacedAlignedArrangement;
import unnamed.SsoMethodCardRestart;
import unnamed.SsoMethodSelectionState;
import unnamed.SsoScreenLambda;
import unnamed.StringBuildUtilsKt;
import unnamed.SubchannelPicker;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.TypographyLocal;
import unnamed.ValueState;
import unnamed.VerticalBias;
import androidx.compose.ui.res.StringResources_androidKt;

public abstract class SsoMethodSelectionViewKt {
    /**
     * Draws one method card: an icon and title in a row with the subtitle under it, filling the
     * width with rounded corners. Parameters iconRes to onSelected plus modifier each own a
     * three-bit slot in dirty, starting at bit 1, where 2<<shift means the value is unchanged and
     * 4<<shift means it changed. onClick and modifier are not compared here, so their slots come
     * only from the caller's changed argument.
     */
    public static final void SsoMethodCard(int iconRes, int titleRes, int subtitleRes, boolean selected, boolean enabled,
            Function0 onClick, Function0 onSelected, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1925270590);
        int dirty = changed | (composerImpl.changedInt(iconRes) ? 4 : 2) | (composerImpl.changedInt(titleRes) ? 32 : 16)
                | (composerImpl.changedInt(subtitleRes) ? 256 : 128) | (composerImpl.changedBoolean(selected) ? 2048 : 1024)
                | (composerImpl.changedBoolean(enabled) ? 16384 : 8192)
                | (composerImpl.changedInstance(onSelected) ? 1048576 : 524288);
        // The mask picks bit 0 and the low bit of each of the eight slots, and 4793490 is that
        // mask minus bit 0. The body is skipped only when every slot reports unchanged or static
        // and bit 0 is clear. For example, a new selected value ORs in 2048 instead of 1024, the
        // masked value no longer matches, and the card is redrawn.
        if (composerImpl.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // Card colours animate between the selected and the idle look.
            ValueState backgroundColor = k.a(selected ? ColorConstants.accentColor : ColorConstants.surfaceColor,
                    MiscHelpers.tween(800, 0, null, 6), "ssoMethodCardBackground", composerImpl, 432, 8);
            ValueState titleColor = k.a(selected ? ColorConstants.surfaceColor : ColorConstants.secondaryTextColor,
                    MiscHelpers.tween(800, 0, null, 6), "ssoMethodCardTitle", composerImpl, 432, 8);
            ValueState subtitleColor = k.a(selected ? ColorConstants.surfaceColor : ColorConstants.secondaryTextColor,
                    MiscHelpers.tween(800, 0, null, 6), "ssoMethodCardSubtitle", composerImpl, 432, 8);
            Boolean selectedKey = selected;
            // 0x380000 isolates the onSelected slot, where 1048576 means changed, and 0x1c00
            // isolates the selected slot, where 2048 means changed. The remembered effect block is
            // rebuilt only when one of those two inputs changed, so an unchanged card reuses the
            // block from the slot table.
            int effectInvalid = ((0x380000 & dirty) == 1048576 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object selectionEffect = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            // On first composition the slot holds the EMPTY marker, so the block is always built
            // once even when neither input changed.
            if (effectInvalid != 0 || selectionEffect == empty) {
                selectionEffect = new SsoMethodSelectionViewKt$SsoMethodCard$1$1(selected, onSelected, null);
                composerImpl.updateRememberedValue(selectionEffect);
            }
            // Restarts whenever the selection flag changes.
            ComposeUtils2.launchedEffect(composerImpl, selectedKey, (Function2) selectionEffect);
            // The width fill and rounded clip come before the background, so the colour is painted
            // inside the 16.0F corners and the whole width of the card reacts to taps.
            Modifier cardBackground = AppUtils4.background(
                    AppUtils2.clip(DescriptorFactory.fillMaxWidth(modifier, 1.0F), CornerRadiusUtils.roundedCornerShape(16.0F)),
                    ((ColorValue2) backgroundColor.getValue()).value, ShapeConstants.rectangle);
            // When the remembered slot is still EMPTY, a fresh instance from rememberInstance is
            // passed to clickable instead.
            Object interactionSource = composerImpl.rememberedValue();
            // enabled is passed through to clickable, so a disabled card ignores taps while still
            // showing its colours.
            Modifier cardModifier = AppHelpers.padding(ClickableModifiers.clickable(cardBackground,
                    (SubchannelPicker) (interactionSource == empty ? StringBuildUtilsKt.rememberInstance(composerImpl) : interactionSource),
                    null, enabled, null, null, onClick, 24), 20.0F, 18.0F);
            ColumnLayoutPolicy columnPolicy = PairMemo.rememberPair(ArrangementConstants.top, AlignmentHolder.start, composerImpl, 0);
            // The composer's long compound key is folded to an int with Long.hashCode, because the
            // node stores an Integer key.
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.b.c(composerImpl, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = d.b;
            // Column node holding the icon row and the subtitle.
            composerImpl.startReusableNode();
            // While inserting, a new layout node is created. On recomposition the node already in
            // the tree is reused, and only the setters below push changed values into it.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The setters run in a fixed order: measure policy, composition locals, key hash,
            // init, and finally the modifier. The row below reuses the same setter functions.
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = d.e;
            ComposeNodeUpdater.set(composerImpl, columnLocals, setLocals);
            Integer columnKey = columnKeyHash;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.update(composerImpl, columnKey, setKeyHash);
            Function1 initNode = d.h_2;
            ComposeNodeUpdater.init(composerImpl, initNode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, columnModifier, setModifier);
            VerticalBias centerVertically = AlignmentHolder.centerVertically;
            // The row spaces its children with a SpacedAlignedArrangement of 10.0F and centres
            // them vertically. The 54 flag tells the remember helper how these arguments compare.
            RowLayoutPolicy rowPolicy = PairRemember.rememberPair(
                    new SpacedAlignedArrangement(10.0F, true, new ErrorReporter((byte) 25)), centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            // Row node with the icon and the title.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, rowLocals, setLocals);
            // applyKeyHash performs the same key-hash update and init steps that the column does
            // separately.
            MiscUtils.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, rowModifier, setModifier);
            // dirty & 0xe forwards only iconRes's slot bits, so the painter lookup knows whether
            // the resource id changed.
            androidx.compose.ui.graphics.painter.a iconPainter = PainterResolver.painterResource(iconRes, composerImpl, dirty & 0xe);
            // The icon is tinted with the animated title colour, so icon and title always change
            // colour together.
            long iconTint = ((ColorValue2) titleColor.getValue()).value;
            IconComposables.icon(iconPainter, null, DescriptorFactory.size(modifierCompanion, 18.0F), iconTint, composerImpl, 440, 0);
            String title = StringResources_androidKt.stringResource(titleRes, composerImpl, 0);
            TypographyLocal typographyLocal = CodecHolder.CODEC;
            TextStyle titleStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).interDefaultSemiBoldPrimaryText;
            Text.text(title, null, ((ColorValue2) titleColor.getValue()).value, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, titleStyle, composerImpl, 0, 0, 131066);
            // Closes the row node. The subtitle that follows becomes the column's second child,
            // below the icon and title.
            composerImpl.end(true);
            String subtitle = StringResources_androidKt.stringResource(subtitleRes, composerImpl, 0);
            TextStyle subtitleStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).interMediumSecondaryNormalText;
            long subtitleTint = ((ColorValue2) subtitleColor.getValue()).value;
            Text.text(subtitle, AppHelpers.paddingEdges(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13), subtitleTint, null, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 48, 0, 131064);
            // Closes the column node opened for the whole card.
            composerImpl.end(true);
        } else {
            // Nothing the card depends on changed, so the previous output is kept and the body is
            // not run.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body was observed. Otherwise the stored
        // block re-invokes the card with the same arguments and the original changed value.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new SsoMethodCardRestart(iconRes, titleRes, subtitleRes, selected, enabled, onClick,
                    onSelected, modifier, changed);
        }
    }

    /**
     * Full selection screen. It draws the gradient box, a column with close button, title,
     * subtitle and both cards, and an optional back button on top. Only uiState.titleRes and
     * uiState.showBackButton are read from the state.
     */
    public static final void SsoMethodSelection(SsoMethodSelectionState uiState, Function1 onIntent, Composer composer,
            int changed) {
        // getClass on a null reference throws NullPointerException, so both parameters must be
        // non-null before any composition work starts.
        uiState.getClass();
        onIntent.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2001369921);
        int dirty = changed | (composerImpl.changedObject(uiState) ? 4 : 2) | (composerImpl.changedInstance(onIntent) ? 32 : 16);
        // 0x13 keeps bit 0 and the "same" bits of uiState (2) and onIntent (16). The body is
        // skipped only when the result is 18, that is, when both parameters are unchanged and bit
        // 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object rememberedSelection = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            // The holder is created once per composition with no keys. A new uiState or onIntent
            // therefore keeps the user's current choice.
            if (rememberedSelection == empty) {
                rememberedSelection = l.g(null);
                composerImpl.updateRememberedValue(rememberedSelection);
            }
            // Holds the chosen method; null while nothing has been picked yet.
            MutableState selectedMethod = (MutableState) rememberedSelection;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier fullSize = DescriptorFactory.fillMaxSize(modifierCompanion, 1.0F);
            ColorValue2[] gradientColors = new ColorValue2[2];
            long gradientStart = ColorConstants.gradientStartColor;
            gradientColors[0] = new ColorValue2(gradientStart);
            long gradientEnd = ColorConstants.gradientEndColor;
            gradientColors[1] = new ColorValue2(gradientEnd);
            // The brush is a vertical gradient of the two colours in array order, start on top and
            // end at the bottom, applied before screenPadding so the gradient also fills the
            // padded area.
            Modifier screenModifier = ScreenModifiers.screenPadding(
                    AppUtils4.backgroundBrush(fullSize, BorderStrokeFactory.verticalGradient(ListUtils.listOf(gradientColors))));
            BoxAlignment topStart = AlignmentHolder.topStart;
            IntrinsicMeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(topStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.b.c(composerImpl, screenModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = d.b;
            // Box node covering the whole screen.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocals = d.e;
            ComposeNodeUpdater.set(composerImpl, boxLocals, setLocals);
            Integer boxKey = boxKeyHash;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.update(composerImpl, boxKey, setKeyHash);
            Function1 initNode = d.h_2;
            ComposeNodeUpdater.init(composerImpl, initNode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, boxModifier, setModifier);
            Modifier columnFill = DescriptorFactory.fillMaxSize(modifierCompanion, 1.0F);
            ColumnLayoutPolicy columnPolicy = PairMemo.rememberPair(ArrangementConstants.top, AlignmentHolder.start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.b.c(composerImpl, columnFill);
            // Column node with the close button, texts and method cards.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, columnLocals, setLocals);
            MiscUtils.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            ComposeNodeUpdater.set(composerImpl, columnModifier, setModifier);
            HorizontalBias end = AlignmentHolder.end;
            // The close button is aligned to the column's end and padded away from the top and end
            // edges.
            Modifier closeModifier = AppHelpers.paddingEdges(new AlignmentModifierElement(end), 0.0F, 16.0F, 20.0F, 0.0F, 9);
            // Isolates onIntent's slot. A value of 32 means a new onIntent instance arrived, and
            // every remembered lambda that captures onIntent (close, both card callbacks, back) is
            // rebuilt. Otherwise the old wrappers are reused.
            int intentChangedBits = dirty & 0x70;
            int closeInvalid = intentChangedBits == 32 ? 1 : 0;
            Object onClose = composerImpl.rememberedValue();
            if (closeInvalid != 0 || onClose == empty) {
                onClose = new ClickLambda(onIntent, (byte) 28);
                composerImpl.updateRememberedValue(onClose);
            }
            AppHelpers.iconButton(R.drawable.ic_close, closeModifier, (Function0) onClose, null, 0L, null, 0.0F, false, false,
                    composerImpl, 0, 504);
            String title = StringResources_androidKt.stringResource(uiState.titleRes, composerImpl, 0);
            TypographyLocal typographyLocal = CodecHolder.CODEC;
            TextStyle titleStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).headlineText;
            Text.text(title, AppHelpers.paddingEdges(modifierCompanion, 24.0F, 16.0F, 24.0F, 0.0F, 8), 0L, null, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 131068);
            String subtitle = StringResources_androidKt.stringResource(R.string.sso_method_selection_subtitle, composerImpl, 0);
            TextStyle subtitleStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).bodyText;
            Text.text(subtitle, AppHelpers.paddingEdges(modifierCompanion, 24.0F, 8.0F, 24.0F, 0.0F, 8), 0L, null, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 48, 0, 131068);
            // A card is selected only when the holder equals its enum value. Both cards are
            // enabled only while the holder is null. For example, with null both cards are
            // tappable and neither is highlighted, and with Email the email card is highlighted
            // and both cards are disabled.
            boolean emailSelected = (SelectedMethod) selectedMethod.getValue() == SelectedMethod.Email;
            boolean emailEnabled = (SelectedMethod) selectedMethod.getValue() == null;
            Object selectEmail = composerImpl.rememberedValue();
            MutableState selection;
            // The click action captures only the remembered holder, which never changes for this
            // composition, so it is built once with no keys. The selection alias lets the
            // access-code card below use the same holder.
            if (selectEmail == empty) {
                selectEmail = new SelectMethodAction(selection = selectedMethod, (byte) 0);
                composerImpl.updateRememberedValue(selectEmail);
            } else {
                selection = selectedMethod;
            }
            Function0 onEmailClick = (Function0) selectEmail;
            int emailInvalid = intentChangedBits == 32 ? 1 : 0;
            Object onEmailSelected = composerImpl.rememberedValue();
            if (emailInvalid != 0 || onEmailSelected == empty) {
                onEmailSelected = new ClickLambda(onIntent, (byte) 29);
                composerImpl.updateRememberedValue(onEmailSelected);
            }
            // 12779520 equals 0xC30000, which marks the onClick slot (bits 16 to 18) and the
            // modifier slot (bits 22 to 24) as static. This is why SsoMethodCard never compares
            // those two parameters.
            SsoMethodCard(R.drawable.mail, R.string.sso_method_selection_email_title, R.string.sso_method_selection_email_subtitle,
                    emailSelected, emailEnabled, onEmailClick, (Function0) onEmailSelected,
                    AppHelpers.paddingEdges(modifierCompanion, 24.0F, 24.0F, 24.0F, 0.0F, 8), composerImpl, 12779520);
            // Both reads go through the same holder as the email card, so at most one card can be
            // selected at a time.
            boolean accessCodeSelected = (SelectedMethod) selection.getValue() == SelectedMethod.AccessCode;
            boolean accessCodeEnabled = (SelectedMethod) selection.getValue() == null;
            Object selectAccessCode = composerImpl.rememberedValue();
            if (selectAccessCode == empty) {
                // The same SelectMethodAction type is used with tag 1 instead of 0, so the two
                // cards get separate remembered click actions.
                selectAccessCode = new SelectMethodAction(selection, (byte) 1);
                composerImpl.updateRememberedValue(selectAccessCode);
            }
            Function0 onAccessCodeClick = (Function0) selectAccessCode;
            int accessCodeInvalid = intentChangedBits == 32 ? 1 : 0;
            Object onAccessCodeSelected = composerImpl.rememberedValue();
            if (accessCodeInvalid != 0 || onAccessCodeSelected == empty) {
                onAccessCodeSelected = new SsoScreenLambda(onIntent, (byte) 0);
                composerImpl.updateRememberedValue(onAccessCodeSelected);
            }
            // Same layout as the email card, but with 16.0F instead of 24.0F above it, so the two
            // cards sit closer together than the first card does to the subtitle.
            SsoMethodCard(R.drawable.ic_corporate_fare, R.string.sso_method_selection_access_code_title,
                    R.string.sso_method_selection_access_code_subtitle, accessCodeSelected, accessCodeEnabled,
                    onAccessCodeClick, (Function0) onAccessCodeSelected,
                    AppHelpers.paddingEdges(modifierCompanion, 24.0F, 16.0F, 24.0F, 0.0F, 8), composerImpl, 12779520);
            // Closes the column. The back button that follows is the box's second child, drawn
            // after the column and therefore above it.
            composerImpl.end(true);
            // Each branch opens a replace group with its own key, so toggling showBackButton
            // replaces that part of the slot table without shifting the remembered values that
            // come before it.
            if (uiState.showBackButton) {
                composerImpl.startReplaceGroup(-100637984);
                // The back button is pinned to the box's top-start corner, opposite the close
                // button at the column's end.
                Modifier backModifier = AppHelpers.paddingEdges(ClipModifiers.INSTANCE.align(modifierCompanion, topStart),
                        20.0F, 16.0F, 0.0F, 0.0F, 12);
                int backInvalid = intentChangedBits == 32 ? 1 : 0;
                Object onBack = composerImpl.rememberedValue();
                if (backInvalid != 0 || onBack == empty) {
                    onBack = new SsoScreenLambda(onIntent, (byte) 1);
                    composerImpl.updateRememberedValue(onBack);
                }
                AppHelpers.iconButton(R.drawable.ic_back, backModifier, (Function0) onBack, null, 0L, null, 0.0F, false, false,
                        composerImpl, 0, 504);
                composerImpl.end(false);
            } else {
                // The empty group for the hidden case keeps the group structure the same in both
                // branches.
                composerImpl.startReplaceGroup(-100342647);
                composerImpl.end(false);
            }
            // Closes the full-screen box node.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // On restart the composable is re-invoked with the same uiState, onIntent and original
        // changed value, wrapped in a ComposeLambda2 tagged 22.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ComposeLambda2((byte) 22, changed, uiState, onIntent);
        }
    }
}
