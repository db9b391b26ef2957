package com.rentavo.chat.core.repository

import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.network.ChatNetworkDataSource
import com.rentavo.domain.feature_toggles.TransportSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import unnamed.AbortAwareChatSignals
import unnamed.ChallengeRef
import unnamed.ChatData2 as ChatData
import unnamed.ChatMessageResponse
import unnamed.ChatSessionParams
import unnamed.ChatEntry as ChatStreamEvent
import unnamed.CompletedChatLoadFailed
import com.rentavo.domain.feature_toggles.IResumeChatNewImplFeature as FeatureToggles
import unnamed.Logger
import unnamed.RentavoResponse
import unnamed.RemoteConfig
import unnamed.StartFailedState

/**
 * Loads chat messages and resolves the message id a chat stream resumes from.
 */
class ChatInitializer(
    private val database: ChatLocalDataSource,
    private val network: ChatNetworkDataSource,
    private val chatStream: AbortAwareChatSignals,
    private val toggles: FeatureToggles,
    private val featureToggles: TransportSelection,
    private val config: RemoteConfig,
) {
    /**
     * Fetch messages from network and cache them.
     */
    suspend fun fetchAndCacheMessages(chatId: String): Result<List<ChallengeRef>> =
        network
            .getLesson(chatId)
            .mapCatching { networkData ->
                database.insertMessages(
                    chatId,
                    networkData.chatReceiveUiMessages,
                    networkData.progress,
                )

                // Returns the network list as is, not a re-read from the database. If
                // insertMessages throws, mapCatching turns it into a failure, so uncached messages
                // are never returned.
                networkData.chatReceiveUiMessages
            }

    /**
     * Get the last message ID for resuming chat.
     */
    suspend fun getLastMessageId(chat: ChatData): Result<Int?> {
        // A new chat reads only the local database and never triggers a network fetch. A null id
        // is still a success.
        if (chat.isNewChat) {
            return Result.success(database.getLastMessageId(chat.lessonUuid))
        }

        // Both toggles are read once, before the load, so one call never mixes values. LiveKit
        // takes precedence when both are on.
        val useLiveKit = featureToggles.useLiveKit()
        val newChatResume = toggles.isEnabled()

        // A load failure passes through unchanged. An empty list yields null in every branch.
        // Example under the new resume rule: response localIds 3 and 7 give 7; with no responses,
        // only an unstamped RentavoResponse gives 0.
        return loadMessages(chat.lessonUuid).map { messages ->
            if (useLiveKit) {
                // LiveKit: id of the last message in the list.
                messages
                    .lastOrNull()
                    ?.messageIndex
            } else if (newChatResume) {
                // Highest localId among message responses; otherwise 0 when an
                // unstamped RentavoResponse (localId 0) is present.
                messages
                    .filterIsInstance<ChatMessageResponse>()
                    .maxOfOrNull { it.messageIndex }
                    ?: if (messages.any { it is RentavoResponse && it.messageIndex == 0 }) 0 else null
            } else {
                // Last message's id; a RentavoResponse without audio counts one below its id.
                when (val last = messages.lastOrNull()) {
                    // Example: a trailing RentavoResponse with index 5 and no audio resolves to 4.
                    null -> null

                    is RentavoResponse -> if (last.audioUrl == null) last.messageIndex - 1 else last.messageIndex

                    else -> last.messageIndex
                }
            }
        }
    }

    /**
     * Resolves the last message id for a completed chat and reports a failure
     * through [onFailure].
     */
    suspend fun loadCompletedChat(
        chat: ChatData,
        onFailure: suspend (CompletedChatLoadFailed) -> Unit,
    ) {
        // The resolved id is dropped; only the failure is acted on.
        getLastMessageId(chat).onFailure { throwable ->
            Logger.e(throwable, "chat-init: loading completed chat failed")
            onFailure(CompletedChatLoadFailed(throwable))
        }
    }

    /**
     * Load messages - returns cached messages if available, otherwise fetches from API.
     */
    suspend fun loadMessages(chatId: String): Result<List<ChallengeRef>> {
        val cached = database.getAllMessages(chatId)
        // An empty cache counts as missing, so a chat with no stored messages always goes to the
        // network.
        return if (cached.isNotEmpty()) {
            Result.success(cached)
        } else {
            fetchAndCacheMessages(chatId)
        }
    }

    /**
     * Opens the chat stream resumed from the last message id. If that id can't be
     * resolved, a [StartFailedState] is passed to [onEvent] and an empty flow is returned.
     */
    suspend fun startChatStream(
        chat: ChatData,
        resumed: Boolean,
        onEvent: suspend (ChatStreamEvent) -> Unit,
    ): Flow<ChatStreamEvent> =
        getLastMessageId(chat)
            .map { lastId ->
                ChatSessionParams(
                    chat,
                    lastId,
                    resumed,
                    config.audioRoute,
                )
            }.fold(
                onSuccess = { params ->
                    chatStream
                        .observeIncomingChatMessages(params)
                        .flowOn(Dispatchers.IO)
                        .onEach { onEvent(it) }
                },
                onFailure = { throwable ->
                    Logger.e(throwable, "chat-init: resolving last message id failed")
                    onEvent(StartFailedState(throwable))
                    emptyFlow()
                },
            )
}
