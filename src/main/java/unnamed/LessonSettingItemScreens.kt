/*
 * Three settings pickers share one private layout. Each passes its title and a busy flag, which
 * the caller calls playing or loading, to SelectableItemsScreen. That layout draws a back row and
 * one radio row per item, and it reports taps through the caller's callbacks without keeping any
 * selection state of its own.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/** The speaking speeds to pick from; the picked one is marked, its sample plays while busy. */
@Composable
fun SpeakingSpeedScreen(
    items: List<LessonSettingItem>,
    isPlaying: Boolean,
    selectedItem: LessonSettingItem?,
    onBack: () -> Unit,
    onSelected: (LessonSettingItem) -> Unit,
) = SelectableItemsScreen(R.string.str_speaking_speed, items, isPlaying, selectedItem, onBack, onSelected)

/** The English types to pick from, as the speaking speeds. */
@Composable
fun EnglishTypeScreen(
    items: List<LessonSettingItem>,
    isLoading: Boolean,
    selectedItem: LessonSettingItem?,
    onBack: () -> Unit,
    onSelected: (LessonSettingItem) -> Unit,
) = SelectableItemsScreen(R.string.str_english_type, items, isLoading, selectedItem, onBack, onSelected)

/** The tutor's voices to pick from, as the speaking speeds. */
@Composable
fun VoiceSettingsSection(
    voices: List<LessonSettingItem>,
    isPlaying: Boolean,
    selectedVoice: LessonSettingItem?,
    onBackClick: () -> Unit,
    onVoiceSelected: (LessonSettingItem) -> Unit,
) = SelectableItemsScreen(R.string.rentavo_voice, voices, isPlaying, selectedVoice, onBackClick, onVoiceSelected)

/** A titled list of setting items with a back button; the row of [selectedItem] is checked. */
@Composable
private fun SelectableItemsScreen(
    titleRes: Int,
    items: List<LessonSettingItem>,
    busy: Boolean,
    selectedItem: LessonSettingItem?,
    onBack: () -> Unit,
    onSelected: (LessonSettingItem) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // The header row shows the back button, then the title, then a spinner only while busy.
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.onboarding_back)) }
            Text(stringResource(titleRes))
            // Busy only adds the spinner. Rows stay clickable, so a new choice can be sent while a
            // sample plays or the list loads.
            if (busy) CircularProgressIndicator(Modifier.padding(start = 8.dp))
        }
        // Rows follow the list's order. An empty list leaves only the header.
        items.forEach { item ->
            Row(
                Modifier.fillMaxWidth().clickable { onSelected(item) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A row is checked by equality with selectedItem, so a null selection checks no
                // row and equal items are all checked. Both the row and the radio call onSelected,
                // so tapping the picked item again reports it again.
                RadioButton(selected = item == selectedItem, onClick = { onSelected(item) })
                Text(item.displayName)
            }
        }
    }
}
