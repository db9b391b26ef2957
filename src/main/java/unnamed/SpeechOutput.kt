package unnamed

import android.media.MediaPlayer
import android.os.Handler
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import java.util.concurrent.ThreadFactory

/** Where the avatar's speech is played. */
interface AudioOutput {
    fun playAudio(audioBytes: ByteArray, usage: SpeechAudioUsage, startCallback: PlaybackStartCallback, listener: UtteranceEndCallback)
}

/** Told the wall time (nanoTime) at which the speech is expected to have played out. */
fun interface PlaybackStartCallback {
    fun invoke(expectedEndNanos: Long)
}

/** The monotonic clock that the avatar's audio and session timing share. */
object SessionClock

/** Hands [startCallback] its expected end on the thread it is posted to. */
class StartTimeNotifier(private val startCallback: PlaybackStartCallback, private val expectedEndNanos: Long) : Runnable {
    override fun run() = startCallback.invoke(expectedEndNanos)
}

/** Stops and frees one [MediaPlayer] of the speech player; a player already stopped is freed all the same. */
class PlayerReleaseTask(private val owner: SpeechAudioPlayer, private val player: MediaPlayer) : () -> Unit {
    override fun invoke() {
        runCatching { player.stop() }
        player.release()
        Logger.log("av-sync: legacy player freed, playing=%b", owner.playing)
    }
}

/** The speech player's daemon threads: its worker (kind 1) and its progress timer (kind 0). */
class PlayerThreadFactory(private val kind: Byte) : ThreadFactory {
    override fun newThread(r: Runnable): Thread =
        Thread(r, if (kind.toInt() == 1) "speech-player" else "speech-player-timer").apply { isDaemon = true }
}

/** What an opened speech track reports: its usage, its latency and the devices it plays on. */
class TrackStartInfo(val usage: SpeechAudioUsage, val pipelineLatencyNanos: Long?, val sinkNames: List<String>)

/** Opens speech tracks through [open] and reports each one that opened. */
class TrackStartReporter(
    private val open: (Int, Int, SpeechAudioUsage) -> RouteChangeTracker?,
    private val handleStartPlayback: (TrackStartInfo) -> Unit,
) : (Int, Int, SpeechAudioUsage) -> RouteChangeTracker? {
    override fun invoke(sampleRateHz: Int, channels: Int, usage: SpeechAudioUsage): RouteChangeTracker? =
        open(sampleRateHz, channels, usage)?.also { track ->
            val latency = if (track.sampleRateHz > 0) track.latencyFrames * 1_000_000_000L / track.sampleRateHz else null
            val sinks = listOfNotNull(track.audioTrack.routedDevice?.let { SpeechAudioPlayer.routeName(it.type) })
            handleStartPlayback(TrackStartInfo(usage, latency, sinks))
        }
}

/**
 * Receives the speech writer's events: each one runs on the main thread, and an utterance's end
 * also ends the playback in progress.
 */
class SpeechEventSink(private val mainHandler: Handler, private val handleStopPlayback: () -> Unit) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event is UtteranceEndEvent) handleStopPlayback()
        if (event is Runnable) mainHandler.post(event)
    }
}
