/*
 * Draws the social proof step as one full-screen column built from its arguments. Only the
 * onboarding progress is observed, as a flow; everything else comes from the caller on each
 * recomposition. A weighted spacer pushes the continue button to the bottom edge.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof.TimeGoalSocialProofData
import kotlinx.coroutines.flow.StateFlow

/**
 * The time goal's social proof: back (unless first in the stack), the progress bar, the commitment
 * header, the goal's title and subtitle, "goal set", the diagram and the learner level's two
 * figures, and continue.
 */
@Composable
fun TimeGoalSocialProofPage(
    selectedOption: TimeGoalSocialProofData,
    progress: StateFlow<OnboardingProgress?>,
    onContinueClick: () -> Unit,
    onBack: () -> Unit,
    items: List<AudioData>,
    isFirstScreenInStack: Boolean,
) {
    // Collection pauses while the lifecycle is below started. The value is null whenever the
    // StateFlow holds null, and the bar then falls back to OnboardingProgress.DEFAULT.
    val bar by progress.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        BackButtonBar(bar ?: OnboardingProgress.DEFAULT, !isFirstScreenInStack, onBack)
        Text(stringResource(R.string.str_commitment_set), Modifier.padding(top = 12.dp))
        Text(stringResource(selectedOption.titleRes), Modifier.padding(top = 7.dp))
        Text(stringResource(selectedOption.subtitleRes))
        Text(stringResource(R.string.str_goal_set), Modifier.padding(top = 40.dp))
        // The padding comes after the height, so it sits inside the 120dp box and leaves 90dp of
        // drawn image. FillBounds stretches the drawable to that box without keeping its aspect
        // ratio.
        Image(painterResource(R.drawable.ic_diagram), null, Modifier.fillMaxWidth().height(120.dp).padding(top = 30.dp), contentScale = ContentScale.FillBounds)
        // Each item gives one stat line, with its value formatted into the string resource; an
        // empty list shows no lines.
        items.forEach { Text(stringResource(R.string.time_goal_proof_stat, it.value), Modifier.padding(top = 5.dp)) }
        // The spacer takes all leftover height in the full-size column, which keeps continue at
        // the bottom.
        Spacer(Modifier.weight(1f))
        Button(onClick = onContinueClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_next)) }
    }
}
