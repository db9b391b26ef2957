/*
 * Reads the UI state from a State holder and hands its three achievement lists to a private
 * section composable. That composable counts the achieved items for each header and dims the rows
 * that are not achieved. The back button does nothing but call onBack.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import com.rentavo.presentation.ui.screens.main.userprofile.AchievementUi
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsScreenUiState

/**
 * All achievements (AchievementsFragment): the daily lessons, streak and vocabulary badges in one
 * scrolling block, 50 dp apart, each section headed by its title and achieved/total count.
 */
@Composable
fun AchievementsScreen(state: State<AchievementsScreenUiState>, onBack: () -> Unit) {
    // Reading state.value here subscribes this composable, so any new state redraws the whole
    // screen.
    val ui = state.value
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onBack)
        Text(stringResource(R.string.str_achievements), style = MaterialTheme.typography.headlineSmall)
        // All three sections sit in a single item, so the lazy list composes them together rather
        // than row by row.
        LazyColumn {
            item {
                AchievementsSection(stringResource(R.string.str_daily_lessons), ui.dailyLessons)
                Spacer(Modifier.height(50.dp))
                AchievementsSection(stringResource(R.string.str_streaks), ui.streaks)
                Spacer(Modifier.height(50.dp))
                AchievementsSection(stringResource(R.string.str_vocabulary), ui.vocabulary)
            }
        }
    }
}

/** A section's header (title, achieved of total) and its badges; badges not yet achieved are dimmed. */
@Composable
private fun AchievementsSection(title: String, items: List<AchievementUi>) {
    // For a title T with three items, two of them achieved, this reads "T 2/3". An empty list
    // shows "T 0/0" and no rows.
    Text("$title ${items.count { it.isAchieved }}/${items.size}", style = MaterialTheme.typography.titleMedium)
    // The alpha applies to the whole row, icon and name alike: 1 when achieved, 0.4 otherwise.
    items.forEach { item ->
        Row(Modifier.padding(vertical = 8.dp).alpha(if (item.isAchieved) 1f else 0.4f), verticalAlignment = Alignment.CenterVertically) {
            // With a null contentDescription, screen readers skip the icon and rely on the name
            // text beside it.
            Image(painterResource(item.iconResId), contentDescription = null, modifier = Modifier.size(48.dp))
            Text(item.name, Modifier.padding(start = 12.dp))
        }
    }
}
