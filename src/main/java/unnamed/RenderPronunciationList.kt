/*
 * Lists the pronunciation feedback types as radio rows under a back button. The marked row comes
 * only from selected, so a tap just reports the type through onSelect. The mark moves once the
 * caller passes a new selected.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.PronunciationFeedbackType

/**
 * The pronunciation feedback setting (PronunciationFeedbackFragment): one row a feedback type,
 * the selected one marked; a tap picks it.
 */
@Composable
fun renderPronunciationList(
    onBack: () -> Unit,
    feedbackTypes: List<PronunciationFeedbackType>,
    selected: PronunciationFeedbackType,
    onSelect: (PronunciationFeedbackType) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(R.drawable.arrow_left, contentDescription = stringResource(R.string.onboarding_back), onClick = onBack)
        // There is one row per entry, in the list's order. An empty list leaves only the back
        // button.
        feedbackTypes.forEach { type ->
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(type) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both the row and the radio call onSelect, so a tap anywhere on the row picks the
                // type. A row is marked when its type equals selected.
                RadioButton(selected = type == selected, onClick = { onSelect(type) })
                Text(type.name)
            }
        }
    }
}
