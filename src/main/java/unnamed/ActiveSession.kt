package unnamed

import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.chat.transport.livekit.LiveKitRoomSessionImpl
import com.rentavo.chat.transport.livekit.LiveKitTransport
import com.rentavo.chat.transport.livekit.ManualTurnController
import com.rentavo.chat.transport.livekit.ServerVadController
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Only constructor properties take part in equals, hashCode and copy. The properties in the body
 * are excluded, and a copy gets fresh ones.
 */
data class ActiveSession(
  val id: JobToken,
  val session: LiveKitRoomSessionImpl,
  val scope: ChatScope,
  val stream: DataSource2,
  val outbound: TaskProvider<*> = AbstractValueEncoder.createChannel(Int.MAX_VALUE, 6, null),
  val acks: TaskProvider<*> = AbstractValueEncoder.createChannel(Int.MAX_VALUE, 6, null),
  val resumesServerVad: Boolean,
  val clipReceiver: LiveKitTransport,
) {
  /**
   * Reading this before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var turns: ManualTurnController

  lateinit var vad: ServerVadController

  val started = AtomicBoolean(false)
  val closed = AtomicBoolean(false)

  val pendingSpeech = AtomicReference<String?>(null)

  val state: kotlinx.coroutines.flow.t<Set<Any?>> = FlowFactory.mutableStateFlow(emptySet<Any?>())

  val turnTracker = NetworkReconnector(15.toByte())

  val buffer = CompletableDeferredImpl()

  val mutex: kotlinx.coroutines.sync.a = MutexFactory.newMutex()

  /**
   * Volatile, so a write from one thread is visible to reads on other threads.
   */
  @Volatile var audioRoute: AudioRoute? = null

  @Volatile var sessionTag: String? = null
}
