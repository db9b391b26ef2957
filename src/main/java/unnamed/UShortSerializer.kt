/*
 * Serializes UShortValue as an inline value named kotlin.UShort over the Short serializer.
 * serialize writes value.value as a short through an inline encoder, and deserialize reads a short
 * back and wraps it.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UShortSerializer : KSerializer<UShortValue> {

    override val descriptor: SerialDescriptor = ComponentButtons.inlineDescriptor(
        "kotlin.UShort",
        Short.serializer(),
    )

    @OptIn(ExperimentalUnsignedTypes::class, ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: UShortValue) {
        // Encoding and decoding both go through the same descriptor, so a written value reads back
        // as the same short.
        encoder.encodeInline(descriptor).encodeShort(value.value)
    }

    @OptIn(ExperimentalUnsignedTypes::class, ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): UShortValue {
        val value = decoder
            .decodeInline(descriptor)
            .decodeShort()
        return UShortValue(value)
    }
}
