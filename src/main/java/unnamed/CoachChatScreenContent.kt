/*
 * Stacks the word's card above two optional rows in one column, the card taking whatever height
 * the rows leave. The card is drawn as not playing, its let's-talk callback does nothing, and its
 * audio and close taps go straight to the caller's lambdas.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState

/**
 * The daily-word chat (ChatDailyWordFragment's content): the word's card as the chat shows it
 * (closable, no "let's talk"), then the coach's typing indicator and the input line while asked
 * for; back closes as [onBack] says.
 */
@Composable
fun CoachChatScreenContent(
    state: DailyWordUiState,
    @DrawableRes avatarRes: Int,
    showInput: Boolean,
    backgroundColors: List<Color>,
    showTypingIndicator: Boolean,
    isCompactDisplay: Boolean,
    onAudioClicked: () -> Unit,
    onClickClose: () -> Unit,
    onBack: () -> Unit,
    inputText: String,
) {
    // Enabled by default, so while this content is composed every system back press goes to onBack
    // instead of the activity's default handling.
    BackHandler(onBack = onBack)
    Column {
        // Weight 1 gives the card the height left after the indicator and input rows are measured,
        // keeping those rows at the bottom.
        Box(Modifier.weight(1f)) {
            AppHelpers2.DailyWordContent(
                state = state,
                imageRes = avatarRes,
                isPlaying = false,
                gradient = backgroundColors,
                fromChat = true,
                showLetsTalk = false,
                onAudioClick = onAudioClicked,
                onLetsTalkClick = {},
                onClose = onClickClose,
            )
        }
        // A compact display never shows the indicator, even when it is requested.
        if (showTypingIndicator && !isCompactDisplay) {
            Text("…", color = ColorConstants.textPrimary, modifier = Modifier.padding(16.dp))
        }
        if (showInput) {
            Text(inputText, color = ColorConstants.textPrimary, modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}
