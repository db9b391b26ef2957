/*
 * Holds MainActivity's loading overlay as a composable on an object, called as
 * MainComposables.LoadingOverlay().
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object MainComposables {
    /** MainActivity's overlay while an SSO sign-in completes: a dimmed screen with a spinner. */
    @Composable
    fun LoadingOverlay() {
        // Black at 0.4 alpha covers the whole area the caller gives it, with the spinner centred.
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
            // No progress value is passed, so the indicator spins indefinitely.
            CircularProgressIndicator()
        }
    }
}
