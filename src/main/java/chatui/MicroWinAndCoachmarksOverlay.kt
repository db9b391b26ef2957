/*
 * Shows a micro-win's type in a card at the top centre of a full-screen box, and after a 1500 ms
 * wait calls the finish callback; with no micro-win nothing is drawn and no timer runs.
 */
package chatui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.MicroWinAnim

/** The current micro-win (its kind) over the chat for a moment; then [onMicroWinFinished]. */
@Composable
fun MicroWinAndCoachmarksOverlay(
    microWin: MicroWinAnim?,
    onMicroWinFinished: () -> Unit,
) {
    if (microWin == null) return
    // Keyed on the micro-win, so a new one restarts the 1500 ms wait, and a switch to null leaves
    // composition and cancels the pending callback.
    LaunchedEffect(microWin) {
        kotlinx.coroutines.delay(1500)
        onMicroWinFinished()
    }
    Box(Modifier.fillMaxSize()) {
        Card(Modifier.align(Alignment.TopCenter).padding(24.dp)) {
            Text(microWin.metadata.type.value, Modifier.padding(16.dp))
        }
    }
}
