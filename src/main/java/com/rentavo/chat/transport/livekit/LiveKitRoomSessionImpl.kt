package com.rentavo.chat.transport.livekit

import io.livekit.android.ConnectOptions
import io.livekit.android.room.Room
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.LocalAudioTrack
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.Track.Source
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import io.livekit.android.room.datastream.ByteStreamInfo
import unnamed.ByteSlice
import livekit.org.webrtc.AudioTrackSink
import livekit.org.webrtc.PeerConnection
import unnamed.ChatConfig
import unnamed.CloseableClosed
import timber.log.Timber
import unnamed.RoomCredentials

/**
 * Room session backed by a LiveKit room.
 *
 * ## SDK-error boundary
 *
 * SDK exceptions on connect and on the microphone calls are converted to
 * [Result] at the throw site, so the rest of the bridge never sees a raw
 * SDK exception type.
 */
internal class LiveKitRoomSessionImpl(
  val room: Room,
  config: ChatConfig,
) : TurnMedia {
  /**
   * Checked first by every operation: Result-returning calls fail, the others return without
   * acting.
   */
  val closeGuard = CloseableClosed()

  /**
   * Currently-registered local mic audio sinks keyed by capture identity,
   * so a detach removes only the sink that capture added.
   */
  private val audioSinks = ConcurrentHashMap<TranslatedTurnCapture, AudioTrackSink>()

  /**
   * Output mute: the gain applied to remote audio tracks is 0.0 while set,
   * else 1.0. `@Volatile`: written by [setAudioMuted], read when the gain
   * is applied.
   */
  @Volatile
  private var audioMuted: Boolean = false

  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /** Topics with a registered byte-stream handler, unregistered on release. */
  val topics: MutableSet<String> = ConcurrentHashMap.newKeySet()

  /** Ids of the byte streams read to their end. */
  private val finishedStreams = MutableStateFlow<Set<String>>(emptySet())

  /** Room event flow, passed on only while this session is open. */
  val events = room.events.events.filter { !closeGuard.closed.get() }

  /**
   * Connect to the LiveKit room, returning once the connect call
   * completes (or [Result.failure] on an SDK connect failure).
   */
  suspend fun connect(params: RoomCredentials): Result<Unit> {
    closeGuard.failureIfClosed()?.let { return it }
    val result: Result<Unit> =
      try {
        // Restrict ICE to relay (TURN) candidates.
        val configuration = PeerConnection.RTCConfiguration(emptyList())
        // With RELAY only TURN candidates are gathered, so connect fails when no TURN server is
        // reachable.
        configuration.iceTransportsType = PeerConnection.IceTransportsType.RELAY
        room.connect(params.url, params.token, ConnectOptions(rtcConfig = configuration))
        Result.success(Unit)
      } catch (e: Throwable) {
        // Rethrows if this coroutine was cancelled, so cancellation propagates instead of becoming
        // Result.failure; the other catch blocks do the same.
        coroutineContext.ensureActive()
        Result.failure(e)
      }
    return result.onFailure { error -> Timber.w(error, "livekit-session: connect failed") }
  }

  /** Create and publish the local mic track, unless one is already published. */
  suspend fun prepareMicrophoneTrack(): Result<Unit> {
    closeGuard.failureIfClosed()?.let { return it }
    val result: Result<Unit> =
      try {
        val participant = room.localParticipant
        val existing = participant.getTrackPublication(Source.MICROPHONE)
        // An already published mic track is left as it is.
        if (existing == null) {
          val track = participant.createAudioTrack()
          track.prewarm()
          // If muting or publishing fails, the new track is stopped before rethrowing, so capture
          // is not left running unpublished.
          try {
            track.enabled = false
            val published = participant.publishAudioTrack(track)
            // A false publish result takes the same path as a thrown error.
            if (!published) {
              throw IllegalStateException("microphone track publish failed")
            }
          } catch (e: Throwable) {
            track.stopPrewarm()
            throw e
          }
          // Read again after publishing; a null publication is tolerated.
          val publication = participant.getTrackPublication(Source.MICROPHONE)
          publication?.muted = true
        }
        Result.success(Unit)
      } catch (e: Throwable) {
        coroutineContext.ensureActive()
        Result.failure(e)
      }
    return result.onFailure { error ->
      Timber.w(error, "livekit-session: prepareMicrophoneTrack failed")
    }
  }

  /** Publish [payload] as UTF-8 bytes over the reliable data channel. */
  override suspend fun publish(payload: String): Result<Unit> {
    closeGuard.failureIfClosed()?.let { return it }
    Timber.d("livekit-session: publishing %d byte(s)", payload.length)
    val participant = room.localParticipant
    val bytes = payload.toByteArray(Charsets.UTF_8)
    return participant.publishData(bytes, DataPublishReliability.RELIABLE)
  }

  /** REMOVE the registered local sink for [token] — id-safe (only the sink THIS token added). */
  override fun detachAudioSink(token: TranslatedTurnCapture) {
    // Removed from the map even when closed, so a later detach for the same token is a no-op.
    val sink = audioSinks.remove(token) ?: return
    if (closeGuard.closed.get()) return
    val publication = room.localParticipant.getTrackPublication(Source.MICROPHONE)
    // Remove the sink from both sink collections of the local mic track.
    val webrtcTrack = publication?.track as? LocalAudioTrack
    webrtcTrack?.removeSink(sink)
  }

  /** Add a sink on the local mic track that hands its PCM to [capture] while it records. */
  override fun attachAudioSink(capture: TranslatedTurnCapture) {
    if (closeGuard.closed.get()) return
    val sink = AudioTrackSink { audioData, _, sampleRate, numberOfChannels, _, _ ->
      val bytes = ByteArray(audioData.remaining())
      audioData.duplicate().get(bytes)
      // MediaCodecAacWriter reads a chunk's format from its offset (sample rate) and length
      // (channel count).
      capture.write(ByteSlice(bytes, sampleRate, numberOfChannels))
    }
    detachAudioSink(capture)
    audioSinks.put(capture, sink)
    val publication = room.localParticipant.getTrackPublication(Source.MICROPHONE)
    (publication?.track as? LocalAudioTrack)?.addSink(sink)
  }

  /**
   * Read each byte stream of [topic] whole on this session's scope and hand it to [handler]; the
   * stream then counts as finished for [awaitAudioStreamFinished].
   */
  fun registerByteStreamHandler(topic: String, handler: suspend (ByteStreamInfo, ByteArray) -> Unit) {
    if (closeGuard.closed.get() || !topics.add(topic)) return
    room.registerByteStreamHandler(topic) { reader, _ ->
      scope.launch {
        val payload = runCatching { reader.readAll() }
          .onFailure { Timber.w(it, "livekit-session: byte stream %s failed", reader.info.id) }
          .getOrNull()
        try {
          if (payload != null) {
            val bytes = java.io.ByteArrayOutputStream()
            payload.forEach { bytes.write(it) }
            handler(reader.info, bytes.toByteArray())
          }
        } finally {
          finishedStreams.update { it + reader.info.id }
        }
      }
    }
  }

  /** Suspends until the byte stream [streamId] has been read to its end. */
  suspend fun awaitAudioStreamFinished(streamId: String) {
    finishedStreams.first { streamId in it }
  }

  /** [setAudioMuted], with a failure returned rather than thrown. */
  fun setRemotePlayoutMuted(muted: Boolean): Result<Unit> = runCatching { setAudioMuted(muted) }

  private val activeKeys = ConcurrentHashMap.newKeySet<Any>()

  /**
   * Apply the current mute gain to [track]: inline if already on the WebRTC
   * `LK_RTC_THREAD`, else submitted there and awaited. Disposed tracks are
   * skipped.
   */
  private fun dispatchOnRtcThread(track: RemoteAudioTrack) {
    // Gain is read once before any thread hop, so the queued task applies the value current at
    // this call.
    val gain = if (audioMuted) 0.0 else 1.0
    // Disposal is checked again in the task and below, since the track can be disposed before the
    // gain is set.
    if (track.rtcTrack.isDisposed) return
    val runner = track.rtcThreadToken
    if (runner.isDisposed) return
    val rtcThread = Thread.currentThread().name.contains("LK_RTC_THREAD")
    // Off the RTC thread the call blocks until the SDK has applied the gain on that thread.
    if (!rtcThread) {
      track.setVolume(gain)
      return
    }
    // On the RTC thread the gain is set inline, since queueing and waiting there would wait on the
    // thread doing the waiting.
    if (!track.rtcTrack.isDisposed) {
      track.rtcTrack.setVolume(gain)
    }
  }

  /** Record the output mute and apply its gain to every remote audio track. */
  fun setAudioMuted(muted: Boolean) {
    // After close the mute flag is neither stored nor applied.
    if (closeGuard.closed.get()) return
    // Stored before the loop so every dispatch below reads the new value.
    audioMuted = muted
    for (remote in room.remoteParticipants.values) {
      val publications = remote.audioTrackPublications
      for (publication in publications) {
        val track = publication.second as? RemoteAudioTrack
        if (track != null) dispatchOnRtcThread(track)
      }
    }
  }

  /** Enable or disable the local microphone track. */
  override suspend fun setMicrophoneEnabled(enabled: Boolean): Result<Unit> {
    closeGuard.failureIfClosed()?.let { return it }
    val result: Result<Unit> =
      try {
        val participant = room.localParticipant
        participant.setMicrophoneEnabled(enabled)
        Result.success(Unit)
      } catch (e: Throwable) {
        coroutineContext.ensureActive()
        Result.failure(e)
      }
    return result.onFailure { error ->
      when (error) {
        // Missing `RECORD_AUDIO` permission.
        is SecurityException ->
          Timber.e(error, "livekit-session: RECORD_AUDIO permission missing; mic enable=$enabled")

        else -> Timber.w(error, "livekit-session: setMicrophoneEnabled(%s) failed", enabled)
      }
    }
  }
}
