package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * What draws a mounted avatar (the ML overlay or the viseme frames); [placeholderRes] is the
 * drawable shown while it has nothing of its own to show.
 */
interface AvatarState {
    @Composable
    fun render(placeholderRes: Int, modifier: Modifier)
}
