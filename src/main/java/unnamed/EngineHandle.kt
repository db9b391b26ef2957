package unnamed

import com.rentavo.avatar.integration.core.impl.PreparedAudio
import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.ProducerFailure
import com.rentavo.avatar.ml.core.api.SpeakResult
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import kotlinx.coroutines.flow.Flow

/** One built avatar engine, as the engine host publishes it to the leases; closing it releases what the build loaded. */
internal interface EngineHandle : AutoCloseable {
    /** The frames it renders. */
    val frames: StreamFrames

    /** Its frame producer's failures. */
    val failures: Flow<ProducerFailure>

    /** Starts showing [mode]. */
    fun start(mode: AvatarMode)

    /** Stops what it shows and says. */
    fun stop()

    /** Says [input] on [usage]; [onAudioStart] is told when the speech starts playing. */
    suspend fun speak(
        input: PreparedAudio,
        sampleRateHz: Long,
        usage: SpeechAudioUsage,
        onAudioStart: (AudioStartEvent) -> Unit,
    ): SpeakResult
}
