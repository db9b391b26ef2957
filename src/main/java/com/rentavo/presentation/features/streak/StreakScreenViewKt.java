/*
 * Builds a streak screen out of Compose layout nodes: a gradient container holding a top bar and a
 * lazy list, cards for the current streak and next milestone, the longest streak and the streak
 * goal, a set-goal button and a small per-day cell. Every function follows the same runtime
 * protocol. It opens a restart group, folds per-parameter change bits into a dirty mask, then
 * either emits nodes or skips to the group end, closes the group and, when a scope comes back,
 * stores a lambda holding the same arguments for later reruns. Parents shift slices of their own
 * dirty mask into the changed argument of children such as TopBar, DaysLeftToGoal, SetGoalButton
 * and the step progress bar. Groups, nodes and remembered values are matched by position on each
 * pass, so the order of calls inside a function must stay the same between recompositions.
 */
package com.rentavo.presentation.features.streak;

import androidx.compose.ui.node.d;

import com.rentavo.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDate;

import unnamed.AlignmentHolder;
import unnamed.AndroidX2;
import unnamed.AppFonts;
import unnamed.AppHelpers;
import unnamed.ArithmeticHelper;
import unnamed.ArrangementConstants;
import unnamed.Axis;
import unnamed.BackgroundModifiers;
import unnamed.BaseDestination;
import unnamed.BoxAlignment;
import unnamed.BoxKt;
import unnamed.BoxMeasurePolicy;
import unnamed.ClickLambda;
import unnamed.ClickableModifiers;
import unnamed.ClipModifiers;
import unnamed.CollectionUtils;
import unnamed.ColorKt;
import unnamed.ColorMath;
import unnamed.ColorValue2;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposeHelpers3;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CornerRadiusKt;
import unnamed.CustomTypography;
import unnamed.DayIndicatorLambda;
import unnamed.DaysLeftLambda;
import unnamed.DispatchLambda2;
import unnamed.EmptyMarker;
import unnamed.FloatRange;
import unnamed.FontFamily;
import unnamed.GradientBrush;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.ImageKt;
import unnamed.IndexOverflowHelper;
import unnamed.InteractionSources;
import unnamed.LazyListDefaults;
import unnamed.LongestStreakLambda;
import unnamed.MeasurePolicy;
import unnamed.MiscUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierHelpers;
import unnamed.MutableState;
import unnamed.PaddingValues;
import unnamed.PainterResolver;
import unnamed.PairMemo;
import unnamed.PositionAlignment;
import unnamed.PressModifiers;
import unnamed.ProgressLambda;
import unnamed.ProvidableLocal;
import unnamed.RecomposeScope;
import unnamed.RoundedShape;
import unnamed.ScreenContentLambda5;
import unnamed.ScreenLambda2;
import unnamed.SdkUiHelpers;
import unnamed.ShapeClipping;
import unnamed.SizeKt;
import unnamed.SpacerKt;
import unnamed.StepProgressKt;
import unnamed.StreakBadgeKt;
import unnamed.StreakContentLambda;
import unnamed.StreakContentRetry;
import unnamed.StreakGoalProgressUi;
import unnamed.StreakSummaryLambda;
import unnamed.StreakUiState;
import unnamed.StreamSink;
import unnamed.StringResources;
import unnamed.StringUtils2;
import unnamed.SubchannelPicker;
import unnamed.TextKt;
import unnamed.TextStyle;
import unnamed.TopBarLambda;
import unnamed.TypographyLocals;
import unnamed.VerticalArrangement;
import unnamed.ViewUtils2;

/**
 * Holds only static composables, each taking a Composer and an int changed mask as its last two
 * arguments. In every mask, bit 0 is handed to shouldExecute on its own, and parameter i owns the
 * three bits starting at shift 3*i+1. A shifted value of 2 there reads as unchanged and 4 as
 * changed, as the dirty computations below show.
 */
public abstract class StreakScreenViewKt {

    /**
     * Shows the current streak on the left of a bordered card and the next milestone on the right.
     * Only the right half is clickable, and it calls onClickNextGoal. A streak of 0 or a null
     * nextGoal is shown as a single dash instead of a day count. For example, streakDays 0 with
     * nextGoal 7 reads as a dash on the left and the seven-day plural text on the right.
     */
    public static final void StreakSummary(int streakDays, Integer nextGoal, Function0 onClickNextGoal, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1814922768);
        // Every parameter is compared here whatever the caller put in changed. streakDays fills
        // bits 1–3 (4 changed, 2 same), nextGoal bits 4–6 (32/16) and onClickNextGoal bits 7–9
        // (256/128). nextGoal is compared by value and the callback by instance identity.
        int dirty = changed | (composerImpl.changedInt(streakDays) ? 4 : 2) | (composerImpl.changedValue(nextGoal) ? 32 : 16)
                | (composerImpl.changedInstance(onClickNextGoal) ? 256 : 128);
        // 0x93 keeps bit 0 plus the low bit of each of the three slots. It equals 146 (2 + 16 +
        // 128) only when all three report unchanged and bit 0 is clear. A single change, such as
        // streakDays going from 3 to 4 and its slot becoming 4, breaks the equality and the body
        // runs. Otherwise the else branch skips to the group end and keeps the old nodes.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The chain runs outside in: full width, then the 16 padding from paddingSymmetric
            // outside the border, then a 1-wide accent border with corner radius 25, then 19 of
            // padding inside the border around the content. LongestStreak builds the identical
            // chain, so the two cards share one frame.
            Modifier2 cardModifier = AppHelpers.paddingAll(ArithmeticHelper.border(AppHelpers.paddingSymmetric(16.0F,
                    SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 2), 1.0F, ColorKt.accent,
                    CornerRadiusKt.roundedShape(25.0F)), 19.0F);
            BoxAlignment centerVertically = AlignmentHolder.centerVertically;
            // spaceBetween, with exactly two children (the streak row and the milestone row),
            // pushes the first to the start edge and the second to the end edge, both centered
            // vertically.
            BoxMeasurePolicy rowPolicy = CollectionUtils.rowMeasurePolicy(ArrangementConstants.spaceBetween,
                    centerVertically, composerImpl, 54);
            // The hash and the composition-local map are read before startNode, on the same pass.
            // Both are then written into the node that this position creates or reuses.
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 rowModifier = androidx.compose.ui.b.c(composerImpl, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = d.b;
            // Creates the layout node while inserting, otherwise reuses the existing one
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // Each node gets its measure policy, its composition locals, its key hash followed by
            // applyUpdate, and finally its modifier, all through ComposeNodeUpdater. Every node in
            // this file repeats this sequence. The nested nodes use
            // ComposeHelpers.setKeyHashAndUpdate for the two middle steps and reuse the
            // constructor and setters captured here.
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyUpdate = d.h_2;
            ComposeNodeUpdater.applyUpdate(composerImpl, applyUpdate);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, rowModifier, setModifier);
            HorizontalArrangement start = ArrangementConstants.start;
            // Inner row for the streak half: a 32-size streak icon, an 8-wide spacer, then a
            // start-aligned column with a caption line over a value line.
            BoxMeasurePolicy streakRowPolicy = CollectionUtils.rowMeasurePolicy(start, centerVertically, composerImpl, 54);
            int streakRowHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers streakRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 streakRowModifier = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, streakRowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, streakRowLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(streakRowHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, streakRowModifier, setModifier);
            ImageKt.image(PainterResolver.painterResource(R.drawable.ic_streak_40, composerImpl, 0),
                    SizeKt.size(modifierCompanion, 32.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            SpacerKt.spacer(composerImpl, SizeKt.width(modifierCompanion, 8.0F));
            HorizontalAlignment alignStart = AlignmentHolder.start;
            VerticalArrangement top = ArrangementConstants.top;
            ColumnMeasurePolicy streakColumnPolicy = PairMemo.columnMeasurePolicy(top, alignStart, composerImpl, 54);
            int streakColumnHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers streakColumnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 streakColumnModifier = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, streakColumnPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, streakColumnLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(streakColumnHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, streakColumnModifier, setModifier);
            String currentStreakLabel = StringResources.stringResource(composerImpl, R.string.str_current_streak);
            // Typography is read from the composition local each time it is consumed. The caption
            // style goes on the label line and the value style on the number line, the same split
            // used by every card in this file.
            ProvidableLocal localTypography = TypographyLocals.localTypography;
            TextKt.text(currentStreakLabel, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((CustomTypography) composerImpl.consume(localTypography)).captionStyle, composerImpl, 0, 0, 131070);
            // Only 0 gets a dash. Any other value, including a negative one, goes through the
            // plural resource with the count as its format argument, so 12 picks the plural form
            // for 12 and inserts 12. The two branches use different replace-group keys, so
            // switching between dash and count replaces the text node rather than patching one
            // into the other.
            if (streakDays == 0) {
                composerImpl.startReplaceGroup(-877928039);
                TextKt.text("-", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((CustomTypography) composerImpl.consume(localTypography)).valueStyle, composerImpl, 6, 0, 131070);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-877738567);
                TextKt.text(StringResources.pluralStringResource(R.plurals.str_num_day, streakDays,
                        new Object[]{streakDays}, composerImpl), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, ((CustomTypography) composerImpl.consume(localTypography)).valueStyle, composerImpl, 0, 0,
                        131070);
                composerImpl.endGroup(false);
            }
            // Ends the streak column and then the streak row. The outer card row is still open, so
            // the milestone row built next becomes its second child.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            // This padding is applied before clickable, so its 30 on one side sits outside the
            // click target, and taps there do not reach onClickNextGoal.
            Modifier2 milestonePadding = AppHelpers.paddingOnly(modifierCompanion, 0.0F, 0.0F, 30.0F, 0.0F, 11);
            // Remembered values are read by slot position. The interaction source occupies the
            // first remembered slot of this pass and the click lambda the second. Reordering these
            // reads would hand each one the value stored for the other.
            Object rememberedSource = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            SubchannelPicker interactionSource = (SubchannelPicker) (rememberedSource == empty
                    ? InteractionSources.createAndRemember(composerImpl)
                    : rememberedSource);
            // Bits 7–9 hold the callback slot, and 256 there means changedInstance reported a new
            // instance. A new ClickLambda wrapping onClickNextGoal is built only in that case or
            // on first composition. When the callback is unchanged (slot value 128), the stored
            // lambda is reused, so clickable receives the same object across passes.
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object onClick = composerImpl.rememberedValue();
            if (clickChanged != 0 || onClick == empty) {
                onClick = new ClickLambda(onClickNextGoal, (byte) 2);
                composerImpl.updateRememberedValue(onClick);
            }
            Modifier2 milestoneClickable = ClickableModifiers.clickable(milestonePadding, interactionSource, null, false,
                    null, null, (Function0) onClick, 28);
            // The milestone half mirrors the streak half: a 32-size flag icon, an 8 spacer, then a
            // column with the next-milestone caption and the goal value.
            BoxMeasurePolicy milestoneRowPolicy = CollectionUtils.rowMeasurePolicy(start, centerVertically, composerImpl, 54);
            int milestoneRowHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers milestoneRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 milestoneRowModifier = androidx.compose.ui.b.c(composerImpl, milestoneClickable);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, milestoneRowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, milestoneRowLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(milestoneRowHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, milestoneRowModifier, setModifier);
            ImageKt.image(PainterResolver.painterResource(R.drawable.ic_streak_flag, composerImpl, 0),
                    SizeKt.size(modifierCompanion, 32.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            SpacerKt.spacer(composerImpl, SizeKt.width(modifierCompanion, 8.0F));
            ColumnMeasurePolicy milestoneColumnPolicy = PairMemo.columnMeasurePolicy(top, alignStart, composerImpl, 54);
            int milestoneColumnHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers milestoneColumnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 milestoneColumnModifier = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, milestoneColumnPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, milestoneColumnLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(milestoneColumnHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, milestoneColumnModifier, setModifier);
            TextKt.text(StringResources.stringResource(composerImpl, R.string.str_next_milestone), null, 0L, null, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((CustomTypography) composerImpl.consume(localTypography)).captionStyle, composerImpl, 0, 0, 131070);
            // A null nextGoal shows a dash. Otherwise the Integer is unboxed into the plural
            // lookup, so 30 gives the plural text for 30 days. Unlike the streak side, a goal of 0
            // still goes through the plural resource.
            if (nextGoal == null) {
                composerImpl.startReplaceGroup(56474640);
                TextKt.text("-", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((CustomTypography) composerImpl.consume(localTypography)).valueStyle, composerImpl, 6, 0, 131070);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(56667739);
                TextKt.text(StringResources.pluralStringResource(R.plurals.str_num_day, nextGoal, new Object[]{nextGoal},
                        composerImpl), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((CustomTypography) composerImpl.consume(localTypography)).valueStyle, composerImpl, 0, 0, 131070);
                composerImpl.endGroup(false);
            }
            // Three nodes opened with startNode are still open at this point: the milestone
            // column, the milestone row and the outer card row. All three must be ended before
            // endRestartGroup.
            StringUtils2.endGroups(composerImpl, true, true, true);
        } else {
            // When the skip test holds, the nodes and remembered values from the previous pass
            // stay as they are, and none of the body above runs.
            composerImpl.skipToGroupEnd();
        }
        // The update block stores the original changed argument, not dirty, together with the
        // three parameters, so a rerun of this scope starts from the same inputs the caller gave.
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new StreakSummaryLambda((byte) 22, streakDays, changed, nextGoal, onClickNextGoal);
        }
    }

    /**
     * Renders nothing for a null goal. Otherwise it draws a full-width row with the goal's day
     * count on the left and, on the right, a timer icon and a days-left caption. GoalSection
     * passes nextGoal as daysLeft. So nextGoal 7 with a 14-day goal shows the 14-day plural on the
     * left and the 7-days-left text on the right.
     */
    public static final void DaysLeftToGoal(int daysLeft, StreakGoalProgressUi goal, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-293275997);
        int dirty;
        // The value is compared only when the caller left bits 1–2 of this slot clear. GoalSection
        // fills them from its own nextGoal slot, so a passed 4 (changed) or 2 (same) is taken as
        // is and changedInt is not called.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedInt(daysLeft) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same rule applies to goal in bits 4–5 (mask 0x30). GoalSection shifts its
        // selectedMilestone bits into this slot.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(goal) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bit of both slots. 18 (2 + 16) means both are unchanged
        // with no forced run, and only then is the body skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The two branch keys differ by one. A goal going from null to non-null swaps the
            // empty group for the row group instead of reusing one as the other.
            if (goal == null) {
                composerImpl.startReplaceGroup(-1021587439);
                composerImpl.endGroup(false);
            } else {
                // goalDays feeds only the left text. The right side is built from daysLeft alone.
                int goalDays = goal.goalDays;
                composerImpl.startReplaceGroup(-1021587438);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                Modifier2 fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                BoxAlignment centerVertically = AlignmentHolder.centerVertically;
                BoxMeasurePolicy rowPolicy = CollectionUtils.rowMeasurePolicy(ArrangementConstants.spaceBetween,
                        centerVertically, composerImpl, 54);
                int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                SdkUiHelpers localMap = composerImpl.currentCompositionLocalMap();
                Modifier2 rowModifier = androidx.compose.ui.b.c(composerImpl, fullWidth);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = d.b;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = d.f;
                ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
                Function2 setLocalMap = d.e;
                ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
                Integer keyHash = hashCode;
                Function2 setKeyHash = d.g;
                ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
                Function1 applyUpdate = d.h_2;
                ComposeNodeUpdater.applyUpdate(composerImpl, applyUpdate);
                Function2 setModifier = d.d;
                ComposeNodeUpdater.set(composerImpl, rowModifier, setModifier);
                String goalText = StringResources.pluralStringResource(R.plurals.str_num_day, goalDays,
                        new Object[]{goalDays}, composerImpl);
                ProvidableLocal localTypography = TypographyLocals.localTypography;
                TextKt.text(goalText, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((CustomTypography) composerImpl.consume(localTypography)).valueStyle, composerImpl, 0, 0, 131070);
                // The right group wraps its content width and arranges to the end. With
                // spaceBetween in the parent, it sits against the far edge opposite the goal text.
                Modifier2 timerWidth = SizeKt.wrapContentWidth(modifierCompanion, null, 3);
                BoxMeasurePolicy timerPolicy = CollectionUtils.rowMeasurePolicy(ArrangementConstants.end, centerVertically,
                        composerImpl, 54);
                int timerHash = Long.hashCode(composerImpl.compositeKeyHash);
                SdkUiHelpers timerLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 timerModifier = androidx.compose.ui.b.c(composerImpl, timerWidth);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(composerImpl, timerPolicy, setMeasurePolicy);
                ComposeNodeUpdater.set(composerImpl, timerLocals, setLocalMap);
                ComposeHelpers.setKeyHashAndUpdate(timerHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                ComposeNodeUpdater.set(composerImpl, timerModifier, setModifier);
                // Timer icon, then a 4-wide spacer, then the caption. The icon receives no size
                // modifier.
                ImageKt.image(PainterResolver.painterResource(R.drawable.ic_timer, composerImpl, 0), null, null, null,
                        0.0F, null, composerImpl, 56, 124);
                SpacerKt.spacer(composerImpl, SizeKt.width(modifierCompanion, 4.0F));
                String daysLeftText;
                // The singular string is chosen by daysLeft == 1. daysLeft is also formatted into
                // the text as a string.
                if (daysLeft == 1) {
                    composerImpl.startReplaceGroup(-1186576623);
                    daysLeftText = StringResources.formattedStringResource(R.string.str_num_day_left,
                            new Object[]{String.valueOf(daysLeft)}, composerImpl);
                    composerImpl.endGroup(false);
                } else {
                    // Every value other than 1 takes this branch, including 0 and negatives.
                    // daysLeft 0 gives this resource with "0", and daysLeft 3 the same resource
                    // with "3".
                    composerImpl.startReplaceGroup(-1186571349);
                    daysLeftText = StringResources.formattedStringResource(R.string.str_num_days_left,
                            new Object[]{String.valueOf(daysLeft)}, composerImpl);
                    composerImpl.endGroup(false);
                }
                TextKt.text(daysLeftText, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((CustomTypography) composerImpl.consume(localTypography)).captionStyle, composerImpl, 0, 0,
                        131070);
                // Two nodes (the timer row and the outer row) and the non-null replace group are
                // still open here, and all must be ended before endRestartGroup.
                StringUtils2.endGroups(composerImpl, true, true, false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Stores daysLeft, goal and the original changed mask for reruns of this scope.
            scopeUpdateScope.updateBlock = new DaysLeftLambda(daysLeft, goal, changed);
        }
    }

    /**
     * Draws a 24-square day cell: an 8-high colored strip pinned to the top and a 16-high area
     * pinned to the bottom that holds the day number, so the two parts stack to the full 24.
     * isDone switches the border color, strip fill and text style together. Day 5 done gets the
     * accent border, the doneFill strip and the done-day style.
     */
    public static final void DayIndicator(int day, boolean isDone, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(648726719);
        int dirty;
        // As in DaysLeftToGoal, each slot is compared only when the caller left its two low bits
        // clear. day uses bits 1–3 and isDone bits 4–6, and isDone is compared as a boolean.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(day) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(isDone) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Size comes first, then a surface background in StreamSink.defaultShape, then a
            // 2-wide border with corner radius 7. The border color follows isDone: accent when
            // done, inactiveBorder otherwise.
            Modifier2 indicatorModifier = ArithmeticHelper.border(BackgroundModifiers.background(
                    SizeKt.size(modifierCompanion, 24.0F), ColorKt.surface, StreamSink.defaultShape), 2.0F,
                    isDone ? ColorKt.accent : ColorKt.inactiveBorder, CornerRadiusKt.roundedShape(7.0F));
            // The outer box defaults to top-start. Both of its children set their own position
            // through the box-scope align calls, top center and bottom center, so the default
            // places neither of them.
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(AlignmentHolder.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 boxModifier = androidx.compose.ui.b.c(composerImpl, indicatorModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyUpdate = d.h_2;
            ComposeNodeUpdater.applyUpdate(composerImpl, applyUpdate);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, boxModifier, setModifier);
            // Header strip: 8 high and full width, filled with doneFill or pendingFill. Only its
            // two top corners are rounded by 7, the same radius as the cell border, so the strip
            // follows the top outline.
            Modifier2 headerModifier = BackgroundModifiers.background(SizeKt.fillMaxWidth(SizeKt.height(modifierCompanion,
                    8.0F), 1.0F), isDone ? ColorKt.doneFill : ColorKt.pendingFill,
                    CornerRadiusKt.roundedCorners(7.0F, 7.0F, 0.0F, 0.0F, 12));
            PositionAlignment topCenter = AlignmentHolder.topCenter;
            ClipModifiers boxScope = ClipModifiers.INSTANCE;
            // The strip is emitted as a content-less child box aligned to top center.
            BoxKt.box(boxScope.align(headerModifier, topCenter), composerImpl, 0);
            // Footer area: 16 high and full width, clipped with its two bottom corners rounded by
            // 7, and aligned to bottom center. A second box inside it lays out the day number.
            Modifier2 footerAligned = boxScope.align(ShapeClipping.clip(SizeKt.fillMaxWidth(SizeKt.height(modifierCompanion,
                    16.0F), 1.0F), CornerRadiusKt.roundedCorners(0.0F, 0.0F, 7.0F, 7.0F, 3)), AlignmentHolder.bottomCenter);
            MeasurePolicy footerPolicy = BoxKt.boxMeasurePolicy(topCenter, false);
            int footerHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers footerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 footerModifier = androidx.compose.ui.b.c(composerImpl, footerAligned);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, footerPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, footerLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(footerHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, footerModifier, setModifier);
            // The text is the plain String.valueOf of day, so 0 or a negative day prints as is.
            // Both style branches open a replace group with its own key and share the single
            // endGroup(false) that follows the if.
            String dayText = String.valueOf(day);
            TextStyle dayStyle;
            if (isDone) {
                composerImpl.startReplaceGroup(1587551259);
                dayStyle = ((CustomTypography) composerImpl.consume(TypographyLocals.localTypography)).doneDayStyle;
            } else {
                composerImpl.startReplaceGroup(1587552989);
                dayStyle = ((CustomTypography) composerImpl.consume(TypographyLocals.localTypography)).pendingDayStyle;
            }
            composerImpl.endGroup(false);
            // The text fills the footer height with symmetric padding and is aligned to top center
            // inside the footer box.
            TextKt.text(dayText, boxScope.align(AppHelpers.paddingSymmetric(0.0F, SizeKt.fillMaxHeight(modifierCompanion,
                    1.0F), 0.0F, 3), topCenter), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, dayStyle,
                    composerImpl, 0, 0, 131068);
            // Ends the footer box first and then the 24-square outer box, matching the order in
            // which they were opened.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Stores day, the original changed mask and isDone for reruns.
            scopeUpdateScope.updateBlock = new DayIndicatorLambda(day, changed, isDone);
        }
    }

    /**
     * Shows a bordered card with the ic_tourch drawable and a two-line column: the longest-streak
     * caption over the day count. Unlike StreakSummary, a value of 0 is not replaced by a dash; it
     * goes through the plural resource like any other count.
     */
    public static final void LongestStreak(int days, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-86178622);
        // Single slot in bits 1–3. The skip test (dirty & 3) != 2 needs bit 0 clear and bit 1 set.
        // For example, changed 0 with an equal days gives dirty 2, so the body is skipped.
        int dirty = changed | (composerImpl.changedInt(days) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Same card frame as StreakSummary, but the row arranges from the start, so the icon
            // and column sit together on the left.
            Modifier2 cardModifier = AppHelpers.paddingAll(ArithmeticHelper.border(AppHelpers.paddingSymmetric(16.0F,
                    SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 2), 1.0F, ColorKt.accent,
                    CornerRadiusKt.roundedShape(25.0F)), 19.0F);
            BoxAlignment centerVertically = AlignmentHolder.centerVertically;
            BoxMeasurePolicy rowPolicy = CollectionUtils.rowMeasurePolicy(ArrangementConstants.start, centerVertically,
                    composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 rowModifier = androidx.compose.ui.b.c(composerImpl, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyUpdate = d.h_2;
            ComposeNodeUpdater.applyUpdate(composerImpl, applyUpdate);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, rowModifier, setModifier);
            ImageKt.image(PainterResolver.painterResource(R.drawable.ic_tourch, composerImpl, 0), null, null, null, 0.0F,
                    null, composerImpl, 56, 124);
            SpacerKt.spacer(composerImpl, SizeKt.width(modifierCompanion, 8.0F));
            Modifier2 columnWidth = SizeKt.wrapContentWidth(modifierCompanion, null, 3);
            ColumnMeasurePolicy columnPolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.top, AlignmentHolder.start,
                    composerImpl, 54);
            int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = androidx.compose.ui.b.c(composerImpl, columnWidth);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, columnLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(columnHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, columnModifier, setModifier);
            String longestStreakLabel = StringResources.stringResource(composerImpl, R.string.str_longest_streak);
            ProvidableLocal localTypography = TypographyLocals.localTypography;
            TextKt.text(longestStreakLabel, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((CustomTypography) composerImpl.consume(localTypography)).captionStyle, composerImpl, 0, 0, 131070);
            TextKt.text(StringResources.pluralStringResource(R.plurals.str_num_day, days, new Object[]{days},
                    composerImpl), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((CustomTypography) composerImpl.consume(localTypography)).valueStyle, composerImpl, 0, 0, 131070);
            // Ends the text column, then the card row.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Stores days and the original changed mask for reruns.
            scopeUpdateScope.updateBlock = new LongestStreakLambda(days, changed, (byte) 10);
        }
    }

    /**
     * Shows a 120-wide pill with a tinted background, an accent border, a crosshair icon and the
     * set-goal text. Tapping it calls onAction, and the press effect tracks the same interaction
     * source as the click handling.
     */
    public static final void SetGoalButton(Function0 onAction, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-983365716);
        int dirty = (composerImpl.changedInstance(onAction) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The interaction source is remembered once and shared by pressedState and clickable.
            // If each had its own source, the state built for pressEffect would not see the
            // presses recorded by clickable.
            Object rememberedSource = composerImpl.rememberedValue();
            SubchannelPicker interactionSource = (SubchannelPicker) (rememberedSource == ComposerEmpty.EMPTY
                    ? InteractionSources.createAndRemember(composerImpl)
                    : rememberedSource);
            MutableState pressedState = androidx.compose.foundation.interaction.a.b(interactionSource, composerImpl, 6);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Width is set to 120 after wrapContentHeight. The background is goalButtonTint at
            // alpha 0.3 with corner radius 20, the same radius as the border added next.
            Modifier2 backgroundModifier = BackgroundModifiers.background(SizeKt.width(SizeKt.wrapContentHeight(
                    modifierCompanion, 3), 120.0F), ColorValue2.copyWithAlpha(ColorKt.goalButtonTint, 0.3F, 0.0F, 0.0F,
                    0.0F, 14), CornerRadiusKt.roundedShape(20.0F));
            long accent = ColorKt.accent;
            // Order from outer to inner: background, 1-wide accent border, 12 of padding,
            // clickable, then pressEffect. Because clickable comes after the padding, taps on the
            // 12-wide margin do not trigger onAction.
            Modifier2 buttonModifier = PressModifiers.pressEffect(ClickableModifiers.clickable(AppHelpers.paddingAll(
                    ArithmeticHelper.border(backgroundModifier, 1.0F, accent, CornerRadiusKt.roundedShape(20.0F)), 12.0F),
                    interactionSource, null, false, null, null, onAction, 28), pressedState);
            BoxAlignment centerVertically = AlignmentHolder.centerVertically;
            BoxMeasurePolicy rowPolicy = CollectionUtils.rowMeasurePolicy(ArrangementConstants.start, centerVertically,
                    composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 rowModifier = androidx.compose.ui.b.c(composerImpl, buttonModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, d.g);
            ComposeNodeUpdater.applyUpdate(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, rowModifier, d.d);
            ImageKt.image(PainterResolver.painterResource(R.drawable.ic_crosshait_orange_16, composerImpl, 0), null, null,
                    null, 0.0F, null, composerImpl, 56, 124);
            SpacerKt.spacer(composerImpl, SizeKt.width(modifierCompanion, 6.0F));
            // The label uses the theme button style, copied with the accent color and sizes of 14
            // sp and 18 sp, so it matches the border color.
            TextKt.text(StringResources.stringResource(composerImpl, R.string.str_set_goal), null, 0L, null, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.copyStyle(((CustomTypography) composerImpl.consume(TypographyLocals.localTypography)).buttonStyle,
                            accent, AndroidX2.sp(14), null, null, null, 0L, null, null, 0, 0, AndroidX2.sp(18), null,
                            16646140),
                    composerImpl, 0, 0, 131070);
            // Only one node was opened in this function, so one endGroup(true) ends it.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Stores onAction and the original changed mask for reruns.
            scopeUpdateScope.updateBlock = new ScreenContentLambda5(onAction, changed, (byte) 20);
        }
    }

    /**
     * Draws a bordered column card. Its header row holds the goal caption with one of three value
     * lines and, at the far end, an optional set-goal button. Below the header, a step progress
     * bar appears when the streak is positive and a milestone is selected. successRate and
     * milestones are used only by that bar.
     */
    public static final void GoalSection(Function0 onChangeModeClick, Integer nextGoal, int todayStreakDays,
            float successRate, StreakGoalProgressUi selectedMilestone, ArrayList milestones,
            StreakStatusUi streakStatusUi, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1088933966);
        // Seven slots in order: the callback (bits 1–3), nextGoal (4–6), todayStreakDays (7–9),
        // successRate (10–12), selectedMilestone (13–15), milestones (16–18) and streakStatusUi
        // (19–21). The enum is compared through its ordinal, with -1 standing for null, so a
        // switch from null to the first constant (ordinal 0) counts as a change.
        int dirty = changed | (composerImpl.changedInstance(onChangeModeClick) ? 4 : 2)
                | (composerImpl.changedValue(nextGoal) ? 32 : 16) | (composerImpl.changedInt(todayStreakDays) ? 256 : 128)
                | (composerImpl.changedFloat(successRate) ? 2048 : 1024)
                | (composerImpl.changedInstance(selectedMilestone) ? 16384 : 8192)
                | (composerImpl.changedInstance(milestones) ? 131072 : 65536)
                | (composerImpl.changedInt(streakStatusUi == null ? -1 : streakStatusUi.ordinal()) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and the low bit of the seven slots. 599186 is
        // 2+16+128+1024+8192+65536+524288, the pattern in which all seven report unchanged and no
        // run is forced.
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // wrapContentHeight lets the card's height follow whether the progress bar is present.
            // The rest of the frame matches the other cards.
            Modifier2 cardModifier = AppHelpers.paddingAll(ArithmeticHelper.border(AppHelpers.paddingSymmetric(16.0F,
                    SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 3), 0.0F, 2), 1.0F,
                    ColorKt.accent, CornerRadiusKt.roundedShape(25.0F)), 19.0F);
            // Children are centered horizontally. The header row is full width, so its own
            // spaceBetween arrangement decides the header layout.
            HorizontalAlignment centerHorizontally = AlignmentHolder.centerHorizontally;
            VerticalArrangement top = ArrangementConstants.top;
            ColumnMeasurePolicy columnPolicy = PairMemo.columnMeasurePolicy(top, centerHorizontally, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = androidx.compose.ui.b.c(composerImpl, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyUpdate = d.h_2;
            ComposeNodeUpdater.applyUpdate(composerImpl, applyUpdate);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, columnModifier, setModifier);
            Modifier2 fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            BoxAlignment centerVertically = AlignmentHolder.centerVertically;
            // spaceBetween places the goal info row at the start and the set-goal button, when
            // shown, at the end.
            BoxMeasurePolicy headerPolicy = CollectionUtils.rowMeasurePolicy(ArrangementConstants.spaceBetween,
                    centerVertically, composerImpl, 54);
            int headerHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 headerModifier = androidx.compose.ui.b.c(composerImpl, fullWidth);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, headerPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, headerLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(headerHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, headerModifier, setModifier);
            Modifier2 goalRowWidth = SizeKt.wrapContentWidth(modifierCompanion, null, 3);
            BoxMeasurePolicy goalRowPolicy = CollectionUtils.rowMeasurePolicy(ArrangementConstants.start, centerVertically,
                    composerImpl, 54);
            int goalRowHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers goalRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 goalRowModifier = androidx.compose.ui.b.c(composerImpl, goalRowWidth);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, goalRowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, goalRowLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(goalRowHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, goalRowModifier, setModifier);
            ImageKt.image(PainterResolver.painterResource(R.drawable.ic_crosshair, composerImpl, 0), null, null, null,
                    0.0F, null, composerImpl, 56, 124);
            SpacerKt.spacer(composerImpl, SizeKt.width(modifierCompanion, 8.0F));
            Modifier2 goalColumnWidth = SizeKt.wrapContentWidth(modifierCompanion, null, 3);
            ColumnMeasurePolicy goalColumnPolicy = PairMemo.columnMeasurePolicy(top, AlignmentHolder.start, composerImpl,
                    54);
            int goalColumnHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers goalColumnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 goalColumnModifier = androidx.compose.ui.b.c(composerImpl, goalColumnWidth);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, goalColumnPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, goalColumnLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(goalColumnHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, goalColumnModifier, setModifier);
            String streakGoalLabel = StringResources.stringResource(composerImpl, R.string.str_streak_goal);
            ProvidableLocal localTypography = TypographyLocals.localTypography;
            TextKt.text(streakGoalLabel, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((CustomTypography) composerImpl.consume(localTypography)).captionStyle, composerImpl, 0, 0, 131070);
            // Streak and goal select one of four cases. (0, null) shows the start-streak prompt,
            // (nonzero, null) the no-goal text and (nonzero, goal) the DaysLeftToGoal row. (0,
            // goal) shows nothing under the caption. Negative streaks count as nonzero in these
            // tests.
            if (todayStreakDays == 0 && nextGoal == null) {
                composerImpl.startReplaceGroup(1310895043);
                TextKt.text(StringResources.stringResource(composerImpl, R.string.str_start_streak), null, 0L, null, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((CustomTypography) composerImpl.consume(localTypography)).valueStyle, composerImpl, 0, 0, 131070);
                composerImpl.endGroup(false);
            } else if (todayStreakDays != 0 && nextGoal == null) {
                composerImpl.startReplaceGroup(1311225224);
                TextKt.text(StringResources.stringResource(composerImpl, R.string.str_no_goal), null, 0L, null, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        ((CustomTypography) composerImpl.consume(localTypography)).valueStyle, composerImpl, 0, 0, 131070);
                composerImpl.endGroup(false);
            } else if (todayStreakDays != 0 && nextGoal != null) {
                composerImpl.startReplaceGroup(1311549949);
                // The bits are moved so DaysLeftToGoal can skip its own checks. nextGoal's slot
                // shifted right by 3 fills bits 1–3 (daysLeft), and selectedMilestone's slot (bits
                // 13–15) shifted right by 9 fills bits 4–6 (goal). nextGoal is non-null here and
                // is unboxed as daysLeft. selectedMilestone may still be null, and then that row
                // draws nothing.
                DaysLeftToGoal(nextGoal, selectedMilestone, composerImpl, dirty >> 3 & 0xe | dirty >> 9 & 0x70);
                composerImpl.endGroup(false);
            } else {
                // A zero streak with a goal still opens and closes its own empty group, so every
                // branch contributes one group.
                composerImpl.startReplaceGroup(1311798600);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            // The button needs a positive streak, no goal and a status other than BROKEN. A streak
            // of 4 with no goal and BROKEN status shows the no-goal text but no button, and so
            // does a streak of -1 with no goal. A null status passes the BROKEN check.
            if (todayStreakDays > 0 && nextGoal == null && streakStatusUi != StreakStatusUi.BROKEN) {
                composerImpl.startReplaceGroup(1614687987);
                // dirty & 0xe passes only the callback's slot, which is slot 0 in both functions.
                SetGoalButton(onChangeModeClick, composerImpl, dirty & 0xe);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(1614744686);
                composerImpl.endGroup(false);
            }
            // Ends the header row. The progress block below becomes the next child of the card
            // column.
            composerImpl.endGroup(true);
            // The bar needs a positive streak and a non-null milestone. A 14 spacer separates it
            // from the header, and the else branch opens an empty group to keep the group count
            // equal.
            if (todayStreakDays > 0 && selectedMilestone != null) {
                ComposeHelpers.startGroupWithSpacer(14.0F, -221471112, composerImpl, composerImpl, modifierCompanion);
                Modifier2 progressModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                // Each milestone becomes a Float through intValue, so fractional values are
                // truncated: [3, 7, 14] becomes [3.0, 7.0, 14.0]. Elements must be Numbers, or the
                // loop's cast throws ClassCastException.
                ArrayList steps = new ArrayList<>(MiscUtils.collectionSizeOrDefault(milestones, 10));
                for (Number number : (ArrayList<Number>) milestones) {
                    steps.add(Float.valueOf(number.intValue()));
                }
                // The range runs from 1 to the selected goal. A 14-day goal gives FloatRange(1,
                // 14), with successRate as the bar's value and the converted milestones as steps.
                // dirty >> 6 & 0x70 moves successRate's slot (bits 10–12) into bits 4–6, the slot
                // of stepProgress's second parameter.
                float goalDays = selectedMilestone.goalDays;
                StepProgressKt.stepProgress(progressModifier, successRate, new FloatRange(1.0F, goalDays), steps,
                        ComposeHelpers3.defaultStyle,
                        ViewUtils2.composableLambda(-1221260171, new DispatchLambda2(selectedMilestone, (byte) 16),
                                composerImpl),
                        ViewUtils2.composableLambda(1277786061, new ScreenLambda2(milestones, (byte) 19), composerImpl),
                        null, composerImpl, dirty >> 6 & 0x70 | 0x1b6006, 128);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-220562006);
                composerImpl.endGroup(false);
            }
            // Ends the card column.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new StreakContentLambda(onChangeModeClick, nextGoal, todayStreakDays,
                    successRate, selectedMilestone, milestones, streakStatusUi, changed);
        }
    }

    /**
     * Root of the screen: a gradient box filling the screen, holding a column with the top bar and
     * a lazy list. The list body is a remembered ProgressLambda built from uiState, today,
     * successRate, selectedMilestone and three of the callbacks. onCloseClick and onShareClick go
     * only to TopBar.
     */
    public static final void StreakContent(StreakUiState uiState, float successRate,
            StreakGoalProgressUi selectedMilestone, LocalDate today, Function0 onGoalClick, Function0 onMilestonesClick,
            Function0 onCloseClick, Function1 onShareClick, Function1 onDateClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1357790841);
        // uiState starts at bits 4–6, so bits 1–3 hold only what the caller passed in changed. The
        // others follow: successRate 7–9, selectedMilestone 10–12, today 13–15, onGoalClick 16–18,
        // onMilestonesClick 19–21, onCloseClick 22–24, onShareClick 25–27 and onDateClick 28–30.
        int dirty = changed | (composerImpl.changedInstance(uiState) ? 32 : 16)
                | (composerImpl.changedFloat(successRate) ? 256 : 128)
                | (composerImpl.changedInstance(selectedMilestone) ? 2048 : 1024)
                | (composerImpl.changedInstance(today) ? 16384 : 8192)
                | (composerImpl.changedInstance(onGoalClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onMilestonesClick) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onCloseClick) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onShareClick) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onDateClick) ? 536870912 : 268435456);
        // 306783378 is the mask 0x12492493 with bit 0 cleared. It is the pattern in which the low
        // bit of all ten three-bit slots, bits 1–3 included, is set and the force bit is clear.
        if (composerImpl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 fullSize = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            // A two-color gradient runs from gradientStart to gradientEnd, each color wrapped in
            // ColorValue2 for listOf. The gradient background comes first in the chain, so it
            // covers the full box, and the ColorMath.insetsPadding step follows it.
            ColorValue2[] gradientColors = new ColorValue2[2];
            long gradientStart = ColorKt.gradientStart;
            gradientColors[0] = new ColorValue2(gradientStart);
            long gradientEnd = ColorKt.gradientEnd;
            gradientColors[1] = new ColorValue2(gradientEnd);
            List colors = IndexOverflowHelper.listOf(gradientColors);
            Modifier2 backgroundModifier = ColorMath.insetsPadding(BackgroundModifiers.gradientBackground(fullSize,
                    new GradientBrush(colors, null, 0L, 9187343241974906880L)));
            MeasurePolicy rootPolicy = BoxKt.boxMeasurePolicy(AlignmentHolder.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 rootModifier = androidx.compose.ui.b.c(composerImpl, backgroundModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, rootPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyUpdate = d.h_2;
            ComposeNodeUpdater.applyUpdate(composerImpl, applyUpdate);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, rootModifier, setModifier);
            Modifier2 contentSize = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            PositionAlignment topCenter = AlignmentHolder.topCenter;
            // The column fills the box and is aligned to top center in the box scope. Its center
            // arrangement and horizontal centering position the top bar and the list.
            Modifier2 contentAligned = ClipModifiers.INSTANCE.align(contentSize, topCenter);
            HorizontalAlignment centerHorizontally = AlignmentHolder.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = PairMemo.columnMeasurePolicy(ArrangementConstants.center,
                    centerHorizontally, composerImpl, 54);
            int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = androidx.compose.ui.b.c(composerImpl, contentAligned);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, columnLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(columnHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, columnModifier, setModifier);
            // TopBar gets padding of 24, 10, 20 and 10 and the current streak from uiState.
            // onShareClick's bits 25–27 shifted right by 18 land in 7–9, and onCloseClick's bits
            // 22–24 shifted right by 12 land in 10–12. TopBar's modifier and streakDays slots stay
            // 0, so TopBar compares those itself.
            TopBar(AppHelpers.paddingEach(modifierCompanion, 24.0F, 10.0F, 20.0F, 10.0F), uiState.currentStreak,
                    onShareClick, onCloseClick, composerImpl, dirty >> 18 & 0x380 | dirty >> 12 & 0x1c00);
            // The list state is remembered here, in this function's slots, and then passed to the
            // lazy column.
            androidx.compose.foundation.lazy.b scrollState = LazyListDefaults.rememberListState(0, 0, 3, composerImpl);
            Modifier2 listModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            PaddingValues paddingValues = new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
            // Fresh changedInstance checks for uiState, today and selectedMilestone are combined
            // with the change bits already computed for onMilestonesClick (1048576), onDateClick
            // (536870912), onGoalClick (131072) and successRate (256). These are exactly the seven
            // values the lambda captures, so it is rebuilt when any of them differs.
            boolean contentChanged = composerImpl.changedInstance(uiState) | (0x380000 & dirty) == 1048576
                    | composerImpl.changedInstance(today) | (0x70000000 & dirty) == 536870912
                    | (0x70000 & dirty) == 131072 | (dirty & 0x380) == 256 | composerImpl.changedInstance(selectedMilestone);
            Object listContent = composerImpl.rememberedValue();
            // On first composition or after any such change, a new lambda is stored. Otherwise the
            // stored instance is passed again, including when only onCloseClick or onShareClick
            // changed.
            if (contentChanged || listContent == ComposerEmpty.EMPTY) {
                ProgressLambda progressLambda = new ProgressLambda(uiState, onMilestonesClick, today, onDateClick,
                        onGoalClick, successRate, selectedMilestone);
                composerImpl.updateRememberedValue(progressLambda);
                listContent = progressLambda;
            }
            // The lazy column fills the width, has zero content padding, and uses the remembered
            // state and content lambda.
            Axis.lazyColumn(listModifier, scrollState, paddingValues, null, null, null, false, null,
                    (Function1) listContent, composerImpl, 390, 504);
            // Ends the content column, then the root box.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new StreakContentRetry(uiState, successRate, selectedMilestone, today,
                    onGoalClick, onMilestonesClick, onCloseClick, onShareClick, onDateClick, changed);
        }
    }

    /**
     * Draws a full-width row with a streak counter pill at the start and action buttons at the
     * end: a share button only when streakDays is positive, and a close button always. The share
     * handler is built from the capture state and onShareClick.
     */
    public static final void TopBar(Modifier2 modifier, int streakDays, Function1 onShareClick, Function0 onCloseClick,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1545695001);
        int dirty;
        // Each of the four slots is compared only when the caller left its two low bits clear.
        // StreakContent fills only the callback slots (bits 7–9 and 10–12), so modifier and
        // streakDays are compared here, while the two callbacks use the bits passed in.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedValue(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInt(streakDays) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onShareClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low bit of four slots. 1170 is 2 + 16 + 128 + 1024, the
        // all-unchanged pattern.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Holds the content that is rendered for sharing
            MutableState captureState = com.rentavo.presentation.ui.composeviews.utils.CaptureUtils.rememberCaptureState(null,
                    ViewUtils2.composableLambda(2126400393, new LongestStreakLambda(streakDays, (byte) 11), composerImpl),
                    composerImpl, 48, 1);
            // fillMaxWidth is chained after the caller's modifier, so StreakContent's padding
            // applies outside the full-width row.
            Modifier2 fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            BoxAlignment centerVertically = AlignmentHolder.centerVertically;
            BoxMeasurePolicy rowPolicy = CollectionUtils.rowMeasurePolicy(ArrangementConstants.spaceBetween,
                    centerVertically, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 rowModifier = androidx.compose.ui.b.c(composerImpl, fullWidth);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = d.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyUpdate = d.h_2;
            ComposeNodeUpdater.applyUpdate(composerImpl, applyUpdate);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, rowModifier, setModifier);
            long accent = ColorKt.accent;
            RoundedShape pillShape = CornerRadiusKt.pillShape;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The counter pill has a 1-wide accent border in pillShape and a background of accent
            // at alpha 0.2, and uses the ic_streak_16 drawable, size 32 and counterFont.
            Modifier2 counterModifier = ArithmeticHelper.border(modifierCompanion, 1.0F, accent, pillShape);
            long counterBackground = ColorValue2.copyWithAlpha(accent, 0.2F, 0.0F, 0.0F, 0.0F, 14);
            FontFamily counterFont = AppFonts.counterFont;
            // streakDays' slot (bits 4–6) shifted left by 9 lands in bits 13–15, the slot of
            // streakCounter's fifth parameter, where streakDays is passed.
            StreakBadgeKt.streakCounter(counterModifier, R.drawable.ic_streak_16, accent, counterBackground, streakDays,
                    32.0F, counterFont, 2, composerImpl, dirty << 9 & 0xe000 | 0xdb0000, 0);
            // The actions row arranges its children toward the end, so the buttons group at the
            // far edge of the spaceBetween row.
            BoxMeasurePolicy actionsPolicy = CollectionUtils.rowMeasurePolicy(ArrangementConstants.end, centerVertically,
                    composerImpl, 54);
            int actionsHash = Long.hashCode(composerImpl.compositeKeyHash);
            SdkUiHelpers actionsLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 actionsModifier = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, actionsPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, actionsLocals, setLocalMap);
            ComposeHelpers.setKeyHashAndUpdate(actionsHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, actionsModifier, setModifier);
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The share button is hidden when the streak is 0 or negative. Each branch opens its
            // own replace group, so the slots of the share handler are only held while the button
            // is present.
            if (streakDays > 0) {
                composerImpl.startReplaceGroup(-1430123166);
                Modifier2 shareModifier = ModifierHelpers.decorateIcon(modifierCompanion);
                long shareTint = ColorKt.surface;
                ColorValue2 shareBackground = new ColorValue2(accent);
                // The handler is rebuilt when captureState differs by value or onShareClick's slot
                // reads 256 (changed). Otherwise the stored handler is reused.
                boolean shareChanged = composerImpl.changedValue(captureState) | (dirty & 0x380) == 256;
                Object onShare = composerImpl.rememberedValue();
                if (shareChanged || onShare == empty) {
                    onShare = new StreakScreenViewKt$TopBar$3$1$1$1(captureState, onShareClick);
                    composerImpl.updateRememberedValue(onShare);
                }
                AndroidX2.iconButton(R.drawable.ic_share_icon, 30.0F, shareTint, shareBackground, 0.0F,
                        (Function0) (BaseDestination) onShare, shareModifier, null, false, composerImpl, 24624, 384);
                // The 12 spacer separates share from close and exists only together with the share
                // button.
                SpacerKt.spacer(composerImpl, SizeKt.width(modifierCompanion, 12.0F));
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1429647471);
                composerImpl.endGroup(false);
            }
            long closeTint = ColorKt.closeIconTint;
            long closeBackgroundColor = ColorKt.closeIconBackground;
            ColorValue2 closeBackground = new ColorValue2(closeBackgroundColor);
            // onCloseClick's slot is bits 10–12, and 2048 there means changed. A new ClickLambda
            // wraps the callback only then or on first composition.
            int closeChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object onClose = composerImpl.rememberedValue();
            if (closeChanged != 0 || onClose == empty) {
                onClose = new ClickLambda(onCloseClick, (byte) 3);
                composerImpl.updateRememberedValue(onClose);
            }
            // The close button is 30 in size, with closeIconTint on closeIconBackground and no
            // extra modifier.
            AndroidX2.iconButton(R.drawable.ic_close, 30.0F, closeTint, closeBackground, 0.0F, (Function0) onClose, null,
                    null, false, composerImpl, 24624, 448);
            // Ends the actions row, then the outer top-bar row.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Stores modifier, streakDays, both callbacks and the original changed mask for
            // reruns.
            scopeUpdateScope.updateBlock = new TopBarLambda(modifier, streakDays, onShareClick, onCloseClick, changed,
                    (byte) 1);
        }
    }
}
