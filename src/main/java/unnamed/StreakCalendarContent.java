/*
 * Composable month item for a calendar: each invocation receives a scope, a YearMonth and a
 * Composer, and draws MonthGrid for that month with the days, date range, theme, streak status,
 * week start value and click handler captured at construction. One instance serves every month it
 * is asked for, since only the month argument varies between calls.
 */
package unnamed;

import com.rentavo.presentation.features.streak.StreakStatusUi;
import com.rentavo.presentation.features.streak.calendar.StreakCalendarViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.YearMonth;

public final class StreakCalendarContent implements ComposableFunction4 {
    public final List days;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final DaysGridTheme state;
    public final StreakStatusUi status;
    public final int weekStart;
    public final Function1 onDayClick;


    public StreakCalendarContent(List days, LocalDate startDate, LocalDate endDate, DaysGridTheme state, StreakStatusUi status, int weekStart, Function1 onDayClick) {
        this.days = days;
        this.startDate = startDate;
        this.endDate = endDate;
        this.state = state;
        this.status = status;
        this.weekStart = weekStart;
        this.onDayClick = onDayClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object monthArg, Object composerArg, Object changedArg) {
        CalendarItemScope scope = (CalendarItemScope) scopeArg;
        YearMonth month = (YearMonth) monthArg;
        Composer section = (Composer) composerArg;
        int flag = ((Integer) changedArg).intValue();
        scope.getClass();
        month.getClass();
        // scope and month are null-checked with getClass, and scope is otherwise unused. The
        // changed flags are shifted right by 3 and masked with 14 before they go to MonthGrid, so
        // 48 becomes 6.
        StreakCalendarViewKt.MonthGrid(month, this.days, this.startDate, this.endDate, this.state, this.status, this.weekStart, this.onDayClick, section, flag >> 3 & 14);
        return Unit.INSTANCE;
    }
}
