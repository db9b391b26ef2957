/*
 * Builds the body of a share-lesson dialog in Compose as a two-argument function that takes a
 * Composer and an int of change flags. The constructor captures a ShareInfo, a state holder and a
 * dismiss callback. invoke opens an outer column, an inner padded column and a centered box. The
 * box holds a title, a clickable bordered frame and an image. Two texts and one button follow, and
 * ShareInfo's count picks which button is drawn. Every node opened is later closed with
 * endGroup(true), in reverse order.
 */
package com.rentavo.presentation.ui.screens.home.ui.shareLesson;

import androidx.compose.ui.b;
import androidx.compose.ui.node.d;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ShapeRadiusSpec;
import unnamed.CardShape;
import unnamed.CornerRadiusUtils;
import unnamed.AlignmentHolder;
import unnamed.ClipModifiers;
import unnamed.ModifierExtensions;
import unnamed.ClickableModifiers;
import unnamed.ComposeNodeUpdater;
import unnamed.AppUtils2;
import unnamed.MutableState;
import unnamed.AppSessionTracker;
import unnamed.BaseDestination;
import unnamed.Text;
import unnamed.UiHelpers;
import unnamed.ColorValue2;
import unnamed.CustomTypography;
import unnamed.MiscUtils;
import unnamed.DescriptorFactory;
import unnamed.AppHelpers;
import unnamed.HorizontalBias;
import unnamed.ComposeUiNode;
import unnamed.AbstractValueEncoder;
import unnamed.ModifierCompanion;
import unnamed.CodecHolder;
import unnamed.BoxAlignment;
import unnamed.ComposerEmpty;
import unnamed.CornerTreatments;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.StringBuildUtilsKt;
import unnamed.ComposerImpl;
import unnamed.ComposeHelpers;
import unnamed.BoxComposables;
import unnamed.ColorConstants;
import unnamed.TextStyle;
import unnamed.VerticalArrangement;
import unnamed.CustomColorScheme;
import unnamed.ShareInfo;
import unnamed.CustomColorSchemes;
import unnamed.AppUtils4;
import unnamed.AsyncResultBase;
import unnamed.SdkUiHelpers;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.ArrangementConstants;
import unnamed.CustomShape;
import unnamed.CustomShapes;
import unnamed.PairMemo;
import unnamed.PainterResolver;
import unnamed.ColumnMeasurePolicy;
import unnamed.Codec;
import unnamed.StateHolder6;
import unnamed.CompositionContext;
import unnamed.ImeActionValue;
import unnamed.StringUtils3;
import androidx.compose.ui.res.StringResources_androidKt;

// Content of the share-lesson dialog: framed picture, texts and the share button.
public final class ShareLessonContent implements Function2 {
    /**
     * Supplies the title shown in the framed area and the count that selects the button branch. It
     * is also one of the three keys that decide when a click lambda is rebuilt.
     */
    public final ShareInfo shareInfo;
    /**
     * The constructor takes a MutableState and assigns it here directly, so Java requires
     * MutableState to be assignable to StateHolder6. The value is only handed to the click
     * lambdas.
     */
    public final StateHolder6 onShareClick;
    /**
     * Never called in this class; it is captured by the button click lambdas.
     */
    public final Function1 onDismissRequest;

    /**
     * Stores the captures as given, with no null checks.
     */
    public ShareLessonContent(ShareInfo shareInfo, MutableState onShareClick, Function1 onDismissRequest) {
        this.shareInfo = shareInfo;
        this.onShareClick = onShareClick;
        this.onDismissRequest = onDismissRequest;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two bits of the flags decide dirtiness. For example, 2 gives dirty false, while
        // 0, 1 and 3 give true. Together with bit 0, shouldExecute uses this to choose between
        // composing and skipToGroupEnd.
        boolean dirty = (intValue & 3) != 2;
        int forceMask = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceMask, dirty)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Root modifier with weightedSize 3 and full width. Its background colour and popup
            // shape are read from composition locals, so they follow the surrounding theme.
            Modifier2 rootModifier = AppUtils4.background(
                    ModifierExtensions.fillWidth(ModifierExtensions.weightedSize(modifier, 3), 1.0F),
                    ((CustomColorScheme) composerImpl.consume(CustomColorSchemes.LocalCustomColorScheme)).background,
                    ((CustomShape) composerImpl.consume(PairMemo.LocalCustomShape)).roundedPopup);
            HorizontalBias centerHorizontal = AlignmentHolder.centerHorizontal;
            VerticalArrangement centerArrangement = ArrangementConstants.centerArrangement;
            // The centered column policy is computed here, before the node is opened, because it
            // is set on the node right after creation.
            ColumnMeasurePolicy columnPolicy = CustomShapes.columnMeasurePolicy(centerArrangement, centerHorizontal, composerImpl, 48);
            // The compound key hash is a long and is folded to an int with Long.hashCode before it
            // is stored on the node.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 materialized = b.c(composerImpl, rootModifier);
            ComposeUiNode.constructor.getClass();
            Function0 nodeFactory = d.b;
            // On first composition (inserting) a new layout node is created from the shared
            // factory. On later passes the existing node is reused through useNode.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The node is configured in a fixed order: measure policy, composition locals, key
            // hash, apply lambda, then modifier. The inner column and the box repeat the same
            // order.
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setInt(composerImpl, boxedKeyHash, setKeyHash);
            Function1 applyNode = d.h_2;
            ComposeNodeUpdater.setLambda(composerImpl, applyNode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
            // The inner column adds 30 of padding on every side inside the rounded background.
            Modifier2 paddedModifier = AppHelpers.padAll(modifier, 30.0F);
            ColumnMeasurePolicy innerColumnPolicy = CustomShapes.columnMeasurePolicy(centerArrangement, centerHorizontal, composerImpl, 48);
            int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext innerLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 innerMaterialized = b.c(composerImpl, paddedModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, innerColumnPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, innerLocalMap, setLocalMap);
            MiscUtils.applyCompositeKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, innerMaterialized, setModifier);
            // Chains horizontal centering with a padding call that takes 41 and 45 in its first
            // and third value slots and 10 as its last argument.
            Modifier2 frameModifier = StringBuildUtilsKt.chainModifier(centerHorizontal, AppHelpers.paddingOrDefault(modifier, 41.0F, 0.0F, 45.0F, 0.0F, 10));
            // The box centers its children by default. Children that call align with boxAlignment
            // override this.
            IntrinsicMeasurePolicy boxPolicy = BoxComposables.measurePolicy(AlignmentHolder.centerAlignment, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 boxMaterialized = b.c(composerImpl, frameModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, boxLocalMap, setLocalMap);
            MiscUtils.applyCompositeKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, boxMaterialized, setModifier);
            ShareInfo info = this.shareInfo;
            String title = info.title;
            // count is read once here, and this single value chooses the button branch further
            // down.
            int count = info.count;
            CardShape corners = CornerRadiusUtils.defaultCorners;
            Modifier2 clippedModifier = AppUtils2.withTint(modifier, corners);
            BoxAlignment boxAlignment = AlignmentHolder.boxAlignment;
            ClipModifiers boxScope = ClipModifiers.INSTANCE;
            // The title area is 116 wide and fills the box height.
            DescriptorFactory.TitleText(title, ModifierExtensions.fillHeight(ModifierExtensions.width(boxScope.align(clippedModifier, boxAlignment), 116.0F), 1.0F), composerImpl, 1572912, 4024);
            // The bordered frame uses the same corners and a border of width 3, and is 106 wide.
            // That makes it 10 narrower than the title area it overlaps.
            Modifier2 borderedModifier = AppUtils4.background(
                    boxScope.align(ModifierExtensions.width(SdkUiHelpers.border(AppUtils2.withTint(modifier, corners), 3.0F, ColorValue2.borderColor, corners), 106.0F), boxAlignment),
                    ColorValue2.backgroundColor,
                    ComposeHelpers.popupShape);
            // Remembered click handler for the frame
            Object frameClick = composerImpl.rememberedValue();
            AppSessionTracker empty = ComposerEmpty.EMPTY;
            // rememberedValue returns the EMPTY sentinel only when nothing is stored yet. This
            // handler has no keys, so one instance is created and reused on every recomposition.
            if (frameClick == empty) {
                frameClick = new ShapeRadiusSpec((byte) 24);
                composerImpl.updateRememberedValue(frameClick);
            }
            // The frame handler is attached through clickable, so taps on the bordered frame reach
            // it.
            BoxComposables.Box(ClickableModifiers.clickable(borderedModifier, false, null, null, (Function0) frameClick, 15), composerImpl, 0);
            // A Box draws its children in order, so this image, emitted last, is drawn over the
            // title and the frame.
            AsyncResultBase.Image(PainterResolver.painterResource(com.rentavo.app.R.drawable.ic_share_profile_frame, composerImpl, 0),
                    ModifierExtensions.fillWidth(boxScope.align(modifier, boxAlignment), 1.0F), null, null,
                    0.0F, null, composerImpl, 56, 120);
            // Closes the box node, so the following texts become children of the inner column.
            composerImpl.endGroup(true);
            String wellDoneText = StringResources_androidKt.stringResource(com.rentavo.app.R.string.str_well_done, composerImpl, 0);
            Codec typographyLocal = CodecHolder.LocalCustomTypography;
            // The typography local is read once into typographyLocal, and the same local is read
            // again for the subtitle.
            TextStyle titleStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).bigPrimaryBoldUrbanistText;
            long textColor = ColorConstants.textColor;
            // Heading text with 7 of top padding and an explicit text colour.
            Text.Text(wellDoneText, AppHelpers.paddingOrDefault(modifier, 0.0F, 7.0F, 0.0F, 0.0F, 13), textColor, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0,
                    0, titleStyle, composerImpl, 48, 0, 130040);
            String subtitleText = StringResources_androidKt.stringResource(com.rentavo.app.R.string.subtitle_share_popup, composerImpl, 0);
            TextStyle subtitleStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).defaultPrimaryLightNormalRobotoText;
            // Subtitle text with 8 of top padding. It passes 0L for colour where the heading
            // passes textColor.
            Text.Text(subtitleText, AppHelpers.paddingOrDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0,
                    0, subtitleStyle, composerImpl, 48, 0, 130044);
            StateHolder6 onShareClick = this.onShareClick;
            Function1 onDismissRequest = this.onDismissRequest;
            // With count 0, a RentavoSwitchRow labelled with the share string is shown. With count
            // 5, a ChatTextButton is shown whose label comes from appendSuffix(5, "+").
            if (count == 0) {
                // Each branch sits in its own replace group with a distinct key, so a change of
                // count does not mix the slots of the two buttons.
                composerImpl.startReplaceGroup(-1256142222);
                String shareText = StringResources_androidKt.stringResource(com.rentavo.app.R.string.button_share_it, composerImpl, 0);
                long buttonColor = ColorConstants.buttonColor;
                long insideBg = ColorConstants.insideBg;
                Modifier2 buttonModifier = ModifierExtensions.height(AppHelpers.paddingOrDefault(modifier, 0.0F, 20.0F, 0.0F, 0.0F, 13), 55.0F);
                // The non-short-circuit | makes all three changed calls run on every pass, so each
                // input is checked every time.
                boolean inputsChanged = composerImpl.changed(onShareClick) | composerImpl.changed(onDismissRequest) | composerImpl.changed(info);
                Object onClick = composerImpl.rememberedValue();
                if (inputsChanged || onClick == empty) {
                    // The click lambda captures the state holder, the dismiss callback and the
                    // ShareInfo. It is rebuilt only when one of them changes or when nothing is
                    // stored yet.
                    onClick = new ShareLessonDialogKt$ShareLessonDialog$2$1$1$2$1(onShareClick, onDismissRequest, info);
                    composerImpl.updateRememberedValue(onClick);
                }
                // The remembered lambda is cast to Function0 through BaseDestination before it is
                // handed to the row.
                AbstractValueEncoder.RentavoSwitchRow(shareText, buttonColor, true, false, buttonModifier, null, 0L, insideBg, (Function0) (BaseDestination) onClick, null, null, 0L, 0L, 0L, CornerTreatments.DefaultContent,
                        composerImpl, 28032, 24576, 15968);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1255216810);
                long buttonColor = ColorConstants.buttonColor;
                long insideBg = ColorConstants.insideBg;
                // The button label is built from count and the "+" suffix.
                String countText = StringUtils3.appendSuffix(count, "+");
                long insideTint = ColorConstants.insideTint;
                Modifier2 buttonModifier = ModifierExtensions.height(AppHelpers.paddingOrDefault(modifier, 0.0F, 20.0F, 0.0F, 0.0F, 13), 55.0F);
                Integer shareIcon = com.rentavo.app.R.drawable.ic_share;
                Integer shareLabel = com.rentavo.app.R.string.button_share_it;
                boolean inputsChanged = composerImpl.changed(onShareClick) | composerImpl.changed(onDismissRequest) | composerImpl.changed(info);
                Object onClick = composerImpl.rememberedValue();
                if (inputsChanged || onClick == empty) {
                    // This branch uses a different lambda class but the same three captures and
                    // the same rebuild rule as the zero-count branch.
                    onClick = new ShareLessonDialogKt$ShareLessonDialog$2$1$1$3$1(onShareClick, onDismissRequest, info);
                    composerImpl.updateRememberedValue(onClick);
                }
                // The button receives the share icon and label, the count text, colours and a
                // diamond drawable, along with the remembered click lambda.
                UiHelpers.ChatTextButton(buttonColor, true, false, countText, insideTint, buttonModifier, shareIcon, shareLabel, insideBg, com.rentavo.app.R.drawable.ic_diamond, 0, 0,
                        (Function0) (BaseDestination) onClick, null, 0, false, 0, composerImpl, 197040, 0, 125952);
                composerImpl.endGroup(false);
            }
            // The two calls close the inner column first and then the outer column, matching the
            // order they were opened in.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            // When shouldExecute says no work is needed, the group is skipped and the previously
            // emitted content stays.
            composerImpl.skipToGroupEnd();
        }
        // The Kotlin function type requires a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
