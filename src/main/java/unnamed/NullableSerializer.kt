/*
 * Extends a serializer for non-null values so that it also handles null, writing a null marker or
 * delegating to the wrapped serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class NullableSerializer<T : Any>(
    val serializer: KSerializer<T>,
) : KSerializer<T?> {

    /**
     * Wraps the inner descriptor so formats see the type as nullable.
     */
    override val descriptor: SerialDescriptor = NullableSerialDescriptor(serializer.descriptor)

    override fun serialize(encoder: Encoder, value: T?) {
        if (value == null) encoder.encodeNull() else encoder.encodeSerializableValue(serializer, value)
    }

    /**
     * decodeNotNullMark tells whether a value follows; otherwise decodeNull reads the null.
     */
    override fun deserialize(decoder: Decoder): T? =
        if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(serializer) else decoder.decodeNull()

    /**
     * Equality and hashCode both follow only the wrapped serializer.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NullableSerializer<*>

        return serializer == other.serializer
    }

    override fun hashCode(): Int = serializer.hashCode()
}
