/*
 * Reads and writes PositionData as a three-element structure: an Int source, a list of positions
 * and an optional string discriminator. The descriptor fixes the element names and order,
 * childSerializers supplies a serializer for each element, and deserialize and serialize walk the
 * elements by those same indexes. Decoding records in a bitmask which elements appeared, and that
 * mask goes to the PositionData constructor. Encoding skips the discriminator when it equals
 * "position", unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PositionDataSerializer : GeneratedSerializer<PositionData> {
    /**
     * The indexes 0, 1 and 2 given here are the ones that decode and encode use, so reordering
     * these calls changes which value maps to which element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.mixpanel.android.sessionreplay.models.SessionEventData.PositionData",
        generatedSerializer = this,
        elementsCount = 3
    ).apply {
        addElement(
            name = "source",
            isOptional = false
        )
        addElement(
            name = "positions",
            isOptional = false
        )
        addElement(
            name = "discriminator",
            isOptional = true
        )
    }

    /**
     * Index 1 reuses the list serializer held by PositionData, while the Int and String
     * serializers come from the built-ins.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            PositionData.childSerializers[1],
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): PositionData {
        val decoder = decoder.beginStructure(descriptor)
        val ___serializers = PositionData.childSerializers
        // Bit 1 marks source, bit 2 positions and bit 4 discriminator, so input with only source
        // and positions leaves 3.
        var flagSoFar0 = 0
        var source = 0
        var positions: List<Position>? = null
        var discriminator: String? = null
        // Elements may arrive in any order; the loop ends only when the decoder reports
        // DECODE_DONE.
        while (true) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.Companion.DECODE_DONE -> break
                0 -> {
                    source = decoder.decodeIntElement(descriptor, 0)
                    flagSoFar0 = flagSoFar0 or 1
                }

                1 -> {
                    // The earlier positions value is passed as the previous value in case the
                    // element appears again.
                    positions = decoder.decodeSerializableElement(
                        descriptor,
                        1,
                        ___serializers[1] as DeserializationStrategy<List<Position>>,
                        positions
                    )
                    flagSoFar0 = flagSoFar0 or 2
                }

                2 -> {
                    discriminator = decoder.decodeStringElement(descriptor, 2)
                    flagSoFar0 = flagSoFar0 or 4
                }

                else -> ErrorUtils.throwUnknownIndex(index)
            }
        }
        decoder.endStructure(descriptor)
        // The mask tells the constructor which elements were present
        return PositionData(
            flagSoFar0,
            source,
            discriminator,
            positions,
        )
    }

    override fun serialize(encoder: Encoder, value: PositionData) {
        val encoder = encoder.beginStructure(descriptor)
        val ___serializers = PositionData.childSerializers
        encoder.encodeIntElement(
            descriptor,
            0,
            value.source
        )
        encoder.encodeSerializableElement(
            descriptor,
            1,
            ___serializers[1] as KSerializer<List<Position>>,
            value.positions
        )
        if (
            encoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.discriminator != "position"
        ) {
            encoder.encodeStringElement(
                descriptor,
                2,
                value.discriminator
            )
        }
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = ProcessDataSupport.EMPTY_SERIALIZERS
}
