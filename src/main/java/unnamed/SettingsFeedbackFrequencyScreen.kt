/*
 * Renders the feedback frequency selector from FeedbackFrequencySelectorUiState and turns every
 * tap into an intent, holding no state of its own. The checked row is whichever option the state
 * marks as selected, so a tap changes the screen only once the state holder sends back a new
 * state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * The feedback frequencies to pick from: back, the title and one
 * row an option, the selected one checked; a tap sends Select, back sends Back.
 */
@Composable
fun SettingsFeedbackFrequencyScreen(
    data: FeedbackFrequencySelectorUiState,
    onIntent: (FeedbackFrequencySelectorIntent) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onIntent(FeedbackFrequencySelectorIntent.Back) }) {
                Text(stringResource(R.string.onboarding_back))
            }
            Text(stringResource(R.string.onboarding_feedback_frequency_title))
        }
        data.options.forEach { option ->
            val select = { onIntent(FeedbackFrequencySelectorIntent.Select(option.item)) }
            Row(
                Modifier.fillMaxWidth().clickable(onClick = select).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = option.selected, onClick = select)
                // The label comes from the option's short label resource.
                Text(stringResource(option.item.shortLabelRes))
            }
        }
    }
}
