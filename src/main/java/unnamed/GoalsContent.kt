/*
 * Draws the learning goal list from the models it is given and hands every tap back through its
 * callbacks. Selection, enabling and saving belong to the caller, and this screen only reflects
 * them. Rows follow the order of goals. Check marks come from selectedGoals, so a goal shows as
 * checked only if an equal model is in that set.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton

/**
 * The settings' learning goal screen (LearningGoalFragment): one row a goal, with its icon and
 * title, checked when selected, and the continue button, enabled while the goals can be saved.
 */
@Composable
fun GoalsContent(
    goals: List<GoalItemUiModel>,
    selectedGoals: Set<GoalItemUiModel>,
    canContinue: Boolean,
    onClickBack: () -> Unit,
    onClickGoal: (GoalItemUiModel) -> Unit,
    onClickContinue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list takes the leftover height (weight 1f), so the continue button stays at the bottom
    // while the rows scroll.
    Column(modifier.fillMaxSize().padding(16.dp)) {
        IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onClickBack)
        Text(stringResource(R.string.settings_learning_goal), style = MaterialTheme.typography.headlineSmall)
        LazyColumn(Modifier.weight(1f)) {
            items(goals) { goal ->
                Row(
                    Modifier.fillMaxWidth().clickable(enabled = goal.isEnabled) { onClickGoal(goal) }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Set membership uses data-class equality over every field, so a selected
                    // model whose title or isChecked differs from the listed one shows as
                    // unchecked. The checkbox and the row both call onClickGoal without a new
                    // value, so the caller does the toggling.
                    Checkbox(checked = goal in selectedGoals, onCheckedChange = { onClickGoal(goal) }, enabled = goal.isEnabled)
                    // The icon has no content description; the title next to it carries the
                    // meaning.
                    Image(painterResource(goal.iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
                    Text(goal.title, Modifier.padding(start = 12.dp))
                }
            }
        }
        // The screen does not derive canContinue from selectedGoals; it uses the caller's value as
        // given.
        Button(onClick = onClickContinue, enabled = canContinue, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.button_continue))
        }
    }
}
