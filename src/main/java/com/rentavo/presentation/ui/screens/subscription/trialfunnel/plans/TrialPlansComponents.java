/*
 * Draws the trial-funnel plan picker with Jetpack Compose. TrialPlansContent picks one of three
 * branches from a PlansUiState: an error screen with a one-time effect, the content laid out Rtl
 * or Ltr according to isRtlLocale, or nothing. Separately, it adds a loading overlay whenever
 * isLoading is set. TrialPlansLayout turns one function1 callback into remembered per-action
 * callbacks, then places PlansSheet at the top centre and PlanOption at the bottom centre of a
 * full-size box. Each composable follows the same protocol: packed change flags decide whether its
 * body runs or is skipped, and the recompose scope stores a lambda that calls it again with the
 * same arguments.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans;

import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ErrorReporter;
import unnamed.SheetRecomposeLambda;
import unnamed.AlignmentHolder;
import unnamed.ViewUtils2;
import unnamed.ClipModifiers;
import unnamed.ComposeUiHelper;
import unnamed.ModifierExtensions;
import unnamed.RecomposeScope;
import unnamed.VideoBackgroundLambda;
import unnamed.ClickableModifiers;
import unnamed.ComposeNodeUpdater;
import unnamed.AppUtils2;
import unnamed.PlansUiState;
import unnamed.SolidBackgroundElement;
import unnamed.AppSessionTracker;
import unnamed.Text;
import unnamed.CustomTypography;
import unnamed.ReaderLines;
import unnamed.MiscUtils;
import unnamed.AppHelpers;
import unnamed.HorizontalBias;
import unnamed.ComposeUiNode;
import unnamed.AbstractValueEncoder;
import unnamed.ModifierCompanion;
import unnamed.VectorResourceLoader;
import unnamed.Shape;
import unnamed.InvokeLambda;
import unnamed.ClickLambda;
import unnamed.CodecHolder;
import unnamed.ComposeLambda2;
import unnamed.BoxAlignment;
import unnamed.PairRemember;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.ContentRecomposeLambda;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.BoxMeasurePolicy;
import unnamed.ComposerImpl;
import unnamed.ComposeHelpers;
import unnamed.BoxComposables;
import unnamed.HorizontalArrangement;
import unnamed.ColorConstants;
import unnamed.TextStyle;
import unnamed.VerticalArrangement;
import unnamed.IconComposables;
import unnamed.AppUtils4;
import unnamed.HeaderItemUi;
import unnamed.AsyncResultBase;
import unnamed.SpacedAlignedArrangement;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.ModifierHelpers;
import unnamed.PlanItemUiState;
import unnamed.CompositionLocalProvider;
import unnamed.AlignmentModifierElement;
import unnamed.ArrangementConstants;
import unnamed.CustomShape;
import unnamed.ConsumerLambda;
import unnamed.PairMemo;
import unnamed.TrialPlansContentUiState;
import unnamed.ShapeLocals;
import unnamed.PainterResolver;
import unnamed.StateElement;
import unnamed.ColumnMeasurePolicy;
import unnamed.Codec;
import unnamed.CompositionContext;
import unnamed.ImeActionValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds only static composable functions and no state, so nothing here needs an instance.
 */
public abstract class TrialPlansComponents {

	/**
	 * Builds a horizontally centred column with 10dp gaps holding three things: the prices
	 * disclaimer, a 56dp primary-coloured button that runs function0, and a caption. z switches
	 * both the button label and the caption to their WithoutTrial variants, and TrialPlansLayout
	 * passes the monthly plan's isSelected as z.
	 */
	public static final void PlanOption(Modifier2 modifier, TrialPlansContentUiState trialPlansContentUiState, boolean z, Function0 function0, Composer composer, int i) {
		int i2;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		// The key marks this function's restart group, and the endRestartGroup call at the end
		// closes it, so a recomposition can restart this function alone.
		composerImpl.startRestartGroup(-188131965);
		// Each parameter's change state is packed into the flags
		if ((i & 6) == 0) {
			i2 = i | (composerImpl.changed(modifier) ? 4 : 2);
		} else {
			i2 = i;
		}
		if ((i & 48) == 0) {
			i2 |= composerImpl.changed(trialPlansContentUiState) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			i2 |= composerImpl.changedBoolean(z) ? 256 : 128;
		}
		if ((i & 3072) == 0) {
			i2 |= composerImpl.changedInstance(function0) ? 2048 : 1024;
		}
		// Mask 1171 keeps bit 0 plus the unchanged bit of all four slots, and 1170 is the result
		// when every parameter reported unchanged. Only then may the body be skipped. Example: if
		// just z changed, its slot holds 256 rather than 128, bit 128 is missing, the comparison
		// fails, and the column is rebuilt.
		if (composerImpl.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
			HorizontalBias horizontalBias = AlignmentHolder.centerHorizontally;
			ColumnMeasurePolicy columnPolicy = PairMemo.rememberPair(new SpacedAlignedArrangement(10.0f, true, new ErrorReporter((byte) 25)), horizontalBias, composerImpl, 54);
			int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionContext localMap = composerImpl.currentCompositionLocalMap();
			Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, modifier);
			ComposeUiNode.Companion.getClass();
			Function0 constructor = d.b;
			// A new node is created only while the composer is inserting; otherwise the node from
			// the previous composition is reused. In both cases the setters below push the measure
			// policy, locals, key hash and modifier into it.
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}
			ComposeNodeUpdater.set(composerImpl, columnPolicy, d.f);
			ComposeNodeUpdater.set(composerImpl, localMap, d.e);
			ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, d.g);
			ComposeNodeUpdater.reuse(composerImpl, d.h_2);
			ComposeNodeUpdater.set(composerImpl, materialized, d.d);
			// The disclaimer and the caption below the button both use the centred alignment and
			// text option 3, differing only in the typography style read from the theme local.
			String str = trialPlansContentUiState.pricesDisclaimer;
			Codec typographyLocal = CodecHolder.CODEC;
			TextStyle textStyle = ((CustomTypography) composerImpl.consume(typographyLocal)).body;
			Text.render(str, new AlignmentModifierElement(horizontalBias), 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 130044);
			// Example: with z true the button reads btnEnabledTitleWithoutTrial; with z false it
			// reads btnEnabledTitle.
			String str2 = z ? trialPlansContentUiState.btnEnabledTitleWithoutTrial : trialPlansContentUiState.btnEnabledTitle;
			long buttonColor = ColorConstants.primary;
			long buttonTextColor = ColorConstants.onPrimary;
			// Shifting by 15 moves function0's slot from bits 10–12 to bits 25–27. That is the
			// ninth slot, where the button takes its click callback, so the button reuses this
			// change state instead of comparing again.
			AbstractValueEncoder.SwitchRow(str2, buttonColor, false, false, ModifierExtensions.height(ModifierCompanion.INSTANCE, 56.0f), null, 0L, buttonTextColor, function0, null, null, 0L, 0L, 0L, null, composerImpl, (i2 << 15) & 234881024 | 28032, 0, 32352);
			String str3 = z ? trialPlansContentUiState.btnBellowTitleWithoutTrial : trialPlansContentUiState.btnBellowTitle;
			TextStyle textStyle2 = ((CustomTypography) composerImpl.consume(typographyLocal)).caption;
			Text.render(str3, new AlignmentModifierElement(horizontalBias), 0L, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, textStyle2, composerImpl, 0, 0, 130044);
			// end(true) closes the node opened by startReusableNode above; every start must be
			// matched, or the following content lands inside the wrong node.
			composerImpl.end(true);
		} else {
			// When the body is skipped, the content from the previous composition stays as it was.
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope recomposeScope = composerImpl.endRestartGroup();
		if (recomposeScope != null) {
			// If the group was recorded as restartable, the stored lambda calls PlanOption again
			// with the same arguments and flags whenever this scope is invalidated.
			recomposeScope.block = new VideoBackgroundLambda(modifier, trialPlansContentUiState, z, function0, i, (byte) 14);
		}
	}

	/**
	 * Builds a full-size primary-coloured column with 20dp bottom padding. It holds a top bar with
	 * a back button (function0), a translate chip (function02) and a close button (function03),
	 * then a header block and the yearly and monthly plan cards, which report choices through
	 * function1. Here z is the monthly plan's selection and z2 the yearly plan's, the reverse of
	 * the order TrialPlansLayout reads them in.
	 */
	public static final void PlansSheet(Modifier2 modifier, TrialPlansContentUiState trialPlansContentUiState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, boolean z, boolean z2, Composer composer, int i) {
		int i2;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(350385492);
		if ((i & 6) == 0) {
			i2 = i | (composerImpl.changed(modifier) ? 4 : 2);
		} else {
			i2 = i;
		}
		if ((i & 48) == 0) {
			i2 |= composerImpl.changed(trialPlansContentUiState) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			i2 |= composerImpl.changedInstance(function0) ? 256 : 128;
		}
		if ((i & 3072) == 0) {
			i2 |= composerImpl.changedInstance(function02) ? 2048 : 1024;
		}
		if ((i & 24576) == 0) {
			i2 |= composerImpl.changedInstance(function03) ? 16384 : 8192;
		}
		if ((i & 196608) == 0) {
			i2 |= composerImpl.changedInstance(function1) ? 131072 : 65536;
		}
		// With eight parameters the slots reach bits 22–24; z2 reports 8388608 when changed and
		// 4194304 when unchanged.
		if ((1572864 & i) == 0) {
			i2 |= composerImpl.changedBoolean(z) ? 1048576 : 524288;
		}
		if ((i & 12582912) == 0) {
			i2 |= composerImpl.changedBoolean(z2) ? 8388608 : 4194304;
		}
		// 4793491 is bit 0 plus the unchanged bit of all eight slots, so the skip rule matches the
		// one in PlanOption.
		if (composerImpl.shouldExecute(i2 & 1, (4793491 & i2) != 4793490)) {
			// The trailing 7 marks the first three padding values as defaulted, so only the 20dp
			// bottom padding is applied.
			Modifier2 sheetModifier = AppHelpers.paddingWithDefaults(AppUtils4.background(ModifierExtensions.fillMaxSize(modifier, 1.0f), ColorConstants.primary, ComposeHelpers.rectangleShape), 0.0f, 0.0f, 0.0f, 20.0f, 7);
			HorizontalBias alignStart = AlignmentHolder.start;
			VerticalArrangement arrangeTop = ArrangementConstants.top;
			ColumnMeasurePolicy columnPolicy = PairMemo.rememberPair(arrangeTop, alignStart, composerImpl, 0);
			int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionContext localMap = composerImpl.currentCompositionLocalMap();
			Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, sheetModifier);
			ComposeUiNode.Companion.getClass();
			Function0 constructor = d.b;
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}
			// The setters are kept in locals because every nested node opened below reuses the
			// same five.
			Function2 setMeasurePolicy = d.f;
			ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
			Function2 setLocalMap = d.e;
			ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
			Function2 setKeyHash = d.g;
			ComposeNodeUpdater.setKeyHash(composerImpl, Integer.valueOf(keyHash), setKeyHash);
			Function1 reuse = d.h_2;
			ComposeNodeUpdater.reuse(composerImpl, reuse);
			Function2 setModifier = d.d;
			ComposeNodeUpdater.set(composerImpl, materialized, setModifier);
			ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
			Modifier2 topBarModifier = ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f);
			Shape centerVertically = AlignmentHolder.centerVertically;
			HorizontalArrangement arrangeStart = ArrangementConstants.start;
			BoxMeasurePolicy topBarPolicy = PairRemember.rememberRowPolicy(arrangeStart, centerVertically, composerImpl, 48);
			int topBarKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionContext topBarLocalMap = composerImpl.currentCompositionLocalMap();
			Modifier2 topBarMaterialized = androidx.compose.ui.b.c(composerImpl, topBarModifier);
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}
			ComposeNodeUpdater.set(composerImpl, topBarPolicy, setMeasurePolicy);
			ComposeNodeUpdater.set(composerImpl, topBarLocalMap, setLocalMap);
			// This one call is handed both the key-hash setter and reuse, covering two steps that
			// the outer column runs as separate calls.
			MiscUtils.setKeyHashAndReuse(topBarKeyHash, composerImpl, setKeyHash, composerImpl, reuse);
			ComposeNodeUpdater.set(composerImpl, topBarMaterialized, setModifier);
			BoxMeasurePolicy leadingPolicy = PairRemember.rememberRowPolicy(arrangeStart, centerVertically, composerImpl, 54);
			int leadingKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionContext leadingLocalMap = composerImpl.currentCompositionLocalMap();
			Modifier2 leadingMaterialized = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}
			ComposeNodeUpdater.set(composerImpl, leadingPolicy, setMeasurePolicy);
			ComposeNodeUpdater.set(composerImpl, leadingLocalMap, setLocalMap);
			MiscUtils.setKeyHashAndReuse(leadingKeyHash, composerImpl, setKeyHash, composerImpl, reuse);
			ComposeNodeUpdater.set(composerImpl, leadingMaterialized, setModifier);
			BoxMeasurePolicy backRowPolicy = PairRemember.rememberRowPolicy(arrangeStart, centerVertically, composerImpl, 54);
			int backRowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionContext backRowLocalMap = composerImpl.currentCompositionLocalMap();
			Modifier2 backRowMaterialized = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}
			ComposeNodeUpdater.set(composerImpl, backRowPolicy, setMeasurePolicy);
			ComposeNodeUpdater.set(composerImpl, backRowLocalMap, setLocalMap);
			MiscUtils.setKeyHashAndReuse(backRowKeyHash, composerImpl, setKeyHash, composerImpl, reuse);
			ComposeNodeUpdater.set(composerImpl, backRowMaterialized, setModifier);
			// i2 & 896 passes function0's slot on unshifted, because the callback is also the
			// third argument of iconButton.
			AppHelpers.iconButton(R.drawable.ic_back, AppHelpers.paddingWithDefaults(new SolidBackgroundElement(), 12.0f, 10.0f, 0.0f, 0.0f, 12), function0, null, 0L, null, 0.0f, false, false, composerImpl, i2 & 896, 504);
			Modifier2 chipModifier = AppHelpers.paddingWithDefaults(ModifierExtensions.wrapContentSize(modifierCompanion, 3), 5.0f, 12.0f, 0.0f, 0.0f, 12);
			long chipColor = ColorConstants.secondary;
			Codec shapesLocal = ShapeLocals.shapes;
			// The background and the clip both use the theme's rounded shape, so the chip's fill
			// and its clipped bounds match.
			Modifier2 chipBackground = AppUtils2.clip(AppUtils4.background(chipModifier, chipColor, ((CustomShape) composerImpl.consume(shapesLocal)).rounded), ((CustomShape) composerImpl.consume(shapesLocal)).rounded);
			// 7168 isolates function02's slot. Only 2048, meaning changed, or an empty remembered
			// slot builds a new click wrapper; otherwise the remembered wrapper is reused and the
			// clickable modifier stays the same object.
			boolean translateChanged = (i2 & 7168) == 2048;
			// rememberedValue returns the next slot in sequence, so the remembered lookups in this
			// function must run in the same order on every composition.
			Object translateClick = composerImpl.rememberedValue();
			if (translateChanged || translateClick == ComposerEmpty.EMPTY) {
				translateClick = new InvokeLambda(function02, (byte) 7);
				composerImpl.updateRememberedValue(translateClick);
			}
			Modifier2 chipClickable = ClickableModifiers.clickable(chipBackground, false, null, null, (Function0) translateClick, 15);
			BoxMeasurePolicy chipPolicy = PairRemember.rememberRowPolicy(arrangeStart, centerVertically, composerImpl, 48);
			int chipKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionContext chipLocalMap = composerImpl.currentCompositionLocalMap();
			Modifier2 chipMaterialized = androidx.compose.ui.b.c(composerImpl, chipClickable);
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}
			ComposeNodeUpdater.set(composerImpl, chipPolicy, setMeasurePolicy);
			ComposeNodeUpdater.set(composerImpl, chipLocalMap, setLocalMap);
			MiscUtils.setKeyHashAndReuse(chipKeyHash, composerImpl, setKeyHash, composerImpl, reuse);
			ComposeNodeUpdater.set(composerImpl, chipMaterialized, setModifier);
			IconComposables.icon(VectorResourceLoader.vectorResource(R.drawable.ic_translate, composerImpl, 6), null, AppHelpers.paddingWithDefaults(modifierCompanion, 7.0f, 7.0f, 0.0f, 7.0f, 4), 0L, composerImpl, 432, 8);
			String translateTitle = trialPlansContentUiState.btnTranslateTitle;
			TextStyle textStyle = ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).label;
			Text.render(translateTitle, AppHelpers.padding(modifierCompanion, 5.0f, 3.0f, 11.0f, 3.0f), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131068);
			// These two calls close the chip row and then the back-button row, leaving the leading
			// row open for the spacer and close button.
			composerImpl.end(true);
			composerImpl.end(true);
			ModifierHelpers.spacer(composerImpl, new StateElement(1.0f, true));
			// Shifting by 3 and masking with 458752 moves function03's slot from bits 13–15 to
			// bits 16–18. That is the sixth slot, where the close button takes its callback.
			ViewUtils2.AnimatedSelectableChip(R.drawable.ic_close_2, 32.0f, chipColor, null, 0.0f, function03, AppHelpers.paddingWithDefaults(modifierCompanion, 0.0f, 12.0f, 12.0f, 0.0f, 9), null, false, composerImpl, (i2 << 3) & 458752 | 1600560, 384);
			// These two calls close the leading row and then the full-width top bar; only the
			// outer column stays open.
			composerImpl.end(true);
			composerImpl.end(true);
			Modifier2 contentModifier = AppHelpers.paddingSymmetric(20.0f, ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 2);
			ColumnMeasurePolicy contentPolicy = PairMemo.rememberPair(arrangeTop, alignStart, composerImpl, 0);
			int contentKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionContext contentLocalMap = composerImpl.currentCompositionLocalMap();
			Modifier2 contentMaterialized = androidx.compose.ui.b.c(composerImpl, contentModifier);
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}
			ComposeNodeUpdater.set(composerImpl, contentPolicy, setMeasurePolicy);
			ComposeNodeUpdater.set(composerImpl, contentLocalMap, setLocalMap);
			MiscUtils.setKeyHashAndReuse(contentKeyHash, composerImpl, setKeyHash, composerImpl, reuse);
			ComposeNodeUpdater.set(composerImpl, contentMaterialized, setModifier);
			Modifier2 headerModifier = AppHelpers.paddingSymmetric(20.0f, MiscUtils.spacerThenFillMaxWidth(modifierCompanion, 20.0f, composerImpl, modifierCompanion, 1.0f), 0.0f, 2);
			ColumnMeasurePolicy headerPolicy = PairMemo.rememberPair(arrangeTop, alignStart, composerImpl, 0);
			int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionContext headerLocalMap = composerImpl.currentCompositionLocalMap();
			Modifier2 headerMaterialized = androidx.compose.ui.b.c(composerImpl, headerModifier);
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}
			ComposeNodeUpdater.set(composerImpl, headerPolicy, setMeasurePolicy);
			ComposeNodeUpdater.set(composerImpl, headerLocalMap, setLocalMap);
			MiscUtils.setKeyHashAndReuse(headerKeyHash, composerImpl, setKeyHash, composerImpl, reuse);
			ComposeNodeUpdater.set(composerImpl, headerMaterialized, setModifier);
			AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_unlock_rentavo, composerImpl, 0), null, null, null, 0.0f, null, composerImpl, 56, 124);
			ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 20.0f));
			Iterable header = trialPlansContentUiState.header;
			// A null header list is drawn as empty, and a null item text becomes an empty string
			// below, so missing header data draws nothing rather than failing.
			Iterable headerItems = header == null ? EmptyList.INSTANCE : header;
			// The loop sits in its own replace group because the number of header items can differ
			// between compositions.
			composerImpl.startReplaceGroup(-117567744);
			for (HeaderItemUi headerItemUi : (Iterable<HeaderItemUi>) headerItems) {
				String str = headerItemUi.text;
				if (str == null) {
					str = "";
				}
				AppHelpers.headerItem(str, composerImpl, 0);
				ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 8.0f));
			}
			// The false flag closes the loop group, as end(false) does, before a 20dp spacer. The
			// later call with true closes the header column node instead.
			MiscUtils.endThenSpacer(composerImpl, false, modifierCompanion, 20.0f, composerImpl);
			AppHelpers.plansTitle(trialPlansContentUiState.plansTitle, composerImpl, 0);
			ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 5.0f));
			ComposeUiHelper.divider(null, 0.0f, 0L, composerImpl, 0, 7);
			MiscUtils.endThenSpacer(composerImpl, true, modifierCompanion, 20.0f, composerImpl);
			// The yearly card gets btnEnabledTitle as its fourth argument, while the monthly card
			// gets noFreeTrial there.
			PlanItemUiState yearlyPlan = trialPlansContentUiState.yearlyPlan;
			String str2 = trialPlansContentUiState.btnEnabledTitle;
			int i3 = i2 >> 15;
			// 910 is 14 plus 896. Bits 1–3 receive function1's slot, shifted down from bits 16–18,
			// and bits 7–9 receive z2's slot, shifted down from bits 22–24. These match planCard's
			// first and third parameters.
			ComposeUtils2.planCard(function1, yearlyPlan, z2, str2, composerImpl, i3 & 910);
			ModifierHelpers.spacer(composerImpl, ModifierExtensions.height(modifierCompanion, 20.0f));
			// function1's slot is forwarded as for the yearly card, while z's slot at bits 19–21
			// is shifted right by 12 so it also lands at bits 7–9.
			ComposeUtils2.planCard(function1, trialPlansContentUiState.monthlyPlan, z, trialPlansContentUiState.noFreeTrial, composerImpl, (i3 & 14) | ((i2 >> 12) & 896));
			// These two calls close the content column and then the outer sheet column, balancing
			// the two nodes still open.
			composerImpl.end(true);
			composerImpl.end(true);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope recomposeScope = composerImpl.endRestartGroup();
		if (recomposeScope != null) {
			// The stored lambda calls PlansSheet again with all eight arguments and the original
			// flags when this scope is invalidated.
			recomposeScope.block = new SheetRecomposeLambda(modifier, trialPlansContentUiState, function0, function02, function03, function1, z, z2, i);
		}
	}

	/**
	 * Chooses a branch from plansUiState, then independently adds the loading overlay. The third
	 * slot is filled from ModifierCompanion.INSTANCE, though it is not a parameter, so mask 147
	 * spans three slots.
	 */
	public static final void TrialPlansContent(PlansUiState plansUiState, Function1 function1, Composer composer, int i) {
		int i2;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(422151783);
		if ((i & 6) == 0) {
			i2 = i | (composerImpl.changed(plansUiState) ? 4 : 2);
		} else {
			i2 = i;
		}
		if ((i & 48) == 0) {
			i2 |= composerImpl.changedInstance(function1) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			i2 |= composerImpl.changed(ModifierCompanion.INSTANCE) ? 256 : 128;
		}
		if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
			// hasError is tested before content, so an error is shown even when content is
			// present.
			boolean z = plansUiState.hasError;
			TrialPlansContentUiState trialPlansContentUiState = plansUiState.content;
			if (z) {
				// Each branch uses its own group key, so when the state moves from one branch to
				// another the composer drops the old content and builds the new rather than
				// matching them slot by slot.
				composerImpl.startReplaceGroup(659709489);
				Unit unit = Unit.INSTANCE;
				AppSessionTracker empty = ComposerEmpty.EMPTY;
				// (i2 & 112) == 32 holds only when function1 reported changed. In that case the
				// effect and both callbacks are rebuilt; otherwise the remembered objects are
				// reused.
				boolean z2 = (i2 & 112) == 32;
				Object effect = composerImpl.rememberedValue();
				if (z2 || effect == empty) {
					effect = new TrialPlansScreenKt$TrialPlansScreen$1$1(function1, null);
					composerImpl.updateRememberedValue(effect);
				}
				// The effect is keyed on Unit, a constant, so it starts when the error branch
				// enters composition and a rebuilt effect object alone does not restart it.
				ComposeUtils2.launchedEffect(composerImpl, unit, (Function2) effect);
				boolean z3 = (i2 & 112) == 32;
				Object firstAction = composerImpl.rememberedValue();
				if (z3 || firstAction == empty) {
					firstAction = new ClickLambda(function1, (byte) 7);
					composerImpl.updateRememberedValue(firstAction);
				}
				Function0 function0 = (Function0) firstAction;
				boolean z4 = (i2 & 112) == 32;
				Object secondAction = composerImpl.rememberedValue();
				if (z4 || secondAction == empty) {
					secondAction = new ClickLambda(function1, (byte) 8);
					composerImpl.updateRememberedValue(secondAction);
				}
				// The two remembered callbacks, built with tags 7 and 8, both wrap function1 and
				// are handed to the error screen.
				ReaderLines.errorScreen(0, composerImpl, null, function0, (Function0) secondAction);
				composerImpl.end(false);
			} else if (trialPlansContentUiState != null) {
				composerImpl.startReplaceGroup(660047885);
				// Example: isRtlLocale true provides LayoutDirection.Rtl to everything composed
				// inside; false provides Ltr.
				CompositionLocalProvider.provide(o.n.a(trialPlansContentUiState.isRtlLocale ? LayoutDirection.Rtl : LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(-497828826, true, new ComposeLambda2(plansUiState, function1), composerImpl, 54), composerImpl, 56);
				composerImpl.end(false);
			} else {
				// When there is neither an error nor content, an empty group is still emitted, so
				// this position always holds exactly one group.
				composerImpl.startReplaceGroup(660405563);
				composerImpl.end(false);
			}
			// The overlay is decided apart from the branches above, so it can appear together with
			// the error screen, the content or nothing.
			if (plansUiState.isLoading) {
				composerImpl.startReplaceGroup(1960966908);
				ComposeHelpers.loadingOverlay(null, 0.0f, 0L, 0L, false, composerImpl, 0, 31);
			} else {
				composerImpl.startReplaceGroup(660452187);
			}
			// end(false) closes whichever of the two overlay groups was started.
			composerImpl.end(false);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope recomposeScope = composerImpl.endRestartGroup();
		if (recomposeScope != null) {
			recomposeScope.block = new ContentRecomposeLambda(plansUiState, function1, i);
		}
	}

	/**
	 * Reads both plans' isSelected, splits function1 into five remembered callbacks, and places
	 * PlansSheet at the top centre and PlanOption at the bottom centre with 50dp bottom padding.
	 * Both children get the same content state, so one selection change updates the cards and the
	 * button texts together.
	 */
	public static final void TrialPlansLayout(TrialPlansContentUiState trialPlansContentUiState, Function1 function1, Composer composer, int i) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-1356976723);
		int i2 = (composerImpl.changed(trialPlansContentUiState) ? 4 : 2) | i | (composerImpl.changedInstance(function1) ? 32 : 16);
		ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
		int i3 = i2 | (composerImpl.changed(modifierCompanion) ? 256 : 128);
		if (composerImpl.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
			// These two flags drive both children: PlansSheet uses them for its cards and
			// PlanOption uses the monthly flag for its label variant.
			boolean z = trialPlansContentUiState.yearlyPlan.isSelected;
			boolean z2 = trialPlansContentUiState.monthlyPlan.isSelected;
			Modifier2 boxModifier = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0f);
			IntrinsicMeasurePolicy boxPolicy = BoxComposables.rememberBoxPolicy(AlignmentHolder.topStart, false);
			int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionContext localMap = composerImpl.currentCompositionLocalMap();
			Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, boxModifier);
			ComposeUiNode.Companion.getClass();
			Function0 constructor = d.b;
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}
			ComposeNodeUpdater.set(composerImpl, boxPolicy, d.f);
			ComposeNodeUpdater.set(composerImpl, localMap, d.e);
			ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, d.g);
			ComposeNodeUpdater.reuse(composerImpl, d.h_2);
			ComposeNodeUpdater.set(composerImpl, materialized, d.d);
			BoxAlignment topCenter = AlignmentHolder.topCenter;
			ClipModifiers boxScope = ClipModifiers.INSTANCE;
			Modifier2 sheetModifier = boxScope.align(modifierCompanion, topCenter);
			// i4 isolates function1's slot; a value of 32 means it changed, and each remembered
			// wrapper below is then rebuilt.
			int i4 = i3 & 112;
			AppSessionTracker empty = ComposerEmpty.EMPTY;
			boolean z3 = i4 == 32;
			Object backAction = composerImpl.rememberedValue();
			if (z3 || backAction == empty) {
				backAction = new ClickLambda(function1, (byte) 9);
				composerImpl.updateRememberedValue(backAction);
			}
			Function0 function02 = (Function0) backAction;
			boolean z4 = i4 == 32;
			Object translateAction = composerImpl.rememberedValue();
			if (z4 || translateAction == empty) {
				translateAction = new ClickLambda(function1, (byte) 10);
				composerImpl.updateRememberedValue(translateAction);
			}
			Function0 function03 = (Function0) translateAction;
			boolean z5 = i4 == 32;
			Object closeAction = composerImpl.rememberedValue();
			if (z5 || closeAction == empty) {
				closeAction = new ClickLambda(function1, (byte) 11);
				composerImpl.updateRememberedValue(closeAction);
			}
			Function0 function04 = (Function0) closeAction;
			boolean z6 = i4 == 32;
			Object planAction = composerImpl.rememberedValue();
			if (z6 || planAction == empty) {
				planAction = new ConsumerLambda(function1, (byte) 18);
				composerImpl.updateRememberedValue(planAction);
			}
			Function1 function12 = (Function1) planAction;
			// The content state's slot moves from bits 1–3 to bits 4–6, the second slot, where
			// both PlansSheet and PlanOption take it. Their other slots are left empty, so each
			// child compares those parameters itself.
			int i5 = (i3 << 3) & 112;
			// z2 (monthly) and z (yearly) are passed in the order PlansSheet expects.
			PlansSheet(sheetModifier, trialPlansContentUiState, function02, function03, function04, function12, z2, z, composerImpl, i5);
			Modifier2 optionModifier = AppHelpers.paddingWithDefaults(boxScope.align(modifierCompanion, AlignmentHolder.bottomCenter), 0.0f, 0.0f, 0.0f, 50.0f, 7);
			boolean z7 = i4 == 32;
			Object purchaseAction = composerImpl.rememberedValue();
			if (z7 || purchaseAction == empty) {
				purchaseAction = new ClickLambda(function1, (byte) 12);
				composerImpl.updateRememberedValue(purchaseAction);
			}
			// PlanOption receives the monthly flag, so its WithoutTrial texts show while the
			// monthly plan is selected.
			PlanOption(optionModifier, trialPlansContentUiState, z2, (Function0) purchaseAction, composerImpl, i5);
			composerImpl.end(true);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope recomposeScope = composerImpl.endRestartGroup();
		if (recomposeScope != null) {
			// The stored lambda calls TrialPlansLayout again with the same state, callback and
			// flags on invalidation.
			recomposeScope.block = new ComposeLambda2((byte) 29, i, trialPlansContentUiState, function1);
		}
	}
}
