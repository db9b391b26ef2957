/*
 * Converts SessionEventData.DetailedData to and from kotlinx.serialization structures by hand,
 * using six elements: five ints and one string. deserialize reads elements in whatever order the
 * decoder yields them, records each one in a bit mask, and passes the mask to the constructor
 * ahead of the values. serialize writes the five ints every time, but writes the string only in
 * some cases. The element order in the descriptor, childSerializers and both methods must stay
 * identical.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DetailedDataSerializer : GeneratedSerializer<SessionEventData.DetailedData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mixpanel.android.sessionreplay.models.SessionEventData.DetailedData", this, 6).apply {
            addElement("source", false)
            addElement("type", false)
            addElement("id", false)
            addElement("x", false)
            addElement("y", false)
            // Marked optional, so input may omit it; then discriminator stays null and bit 0x20
            // stays clear.
            addElement("discriminator", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer, IntSerializer, IntSerializer, IntSerializer,
        IntSerializer, StringSerializer,
    )

    override fun deserialize(decoder: Decoder): SessionEventData.DetailedData {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var loop = true
        // Bit mask of the elements that were present in the input
        var seen = 0
        var source = 0
        var type = 0
        var id = 0
        var x = 0
        var y = 0
        var discriminator: String? = null
        while (loop) {
            when (val idx = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    source = input.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    type = input.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    id = input.decodeIntElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    x = input.decodeIntElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    y = input.decodeIntElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    discriminator = input.decodeStringElement(desc, 5)
                    seen = seen or 0x20
                }
                else -> throwUnknownIndex(idx)
            }
        }
        input.endStructure(desc)
        // Bit i is set when element i was read; input holding only source and y gives seen = 1 or
        // 0x10 = 0x11.
        return SessionEventData.DetailedData(
            seen, source, type, id, x, y,
            discriminator,
        )
    }

    override fun serialize(encoder: Encoder, value: SessionEventData.DetailedData) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeIntElement(desc, 0, value.source)
        output.encodeIntElement(desc, 1, value.type)
        output.encodeIntElement(desc, 2, value.id)
        output.encodeIntElement(desc, 3, value.x)
        output.encodeIntElement(desc, 4, value.y)
        // The value "detailed" is skipped unless the format asks to encode defaults; any other
        // value is always written.
        if (
            output.shouldEncodeElementDefault(desc, 5) ||
            value.discriminator != "detailed"
        ) {
            output.encodeStringElement(desc, 5, value.discriminator)
        }
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY
}
