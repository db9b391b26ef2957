/*
 * A four-argument composable lambda whose behaviour caseIndex selects. With caseIndex 0, it draws
 * one of two stored page composables, chosen by the page index. Any other caseIndex writes a
 * calendar month as year plus localized month name. first and second hold that case's captured
 * values, so their types must match caseIndex or a cast fails. The last argument is only checked
 * for null.
 */
package unnamed;

import com.rentavo.presentation.features.chatfeedback.data.ChatFeedbackHorizontalPagerItem;

import java.text.DateFormatSymbols;
import java.util.Locale;

import kotlin.Unit;

import kotlinx.datetime.Month;
import kotlinx.datetime.YearMonth;

public final class PagerAndMonthContent implements SuspendFunction4 {
    /**
     * 0 picks the pager branch; every other value picks the month label branch.
     */
    public final byte caseIndex;
    public final Object first;
    public final Object second;

    public PagerAndMonthContent(Object first, Object second, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver, Object item, Object composerArg, Object changed) {
        byte caseIndex = this.caseIndex;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0:
                androidx.compose.runtime.internal.a firstPage = (androidx.compose.runtime.internal.a) first;
                androidx.compose.runtime.internal.a secondPage = (androidx.compose.runtime.internal.a) second;
                PagerPageScope pagerScope = (PagerPageScope) receiver;
                int intValue = (Integer) item;
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changed).getClass();
                pagerScope.getClass();
                PagerItemConfig pagerItemConfig = ChatFeedbackHorizontalPagerItem.config;
                DividerFactory dividerFactory = DividerFactory.INSTANCE;
                // Page 0 draws firstPage and page 1 draws secondPage. Any other index opens and
                // closes an empty group, then calls CoroutineErrors.fail. null is returned only if
                // that call returns.
                if (intValue == 0) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // Each branch uses its own group key and closes its group before leaving, so
                    // begin and end calls stay paired on every path.
                    composerImpl.beginGroup(-1634065150);
                    // Both pages receive the same DividerFactory.INSTANCE as their first argument
                    // and 0 as their last.
                    firstPage.invoke(dividerFactory, composerImpl, 0);
                    composerImpl.endGroup(false);
                } else if (intValue != 1) {
                    UiComposerImpl composerImpl2 = (UiComposerImpl) composer;
                    composerImpl2.beginGroup(-1634060567);
                    composerImpl2.endGroup(false);
                    CoroutineErrors.fail("Invalid index page");
                    return null;
                } else {
                    UiComposerImpl composerImpl3 = (UiComposerImpl) composer;
                    composerImpl3.beginGroup(-1634062200);
                    secondPage.invoke(dividerFactory, composerImpl3, 0);
                    composerImpl3.endGroup(false);
                }
                // Unit is returned for either valid page.
                return Unit.INSTANCE;
            default:
                Locale locale = (Locale) first;
                TypographySet typography = (TypographySet) second;
                ItemScope scope = (ItemScope) receiver;
                YearMonth yearMonth = (YearMonth) item;
                UiComposer composer2 = (UiComposer) composerArg;
                ((Integer) changed).getClass();
                scope.getClass();
                yearMonth.getClass();
                // The year and Month are read through YearMonth's members a and a(), after the
                // null checks above.
                int year = yearMonth.a.getYear();
                Month month = yearMonth.a();
                locale.getClass();
                month.getClass();
                // Month names come from the JDK's symbols for the captured locale, so the label
                // follows that locale's spelling.
                DateFormatSymbols dateFormatSymbols = DateFormatSymbols.getInstance(locale);
                // Month.ordinal() is zero-based, like DateFormatSymbols.getMonths(). For example,
                // MARCH has ordinal 2 and picks getMonths()[2], the third month's name.
                String monthName = dateFormatSymbols.getMonths()[month.ordinal()];
                // The year always comes first, then one space and the full month name, whatever
                // ordering the locale would use.
                String label = year + " " + monthName;
                // Only the label, typography.labelStyle and the composer carry values here; the
                // other parameters get null, zero or false.
                TextComposables.text(label, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography.labelStyle, composer2, 0, 0, 131070);
                return Unit.INSTANCE;
        }
    }
}
