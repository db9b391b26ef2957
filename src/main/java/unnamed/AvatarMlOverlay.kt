package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import com.rentavo.avatar.ml.core.impl.controller.AvatarControllerImpl
import kotlinx.coroutines.flow.StateFlow

/**
 * The ML avatar's renderer: the placeholder fills the box, and over it the stream's frames fade in
 * (300 ms, fast-out-slow-in) while the controller streams and the session has not failed. The
 * last streaming event is kept, so the frames stay on screen while they fade out.
 */
internal class AvatarMlOverlay(
    val controller: AvatarControllerImpl,
    val state: StateFlow<SpeechState>,
) : AvatarState {

    @Composable
    override fun render(placeholderRes: Int, modifier: Modifier) {
        val controllerState by controller.state.collectAsState()
        val sessionState by state.collectAsState()
        val cache = remember { CacheHolder() }
        val streaming = controllerState as? Streaming
        if (streaming != null) {
            cache.cache = streaming
        }
        val visible = streaming != null && sessionState !is FailedResult
        Box(modifier) {
            Image(painter = painterResource(placeholderRes), contentDescription = null, modifier = Modifier.fillMaxSize())
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(tween(300, easing = FastOutSlowInEasing)),
                exit = fadeOut(tween(300, easing = FastOutSlowInEasing)),
            ) {
                val frames = (cache.cache as? Streaming)?.frames ?: return@AnimatedVisibility
                val frame by frames.latestFrame.collectAsState()
                frame?.let {
                    Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
                }
            }
        }
    }
}
