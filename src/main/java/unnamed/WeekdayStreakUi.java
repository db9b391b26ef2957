/*
 * Draws a week streak row with one cell per day goal. A completed goal shows a lightning icon, and
 * the day letter is highlighted when it matches today's weekday. WeekStreakRow looks up each
 * goal's lowercase name in weekdayByName. It reads today's Calendar weekday once into remembered
 * state, maps it through weekdayById and compares the two by index. DayCell builds a fixed-size
 * column split into an icon box and a label box. DayRowItem wraps separate day content in a tinted
 * box. Each composable computes dirty flags, may skip its body, and registers a restart block
 * built from its own arguments.
 */
package unnamed;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.rentavo.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class WeekdayStreakUi {
    /**
     * Maps lowercase English day names to a WeekDayUi whose index runs from 1 for Monday to 7 for
     * Sunday.
     */
    public static final Map weekdayByName;
    // Keyed by Calendar.DAY_OF_WEEK values (Sunday = 1)
    public static final Map weekdayById;

    /**
     * Draws the day content for data and viewModel inside a half-alpha copy of the row background
     * color.
     */
    public static final void DayRowItem(StoryDayData data, StateHolder6 viewModel, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1784309907);
        // Example: changed = 0 with neither argument changed gives 2 | 0 | 16 = 18.
        int dirty = (composerImpl.changedInstance(data) ? 4 : 2) | changed | (composerImpl.changed(viewModel) ? 32 : 16);
        // With dirty 18, the masked value 18 & 0x13 equals 18, so the second argument is false. A
        // changed instance sets bit 4 instead of bit 2, which makes it true.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The content lambda holds data and viewModel. The composer is told the lambda's key,
            // so the same lambda is used across recompositions.
            SharedHelpers.coloredBox(ColorTools.copyColor(ColorConstants.rowBackground, 0.5F, 0.0F, 0.0F, 0.0F, 14), null,
                    ComposableLambdaFactory.composableLambda(-1776325485, new StoryDayContent(data, viewModel, (byte) 5), composerImpl),
                    composerImpl, 384, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, it gets a block built from the original arguments and flags so
        // that this group can be rerun.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeLambda((byte) 11, changed, data, viewModel);
        }
    }

    /**
     * Draws one 40-by-75 day cell. It has a highlighted rounded background when selected, a
     * lightning icon in the upper half when completed, and dayName in the lower half.
     */
    public static final void DayCell(String dayName, boolean isSelected, boolean isCompleted, UiComposer composer, int changed) {
        AlignmentValue itemAlignment = AlignmentValues.itemAlignment;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(153648104);
        // Each parameter sets one of two bits: 4 or 2, 32 or 16, 256 or 128.
        int dirty = changed | (composerImpl.changed(dayName) ? 4 : 2) | (composerImpl.changedBoolean(isSelected) ? 32 : 16)
                | (composerImpl.changedBoolean(isCompleted) ? 256 : 128);
        // Example: WeekStreakRow passes 3072. If nothing changed, dirty = 3072 | 146 = 3218, and
        // 3218 & 0x493 = 1170, so the comparison is false. Any changed parameter flips one bit and
        // makes it true.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierRoot base = ModifierRoot.INSTANCE;
            UiModifier sizeModifier = SizeModifiers.height(SizeModifiers.width(base, 40.0F), 75.0F);
            UiModifier selectionModifier;
            // The two branches use different replace-group keys so that the composer keeps the
            // selected and unselected structures apart.
            if (isSelected) {
                composerImpl.startReplaceGroup(1626958288);
                // Applies the highlight background, then 1 of padding, then selectedDayFill. Both
                // layers have rounded corners of 20, so the highlight shows as a thin ring around
                // the fill.
                selectionModifier = BackgroundModifiers.background(
                        PaddingModifiers.padding(BackgroundModifiers.background(base,
                                ((AppColors) composerImpl.consume(AppColorLocals.localColors)).highlight,
                                CornerShapes.roundedCorner(20.0F)), 1.0F),
                        ColorConstants.selectedDayFill, CornerShapes.roundedCorner(20.0F));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1626964464);
                composerImpl.end(false);
                // The unselected cell adds nothing to the size modifier.
                selectionModifier = base;
            }
            UiModifier cellModifier = sizeModifier.then(selectionModifier);
            HorizontalAlignmentValue columnAlignment = AlignmentValues.cellColumnAlignment;
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, columnAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            UiModifier materialized = ComposedModifierKt.materializeModifier(composerImpl, cellModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Opens the cell's column node. Node creation and the setters follow the same order as
            // the boxes below.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeUpdater.set(composerImpl, localMap, setLocals);
            Integer hashKey = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashKey, setHash);
            Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposeNodeUpdater.applyToNode(composerImpl, nodeCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeUpdater.set(composerImpl, materialized, setModifier);

            // Upper half: streak icon
            UiModifier iconBoxModifier = SizeModifiers.fillMaxHeight(ColumnWeights.weight(base, 1.0F), 1.0F);
            AlignmentValue boxAlignment = AlignmentValues.boxAlignment;
            LayoutPolicy iconBoxPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
            int iconBoxHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap iconBoxLocals = composerImpl.currentLocalMap();
            UiModifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, iconBoxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, iconBoxPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, iconBoxLocals, setLocals);
            InlineHelpers.setHashAndApply(iconBoxHash, composerImpl, setHash, composerImpl, nodeCheck);
            ComposeNodeUpdater.set(composerImpl, iconBoxMaterialized, setModifier);
            // A null resource means no icon, so an incomplete day leaves the upper box empty.
            Integer iconRes;
            if (isCompleted) {
                iconRes = R.drawable.ic_story_day_streak_lightning;
            } else {
                iconRes = null;
            }
            BoxContentScope boxScope = BoxContentScope.INSTANCE;
            if (iconRes != null) {
                composerImpl.startReplaceGroup(695439289);
                // The icon sits at the top of its box, 13 below the top edge.
                ImageComposables.image(PainterResources.painterResource(iconRes, composerImpl, 6),
                        boxScope.align(PaddingModifiers.paddingDefault(base, 0.0F, 13.0F, 0.0F, 0.0F, 13), itemAlignment),
                        null, null, composerImpl, 48, 120);
                composerImpl.end(false);
            } else {
                // An empty group with its own key keeps the group structure matching when the icon
                // is absent.
                composerImpl.startReplaceGroup(695743926);
                composerImpl.end(false);
            }
            // Closes the icon box node, so the label box becomes a sibling of it inside the
            // column.
            composerImpl.end(true);

            // Lower half: day letter
            UiModifier labelBoxModifier = SizeModifiers.fillMaxHeight(ColumnWeights.weight(base, 1.0F), 1.0F);
            LayoutPolicy labelBoxPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
            int labelBoxHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap labelBoxLocals = composerImpl.currentLocalMap();
            UiModifier labelBoxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, labelBoxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, labelBoxPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, labelBoxLocals, setLocals);
            InlineHelpers.setHashAndApply(labelBoxHash, composerImpl, setHash, composerImpl, nodeCheck);
            ComposeNodeUpdater.set(composerImpl, labelBoxMaterialized, setModifier);
            TextStyleValue baseStyle = ((AppTypography) composerImpl.consume(TypographyLocals.localTypography)).dayLabelStyle;
            long textColor;
            // A selected day takes its text color from the highlight color used for the ring, and
            // an unselected day uses primaryText.
            if (isSelected) {
                composerImpl.startReplaceGroup(-2059754101);
                textColor = ((AppColors) composerImpl.consume(AppColorLocals.localColors)).highlight;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-2059751585);
                textColor = ((AppColors) composerImpl.consume(AppColorLocals.localColors)).primaryText;
                composerImpl.end(false);
            }
            // The label style is the day-label style at 18 sp with the chosen color and a 21.6 sp
            // line height.
            TextStyleValue labelStyle = TextStyleValue.copy(baseStyle, textColor, TextUnits.sp(18), null, null, null, 0L, null,
                    null, 0, 0, TextUnits.spDecimal(21.6), null, 16646140);
            // The dayName bits of dirty (dirty & 0xe) are passed on to the text call. The label is
            // centered with itemAlignment.
            TextComposables.text(dayName, boxScope.align(base, itemAlignment), 0L, null, 0L, null, null, 0L,
                    new TextAlignValue(3), 0L, 2, false, 1, 0, labelStyle, composerImpl, dirty & 0xe, 24960, 109564);
            // The first end closes the label box and the second closes the cell's column.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // When a scope is returned, it gets a block holding all four arguments and the
            // original flags so that the cell can be redrawn on its own.
            scope.updateBlock = new DayCellLambda(dayName, changed, isSelected, isCompleted);
        }
    }

    /**
     * Lays out a row of DayCells, one for each DayStreakGoalValue in weekDaysList whose name
     * matches a weekday. Other entries are skipped.
     */
    public static final void WeekStreakRow(ArrayList weekDaysList, UiModifier modifier, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1376327019);
        // Only the list identity is tracked. With changed = 0 and the same list, dirty = 2 and (2
        // & 0x13) == 18 is false, so the second argument is true.
        int dirty = (composerImpl.changedInstance(weekDaysList) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composerImpl.rememberedValue();
            if (remembered == RememberSentinel.EMPTY) {
                // get(7) reads Calendar.DAY_OF_WEEK. The value is stored the first time the group
                // is composed, and later recompositions reuse the stored state instead of reading
                // the calendar again.
                remembered = SnapshotIntStateKt.mutableIntStateOf(Calendar.getInstance().get(7));
                composerImpl.updateRememberedValue(remembered);
            }
            MutableIntValue today = (MutableIntValue) remembered;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, AlignmentValues.weekRowAlignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            // The caller's modifier is applied to the row node unchanged.
            UiModifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeNodeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeNodeUpdater.applyToNode(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeNodeUpdater.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            // This group wraps the whole loop so that the per-entry groups can vary in number
            // between compositions.
            composerImpl.startReplaceGroup(-702248285);
            for (DayStreakGoalValue item : (ArrayList<DayStreakGoalValue>) weekDaysList) {
                // Locale.ROOT lowercases the name the same way in every locale, so "MONDAY" always
                // finds the "monday" entry.
                String key = item.name.toLowerCase(Locale.ROOT);
                WeekDayUi day = (WeekDayUi) weekdayByName.get(key);
                // An unmatched name emits only an empty group under a key one below the drawn-day
                // key, so the entry takes no space in the row.
                if (day == null) {
                    composerImpl.startReplaceGroup(1733885928);
                    composerImpl.end(false);
                    continue;
                }
                composerImpl.startReplaceGroup(1733885929);
                String label = day.letter;
                // The current value is read on each loop pass, so a change to the stored state
                // would show in every cell.
                Integer todayId = ((IntValueImpl) today).getIntValue();
                WeekDayUi todayUi = (WeekDayUi) weekdayById.get(todayId);
                // The two maps hold separate WeekDayUi objects, so the match is made on index.
                // Letters can't be used because T and S each appear twice. Example: Calendar
                // Tuesday is 3, which maps to index 2, the same index as "tuesday", so that cell
                // is selected.
                DayCell(label, todayUi != null && todayUi.index == day.index, item.completed, composerImpl, 3072);
                composerImpl.end(false);
            }
            // Closes the loop group first, then the row node, in reverse order of opening.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // When a scope is returned, it gets a block built from the list, the modifier and the
            // original flags.
            scope.updateBlock = new WeekStreakRowLambda(weekDaysList, modifier, changed, (byte) 0);
        }
    }

    static {
        // Both tables start at Monday with index 1, so an entry from one table can be matched with
        // an entry from the other by index.
        Pair[] byName = new Pair[7];
        byName[0] = new Pair<>("monday", new WeekDayUi(1, "M"));
        byName[1] = new Pair<>("tuesday", new WeekDayUi(2, "T"));
        byName[2] = new Pair<>("wednesday", new WeekDayUi(3, "W"));
        byName[3] = new Pair<>("thursday", new WeekDayUi(4, "T"));
        byName[4] = new Pair<>("friday", new WeekDayUi(5, "F"));
        byName[5] = new Pair<>("saturday", new WeekDayUi(6, "S"));
        byName[6] = new Pair<>("sunday", new WeekDayUi(7, "S"));
        weekdayByName = MapsKt.mapOf(byName);
        Pair[] byId = new Pair[7];
        // Calendar numbers Sunday as 1 and Monday as 2, so each key here is one more than the
        // index, except Sunday (1), which gets index 7.
        byId[0] = new Pair<>(2, new WeekDayUi(1, "M"));
        byId[1] = new Pair<>(3, new WeekDayUi(2, "T"));
        byId[2] = new Pair<>(4, new WeekDayUi(3, "W"));
        byId[3] = new Pair<>(5, new WeekDayUi(4, "T"));
        byId[4] = new Pair<>(6, new WeekDayUi(5, "F"));
        byId[5] = new Pair<>(7, new WeekDayUi(6, "S"));
        byId[6] = new Pair<>(1, new WeekDayUi(7, "S"));
        // The result has exactly the seven Calendar weekday keys 1 to 7. The day read in
        // WeekStreakRow always finds an entry.
        weekdayById = MapsKt.mapOf(byId);
    }
}
