package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
 * The follow-up to the feedback frequency choice: back and close, the progress bar, what the tutor
 * will do for the chosen frequency ([textRes]) and next.
 */
@Composable
fun OnboardingFeedbackFrequencyFollowUpScreen(
    modifier: Modifier?,
    onBack: () -> Unit,
    onClose: () -> Unit,
    progress: State<OnboardingProgress>,
    textRes: Int,
    onNext: () -> Unit,
) {
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.onboarding_back)) }
            TextButton(onClick = onClose) { Text(stringResource(R.string.onboarding_close)) }
        }
        // The bar shows the progress where it ends, without animating.
        LinearProgressIndicator(progress = { progress.value.to / 100f }, modifier = Modifier.fillMaxWidth())
        Text(stringResource(textRes), Modifier.padding(vertical = 16.dp).weight(1f))
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_next)) }
    }
}
