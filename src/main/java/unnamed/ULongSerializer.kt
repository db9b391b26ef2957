/*
 * Serializes ULong as an inline value over a signed Long that keeps the same bits. For example,
 * ULong.MAX_VALUE is written as -1 and read back as the same unsigned value.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

/**
 * The suppression lets this object use the internal InlinePrimitiveDescriptor.
 */
@Suppress("INVISIBLE_MEMBER")
object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor("kotlin.ULong", Long.serializer())
    override fun serialize(encoder: Encoder, value: ULong) = encoder.encodeInline(descriptor).encodeLong(value.toLong())
    override fun deserialize(decoder: Decoder) = decoder.decodeInline(descriptor).decodeLong().toULong()
}
