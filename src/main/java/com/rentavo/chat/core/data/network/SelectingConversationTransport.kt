/*
 * Presents one ChatController that forwards work to a transport chosen asynchronously when the
 * object is built. Outgoing calls are queued as lambdas on an unlimited channel and drained on a
 * scope that adds the IO dispatcher to the caller's scope. The channel closes when that scope's
 * job completes. postMessage waits for delivery, while the other posts return at once.
 */
package com.rentavo.chat.core.data.network

import com.rentavo.chat.model.ChatState
import com.rentavo.domain.feature_toggles.TransportSelection
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import javax.inject.Provider
import unnamed.ChatConfig
import unnamed.ChatController
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatSessionParams
import unnamed.OutgoingChatMessage

internal class SelectingConversationTransport(
    internal val featureToggles: TransportSelection,
    internal val liveKitTransport: Provider<ChatController>,
    internal val webSocketTransport: Provider<ChatController>,
    scope: CoroutineScope,
    config: ChatConfig,
) : ChatController {
    private val chatScope = CoroutineScope(scope.coroutineContext + Dispatchers.IO)

    @Volatile
    internal var activeDelegate: ChatController? = null
    /**
     * async uses the default start, so selection begins immediately rather than on first use.
     */
    internal val delegate = chatScope.async { selectTransport() }

    private val undeliveredMessageFlow = flow { relayUndeliveredMessages(this) }
    /**
     * trySend on an unlimited channel fails only once the channel is closed; the signal is then
     * dropped without notice.
     */
    internal val outgoingSignals = Channel<suspend ChatController.() -> Unit>(Channel.UNLIMITED)
    internal val pendingCloseCount = AtomicInteger(0)

    init {
        chatScope.coroutineContext.job.invokeOnCompletion {
            outgoingSignals.close()
        }
        chatScope.launch { drainSignalQueue() }
    }

    override val chatFlow
        get() = undeliveredMessageFlow

    override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) {
        outgoingSignals.trySend {
            requestNewSuggestions(messageIndex, transactionUniqueId)
        }
    }

    override fun postKeepAliveSignal(state: ChatState) {
        outgoingSignals.trySend {
            postKeepAliveSignal(state)
        }
    }

    override fun closeChat() {
        // Before a delegate is active, a single close is queued like any other signal.
        if (activeDelegate == null) {
            outgoingSignals.trySend {
                closeChat()
            }
            return
        }

        // Each call adds to a counter and queues a drain. The first drain to run calls closeChat
        // once per pending request, and later drains find zero. For example, three quick calls
        // raise the count to 3, the first queued lambda closes three times and the other two do
        // nothing.
        pendingCloseCount.incrementAndGet()
        outgoingSignals.trySend {
            while (pendingCloseCount.getAndUpdate { if (it > 0) it - 1 else 0 } > 0) {
                closeChat()
            }
        }

        // Queued signals are no longer processed once the scope is gone, so pending closes run here.
        if (!chatScope.isActive) {
            val current = activeDelegate
            if (current != null) {
                while (pendingCloseCount.getAndUpdate { if (it > 0) it - 1 else 0 } > 0) {
                    current.closeChat()
                }
            }
        }
    }

    override fun observeIncomingChatMessages(sessionParams: ChatSessionParams) = flow {
        relayChatMessages(this, sessionParams)
    }

    override fun postFinishLessonSignal(progress: Int) {
        outgoingSignals.trySend {
            postFinishLessonSignal(progress)
        }
    }

    override fun postChangeTopicSignal(color: Int, message: String) {
        outgoingSignals.trySend {
            postChangeTopicSignal(color, message)
        }
    }

    override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) {
        outgoingSignals.trySend {
            postEditDeleteMessage(info)
        }
    }

    override suspend fun postMessage(message: OutgoingChatMessage) {
        val delivered = CompletableDeferred<Unit>()
        // send is used rather than trySend, so a closed channel throws here instead of silently
        // losing the message.
        outgoingSignals.send {
            try {
                postMessage(message)
                delivered.complete(Unit)
            } catch (e: Exception) {
                // The waiting caller receives the delegate's exception through await. Cancellation
                // is still rethrown to the code running the queue.
                delivered.completeExceptionally(e)
                if (e is CancellationException) throw e
            }
        }
        delivered.await()
    }

    override suspend fun postAbortSignal(): Boolean {
        // This call is not queued: before a delegate is active it returns false immediately.
        return activeDelegate?.postAbortSignal() == true
    }
}
