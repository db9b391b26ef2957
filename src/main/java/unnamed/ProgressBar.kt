/*
 * One composable: a full-width linear progress bar whose fill is read through a lambda from
 * progress.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A bar filled to [progress] (0 to 1). */
@Composable
fun ProgressBar(progress: Float, modifier: Modifier) {
    LinearProgressIndicator(progress = { progress }, modifier = modifier.fillMaxWidth())
}
