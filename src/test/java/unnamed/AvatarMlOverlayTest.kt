/*
 * Renders AvatarMlOverlay in a Robolectric activity with native graphics and reads a pixel of the
 * drawn screen to see what it shows over the session's life. A fake engine handle serves frames
 * from a state flow, which the test fills with a red bitmap. The real controller and engine run on
 * a single-thread dispatcher. The pixel is not red before the controller reaches Streaming, red
 * after it, and not red again once the speech session state turns to a failure.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.avatar.integration.core.impl.PreparedAudio
import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.ProducerFailure
import com.rentavo.avatar.ml.core.api.SpeakResult
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import com.rentavo.avatar.ml.core.impl.controller.AvatarControllerImpl
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarMlOverlayTest {
    @Test
    fun theStreamsLatestFrameFadesInOverThePlaceholderWhileStreamingAndOutOnceTheSessionFails() {
        // The engine and the controller run on this one thread, which is closed at the end of the
        // test.
        val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // SupervisorJob keeps one failing child from cancelling the rest of the scope.
        val scope = CoroutineScope(SupervisorJob() + main)
        val latest = MutableStateFlow<Bitmap?>(null)
        val handle = object : EngineHandle {
            override val frames = object : StreamFrames { override val latestFrame = latest }
            override val failures = emptyFlow<ProducerFailure>()
            override fun start(mode: AvatarMode) = Unit
            override fun stop() = Unit
            override suspend fun speak(input: PreparedAudio, sampleRateHz: Long, usage: SpeechAudioUsage, onAudioStart: (AudioStartEvent) -> Unit) = object : SpeakResult {}
            override fun close() = Unit
        }
        // The factory lambda given to AvatarEngineImpl returns this same fake handle every time it
        // is called.
        val controller = AvatarControllerImpl(AvatarEngineImpl(main, Dispatchers.IO) { handle }, scope,
            object : CoroutineContextProvider { override fun getCoroutineContext(): CoroutineContext = scope.coroutineContext })
        val session = MutableStateFlow<SpeechState>(InitialState)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Draws the placeholder drawable under an overlay sized 100 dp.
        activity.setContent { AvatarMlOverlay(controller, session).render(R.drawable.avatar_ml_idle_placeholder, Modifier.size(100.dp)) }
        val looper = shadowOf(Looper.getMainLooper())
        // Advances the main looper by 600 ms so running fades can settle, draws the whole window
        // into a bitmap, and reads the pixel at (40, 40).
        fun centre(): Int {
            looper.idleFor(Duration.ofMillis(600))
            val root = activity.window.decorView
            val image = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(image))
            return image.getPixel(40, 40)
        }

        // The red frame is set before the stream starts, so the first check shows that the overlay
        // waits for Streaming rather than for a frame.
        latest.value = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Before the stream starts only the placeholder shows.
        assertNotEquals(Color.RED, centre())
        runBlocking {
            controller.prepare()
            // prepare starts the engine. Waiting on the state, with a 10 s limit, lets the switch
            // to Streaming happen on the engine thread before the pixel is read.
            withTimeout(10_000) { controller.state.first { it is Streaming } }
        }
        assertEquals(Color.RED, centre())
        // Only the session state changes here and the frame is still red, so the change in the
        // pixel comes from the failure.
        session.value = FailedResult("engine failed")
        assertNotEquals(Color.RED, centre())
        // Stops the controller's coroutines and the executor's thread so nothing outlives the
        // test.
        scope.cancel()
        main.close()
    }
}
