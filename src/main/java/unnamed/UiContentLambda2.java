/*
 * Captures the arguments of one of seven composable calls and replays the call when Compose
 * invokes it with a composer and a changed value. A byte variant set by the constructor picks
 * which call is made. Five typed constructors fix variants 5, 2, 4, 0 and 6, and a generic
 * constructor takes the variant from its caller. Most branches forward changedFlags with bit 1 set
 * as the target's change mask. Variant 4 instead emits a padded column inline, and variants 4 and
 * 5 pass changedFlags on as an ordinary argument.
 */
package unnamed;

import com.rentavo.presentation.features.streak.StreakStatusUi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.YearMonth;

public final class UiContentLambda2 implements Function2 {
    /**
     * Chooses the branch in invoke(). Values 0 to 5 have their own branch, and anything else runs
     * the ItemList branch.
     */
    public final byte variant;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    /**
     * For most variants this is the caller's change mask. For variants 4 and 5 it is handed on as
     * a plain argument to the calendar calls.
     */
    public final int changedFlags;
    public final Object arg7;

    /**
     * Variant 5: holds MonthPager's arguments, with the Function1 in arg7 and changedFlags as
     * MonthPager's seventh argument.
     */
    public UiContentLambda2(Modifier2 arg1, List arg2, LocalDate arg3, LocalDate arg4, StreakCalendarTheme arg5, StreakStatusUi arg6, int changedFlags, Function1 arg7, int arg9) {
        this.variant = (byte) 5;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.changedFlags = changedFlags;
        this.arg7 = arg7;
    }

    /**
     * Variant 2: the String goes to arg1 and the first MutableState to arg2, and invoke passes the
     * state first to scoreCircleView.
     */
    public UiContentLambda2(MutableState arg2, String arg1, MutableState arg3, Function0 arg4, Function0 arg5, Function0 arg6, Function0 arg7, int changedFlags) {
        this.variant = (byte) 2;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 4: holds the calendar theme, the list, two dates, a Function1, the streak status, an
     * int for MonthSwap and the MutableState of the visible month.
     */
    public UiContentLambda2(StreakCalendarTheme arg1, List arg2, LocalDate arg3, LocalDate arg4, Function1 arg5, StreakStatusUi arg6, int changedFlags, MutableState arg7) {
        this.variant = (byte) 4;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.changedFlags = changedFlags;
        this.arg7 = arg7;
    }

    /**
     * Generic constructor: the caller picks variant b and must supply types that match that branch
     * of invoke, because nothing is checked until its casts. obj6 lands in arg7 and i2 in
     * changedFlags.
     */
    public UiContentLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, CallbackSource callbackSource, Object obj6, int i2, byte b) {
        this.variant = b;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
        this.arg6 = callbackSource;
        this.arg7 = obj6;
        this.changedFlags = i2;
    }

    /**
     * Variant 0: the LeagueEventUi is stored in arg5 and the last String in arg4, so
     * LeagueEndingBody receives the event fourth and that string fifth.
     */
    public UiContentLambda2(String arg1, String arg2, String arg3, LeagueEventUi arg5, String arg4, androidx.compose.runtime.internal.a arg6, androidx.compose.runtime.internal.a arg7, int changedFlags) {
        this.variant = (byte) 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg4 = arg4;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 6, which the default branch of invoke handles: holds ItemList's arguments in call
     * order.
     */
    public UiContentLambda2(List arg1, PurchaseRestoreUiState arg2, Function1 arg3, Function0 arg4, Function0 arg5, Function0 arg6, Function0 arg7, int changedFlags) {
        this.variant = (byte) 6;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The fields are copied into locals once. Each branch casts them to the types its
        // constructor stored, so a mismatched variant throws ClassCastException.
        Object obj = this.arg7;
        Object obj2 = this.arg6;
        Object obj3 = this.arg5;
        Object obj4 = this.arg4;
        Object obj5 = this.arg3;
        Object obj6 = this.arg2;
        Object obj7 = this.arg1;
        int i = this.changedFlags;
        switch (this.variant) {
            case 0:
                String str = (String) obj7;
                String str2 = (String) obj6;
                String str3 = (String) obj5;
                LeagueEventUi leagueEventUi = (LeagueEventUi) obj3;
                String str4 = (String) obj4;
                androidx.compose.runtime.internal.a aVar = (androidx.compose.runtime.internal.a) obj2;
                androidx.compose.runtime.internal.a aVar2 = (androidx.compose.runtime.internal.a) obj;
                Composer composer = (Composer) composerObj;
                // Bit 1 is ORed into the captured mask before updateChangedFlags, as in every
                // forwarding branch except 4 and 5.
                com.rentavo.presentation.ui.screens.main.league.leagueEndingUi.LeagueEndingDialogViewKt.LeagueEndingBody(str, str2, str3, leagueEventUi, str4, aVar, aVar2, composer, ComposeUtils2.updateChangedFlags(i | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                // Variant 1 has no typed constructor, so it comes through the generic one, with
                // the stories state first and the two callbacks last.
                StoriesState storiesState = (StoriesState) obj7;
                List list = (List) obj6;
                MutableState mutableState = (MutableState) obj5;
                MutableState mutableState2 = (MutableState) obj4;
                MutableState mutableState3 = (MutableState) obj3;
                Function0 function0 = (Function0) obj2;
                Function0 function02 = (Function0) obj;
                Composer composer2 = (Composer) composerObj;
                com.rentavo.presentation.ui.screens.home.stories.StoryCompletionViews.showLessonSummary(storiesState, list, mutableState, mutableState2, mutableState3, function0, function02, composer2, ComposeUtils2.updateChangedFlags(i | 1));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                MutableState mutableState4 = (MutableState) obj6;
                String str5 = (String) obj7;
                MutableState mutableState5 = (MutableState) obj5;
                Function0 function03 = (Function0) obj4;
                Function0 function04 = (Function0) obj3;
                Function0 function05 = (Function0) obj2;
                Function0 function06 = (Function0) obj;
                Composer composer3 = (Composer) composerObj;
                com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views.LessonCompletedViewsKt2.scoreCircleView(mutableState4, str5, mutableState5, function03, function04, function05, function06, composer3, ComposeUtils2.updateChangedFlags(i | 1));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                // Variant 3 also comes through the generic constructor, with the text in arg1 and
                // the Modifier2 in arg7.
                String str6 = (String) obj7;
                AnnotatedTextSource annotatedTextSource = (AnnotatedTextSource) obj6;
                SpanStyleSpec spanStyleSpec = (SpanStyleSpec) obj5;
                ConstraintSetData constraintSetData = (ConstraintSetData) obj4;
                Function1 function1 = (Function1) obj3;
                Function1 function12 = (Function1) obj2;
                Modifier2 modifier2 = (Modifier2) obj;
                Composer composer4 = (Composer) composerObj;
                com.rentavo.presentation.features.chat.views.messageBubble.SelectableMessageHelper.SelectableMessageText(str6, annotatedTextSource, spanStyleSpec, constraintSetData, function1, function12, modifier2, composer4, ComposeUtils2.updateChangedFlags(i | 1));
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 4:
                StreakCalendarTheme streakCalendarTheme = (StreakCalendarTheme) obj7;
                final List list2 = (List) obj6;
                final LocalDate localDate = (LocalDate) obj5;
                final LocalDate localDate2 = (LocalDate) obj4;
                final Function1 function13 = (Function1) obj3;
                StreakStatusUi streakStatusUi = (StreakStatusUi) obj2;
                final MutableState mutableState6 = (MutableState) obj;
                Composer composer5 = (Composer) composerObj;
                // Only this branch reads changedObj, which it unboxes as an Integer mask.
                int changed = (Integer) changedObj;
                ComposerImpl composerImpl = (ComposerImpl) composer5;
                // shouldExecute receives bit 1 of the mask and whether its low two bits differ
                // from 2; for example, 2 gives 0 and false, and 3 gives 1 and true. When the call
                // returns false, skipToGroupEnd runs instead of emitting the column.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The column is inset by 24 on every side.
                    Modifier2 modifierPadding = AppHelpers.padding(ModifierCompanion.Default, 24.0f);
                    // A Top arrangement with Start alignment lays the children out one under
                    // another.
                    MeasurePolicy measurePolicy = PairMemo.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composerImpl, 0);
                    // The long compound key hash is folded to an int for setCompositeKeyHash.
                    int currentCompositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap compositionLocalMap = composerImpl.currentCompositionLocalScope();
                    Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, modifierPadding);
                    Function0 nodeFactory = androidx.compose.ui.node.d.b;
                    // A new node is created from nodeFactory while the composer is inserting, and
                    // the existing node is reused otherwise. The end(true) at the close of this
                    // branch balances the start.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, locals, key hash, init hook and modifier are set on the
                    // node. Everything emitted before end(true) becomes the column's content.
                    ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
                    ComposeNodeUpdater.set(composerImpl, compositionLocalMap, androidx.compose.ui.node.d.e);
                    ComposeNodeUpdater.setCompositeKeyHash(composerImpl, currentCompositeKeyHash, androidx.compose.ui.node.d.g);
                    ComposeNodeUpdater.init(composerImpl, androidx.compose.ui.node.d.h_2);
                    ComposeNodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d.d);
                    YearMonth visibleMonth = (YearMonth) mutableState6.getValue();
                    MonthSelectorTheme monthSelectorTheme = streakCalendarTheme.monthSelectorTheme;
                    // The month change callback is remembered across recompositions
                    Object monthChangeHandler = composerImpl.rememberedValue();
                    // Empty means this slot has no stored value yet. The handler is built once
                    // from the month state with byte 0 and stored, so later passes reuse the same
                    // instance.
                    if (monthChangeHandler == ComposerCompanion.Empty) {
                        monthChangeHandler = new MonthChangeHandler(mutableState6, (byte) 0);
                        composerImpl.updateRememberedValue(monthChangeHandler);
                    }
                    com.rentavo.presentation.features.streak.calendar.StreakCalendarViewKt.MonthSelector(visibleMonth, monthSelectorTheme, (Function1) monthChangeHandler, composerImpl, 384);
                    com.rentavo.presentation.features.streak.calendar.StreakCalendarViewKt.WeekdayHeader(streakCalendarTheme.weekDaysHeaderTheme, composerImpl, 0);
                    // The month state is read again for MonthSwap. changedFlags goes in as its
                    // eighth argument, followed by null, 0 and 0.0f.
                    com.rentavo.presentation.features.streak.calendar.StreakCalendarViewKt.MonthSwap((YearMonth) mutableState6.getValue(), list2, localDate, localDate2, streakCalendarTheme.daysGridTheme, function13, streakStatusUi, i, null, 0, 0.0f, composerImpl, 0);
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Modifier2 modifier4 = (Modifier2) obj7;
                List list3 = (List) obj6;
                LocalDate localDate3 = (LocalDate) obj5;
                LocalDate localDate4 = (LocalDate) obj4;
                StreakCalendarTheme streakCalendarTheme2 = (StreakCalendarTheme) obj3;
                StreakStatusUi streakStatusUi2 = (StreakStatusUi) obj2;
                Function1 function14 = (Function1) obj;
                Composer composer6 = (Composer) composerObj;
                // This branch passes updateChangedFlags(1) as MonthPager's mask, because the
                // captured changedFlags is already one of its ordinary arguments.
                int iUpdateChangedFlags = ComposeUtils2.updateChangedFlags(1);
                com.rentavo.presentation.features.streak.calendar.StreakCalendarViewKt.MonthPager(modifier4, list3, localDate3, localDate4, streakCalendarTheme2, streakStatusUi2, i, function14, composer6, iUpdateChangedFlags);
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            default:
                // Default branch: reached by variant 6 and by any variant outside 0 to 5 built
                // through the generic constructor.
                List list4 = (List) obj7;
                PurchaseRestoreUiState purchaseRestoreUiState = (PurchaseRestoreUiState) obj6;
                Function1 function15 = (Function1) obj5;
                Function0 function07 = (Function0) obj4;
                Function0 function08 = (Function0) obj3;
                Function0 function09 = (Function0) obj2;
                Function0 function010 = (Function0) obj;
                Composer composer7 = (Composer) composerObj;
                AppUtils2.ItemList(list4, purchaseRestoreUiState, function15, function07, function08, function09, function010, composer7, ComposeUtils2.updateChangedFlags(i | 1));
                Unit unit6 = Unit.INSTANCE;
                return unit6;
        }
    }
}
