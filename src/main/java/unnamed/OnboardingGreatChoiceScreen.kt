/*
 * Shows the social-proof step after a reason choice: a back bar, a title, one author's video card,
 * the author line and next. Playback is driven entirely by the caller. The card reports taps
 * through onClickTogglePlayer, and its background and label are derived from controlsUiState and
 * videoPlayerUiState on each recomposition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.player.VideoSessionHolder

/** The preview's placeholder colours, one an author's [colorIndex] picks (their pictures exist nowhere). */
private val previewColors = listOf(Color(0xFF7E6BF2), Color(0xFF3FA7D6), Color(0xFF59B36B), Color(0xFFE07A5F))

/**
 * The reason step's social proof: back (unless the screen is the root), the progress bar, the
 * author's video card (a placeholder while the preview shows; a tap plays or stops it) with the
 * author's name, and next.
 */
@Composable
fun OnboardingGreatChoiceScreen(
    onClickBack: () -> Unit,
    playbackState: State<OnboardingProgress>,
    onClickNext: () -> Unit,
    authorName: String,
    sortOrder: Int,
    colorIndex: Int,
    onClickTogglePlayer: () -> Unit,
    videoPlayerUiState: VideoSessionHolder.SessionState?,
    imageUrl: String,
    controlsUiState: PlaybackControlsState,
    isRootDestination: Boolean,
) {
    Column(Modifier.fillMaxSize().padding(vertical = 16.dp)) {
        // BackButtonBar gets the progress value and whether back shows. Back is hidden when this
        // screen is the root destination.
        BackButtonBar(playbackState.value, !isRootDestination, onClickBack)
        Text(stringResource(R.string.onboarding_great_choice_title), Modifier.padding(16.dp))
        // The card shows a placeholder colour while the preview is visible or no player session
        // exists, and black otherwise. The index wraps by the list size, so colorIndex 5 with four
        // colours picks the second.
        Box(
            Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(320.dp)
                .background(if (controlsUiState.isPreviewVisible || videoPlayerUiState == null) previewColors[colorIndex % previewColors.size] else Color.Black, RoundedCornerShape(16.dp))
                .clickable(onClick = onClickTogglePlayer),
            contentAlignment = Alignment.Center,
        ) {
            // The label reads pause while playing and play otherwise, in white so it stands out on
            // every card colour.
            Text(stringResource(if (controlsUiState.isPlaying) R.string.onboarding_great_choice_pause else R.string.onboarding_great_choice_play), color = Color.White)
        }
        // The author line takes the remaining height, pushing next to the bottom. authorName fills
        // the string's placeholder.
        Text(stringResource(R.string.onboarding_great_choice_author, authorName), Modifier.padding(16.dp).weight(1f))
        Button(onClick = onClickNext, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_next))
        }
    }
}
