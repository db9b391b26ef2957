/*
 * Draws the streak goal picker as a full-screen box. A column holds the title, one tappable row
 * per goal, an optional confirmation line, and either a spinner or the commit button. The close
 * button is layered over the top-right corner. All state comes from parameters and taps only call
 * the callbacks, so nothing changes on screen until the caller passes a new selectedGoal, isBusy
 * or isConfirmed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalDto
import com.rentavo.presentation.ui.composeviews.button.IconButton

/**
 * The streak's set goal screen: the goals offered, the picked one marked, the commit button (a
 * progress while busy) and the close button; once the goal is confirmed, its notice.
 */
@Composable
fun SetGoalScreen(
    goals: List<StreakGoalDto>,
    selectedGoal: StreakGoalDto?,
    onGoalClick: (StreakGoalDto) -> Unit,
    isBusy: Boolean,
    onCloseClick: () -> Unit,
    onCommitClick: () -> Unit,
    isConfirmed: Boolean,
) {
    Box(Modifier.fillMaxSize().background(ColorConstants.background)) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp).padding(top = 48.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(stringResource(R.string.str_set_goal), style = LocalCustomTypography.current.body)
            // A row is highlighted when it equals selectedGoal under the DTO's equals. A
            // selectedGoal that is not in the list highlights no row but still enables the commit
            // button. Because background comes before clickable and padding after it, the whole
            // 16dp-padded row is coloured and tappable.
            goals.forEach { goal ->
                Text(
                    stringResource(R.string.str_streak_goal_days, goal.days, goal.gems),
                    Modifier
                        .fillMaxWidth()
                        .background(if (goal == selectedGoal) ColorConstants.Secondary else ColorConstants.background, RoundedCornerShape(12.dp))
                        .clickable { onGoalClick(goal) }
                        .padding(16.dp),
                    color = if (goal == selectedGoal) ColorConstants.Accent else ColorConstants.textPrimary,
                )
            }
            // Independent of isBusy, so the confirmation line can show together with the spinner.
            if (isConfirmed) Text(stringResource(R.string.str_goal_committed), color = ColorConstants.textAccent)
            // While busy, the button is replaced rather than disabled, so it cannot be tapped
            // again until isBusy turns false.
            if (isBusy) {
                CircularProgressIndicator()
            } else {
                // Stays disabled until a goal has been picked.
                Button(onClick = onCommitClick, enabled = selectedGoal != null, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.str_commit_goal))
                }
            }
        }
        // Drawn after the column inside the Box, so it sits on top of it at the top-right corner.
        IconButton(iconRes = R.drawable.ic_close_2, modifier = Modifier.align(Alignment.TopEnd).padding(10.dp), contentDescription = stringResource(R.string.onboarding_close), onClick = onCloseClick)
    }
}
