/*
 * Plays one speech clip at a time through MediaPlayer and estimates when its audio reaches the
 * output device. playAudio releases the previous player, writes the bytes to a cache file, then
 * prepares and starts a new player. It reports an expected start time on the main thread, taken
 * from a known latency for the current route or measured by a 16 ms timer. mediaPlayer,
 * playbackTimer and expectedEndNanos are shared between the calling thread, the timer thread and
 * the main thread, and release and stop tear them down.
 */
package unnamed

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import com.rentavo.avatar.ml.core.impl.audio.SpeechTrackWriter
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class SpeechAudioPlayer(
    val context: Context,
    val timeSource: SessionClock,
    val latencyTable: TimedValueStore
) : AudioOutput {
    // Plays synthesized speech through MediaPlayer and measures the output latency per route.
    val worker: ExecutorService =
        Executors.newSingleThreadExecutor(PlayerThreadFactory(1.toByte()))
    val mainHandler = Handler(Looper.getMainLooper())
    var playbackTimer: ScheduledExecutorService? = null
    @Volatile var expectedEndNanos = 0L
    @Volatile var generation: Int = 0

    val audioSession = SpeechTrackWriter(TrackStartReporter(AudioTrackOpener()) { info ->
        LogHolder.logger.log(
            "av-sync: startMs=%d usage=%s pipelineMs=%s devices=%s",
            (System.nanoTime() / 1_000_000L).toInt(),
            info.usage,
            info.pipelineLatencyNanos?.let { it.toString() } ?: "?",
            info.sinkNames.joinToString("+")
        )
    }, SpeechEventSink(mainHandler) {
        // Cancel the progress timer.
        playbackTimer?.shutdownNow()
        playbackTimer = null
        expectedEndNanos = 0L
    })

    val routeLatencies = ConcurrentHashMap<String, Long>()

    @Volatile var mediaPlayer: MediaPlayer? = null
    @Volatile var playing: Boolean = false

    override fun playAudio(
        audioBytes: ByteArray,
        usage: SpeechAudioUsage,
        startCallback: PlaybackStartCallback,
        listener: UtteranceEndCallback
    ) {
        LogHolder.logger.log("av-sync: legacy player usage=%s forced=%b", usage, false)
        // Stop any previous run and free its player right away.
        release(true)

        val onStopListener = listener
        val requestTime = System.nanoTime()
        // Every call reuses the same cache file name, so each clip overwrites the previous one.
        val tempFile = File(context.cacheDir, "tts_audio.tmp")
        tempFile.writeBytes(audioBytes)

        val player = MediaPlayer()
        try {
            player.apply {
                setAudioAttributes(usage.toAudioAttributes())
                setDataSource(tempFile.absolutePath)
                setOnCompletionListener(PlaybackCompletionListener(onStopListener, this@SpeechAudioPlayer))
                prepare()
                start()
            }
        } catch (e: Exception) {
            // The previous run was already released, so on failure mediaPlayer stays null and the
            // exception reaches the caller.
            player.release()
            throw e
        }
        // Taken right after start returns; all latency and drift figures are measured from this
        // anchor.
        val primeCompletedNanos = System.nanoTime()

        mediaPlayer = player
        playing = true

        // On Android 13 and later this is the device chosen for these attributes. Otherwise it is
        // every output device type, deduplicated, sorted and joined with "+", or "?" when nothing
        // is found. Non-Media usages get "/" plus the usage appended, so their routes are cached
        // apart from Media.
        val routeLabel = run {
            val audioManager = context.getSystemService(AudioManager::class.java) ?: return@run "?"
            val attrs = usage.toAudioAttributes()
            val routed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                runCatching { audioManager.getAudioDevicesForAttributes(attrs).firstOrNull() }.getOrNull()
            } else null
            routed?.let { routeName(it.type) } ?: run {
                runCatching { audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS) }.getOrNull()
                    ?.map { routeName(it.type) }?.distinct()?.sorted()?.joinToString("+")
                    ?.takeIf { it.isNotEmpty() } ?: "?"
            }
        }.let { if (usage == SpeechAudioUsage.Media) it else "$it/$usage" }

        // The in-memory map is checked first, then latencyTable, whose value is read as
        // milliseconds: 120 becomes 120,000,000 ns.
        val cachedRouteNanos = routeLatencies[routeLabel]
            ?: latencyTable.getValue(routeLabel)?.let { (it.toDouble() * 1_000_000.0).toLong() }
        if (cachedRouteNanos != null) {
            // Known route latency: predict when the audio reaches the output.
            expectedEndNanos = cachedRouteNanos + primeCompletedNanos
        }
        // startCallback always gets a first estimate; without a cached latency, that estimate is
        // just the start anchor.
        val expectedEndInitial =
            (cachedRouteNanos ?: 0L) + primeCompletedNanos
        mainHandler.post(StartTimeNotifier(startCallback, expectedEndInitial))
        // Captured once here. A value of zero means there was no cached latency, which tells the
        // timer to post a measured estimate.
        val expectedEnd = expectedEndNanos

        val timer = Executors.newSingleThreadScheduledExecutor(PlayerThreadFactory(0.toByte()))
        playbackTimer = timer
        val sampled = Ref.LongRef()
        val tick = Ref.IntRef()
        // Sampling stops two seconds after start, or as soon as another player replaces this one.
        val deadline = primeCompletedNanos + 2_000_000_000L
        timer.scheduleWithFixedDelay({
            if (mediaPlayer !== player || System.nanoTime() > deadline) {
                timer.shutdownNow()
                // Clears the field only if no newer timer has taken its place.
                if (playbackTimer === timer) playbackTimer = null
                return@scheduleWithFixedDelay
            }
            if (player.isPlaying) {
                val posMs = player.currentPosition.toLong()
                val filePosNanos = posMs * 1_000_000L
                // Zero marks "not sampled yet", so a first reading at position 0 ms is measured
                // again on the next tick.
                if (sampled.element == 0L) {
                    sampled.element = posMs
                    val now = System.nanoTime()
                    // Latency is elapsed time minus the audio already played: 50 ms after start at
                    // position 20 ms gives 30 ms.
                    val latencyNanos = (now - primeCompletedNanos) - filePosNanos
                    LogHolder.logger.log(
                        "av-sync: route=%s latencyMs=%.1f anchorFileMs=%d",
                        routeLabel,
                        latencyNanos / 1_000_000.0,
                        posMs
                    )
                    if (expectedEnd == 0L) {
                        // Same form as the cached case: the measured latency plus the start
                        // anchor.
                        expectedEndNanos = latencyNanos + primeCompletedNanos
                        mainHandler.post(StartTimeNotifier(startCallback, expectedEndNanos))
                    }
                } else {
                    // Later ticks log the drift between the player's position and the first sample
                    // advanced by elapsed time.
                    val expected = ((System.nanoTime() - primeCompletedNanos) / 1_000_000.0) + sampled.element
                    LogHolder.logger.log(
                        "av-sync: frame=%d fileMs=%d expectedMs=%.0f driftMs=%d",
                        tick.element,
                        posMs,
                        expected,
                        (posMs - expected).toInt()
                    )
                }
            }
            // Counts every tick that did not stop the timer, including ticks where the player was
            // not yet playing.
            tick.element = tick.element + 1
        }, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS)
    }

    /** Stops the progress timer and frees the [MediaPlayer], on the worker unless [cancel] asks for it right away. */
    fun release(cancel: Boolean) {
        val t = playbackTimer; playbackTimer = null
        t?.shutdownNow()
        expectedEndNanos = 0L
        playing = false

        val player = mediaPlayer
        // Cleared before freeing, so a running timer tick sees a different player and shuts itself
        // down.
        mediaPlayer = null
        if (player != null) {
            val freeMediaPlayer = PlayerReleaseTask(this, player)
            // Frees inline when cancel is set or the worker is shut down, and also inline if the
            // worker rejects the task.
            if (cancel || worker.isShutdown) freeMediaPlayer()
            else runCatching { worker.execute { freeMediaPlayer() } }.getOrElse { freeMediaPlayer() }
        }
    }

    /** Cancels the pending speech requests, wakes waiting writers and frees the player. */
    fun stop() {
        // Bumped on each stop, before the session's utterances are cancelled.
        generation++
        val session = audioSession
        // notifyAll under the lock wakes writers blocked on it. pendingUtterance is cancelled but left
        // in place.
        synchronized(session.lock) {
            session.currentUtterance?.cancel()
            session.currentUtterance = null
            session.pendingUtterance?.cancel()
            (session.lock as java.lang.Object).notifyAll()
        }
        release(cancel = false)
    }

    companion object {
        /**
         * Delay between progress timer ticks.
         */
        const val FRAME_INTERVAL_MS = 16L
        /**
         * Maps device types to short route labels; unlisted types become "type" followed by the
         * number.
         */
        fun routeName(t: Int): String = when (t) {
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "SCO"
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "A2DP"
            AudioDeviceInfo.TYPE_BLE_HEADSET -> "BLE_HEADSET"
            AudioDeviceInfo.TYPE_BLE_SPEAKER -> "BLE_SPEAKER"
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "WIRED_HP"
            AudioDeviceInfo.TYPE_WIRED_HEADSET -> "WIRED_HS"
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "SPEAKER"
            AudioDeviceInfo.TYPE_USB_HEADSET -> "USB_HS"
            else -> "type$t"
        }
    }
}
