/*
 * Renders a skills summary from three SkillScore values: pronunciation, fluency and grammar.
 * invoke builds a full-size, centered column with two decorations whose order flips in
 * right-to-left layouts. Below them sits a wrapped box holding a legend, the pronunciation label,
 * a triangle chart, and a row with the fluency and grammar labels. Two float holders start at 0:
 * the labels fade with one animated value and the chart is drawn with the other. A launched effect
 * receives both holders and onClick, and is the only code shown that gets them after creation.
 * Each layout node is set up with the same sequence of policy, context, key hash and modifier
 * updates.
 */
package com.rentavo.presentation.ui.screens.home.stories.skills;

import androidx.compose.runtime.l;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentHolder;
import unnamed.AlphaAnimatable;
import unnamed.AppUtils4;
import unnamed.ArrangementConstants;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.BoxMeasurePolicy;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.ContentLambda;
import unnamed.CornerTreatments;
import unnamed.CustomTypography;
import unnamed.EmptySentinel;
import unnamed.HorizontalAlignment;
import unnamed.MiscUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.PaddingModifiers;
import unnamed.PairMemo;
import unnamed.PairRemember;
import unnamed.RowMeasurePolicy;
import unnamed.SkillScore;
import unnamed.StateHolder6;
import unnamed.TextStyle;
import unnamed.TriangleLegendTextSettings;
import unnamed.TriangleValues;
import unnamed.UiUtils;
import unnamed.UiValue;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.ViewUtils2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimationConstants;

/**
 * Holds the score data and the callback that every invoke reads; both are fixed at construction.
 */
public final class SkillsViewContent implements ContentLambda {
    public final UiValue skills;
    public final Function0 onClick;

    public SkillsViewContent(UiValue skills, Function0 onClick) {
        this.skills = skills;
        this.onClick = onClick;
    }

    /**
     * composerArg must be a ComposerImpl and changedArg an Integer of change bits, because the
     * body casts both; the method always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiValue uiValue = this.skills;
        SkillScore pronunciation = uiValue.pronunciation;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Only bits 16 and 1 matter here. changed = 16 gives (16 & 17) == 16, so shouldCompose is
        // false with forceBit 0; changed = 0 or 17 makes shouldCompose true.
        boolean shouldCompose = (changed & 17) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.Q(forceBit, shouldCompose)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 fillMaxSizeModifier = ModifierExtensions.fillMaxSize(modifier, 1.0f);
            HorizontalAlignment horizontalAlignment = AlignmentHolder.centerHorizontally;
            VerticalArrangement verticalArrangement = ArrangementConstants.columnArrangement;
            // The outer column and the inner column below both remember a policy from the same
            // arrangement and horizontal-centering pair.
            ColumnMeasurePolicy columnPolicy = PairMemo.rememberPair(verticalArrangement, horizontalAlignment, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext columnContext = composerImpl.l();
            Modifier2 columnModifier = b.c(composerImpl, fillMaxSizeModifier);
            ComposeUiNode.N.getClass();
            Function0 createNode = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(createNode);
            } else {
                composerImpl.m0();
            }
            Function2 updatePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, updatePolicy);
            Function2 updateContext = d.e;
            ComposeNodeUpdater.set(composerImpl, columnContext, updateContext);
            Function2 updateHash = d.g;
            ComposeNodeUpdater.setHash(composerImpl, columnKeyHash, updateHash);
            Function1 applyNode = d.h_2;
            ComposeNodeUpdater.apply(composerImpl, applyNode);
            Function2 updateModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, columnModifier, updateModifier);
            boolean isRtl = composerImpl.j(o.n) == LayoutDirection.Rtl;
            androidx.compose.runtime.internal.a primaryDecoration = ViewUtils2.primaryDecoration;
            androidx.compose.runtime.internal.a secondaryDecoration = ViewUtils2.secondaryDecoration;
            // The paddings are tied to position, not to a decoration: whichever decoration comes
            // first gets upperPadding (16, 87, 16, 0 with flag 8) and the second gets lowerPadding
            // (16, 6, 16, 47).
            Modifier2 upperPadding = PaddingModifiers.paddingWithDefaults(modifier, 16.0f, 87.0f, 16.0f, 0.0f, 8);
            Modifier2 lowerPadding = PaddingModifiers.padding(modifier, 16.0f, 6.0f, 16.0f, 47.0f);
            // The two decorations trade places in right-to-left layouts.
            if (isRtl) {
                composerImpl.Z(-2064680275);
                secondaryDecoration.invoke(upperPadding, composerImpl, 48);
                primaryDecoration.invoke(lowerPadding, composerImpl, 48);
                composerImpl.p(false);
            } else {
                composerImpl.Z(-2064568179);
                primaryDecoration.invoke(upperPadding, composerImpl, 48);
                secondaryDecoration.invoke(lowerPadding, composerImpl, 48);
                composerImpl.p(false);
            }
            // This box repeats the column's node set-up with its own policy, context, key hash and
            // modifier; here bindTwoComposables takes the hash and apply steps.
            Modifier2 wrapContentModifier = ModifierExtensions.wrapContent(modifier, 3);
            BoxMeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(AlignmentHolder.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext boxContext = composerImpl.l();
            Modifier2 boxModifier = b.c(composerImpl, wrapContentModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(createNode);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, boxPolicy, updatePolicy);
            ComposeNodeUpdater.set(composerImpl, boxContext, updateContext);
            MiscUtils.bindTwoComposables(boxKeyHash, composerImpl, updateHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, boxModifier, updateModifier);
            // The legend text style is the storiesSkillsLegendDefaultText field of the
            // CustomTypography read for CodecHolder.CODEC.
            TextStyle textStyle = ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).storiesSkillsLegendDefaultText;
            SkillScore grammar = uiValue.grammar;
            SkillScore fluency = uiValue.fluency;
            // Each string formats one score's percentage() into its own resource. The same three
            // strings feed both the legend settings and the label composables, so the legend and
            // labels always show identical text.
            String pronunciationText = StringResources_androidKt.stringResource(R.string.story_skills_pronunciation_with_percentage, new Object[]{pronunciation.percentage()}, composerImpl, 0);
            String fluencyText = StringResources_androidKt.stringResource(R.string.story_skills_fluency_with_percentage, new Object[]{fluency.percentage()}, composerImpl, 0);
            String grammarText = StringResources_androidKt.stringResource(R.string.story_skills_grammar_with_percentage, new Object[]{grammar.percentage()}, composerImpl, 0);
            TriangleLegendTextSettings triangleLegendTextSettings = new TriangleLegendTextSettings(textStyle, pronunciationText, fluencyText, grammarText);
            // Both targets start at 0.0f and are created only when nothing is remembered; after
            // creation, only the effect at the end receives them.
            Object rememberedProgress = composerImpl.N();
            EmptySentinel empty = ComposerEmpty.EMPTY;
            if (rememberedProgress == empty) {
                rememberedProgress = l.c(0.0f);
                composerImpl.j0(rememberedProgress);
            }
            AlphaAnimatable targetProgress = (AlphaAnimatable) rememberedProgress;
            // animatedProgress follows targetProgress and is passed null where
            // animatedChartProgress passes its spec. animatedChartProgress follows
            // targetChartProgress with a tween of DefaultDurationMillis and fast-out-slow-in
            // easing.
            StateHolder6 animatedProgress = androidx.compose.animation.core.b.b(targetProgress.getFloatValue(), null, "animatedProgress", null, composerImpl, 3072, 22);
            Object rememberedChartProgress = composerImpl.N();
            if (rememberedChartProgress == empty) {
                rememberedChartProgress = l.c(0.0f);
                composerImpl.j0(rememberedChartProgress);
            }
            AlphaAnimatable targetChartProgress = (AlphaAnimatable) rememberedChartProgress;
            StateHolder6 animatedChartProgress = androidx.compose.animation.core.b.b(targetChartProgress.getFloatValue(), AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, EasingKt.getFastOutSlowInEasing()), "", null, composerImpl, 3120, 20);
            // The legend gets 20 units of horizontal padding, the text settings and the whole
            // uiValue.
            CornerTreatments.skillsLegend(triangleLegendTextSettings, uiValue, PaddingModifiers.paddingHorizontal(20.0f, modifier, 0.0f, 2), composerImpl, 384);
            ColumnMeasurePolicy innerColumnPolicy = PairMemo.rememberPair(verticalArrangement, horizontalAlignment, composerImpl, 48);
            int innerColumnKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext innerColumnContext = composerImpl.l();
            Modifier2 innerColumnModifier = b.c(composerImpl, modifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(createNode);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, innerColumnPolicy, updatePolicy);
            ComposeNodeUpdater.set(composerImpl, innerColumnContext, updateContext);
            MiscUtils.bindTwoComposables(innerColumnKeyHash, composerImpl, updateHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, innerColumnModifier, updateModifier);
            BoxAlignment labelAlignment = AlignmentHolder.labelAlignment;
            // The pronunciation label's alpha is the current animatedProgress value, so 0 hides it
            // and 1 shows it fully. The bottom row uses the same value, so both fade together.
            CornerTreatments.legendLabel(pronunciationText, triangleLegendTextSettings, uiValue, labelAlignment, AlphaKt.alpha(modifier, ((Number) animatedProgress.getValue()).floatValue()), composerImpl, 3072, 0);
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.size(modifier, 10.0f));
            // The chart reads the raw value fields cast to float, not percentage(). TriangleValues
            // takes them in the order fluency, pronunciation, grammar, unlike the legend's order
            // of pronunciation, fluency, grammar.
            float fluencyValue = (float) fluency.value;
            float pronunciationValue = (float) pronunciation.value;
            float grammarValue = (float) grammar.value;
            TriangleValues triangleValues = new TriangleValues(fluencyValue, pronunciationValue, grammarValue);
            List chartColors = ColorConstants.skillsChartColors;
            // The chart gets 32 units of horizontal padding, skillsChartColors, 200.0f, the
            // current animatedChartProgress and true.
            AppUtils4.triangleChart(PaddingModifiers.paddingHorizontal(32.0f, modifier, 0.0f, 2), triangleValues, chartColors, 200.0f, ((Number) animatedChartProgress.getValue()).floatValue(), true, composerImpl, 199686, 0);
            // The row fills the width with 32 units of horizontal padding, is offset with -15.0f,
            // and takes the same animatedProgress alpha as the pronunciation label.
            Modifier2 labelsRowModifier = AlphaKt.alpha(UiUtils.offset(0.0f, PaddingModifiers.paddingHorizontal(32.0f, ModifierExtensions.fillMaxWidth(modifier, 1.0f), 0.0f, 2), -15.0f, 1), ((Number) animatedProgress.getValue()).floatValue());
            VerticalAlignment verticalAlignment = AlignmentHolder.centerVertically;
            RowMeasurePolicy rowPolicy = PairRemember.rememberPair(ArrangementConstants.rowArrangement, verticalAlignment, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext rowContext = composerImpl.l();
            Modifier2 rowModifier = b.c(composerImpl, labelsRowModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(createNode);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, updatePolicy);
            ComposeNodeUpdater.set(composerImpl, rowContext, updateContext);
            MiscUtils.bindTwoComposables(rowKeyHash, composerImpl, updateHash, composerImpl, applyNode);
            ComposeNodeUpdater.set(composerImpl, rowModifier, updateModifier);
            // Fluency uses fluencyLabelAlignment, while grammar shares labelAlignment with
            // pronunciation. Both pass null as the modifier and 16 as the last flag, unlike the
            // pronunciation call, which passes 0.
            CornerTreatments.legendLabel(fluencyText, triangleLegendTextSettings, uiValue, AlignmentHolder.fluencyLabelAlignment, null, composerImpl, 3072, 16);
            CornerTreatments.legendLabel(grammarText, triangleLegendTextSettings, uiValue, labelAlignment, null, composerImpl, 3072, 16);
            composerImpl.p(true);
            composerImpl.p(true);
            // Unit.INSTANCE never changes, so the key alone never restarts the effect. The effect
            // object is rebuilt only when onClickChanged is true or nothing is remembered, and it
            // gets the chart target, onClick and the label target.
            Unit effectKey = Unit.INSTANCE;
            Function0 onClick = this.onClick;
            boolean onClickChanged = composerImpl.f(onClick);
            Object effect = composerImpl.N();
            if (onClickChanged || effect == empty) {
                effect = new SkillsViewKt$SkillsView$2$1$1$2$1(targetChartProgress, onClick, targetProgress, null);
                composerImpl.j0(effect);
            }
            ComposeUtils2.launchedEffect(composerImpl, effectKey, (Function2) effect);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        return Unit.INSTANCE;
    }
}
