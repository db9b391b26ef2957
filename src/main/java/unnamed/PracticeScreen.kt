package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.domain.entities.TakeawayType
import com.rentavo.presentation.SubscriptionState

/**
 * The practice tab (PracticeFragment's content): unlimited talk, pronunciation
 * practice, the saved words (each opens its details, "see all" the whole list) and, while key
 * takeaways are on, the saved takeaways' counts by type (each opens that type's list).
 * [shouldUpdateKeys] keys the lists, so a reload shows them anew; [siState] is taken as the
 * fragment passes it.
 */
@Composable
fun PracticeScreen(
    keyTakeawayEnabled: Boolean,
    savedWords: List<String>,
    takeaways: List<SavedTakeaway>,
    siState: SubscriptionState,
    onUnlimitedTalkClickIntent: () -> Unit,
    onPronunciationClickIntent: () -> Unit,
    onAllSavedWordsClickIntent: () -> Unit,
    onWordClick: (String) -> Unit,
    onTakeawayTypeClick: (TakeawayType) -> Unit,
    shouldUpdateKeys: Boolean,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.str_practice), style = MaterialTheme.typography.titleLarge)
        PracticeCard(stringResource(R.string.str_unlimited_talk), onUnlimitedTalkClickIntent)
        PracticeCard(stringResource(R.string.str_practice_pronunciation), onPronunciationClickIntent)
        key(shouldUpdateKeys) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.str_saved_words), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.see_all), Modifier.clickable(onClick = onAllSavedWordsClickIntent))
            }
            savedWords.forEach { word ->
                Text(word, Modifier.fillMaxWidth().clickable { onWordClick(word) }.padding(vertical = 4.dp))
            }
            if (keyTakeawayEnabled) {
                takeaways.groupBy { it.type }.forEach { (type, saved) ->
                    PracticeCard("${type.name} (${saved.size})") { onTakeawayTypeClick(type) }
                }
            }
        }
    }
}

@Composable
private fun PracticeCard(title: String, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
    }
}

/** Asks to open today's lesson, which opens the practice zone. */
@Composable
fun OpenLessonPopUp(onClose: () -> Unit, onOpenLessonBtnClick: () -> Unit, modifier: Modifier?) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onOpenLessonBtnClick) { Text(stringResource(R.string.str_open_lesson)) } },
        modifier = modifier ?: Modifier,
        text = { Text(stringResource(R.string.str_open_lesson_message)) },
    )
}
