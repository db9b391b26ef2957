package com.rentavo.chat.transport.livekit

import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.chat.transport.livekit.dto.ChatRoomCredentialsDto
import com.rentavo.chat.transport.websocket.GetChatWebSocketRequestUseCase
import io.livekit.android.events.RoomEvent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.ActiveSession
import unnamed.AuthGateway
import unnamed.ChatSessionParams
import unnamed.Logger
import unnamed.RoomCredentials
import java.io.IOException

/**
 * Sets a chat session's room up: asks the backend for the room of the lesson (the chat socket's
 * address and parameters under `livekit/`), connects, routes the room's data frames and events and
 * the tutor's audio streams into the session, and publishes the muted mic track.
 */
internal class ChatRoomProvisioner(
    private val requestBuilder: GetChatWebSocketRequestUseCase,
    private val authRepository: AuthGateway,
    private val httpClient: OkHttpClient,
    private val json: Json,
) {
    /**
     * [onAudio] gets each byte stream of the tutor's audio (its attributes and bytes), [onEvent]
     * the room's connection events, both on the session's scope.
     */
    suspend fun provision(
        request: ChatSessionParams,
        session: ActiveSession,
        onAudio: suspend (Map<String, String>, ByteArray) -> Unit,
        onEvent: suspend (RoomEvent) -> Unit,
    ): Result<ChatRoomCredentialsDto> = runCatching {
        val credentials = credentials(request)
        session.audioRoute = when (credentials.audioRoute) {
            "byte_stream" -> AudioRoute.BYTE_STREAM
            "remote_track" -> AudioRoute.REMOTE_TRACK
            else -> request.audioRoute
        }
        val media = session.media
        // Collected before connecting, so no frame of the first moments is missed.
        session.scope.launch {
            media.events.collect { event ->
                if (event is RoomEvent.DataReceived) {
                    session.frames.trySend(event.data.decodeToString())
                } else {
                    onEvent(event)
                }
            }
        }
        if (session.audioRoute == AudioRoute.BYTE_STREAM) {
            media.registerByteStreamHandler(AUDIO_TOPIC) { info, bytes -> onAudio(info.attributes, bytes) }
        }
        media.connect(RoomCredentials(credentials.url, credentials.token)).getOrThrow()
        media.prepareMicrophoneTrack().getOrThrow()
        Logger.info("livekit-provisioner: joined room %s", credentials.roomName)
        credentials
    }

    /** The lesson's room, from the backend. */
    suspend fun credentials(request: ChatSessionParams): ChatRoomCredentialsDto {
        val login = authRepository.getLoginData().getOrThrow()
        val socketRequest = requestBuilder(login, request)
        // The room is asked for at the chat socket's address, under livekit/ instead of ws/.
        val url = socketRequest.url.newBuilder().setPathSegment(0, "livekit").build()
        return fetch(Request.Builder().url(url).header("x-token", login.xToken).build())
    }

    private suspend fun fetch(request: Request): ChatRoomCredentialsDto {
        val body = suspendCancellableCoroutine<String> { continuation ->
            val call = httpClient.newCall(request)
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (it.isSuccessful) {
                            continuation.resume(it.body?.string().orEmpty())
                        } else {
                            continuation.resumeWithException(IOException("chat room request failed: HTTP ${it.code}"))
                        }
                    }
                }
            })
        }
        return json.decodeFromString(ChatRoomCredentialsDto.serializer(), body)
    }

    companion object {
        const val AUDIO_TOPIC = "rentavo-audio"
    }
}
