/*
 * LazyItemsList builds one LazyColumn from a UserProfileUiState. It contains a header item, a row
 * of three stat cards, and then, for daily words and for achievements, a SectionHeader item
 * followed by one text item per entry. The private StatCard and SectionHeader helpers supply the
 * repeated pieces; StatCard has to be called inside a Row because it uses RowScope's weight. Every
 * tap is passed to a callback, with the card type or the word text where one applies. Nothing here
 * holds state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import com.rentavo.presentation.ui.screens.main.userprofile.ProgressStatCardType

/**
 * The profile screen's list: the name with the settings button, the streak/gems/stars cards, the
 * owned daily words and the shown achievements, each section with its title, its count and its "see
 * all".
 */
object ProgressStatsUi {
    @Composable
    fun LazyItemsList(
        userProfile: UserProfileUiState,
        onAllAchievementsClick: () -> Unit,
        onSettingsClick: () -> Unit,
        onAchievementClick: (String) -> Unit,
        onEnterMoreClicked: () -> Unit,
        onCardClick: (ProgressStatCardType) -> Unit,
        isStreakEnabled: Boolean,
    ) {
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
            item {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the name all the width left after the settings icon, which
                    // pushes the icon to the row's end.
                    Text(userProfile.name, Modifier.weight(1f))
                    IconButton(R.drawable.ic_settings_black_24dp, contentDescription = stringResource(R.string.settings_title), onClick = onSettingsClick)
                }
            }
            item {
                // Each card takes weight 1, so the three cards share the row width equally with
                // 8dp between them.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The streak card shows either way (the flag picked its icon, which is not drawn here).
                    StatCard(userProfile.streak, R.string.str_streak, ProgressStatCardType.Streak, onCardClick)
                    StatCard(userProfile.gems, R.string.str_gems, ProgressStatCardType.Gems, onCardClick)
                    StatCard(userProfile.stars, R.string.str_total_stars, ProgressStatCardType.Stars, onCardClick)
                }
            }
            // The vocabulary count is read from numOfDailyWords rather than counted from the
            // dailyWords list shown below it.
            item { SectionHeader(R.string.str_vocabulary, userProfile.numOfDailyWords, onEnterMoreClicked) }
            // Tapping a daily word calls onAchievementClick with that word's text.
            items(userProfile.dailyWords) { word ->
                Text(word, Modifier.fillMaxWidth().clickable { onAchievementClick(word) }.padding(vertical = 7.dp))
            }
            // The achievements count comes from unlockedAchievementsNumber. The items below list
            // every entry in achievements as plain text with no click handler.
            item { SectionHeader(R.string.str_achievements, userProfile.unlockedAchievementsNumber, onAllAchievementsClick) }
            items(userProfile.achievements) { achievement ->
                Text(achievement, Modifier.padding(vertical = 7.dp))
            }
        }
    }

    /**
     * StatCard is declared on RowScope so it can use weight(1f). It shows the value above the
     * lowercased label, so value 12 with the label "Gems" shows "12" and "gems". Tapping the card
     * passes its type to onClick.
     */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.StatCard(
        value: Int,
        label: Int,
        type: ProgressStatCardType,
        onClick: (ProgressStatCardType) -> Unit,
    ) {
        Card(Modifier.weight(1f).clickable { onClick(type) }) {
            Column(Modifier.padding(12.dp)) {
                Text("$value")
                Text(stringResource(label).lowercase())
            }
        }
    }

    /**
     * SectionHeader joins the title and the count with a space, so a title "Achievements" with
     * count 5 reads "Achievements 5". The see-all button calls onSeeAll.
     */
    @Composable
    private fun SectionHeader(title: Int, count: Int, onSeeAll: () -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("${stringResource(title)} $count", Modifier.weight(1f))
            TextButton(onClick = onSeeAll) { Text(stringResource(R.string.see_all)) }
        }
    }
}
