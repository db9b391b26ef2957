/*
 * Builds the streak overview from StreakInfoUi and the selected goal, and holds no state of its
 * own. Every tap goes back up through a callback. Share renders the hosting Android view into a
 * fresh bitmap first. The week row derives each date from the Monday of the current week.
 * MonthPager receives the streak history with today as streakEnd, which makes the calendar draw
 * today as the selected day.
 */
package com.rentavo.presentation.features.streak

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.features.streak.calendar.MonthPager
import com.rentavo.presentation.ui.composeviews.button.IconButton
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import unnamed.StreakGoalUi
import unnamed.StreakInfoUi
import unnamed.currentDate

/**
 * The streak overview: the top bar with the streak, share (for a
 * positive streak) and close; the current streak with the next milestone; the active goal's
 * progress, or setting a goal; this week's days, and the calendar of the streak's days by month,
 * each day selectable.
 */
@Composable
fun StreakContent(
    uiState: StreakInfoUi,
    successRate: Float,
    selectedMilestone: StreakGoalUi?,
    today: kotlinx.datetime.LocalDate,
    onGoalClick: () -> Unit,
    onMilestonesClick: () -> Unit,
    onCloseClick: () -> Unit,
    onShareClick: (Bitmap) -> Unit,
    onDateClick: (kotlinx.datetime.LocalDate) -> Unit,
) {
    // This is the Android view hosting the whole composition, so a shared picture contains
    // everything drawn in that view, not only this Column.
    val view = LocalView.current
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("${uiState.currentStreak} ${stringResource(R.string.str_streak)}", Modifier.weight(1f))
            if (uiState.currentStreak > 0) {
                // The shared picture is the screen as drawn.
                IconButton(R.drawable.ic_share_icon, contentDescription = stringResource(R.string.button_share_it)) {
                    // Bitmap.createBitmap throws when a side is zero, so a view that is not yet
                    // laid out still yields a 1×1 bitmap instead of crashing.
                    val bitmap = Bitmap.createBitmap(
                        view.width.coerceAtLeast(1),
                        view.height.coerceAtLeast(1),
                        Bitmap.Config.ARGB_8888,
                    )
                    view.draw(Canvas(bitmap))
                    // Each click creates a new bitmap, and the receiver is handed that instance.
                    onShareClick(bitmap)
                }
            }
            IconButton(R.drawable.ic_close, contentDescription = stringResource(R.string.onboarding_close), onClick = onCloseClick)
        }
        Text(stringResource(R.string.str_current_streak))
        Text(uiState.currentStreak.toString(), fontWeight = FontWeight.Bold)
        TextButton(onClick = onMilestonesClick) {
            Text(stringResource(R.string.str_next_milestone))
        }
        if (selectedMilestone != null) {
            Text(stringResource(R.string.str_streak_goal))
            // toInt() truncates rather than rounds, so a successRate of 4.7 with a 7-day goal
            // reads "4 / 7".
            Text("${successRate.toInt()} / ${selectedMilestone.goalDays}")
            LinearProgressIndicator(
                progress = { (successRate / selectedMilestone.goalDays.coerceAtLeast(1)).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            Button(onClick = onGoalClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.str_set_goal))
            }
        }
        // The week row is anchored on this date, while the bold marker compares against the today
        // parameter.
        val now = kotlinx.datetime.LocalDate.currentDate()
        // kotlinx DayOfWeek ordinals run Monday 0 to Sunday 6. A Wednesday, at ordinal 2, steps
        // back two days to Monday.
        val monday = now.minus(DatePeriod(days = now.dayOfWeek.ordinal))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Index 0 of weekProgress is Monday, and each following index is one day later.
            uiState.weekProgress.forEachIndexed { index, done ->
                val day = monday.plus(DatePeriod(days = index))
                Text(
                    text = if (done) "${day.dayOfMonth}✓" else "${day.dayOfMonth}",
                    fontWeight = if (day == today) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.clickable { onDateClick(day) }.padding(4.dp),
                )
            }
        }
        // Calendar taps reuse onDateClick, so picking a day in the grid and picking one in the
        // week row reach the same handler.
        MonthPager(
            streaks = uiState.history,
            streakStart = uiState.streakStartDate,
            streakEnd = today,
            streakStatus = uiState.status,
            currentStreak = uiState.currentStreak,
            onPageSelected = onDateClick,
        )
    }
}
