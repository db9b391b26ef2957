package unnamed

import com.rentavo.chat.model.ChatState
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.chat.transport.livekit.LiveKitRoomSessionImpl
import com.rentavo.chat.transport.livekit.ManualTurnController
import com.rentavo.chat.transport.livekit.ServerVadController
import com.rentavo.chat.transport.livekit.StoredAudioMarkerTracker
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Only constructor properties take part in equals, hashCode and copy. The properties in the body
 * are excluded, and a copy gets fresh ones.
 */
internal data class ActiveSession(
  val id: JobToken,
  val media: LiveKitRoomSessionImpl,
  val scope: CoroutineScope,
  /** Whole data frames received from the room, in arrival order. */
  val frames: Channel<String> = Channel(Channel.UNLIMITED),
  val outbound: Channel<OutboundFrame> = Channel(Int.MAX_VALUE),
  /** Server-VAD acknowledgements for [vad]. */
  val signals: Channel<VadSignalResult> = Channel(Int.MAX_VALUE),
  val resumesServerVad: Boolean,
  /** What the transport hands to the chat's collector: messages, failures, the close notice. */
  val inbound: Channel<ChatEntry> = Channel(INBOUND_CAPACITY),
) {
  /**
   * Reading this before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var turns: ManualTurnController

  lateinit var vad: ServerVadController

  val started = AtomicBoolean(false)
  val closed = AtomicBoolean(false)

  /** The chat state recorded by keepAlive, sent with the next text message. */
  val pendingChatState = AtomicReference<ChatState?>(null)

  val markers = StoredAudioMarkerTracker()

  val finishRequested = AtomicBoolean(false)
  val completionSent = AtomicBoolean(false)

  /** Completed once the server's agent reports ready. */
  val ready = CompletableDeferred<Unit>()

  val clips = SessionClips()

  /** Ids of the clips handed to the player. */
  val deliveredClips = MutableStateFlow<Set<ClipKey>>(emptySet())

  val mutex = Mutex()

  /** Held while capture is suspended and the mic closed. */
  val captureMutex = Mutex()

  /**
   * Volatile, so a write from one thread is visible to reads on other threads.
   */
  @Volatile var audioRoute: AudioRoute? = null

  /** The byte stream of the tutor's reply still arriving, from its stream notice. */
  @Volatile var streamId: String? = null

  private companion object {
    const val INBOUND_CAPACITY = 64
  }
}
