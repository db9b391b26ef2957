package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton

/** What the trial reminder screen asks of its fragment. */
sealed interface TrialReminderIntent

/** The close button. */
data object TrialReminderCloseIntent : TrialReminderIntent

/** The screen's main button. */
data object TrialReminderContinueIntent : TrialReminderIntent

/** The translate button: the texts switch language. */
data object TrialReminderTrackIntent : TrialReminderIntent

/**
 * The trial reminder: a close button, the title, the text, the push text with the reminder's
 * date, the translate button and the main button, laid out right to left for such a language.
 */
@Composable
fun TrialReminderScreen(state: TrialReminderUiState, onIntent: (TrialReminderIntent) -> Unit) {
    val direction = if (state.lang) LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        Column(Modifier.fillMaxWidth().padding(15.dp)) {
            IconButton(R.drawable.ic_close, contentDescription = stringResource(R.string.onboarding_close), onClick = { onIntent(TrialReminderCloseIntent) })
            Text(state.title, style = MaterialTheme.typography.titleLarge)
            Text(state.content, style = MaterialTheme.typography.bodyLarge)
            Text(state.push, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = { onIntent(TrialReminderTrackIntent) }) { Text(state.translateTitle) }
            Button(onClick = { onIntent(TrialReminderContinueIntent) }, modifier = Modifier.fillMaxWidth()) {
                Text(state.button)
            }
        }
    }
}
