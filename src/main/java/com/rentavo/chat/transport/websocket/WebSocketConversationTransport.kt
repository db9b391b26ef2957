/*
 * Carries one chat over a shared WebSocketConnection. Each send serializes a DTO to JSON, with the
 * processor's Json, the injected Json or the processor's serialize, and passes it to
 * socketHolder.sendMessage. Incoming traffic comes from observeIncomingChatMessages, which gets
 * login data, builds the socket request, opens WebSocketClient and turns inbound items into
 * ChatEntry values through the processor. closeChat takes the socket out of socketHolder.socketRef
 * and clears domainConfig.isConnected, and postMessage adds pending audio replies to the
 * processor, so state is shared with both collaborators.
 */
package com.rentavo.chat.transport.websocket

import com.rentavo.chat.model.ChatException
import com.rentavo.chat.model.ChatState
import com.rentavo.chat.protocol.ChatMessageProcessor
import com.rentavo.domain.entities.mimeType
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import unnamed.AudioMessageDto
import unnamed.AuthGateway
import unnamed.ChatController
import unnamed.ChatEditDeleteDto
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatMessageDto
import unnamed.ChatSendAbortSignalDto
import unnamed.ChatSendKeepAliveSignalDto
import unnamed.ChatSendNoticeDto
import unnamed.ChatSessionParams
import unnamed.CloseReason
import unnamed.GenerateNewSuggestionsRequestDto
import kotlinx.serialization.json.Json
import unnamed.LogHolder
import unnamed.ChatEntry
import unnamed.OutgoingChatMessage
import unnamed.TextMessageDto
import kotlinx.coroutines.flow.Flow
import unnamed.UserAudioPathWithIndex
import unnamed.WebSocketConnection
import unnamed.orUnknownError

class WebSocketConversationTransport(
    private val chatRequestBuilder: GetChatWebSocketRequestUseCase,
    private val socketHolder: WebSocketConnection,
    private val protocol: ChatMessageProcessor,
    private val authRepository: AuthGateway,
    private val json: Json,
) : ChatController {

    override val chatFlow: Flow<String> get() = messageFlow

    /**
     * This is the connection's relay itself, so every chatFlow reader gets the same flow.
     */
    private val messageFlow = socketHolder.messageRelay

    override fun requestNewSuggestions(messageIndex: Int, transactionUniqueId: String) {
        val requestDto = GenerateNewSuggestionsRequestDto(
            msgIndex = messageIndex,
            transactionUniqueId = transactionUniqueId,
        )
        val requestMessage =
            protocol.json.encodeToString(GenerateNewSuggestionsRequestDto.serializer(), requestDto)
        socketHolder.sendMessage(requestMessage, true)
    }

    /**
     * Reports the chat state as its kind string. Like the abort signal, and unlike the other sends
     * here, it passes false to sendMessage.
     */
    override fun postKeepAliveSignal(state: ChatState) {
        val chatStateDto = ChatSendKeepAliveSignalDto(
            chatState = state.kind,
        )
        val chatStateMessage =
            json.encodeToString(ChatSendKeepAliveSignalDto.serializer(), chatStateDto)
        socketHolder.sendMessage(chatStateMessage, false)
    }

    override fun closeChat() {
        val closeReason = CloseReason()
        // getAndSet(null) gives the socket to one caller only. A repeated or concurrent closeChat
        // sees null and returns early.
        val socket = socketHolder.socketRef.getAndSet(null)
        val description = socket?.let { WebSocketConnection.describeSocket(it) } ?: "none"
        LogHolder.logger.log("Close websocket [$description]: $closeReason")

        // With no socket, domainConfig.isConnected is left unchanged.
        if (socket == null) {
            return
        }

        // Code 1000 is the WebSocket normal-closure status. OkHttp's close returns false when the
        // socket is already closing or closed, and that case is only logged.
        val initiated = socket.close(1000, "Normal Closure")
        if (!initiated) {
            LogHolder.logger.log("WebSocket [$description].close() returned false; handshake already in progress")
        }
        // isConnected is set to false even when close returned false, because the socket has
        // already been removed from socketRef.
        socketHolder.domainConfig.isConnected.value = false
    }

    override fun observeIncomingChatMessages(params: ChatSessionParams): Flow<ChatEntry> =
        flow {
            // A login failure ends the flow with WSMessagesLoginException, with the original error
            // as its cause, before any socket is opened.
            val value = authRepository.getLoginData().getOrElse {
                throw ChatException.WSMessagesLoginException(
                    "Failed getting login data".orUnknownError(),
                    it,
                )
            }
            emit(value)
        }.flatMapLatest { loginData ->
            val request = chatRequestBuilder(loginData, params)
            val undelivered = params.chatData.undeliveredMessage
            WebSocketClient.open(request, undelivered, socketHolder)
        }.map { input ->
            input.bind(protocol::processInbound)
        }.filterNotNull()

    override fun postChangeTopicSignal(code: Int, text: String) {
        val errorDto = ChatSendNoticeDto(text, code, UUID.randomUUID().toString())
        val errorMessage = protocol.json.encodeToString(ChatSendNoticeDto.serializer(), errorDto)
        socketHolder.sendMessage(errorMessage, true)
    }

    override fun postEditDeleteMessage(info: ChatEditDeleteMessageInfo) {
        val editDeleteDto = ChatEditDeleteDto(
            messageIndex = info.messageIndex,
            author = info.type.kind,
            transactionUniqueId = info.transactionUniqueId,
        )
        // The edit or delete is keyed by message index and author kind, and the processor's
        // serialize encodes it.
        val editedMessage = protocol.serialize(editDeleteDto)
        socketHolder.sendMessage(editedMessage, true)
    }

    override suspend fun postMessage(input: OutgoingChatMessage) {
        // Every outgoing message gets a new random UUID in its type field.
        val dataToReport = when (input) {
            is AudioMessageDto -> {
                // The audio path is added to the processor's pendingReplies, tied to its message
                // index, before the message is sent.
                protocol.pendingReplies += UserAudioPathWithIndex(
                    messageIndex = input.messageIndex,
                    audioPath = input.audioPath,
                )
                val disk = protocol.chatStore
                val path = input.audioPath
                // Audio is sent as the file read from chatStore in base64 in content, with target
                // null, isFinal false, and the file's mime-type extension as label.
                ChatMessageDto(
                    type = UUID.randomUUID().toString(),
                    index = input.messageIndex,
                    source = input.type.kind,
                    target = null,
                    content = disk.readBase64File(path.path),
                    isFinal = false,
                    label = path.mimeType().extension,
                    errorCode = null,
                )
            }

            is TextMessageDto -> {
                // Text goes in target with content and label null, and the caller's isFinal is
                // kept. errorCode is left at its default.
                ChatMessageDto(
                    type = UUID.randomUUID().toString(),
                    index = input.messageIndex,
                    source = input.type.kind,
                    target = input.text,
                    content = null,
                    isFinal = input.isFinal,
                    label = null,
                )
            }
        }
        val audioMessage = protocol.json.encodeToString(ChatMessageDto.serializer(), dataToReport)
        socketHolder.sendMessage(audioMessage, true)
    }

    override fun postFinishLessonSignal(messageIndex: Int) {
        // Finishing a lesson reuses the edit/delete DTO with the fixed author sessionCompleted and
        // a new random transaction id.
        val setProgressDto = ChatEditDeleteDto(
            messageIndex = messageIndex,
            author = "sessionCompleted",
            transactionUniqueId = UUID.randomUUID().toString(),
        )
        val setProgressMessage = protocol.serialize(setProgressDto)
        socketHolder.sendMessage(setProgressMessage, true)
    }

    override suspend fun postAbortSignal(): Boolean {
        val abortDto = ChatSendAbortSignalDto()
        val abortPingMessage =
            json.encodeToString(ChatSendAbortSignalDto.serializer(), abortDto)
        // The Boolean from sendMessage is returned to the caller unchanged.
        return socketHolder.sendMessage(abortPingMessage, false)
    }
}
