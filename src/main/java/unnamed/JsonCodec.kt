/*
 * Converts values to and from JSON strings and `JsonElement` trees using a held configuration and
 * serializers module. Tree decoding picks a decoder by element kind, string decoding streams
 * through a lexer and rejects trailing input, and tree encoding captures the root through a
 * callback. String encoding borrows a char buffer from a shared pool. `parseToJsonElement` is
 * string decoding with the element serializer.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.modules.SerializersModule

abstract class JsonCodec(
    val configuration: JsonConfiguration,
    val serializersModule: SerializersModule
) {
    val stateHolder = ConcurrentMapHolder(0.toByte())

    fun <T> decodeFromJsonElement(deserializer: DeserializationStrategy<T>, element: JsonElement): T {
        // Objects use the tree decoder, arrays the list decoder, and literals or `JsonNull` the
        // primitive decoder. Any other element goes to `ErrorReporter.report()`.
        val decoder = when (element) {
            is JsonObject -> JsonTreeDecoder(this, element)
            is JsonArray -> JsonTreeListDecoder(this, element)
            else -> if (element is JsonLiteralValue || element == JsonNull) JsonPrimitiveDecoder(
                this,
                element as JsonPrimitive,
                null
            ) else ErrorReporter.report()
        }
        return decoder.decodeSerializableValue(deserializer)
    }

    fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val stringJsonLexer = StringJsonLexer(string)
        val decode = StreamingJsonDecoder(
            this,
            WriteMode.OBJ,
            stringJsonLexer,
            deserializer.descriptor,
            null,
        ).decodeSerializableValue(deserializer)
        // The decoded value must consume the whole input
        if (stringJsonLexer.peek() != 10) {
            // The error message quotes the character just before the lexer's current position.
            stringJsonLexer.fail("Expected EOF after parsing, but had " + string[stringJsonLexer.position - 1] + " instead")
        }
        return decode
    }

    fun <T> encodeToJsonElement(serializer: KSerializer<T>, value: T): JsonElement {
        // Set by the callback the tree encoder calls. Reading it before that call throws
        // UninitializedPropertyAccessException.
        lateinit var result: JsonElement
        JsonTreeEncoder(this, { node -> result = node }, 1.toByte()).encodeSerializableValue(serializer, value)
        return result
    }

    fun <T> encodeToString(serializer: KSerializer<T>, value: T): String {
        val stringJsonWriter = StringJsonWriter(6.toByte(), false)
        // Reuse a pooled char buffer when one is available
        val pool = CharBufferPool.instance
        var taken: CharArray?
        synchronized(pool) {
            val arrays = pool.arrays
            taken = null
            val last = (if (arrays.isEmpty()) null else arrays.removeLast()) as CharArray?
            if (last != null) {
                pool.totalSize -= last.size
                taken = last
            }
        }
        stringJsonWriter.buffer = taken ?: CharArray(128)
        try {
            JsonStreams.encodeByWriter(this, stringJsonWriter, serializer, value)
            return stringJsonWriter.toString()
        } finally {
            // Runs in `finally`, so release happens whether encoding returns or throws.
            stringJsonWriter.release()
        }
    }

    fun parseToJsonElement(string: String): JsonElement {
        return decodeFromString(JsonElementSerializer, string)
    }

    companion object {
        /**
         * Default instance: four-space indent string, "type" as class discriminator, POLYMORPHIC
         * discriminator mode and an empty serializers module.
         */
        @JvmField
        val Default: DefaultJsonCodec =
            DefaultJsonCodec(
                JsonConfiguration(
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    "    ",
                    false,
                    "type",
                    true,
                    ClassDiscriminatorMode.POLYMORPHIC,
                ),
                SerializersModuleDefaults.empty
            )
    }
}
