/*
 * Reads and writes BlankDto as a two-int structure, startIndex at index 0 and length at index 1.
 * Deserializing records in a bitmask which fields arrived and passes it, with both values, to
 * BlankDto's constructor. Any missing field is left at 0.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Serializer of the Java class BlankDto: both fields required (BlankDto checks its mask). */
object BlankDtoSerializer : KSerializer<BlankDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("BlankDto") {
        element<Int>("startIndex")
        element<Int>("length")
    }

    override fun deserialize(decoder: Decoder): BlankDto = decoder.decodeStructure(descriptor) {
        var seen = 0
        val values = IntArray(2)
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            values[index] = decodeIntElement(descriptor, index)
            // Bit 0 marks startIndex and bit 1 marks length, so both present give 3. Only
            // {"length":4} gives seen 2 with values [0, 4]. A repeated key overwrites its value,
            // and its bit is already set.
            seen = seen or (1 shl index)
        }
        BlankDto(seen, values[0], values[1])
    }

    /**
     * Both fields are always written, in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: BlankDto) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.startIndex)
        encodeIntElement(descriptor, 1, value.length)
    }
}
