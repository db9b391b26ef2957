/*
 * Lays out the pronunciation feedback page as a full-screen column: a card with a row of word
 * cards, the practice section, a divider, and a gradient box listing practice items. Both playback
 * flows are collected here once, and the resulting State objects are passed down. The one onClick
 * callback reaches the word cards, the practice section and the practice items.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackItemScreen(
    state: PronunciationPageState,
    onClick: (Int) -> Unit,
) {
    val feedbackUi = state.feedback
    val wordPlayback = state.wordPlayback.collectAsState()
    val practicePlayback = state.practicePlayback.collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        FeedbackCard {
            PronunciationOptionsSectionContent(
                uiState = state,
                wordPlayback = wordPlayback,
                words = feedbackUi.words,
                onWordCardClick = onClick,
            )
        }
        // The practice section counts as playing only while activeAudio equals RecordedAudio.
        WordFeedbackSectionContent(
            practicePlayback,
            feedbackUi.practice,
            state.isPracticeLoading,
            state.activeAudio == RecordedAudio,
            onClick,
            Modifier.padding(start = 30.dp, end = 30.dp, bottom = 20.dp),
        )
        FeedbackDivider()
        // weight(1f) gives this box all the height the column has left after the sections above
        // it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(
                    Brush.verticalGradient(
                        listOf(LocalAppColors.current.gradientStart, LocalAppColors.current.gradientEnd)
                    )
                )
        ) {
            LazyColumn {
                practiceItems(state, practicePlayback, onClick)
            }
        }
    }
}
