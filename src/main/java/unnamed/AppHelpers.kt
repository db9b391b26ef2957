package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Screen helpers that the translate screens call.
 */
object AppHelpers {

    /**
     * The translate header: close, the message's text with its play button (off while its audio
     * plays), the target language's code and the translation, or an ellipsis while a text
     * waits for its translation.
     */
    @Composable
    fun chatTranslateHeader(
        modifier: Modifier,
        text: String,
        audio: String,
        textTranslation: String,
        isLoading: Boolean,
        isAudioLoading: Boolean,
        onBackClick: () -> Unit,
        onAudioClick: () -> Unit,
    ) {
        Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onBackClick) { Text("×") }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text, color = ColorConstants.textPrimary, modifier = Modifier.weight(1f))
                OutlinedButton(onClick = onAudioClick, enabled = !isAudioLoading) { Text("▶") }
            }
            Text(audio, color = ColorConstants.textSecondary)
            if (textTranslation.isEmpty() && isLoading) {
                Text("…", color = ColorConstants.textSecondary)
            } else {
                Text(textTranslation, color = ColorConstants.textAccent)
            }
        }
    }
}
