package unnamed

import com.rentavo.chat.protocol.ChatMessageProcessor
import com.rentavo.chat.transport.livekit.LiveKitControlFrame
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The LiveKit frames' JSON: outbound frames through the chat protocol's [encoder], control frames,
 * and the `type` of inbound ones.
 */
class ChatProtocolCodec(
    val encoder: ChatMessageProcessor,
    val json: Json,
) {
    fun encodeControlFrame(frame: LiveKitControlFrame): String =
        JsonObject(mapOf("type" to JsonPrimitive(frame.type))).toString()

    /** The frame's `type`, or null when it is no JSON object or has no string `type`. */
    fun readType(frame: String): String? =
        runCatching { json.parseToJsonElement(frame) as? JsonObject }.getOrNull()
            ?.get("type")
            ?.let { runCatching { it.jsonPrimitive.contentOrNull }.getOrNull() }

    /** The frame's `type`; empty when it has none. */
    fun frameType(frame: String): String = readType(frame) ?: ""
}
