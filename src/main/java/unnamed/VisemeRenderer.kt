/*
 * Shows the frames that the driver's bitmapFlow delivers as an image, with a placeholder resource
 * drawn until the first frame arrives.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import com.rentavo.avatar.visemes.ui.collectVisemeState

/** Draws the viseme driver's frames, and the placeholder until the first one is shown. */
internal class VisemeRenderer(private val driver: VisemesSynchronizerImpl) : AvatarState {
    @Composable
    override fun render(placeholderRes: Int, modifier: Modifier) {
        // The state is remembered across recompositions and starts as null, so the placeholder
        // shows first.
        val frame = remember { mutableStateOf<ImageBitmap?>(null) }
        // Keyed on driver, so collection is cancelled and restarted when a different driver is
        // passed, and cancelled when render leaves the composition.
        LaunchedEffect(driver) { collectVisemeState(driver.bitmapFlow, frame) }
        // Reading frame.value here recomposes the Image whenever a new bitmap is stored.
        Image(bitmap = frame.value ?: ImageBitmap.imageResource(placeholderRes), contentDescription = null, modifier = modifier)
    }
}
