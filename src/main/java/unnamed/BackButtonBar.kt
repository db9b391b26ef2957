package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * The bar above an onboarding list: back (when [showBack]) and the progress bar, drawn where the
 * screen's progress ends (the animated bar waits on the theme).
 */
@Composable
fun BackButtonBar(progress: OnboardingProgress, showBack: Boolean, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        if (showBack) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.onboarding_back)) }
        }
        LinearProgressIndicator(progress = { progress.to / 100f }, modifier = Modifier.weight(1f))
    }
}
