/*
 * Chooses the concrete PopUpContent deserializer from the "pop_up_type" field of a JSON object and
 * logs which branch was taken.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer as ContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object PopUpContentSerializer : ContentPolymorphicSerializer<PopUpContent>(PopUpContent::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<PopUpContent> {
        // Both helpers turn the exception thrown by a wrong JSON shape into null. As a result, a
        // non-object element, or a type value that is not a primitive, becomes the empty string
        // instead of failing.
        fun JsonElement.safeObj() =
            runCatching { jsonObject }.getOrNull()

        fun JsonElement.safeStr(): String? =
            runCatching { jsonPrimitive.content }.getOrNull()
        
        val type = element
            .safeObj()
            ?.get("pop_up_type")
            ?.safeStr()
            ?: ""

        // "broken_streak" and "rating_request_id" map to their pop-up classes. Anything else,
        // including the empty string from a missing field, falls back to NoOpPopUp with a warning.
        return when (type) {
            "broken_streak" -> {
                val serializer = BrokenStreakPopUp.serializer()
                Logger.logger.debug("broken_streak serializer")
                serializer
            }
            "rating_request_id" -> {
                val serializer = RatingRequestPopUp.serializer()
                Logger.logger.debug("rating serializer")
                serializer
            }
            else -> {
                val serializer = NoOpPopUp.serializer()
                Logger.logger.warn("noOp serializer for $type")
                serializer
            }
        }
    }
}
