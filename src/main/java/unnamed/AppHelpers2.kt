package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState

/**
 * Shared screen helpers, the members their callers call.
 */
object AppHelpers2 {

    /** The test tag of an onboarding list row: the screen's name and the row's label. */
    fun buildButtonId(screenName: String, label: String): String = "onboardingV2.$screenName.$label.button"

    /**
     * The daily word card: the picture, the word with its transcription, meaning, example and
     * translation, a play button for its audio and the button that starts its lesson chat (with the
     * chat's transcript under it once there is one).
     */
    @Composable
    fun DailyWordContent(
        state: DailyWordUiState,
        @DrawableRes imageRes: Int,
        isPlaying: Boolean,
        gradient: List<Color>,
        fromChat: Boolean,
        showLetsTalk: Boolean,
        onAudioClick: () -> Unit,
        onLetsTalkClick: () -> Unit,
        onClose: () -> Unit,
        letsTalkWidgetTranscript: String = "",
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(gradient))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (fromChat) {
                OutlinedButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) { Text("×") }
            }
            Image(painterResource(imageRes), contentDescription = null, modifier = Modifier.size(120.dp))
            Text(state.category, color = ColorConstants.textPrimary)
            Text(state.word, color = ColorConstants.textPrimary)
            Text(state.transcription, color = ColorConstants.textPrimary)
            Text(state.description, color = ColorConstants.textPrimary)
            Text(state.sample, color = ColorConstants.textPrimary)
            Text(state.translation, color = ColorConstants.textPrimary)
            OutlinedButton(onClick = onAudioClick, enabled = !isPlaying) { Text("▶") }
            if (showLetsTalk) {
                Button(onClick = onLetsTalkClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.daily_word_lets_talk)) }
                if (letsTalkWidgetTranscript.isNotEmpty()) {
                    Text(letsTalkWidgetTranscript, color = ColorConstants.textPrimary)
                }
            }
        }
    }
}
