/*
 * Draws a swipeable, Monday-first month calendar that marks streak date ranges. MonthPager holds
 * the shown month, which starts at the current month in the system time zone. Arrow taps in
 * MonthSelector and horizontal drags longer than 48dp both change that one state. MonthSwap
 * crossfades a MonthGrid for the month, and MonthGrid fills rows of DayCell. Each DayCell stacks
 * three layers: a highlight fill linking a streak's last day through a missed yesterday into
 * today, a rounded streak band, and the day number with its own background, ring and colour. Day
 * taps leave through onPageSelected, and the selected day is whichever date equals streakEnd.
 */
@file:OptIn(ExperimentalTime::class)

package com.rentavo.presentation.features.streak.calendar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.rentavo.presentation.features.streak.StreakStatusUi
import java.time.format.TextStyle
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth
import kotlinx.datetime.minus
import kotlinx.datetime.minusMonth
import kotlinx.datetime.onDay
import kotlinx.datetime.plus
import kotlinx.datetime.plusMonth
import kotlinx.datetime.toJavaMonth
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import unnamed.DaysGridTheme
import unnamed.MonthSelectorTheme
import unnamed.StreakCalendarTheme
import unnamed.StreakDateRange
import unnamed.WeekDaysHeaderTheme

/**
 * Crossfades between month grids whenever currentMonth changes. The incoming grid starts at
 * swipeThreshold alpha rather than zero, so with the default 0.25 it appears at a quarter opacity
 * and rises to full over animationDuration ms while the old grid fades out.
 */
@Composable
fun MonthSwap(
    currentMonth: YearMonth,
    streaks: List<StreakDateRange>,
    streakStart: LocalDate?,
    streakEnd: LocalDate?,
    theme: DaysGridTheme,
    onDateSelected: (LocalDate) -> Unit,
    streakStatus: StreakStatusUi?,
    currentStreak: Int,
    modifier: Modifier = Modifier,
    animationDuration: Int = 300,
    swipeThreshold: Float = 0.25f,
) {
    val fadeInSpec = remember { tween<Float>(durationMillis = animationDuration, easing = FastOutSlowInEasing) }
    val fadeOutSpec = remember { tween<Float>(durationMillis = animationDuration, easing = FastOutSlowInEasing) }
    val transitionSpec: AnimatedContentTransitionScope<YearMonth>.() -> ContentTransform =
        remember(fadeInSpec, fadeOutSpec) {
            {
                fadeIn(animationSpec = fadeInSpec, initialAlpha = swipeThreshold) togetherWith
                    fadeOut(animationSpec = fadeOutSpec)
            }
        }

    // AnimatedContent renders each month state separately, so the content lambda must build its
    // grid from its own month parameter, not from currentMonth.
    AnimatedContent(
        targetState = currentMonth,
        modifier = modifier,
        transitionSpec = transitionSpec,
        label = "CalendarMonthSwap"
    ) { month ->
        MonthGrid(
            month = month,
            streaks = streaks,
            streakStart = streakStart,
            streakEnd = streakEnd,
            theme = theme,
            streakStatus = streakStatus,
            currentStreak = currentStreak,
            onDateSelected = onDateSelected
        )
    }
}

/**
 * Draws one weighted grid cell. Its flags test the date against every range in streaks, not just
 * ranges that fall in currentMonth.
 */
@Composable
private fun RowScope.DayCell(
    date: LocalDate,
    streaks: List<StreakDateRange>,
    isSelected: Boolean,
    streakStart: LocalDate?,
    theme: DaysGridTheme,
    currentMonth: YearMonth,
    streakStatus: StreakStatusUi?,
    currentStreak: Int,
    onClick: () -> Unit
) {
    val isStartOfCurrentStreak = date == streakStart

    // Takes the first range containing the date, inclusive at both ends. If ranges overlap, the
    // earlier one in the list decides the band colour and shape.
    val streakInMonth = streaks.firstOrNull { streak -> date in streak.start..streak.end }

    val isPartOfStreak = streakInMonth != null

    // True only when this date is the missed yesterday (see isStreakEndpoint), so the whole cell
    // gets the highlight fill.
    val isEndpoint = isStreakEndpoint(date, streaks, streakStart, streakStatus, currentStreak)

    // The last day of a streak whose following day is the pending endpoint
    val isEndOfStreak = streakInMonth != null &&
        streaks.any { it.end == date } &&
        streakStart != null &&
        isStreakEndpoint(date.plus(1, DateTimeUnit.DAY), streaks, streakStart, streakStatus, currentStreak)

    // True when the day before is the endpoint, which makes this day today; its left half is
    // filled so the highlight runs on into it.
    val isAfterEndpoint =
        isStreakEndpoint(date.minus(1, DateTimeUnit.DAY), streaks, streakStart, streakStatus, currentStreak)

    // Today is taken in the system default zone, as in isStreakEndpoint and MonthPager, so all
    // three agree on the date.
    val isToday = date == Clock.System.todayIn(TimeZone.currentSystemDefault())

    val isTodayOutsideStreak = isToday && !isPartOfStreak

    // Round the streak band only where it starts or ends within the week row
    val streakShape: Shape = if (streakInMonth == null) {
        // Days outside every streak get a square shape, which is still used below as the number's
        // background shape.
        RoundedCornerShape(0)
    } else {
        val previousDay = date.minus(DatePeriod(days = 1))
        val nextDay = date.plus(DatePeriod(days = 1))
        // Neighbours are checked against the same range and the shown month, so a streak that
        // crosses a month boundary is capped at the month's first or last day, since the outside
        // days are not drawn in this grid.
        val previousInStreak = isDateInStreakOfMonth(streakInMonth, currentMonth, previousDay)
        val nextInStreak = isDateInStreakOfMonth(streakInMonth, currentMonth, nextDay)
        val isMonday = date.dayOfWeek == DayOfWeek.MONDAY
        val isSunday = date.dayOfWeek == DayOfWeek.SUNDAY
        // Monday and Sunday force rounding because they begin and end a row. For a streak from Tue
        // 3 to Thu 5, Tue rounds only its start, Wed stays square and Thu rounds only its end. A
        // streak from Sun to Tue rounds Sun's end and Mon's start, splitting the band across two
        // rows. 50 percent of the 32dp height gives a semicircular cap.
        val roundStart = !previousInStreak || isMonday
        val roundEnd = !nextInStreak || isSunday
        val startPercent = if (roundStart) 50 else 0
        val endPercent = if (roundEnd) 50 else 0
        RoundedCornerShape(
            topStartPercent = startPercent,
            topEndPercent = endPercent,
            bottomEndPercent = endPercent,
            bottomStartPercent = startPercent
        )
    }

    // One remembered source serves every recomposition. With indication null, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .height(32.dp)
            .weight(1f)
            .focusable(false)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .thenIf(isEndOfStreak) {
                    // Fills from the centre to the right edge, joining the last streak day to the
                    // endpoint cell beside it.
                    drawBehind {
                        drawRect(
                            color = HighlightColor,
                            topLeft = Offset(size.width / 2f, 0f),
                            size = Size(size.width / 2f, size.height)
                        )
                    }
                }
                .thenIf(isEndpoint) {
                    // The endpoint cell is filled edge to edge.
                    drawBehind { drawRect(color = HighlightColor) }
                }
                .thenIf(isAfterEndpoint) {
                    // Fills only the left half, from the cell's left edge to its centre.
                    drawBehind {
                        drawRect(color = HighlightColor, size = Size(size.width / 2f, size.height))
                    }
                }
        )

        if (streakInMonth != null) {
            // A one-day streak gets a 32dp square, and because both of its ends round, the shape
            // makes it a circle. Longer streaks span the full cell width so that the bands of
            // neighbouring cells touch.
            Box(
                modifier = Modifier
                    .thenIf(streakInMonth.start == streakInMonth.end) { size(32.dp) }
                    .thenIf(streakInMonth.start != streakInMonth.end) { fillMaxWidth().height(32.dp) }
                    .background(
                        if (!streakInMonth.passed) theme.rangeBackgroundColor else theme.passedRangeBackgroundColor,
                        streakShape
                    )
            )
        }

        // Selected days and today always get the highlight behind their number. Other days get it
        // only when they are the endpoint, and otherwise get nothing visible.
        val textBackground = if (!isSelected && !isToday) {
            if (isEndpoint) HighlightColor else DayBackgroundColor
        } else {
            HighlightColor
        }

        // Selected days and today outside a streak get a circle; any other day reuses its band
        // shape, which is square when the day is outside every streak.
        val textBackgroundShape = when {
            isSelected -> SelectedDayShape
            isToday -> CircleShape
            else -> streakShape
        }

        // A selected endpoint gets no ring. The ring also sizes the number's box to 32dp, so the
        // background drawn before it fills the same circle instead of just the text bounds.
        val borderModifier = when {
            isSelected && !isEndpoint -> Modifier.size(32.dp).border(1.dp, SelectionBorderColor, SelectedDayShape)
            isTodayOutsideStreak -> Modifier.size(32.dp).border(1.dp, SelectionBorderColor, CircleShape)
            else -> Modifier
        }

        // Branches are checked in order: passed streak days first, then active streak days, today
        // outside a streak and selected non-endpoint days, then the endpoint. Because && binds
        // tighter than ||, the second branch has three alternatives.
        val textColor = when {
            streakInMonth != null && !!streakInMonth.passed -> theme.dayTextColorSelected
            streakInMonth != null && !streakInMonth.passed || isTodayOutsideStreak || isSelected && !isEndpoint ->
                theme.dayTextColorInRange
            isEndpoint -> theme.dayTextColorBroken
            else -> theme.dayTextColorDefault
        }

        // Streak days skip the number's own background, which leaves the band layer visible behind
        // them.
        Box(
            modifier = Modifier
                .thenIf(!isPartOfStreak) { background(textBackground, textBackgroundShape) }
                .then(borderModifier)
                .align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            Text(date.dayOfMonth.toString(), color = textColor, style = theme.style)
        }
    }
}

/**
 * Lays the month out Monday-first. The kotlinx DayOfWeek ordinal is 0 for Monday, so the first
 * day's ordinal equals the number of leading blank cells.
 */
@Composable
private fun MonthGrid(
    month: YearMonth,
    streaks: List<StreakDateRange>,
    streakStart: LocalDate?,
    streakEnd: LocalDate?,
    theme: DaysGridTheme,
    streakStatus: StreakStatusUi?,
    currentStreak: Int,
    onDateSelected: (LocalDate) -> Unit
) {
    val firstDayOfMonth = month.onDay(1)

    val dayOfWeek = firstDayOfMonth.dayOfWeek

    val daysInMonth = month.numberOfDays

    // Computes the ceiling of (leading blanks + days) / 7. A 31-day month starting on a Wednesday
    // (ordinal 2) gives (2+31+6)/7 = 5 rows; one starting on a Sunday (ordinal 6) gives 43/7 = 6.
    val monthDaysWeekCount = (dayOfWeek.ordinal + daysInMonth + 6) / 7

    Column {
        // One running counter serves all rows and advances only when a DayCell is emitted, so each
        // row resumes where the previous row stopped.
        var currentDay = 1

        for (week in 0 until monthDaysWeekCount) {
            if (currentDay <= daysInMonth) {
                // Inner rows get 4dp above and below, which leaves 8dp between rows and no padding
                // at the grid's outer edges.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = if (week == 0) 0.dp else 4.dp,
                            bottom = if (week == monthDaysWeekCount - 1) 0.dp else 4.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    for (dayOfWeekIndex in 0 until 7) {
                        // Leading blanks appear only in the first row, and trailing blanks only
                        // after the last day. Both take weight 1 so the columns stay aligned with
                        // the weekday header.
                        if (week == 0 && dayOfWeekIndex < dayOfWeek.ordinal) {
                            Spacer(modifier = Modifier.weight(1f))
                        } else if (currentDay <= daysInMonth) {
                            val date = LocalDate(month.year, month.month, currentDay)
                            // The cell is selected when its date equals streakEnd. A tap reports
                            // the date outward and does not change the selection here.
                            DayCell(
                                date = date,
                                streaks = streaks,
                                isSelected = streakEnd == date,
                                streakStart = streakStart,
                                theme = theme,
                                currentMonth = month,
                                streakStatus = streakStatus,
                                currentStreak = currentStreak,
                                onClick = { onDateSelected(date) }
                            )
                            currentDay++
                        } else {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows previous and next arrows around an animated month title. Each arrow reports the month
 * minus or plus one to the caller, which owns the month state.
 */
@Composable
private fun MonthSelector(
    month: YearMonth,
    theme: MonthSelectorTheme,
    onDateSelected: (YearMonth) -> Unit
) {
    // Builds a linear month index, year*12 plus the zero-based month ordinal, minus one; the
    // constant offset does not affect comparisons. It is remembered so it keeps the last shown
    // index across recompositions.
    val previousPageIndex = remember { mutableIntStateOf((month.year * 12) + month.month.ordinal - 1) }
    val pageIndex = (month.year * 12) + month.month.ordinal - 1
    // Slide direction follows whether the month moved forward or backward
    val direction = if (pageIndex >= previousPageIndex.intValue) 1 else -1

    // This effect runs after the composition in which pageIndex changed, so that composition's
    // direction still compares against the old index. Going from March 2024 to April 2024 raises
    // the index by one and gives direction 1: the new title slides in from the right and the old
    // one leaves to the left. Going back gives −1 and the reverse.
    LaunchedEffect(pageIndex) {
        previousPageIndex.intValue = pageIndex
    }

    // Uses the configuration's first locale, and the title uses the standalone full form of the
    // month name.
    val locale = LocalConfiguration.current.locales[0]
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = { onDateSelected(month.minusMonth()) },
            modifier = Modifier.size(24.dp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
                tint = theme.iconColor
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // Uses the direction computed above to pick the slide sides, and combines each slide with
        // a fade.
        AnimatedContent(
            targetState = month,
            transitionSpec = {
                (slideInHorizontally { width -> width * direction } + fadeIn()) togetherWith
                    (slideOutHorizontally { width -> -width * direction } + fadeOut())
            },
            label = "month-shift"
        ) { targetMonth ->
            Text(
                text = "${targetMonth.month.toJavaMonth().getDisplayName(TextStyle.FULL_STANDALONE, locale)} ${targetMonth.year}",
                style = theme.style
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        IconButton(
            onClick = { onDateSelected(month.plusMonth()) },
            modifier = Modifier.size(24.dp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = theme.iconColor
            )
        }
    }
}

/**
 * Top-level calendar that feeds the month it holds to the selector, header and grid. The streak
 * data, status and count pass through unchanged.
 */
@Composable
fun MonthPager(
    modifier: Modifier = Modifier,
    streaks: List<StreakDateRange>,
    streakStart: LocalDate?,
    streakEnd: LocalDate?,
    theme: StreakCalendarTheme = StreakCalendarTheme(),
    streakStatus: StreakStatusUi?,
    currentStreak: Int,
    onPageSelected: (LocalDate) -> Unit,
) {
    // Remembered without a key, so the month stays on whatever the user navigated to and is not
    // recomputed on recomposition.
    val currentMonth = remember {
        mutableStateOf(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.let {
            YearMonth(it.year, it.month)
        })
    }

    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Converts the 48dp swipe threshold to pixels for the current density; at density 2.0 it is
    // 96px.
    val swipeThresholdPx = with(LocalDensity.current) { 48.dp.toPx() }

    // pointerInput is keyed on the shown month, so gesture detection restarts after every month
    // change.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(theme.borderWidth, theme.borderColor, theme.borderShape)
            .pointerInput(currentMonth.value) {
                // Sums horizontal movement over one drag. On release, a net right drag beyond the
                // threshold goes back a month and a net left drag goes forward; shorter drags do
                // nothing. Each change is consumed as it arrives.
                detectHorizontalDragGestures(
                    onDragStart = { dragOffset.floatValue = 0f },
                    onDragEnd = {
                        when {
                            dragOffset.floatValue > swipeThresholdPx ->
                                currentMonth.value = currentMonth.value.minusMonth()
                            dragOffset.floatValue < -swipeThresholdPx ->
                                currentMonth.value = currentMonth.value.plusMonth()
                        }
                        dragOffset.floatValue = 0f
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        dragOffset.floatValue += dragAmount
                    }
                )
            },
        shape = theme.borderShape,
        color = theme.containerColor,
        shadowElevation = 0.dp
    ) {
        Column {
            // The selector writes into the same state that drags change, so both paths drive one
            // shown month.
            MonthSelector(
                month = currentMonth.value,
                theme = theme.monthSelectorTheme,
                onDateSelected = { currentMonth.value = it }
            )
            WeekdayHeader(theme.weekDaysHeaderTheme)
            // The grid's day taps go straight to onPageSelected.
            MonthSwap(
                currentMonth = currentMonth.value,
                streaks = streaks,
                streakStart = streakStart,
                streakEnd = streakEnd,
                theme = theme.daysGridTheme,
                onDateSelected = onPageSelected,
                streakStatus = streakStatus,
                currentStreak = currentStreak
            )
        }
    }
}

/**
 * Fixed letters in Monday-first order match MonthGrid's columns, and weight 1 on each lines them
 * up with the weighted DayCells.
 */
@Composable
fun WeekdayHeader(theme: WeekDaysHeaderTheme) {
    Column {
        Spacer(modifier = Modifier.size(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            listOf("M", "T", "W", "T", "F", "S", "S").forEach { day ->
                Text(day, modifier = Modifier.weight(1f), textAlign = TextAlign.Center, style = theme.style)
            }
        }
        Spacer(modifier = Modifier.size(20.dp))
    }
}

// True only for yesterday when the streak ran up to the day before and today is not yet covered
private fun isStreakEndpoint(
    date: LocalDate,
    streaks: List<StreakDateRange>,
    streakStart: LocalDate?,
    streakStatus: StreakStatusUi?,
    currentStreak: Int
): Boolean {
    // Exits early unless the streak count is at least 2. With a null streakStart, only BROKEN
    // status continues past this check.
    if (currentStreak < 2 || (streakStart == null && streakStatus != StreakStatusUi.BROKEN)) return false
    // A day covered by any range is never the endpoint.
    if (streaks.any { date in it.start..it.end }) return false

    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    val yesterday = today.minus(1, DateTimeUnit.DAY)
    if (date != yesterday) return false
    if (streaks.any { yesterday in it.start..it.end }) return false

    val dayBefore = yesterday.minus(1, DateTimeUnit.DAY)
    val dayAfter = yesterday.plus(1, DateTimeUnit.DAY)

    // For example, if today is the 10th, the ranges cover the 5th to the 8th and currentStreak is
    // 4, then the 9th is an uncovered yesterday, the 8th is covered and the 10th is not, so the
    // result is true. DayCell then fills the 8th's right half, the whole 9th and the 10th's left
    // half.
    val hadStreakBefore = streaks.any { dayBefore in it.start..it.end }
    val isDayAfterToday = dayAfter == today
    val isDayAfterMissing = streaks.none { dayAfter in it.start..it.end }

    return hadStreakBefore && isDayAfterToday && isDayAfterMissing
}

/**
 * Requires the date both to lie in the range and to fall in the shown month, so band caps are
 * placed at month edges.
 */
private fun isDateInStreakOfMonth(streak: StreakDateRange, month: YearMonth, date: LocalDate): Boolean {
    return date in streak.start..streak.end &&
            date.year == month.year &&
            date.month == month.month
}

/** A missed day's fill (the pending endpoint) and the selected or today's day behind its number. */
private val HighlightColor = Color(0xFFFFE0B2)
/**
 * Leaves unselected, non-endpoint days outside streaks with nothing drawn behind the number.
 */
private val DayBackgroundColor = Color.Transparent
/**
 * Colours the 1dp ring around a selected non-endpoint day and around today when today is outside
 * every streak.
 */
private val SelectionBorderColor = Color(0xFFFF8A00)
/**
 * Shared by the selected day's background and its ring so the two line up.
 */
private val SelectedDayShape = CircleShape

/** Adds [block]'s modifiers only when [condition] holds. */
private inline fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this
