/*
 * Reads and writes LessonMessageDto by hand through kotlinx.serialization, as a structure of three
 * elements named text, audio and visemes. deserialize loops over the element indices the decoder
 * reports, stores each value and sets a presence bit in mask, then passes the mask and the values
 * to the LessonMessageDto constructor. serialize always writes text, but writes audio and visemes
 * only when the encoder asks for defaults or the value differs from the baseline checked. The
 * visemes serializer comes from LessonMessageDto.childSerializers, which both directions and
 * childSerializers() share.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object LessonPersonalizationMessageSerializer :
    GeneratedSerializer<LessonMessageDto> {

    /**
     * Element 0 is marked required, and elements 1 and 2 are marked optional, matching the fields
     * that serialize may leave out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.rentavo.data.network.entities.dto.LessonPersonalizationMessageDto",
            this,
            3
        ).apply {
            addElement("text", false)
            addElement("audio", true)
            addElement("visemes", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val visemes = LessonMessageDto.childSerializers[2].value as KSerializer<*>
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            visemes
        )
    }

    override fun deserialize(decoder: Decoder): LessonMessageDto {
        val descriptor = this.descriptor
        val d = decoder.beginStructure(descriptor)
        val childSerializers =
            LessonMessageDto.childSerializers

        // The bits of mask record which elements were read: 1 for text, 2 for audio and 4 for
        // visemes. Input holding only text and visemes yields a mask of 5.
        var mask = 0
        var text: String? = null
        var audio: String? = null
        var visemes: List<String>? = null

        var done = false
        while (!done) {
            // Decoding ends only at DECODE_DONE, and an index outside 0 to 2 throws
            // UnknownFieldException.
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true

                0 -> {
                    text = d.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }

                1 -> {
                    // The value read so far is passed back as the previous value, so a repeated
                    // element is decoded with the earlier one in hand.
                    audio = d.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        audio
                    )
                    mask = mask or 2
                }

                2 -> {
                    visemes = d.decodeSerializableElement(
                        descriptor,
                        2,
                        childSerializers[2].value as DeserializationStrategy<List<String>>,
                        visemes
                    )
                    mask = mask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }

        d.endStructure(descriptor)
        return LessonMessageDto(mask, text, audio, visemes)
    }

    override fun serialize(encoder: Encoder, value: LessonMessageDto) {
        val descriptor = this.descriptor
        val e = encoder.beginStructure(descriptor)
        val childSerializers =
            LessonMessageDto.childSerializers

        // Always encoded
        e.encodeStringElement(descriptor, 0, value.text)

        // Optional fields are written only when defaults are encoded or the value differs from its default
        if (e.shouldEncodeElementDefault(descriptor, 1) ||
            value.audio != null
        ) {
            e.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.audio
            )
        }

        // Visemes are skipped only when defaults are not forced and the list equals an empty list,
        // so a null list is written.
        if (e.shouldEncodeElementDefault(descriptor, 2) ||
            value.visemes != emptyList<String>()
        ) {
            e.encodeSerializableElement(
                descriptor,
                2,
                childSerializers[2].value as SerializationStrategy<List<String>>,
                value.visemes
            )
        }

        e.endStructure(descriptor)
    }
}
