package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * The challenge social proof screen: back when [showBack], the progress bar (none until it is
 * computed), the learner's chosen challenge with the note that others share it, and continue.
 */
@Composable
fun OnboardingContinueScreen(
    modifier: Modifier?,
    onPrimary: () -> Unit,
    onBack: () -> Unit,
    progress: State<OnboardingProgress?>,
    option: OnboardingChallengeData,
    showBack: Boolean,
) {
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
        if (showBack) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.onboarding_back)) }
        }
        // The bar shows the progress where it ends, without animating.
        progress.value?.let { LinearProgressIndicator(progress = { it.to / 100f }, modifier = Modifier.fillMaxWidth()) }
        Text(stringResource(option.textId), Modifier.padding(top = 16.dp))
        Text(stringResource(R.string.onboarding_challenge_social_proof), Modifier.padding(vertical = 16.dp).weight(1f))
        Button(onClick = onPrimary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_next)) }
    }
}
