/*
 * A serializable chat message record; @Required makes type appear in encoded output even when it
 * keeps its "message" default.
 */
package unnamed

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageDto(
    @Required val type: String = "message",
    val content: String?,
    val index: Int,
    val source: String,
    val target: String?,
    val label: String?,
    val isFinal: Boolean,
    val errorCode: String? = null,
    val details: String? = null
) {
    /**
     * Encodes this object to a JSON tree and passes it through JsonUtils.maskAudioFields before
     * producing the string.
     */
    override fun toString(): String = JsonUtils.maskAudioFields(
        kotlinx.serialization.json.Json.Default.encodeToJsonElement(serializer(), this)
    ).toString()
}
