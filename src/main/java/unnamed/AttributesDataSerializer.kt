/*
 * Converts SessionAttributesData to and from a six-element structure with kotlinx.serialization:
 * an int source, four TextData lists and a discriminator string. The descriptor fixes element
 * names and indices, and childSerializers supplies a serializer for each index. Deserialize and
 * serialize both walk those same indices. Decoding records which elements arrived in a bit mask
 * that is handed to the data class constructor, while encoding writes the discriminator only when
 * needed.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
object AttributesDataSerializer : GeneratedSerializer<SessionAttributesData> {
    /**
     * Element order here defines the indices 0 to 5 used by every decode and encode call below;
     * the third argument declares six elements.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mixpanel.android.sessionreplay.models.SessionEventData.AttributesData",
            this,
            6
        ).apply {
            addElement("source", false)
            addElement("texts", false)
            addElement("attributes", false)
            addElement("removes", false)
            addElement("adds", false)
            // Only the discriminator is flagged optional; the other five are declared as required.
            addElement("discriminator", true)
        }

    /**
     * Returned in element-index order. Indices 1 to 4 reuse the list serializers kept in
     * SessionAttributesData.serializers, which deserialize and serialize also cast and use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        SessionAttributesData.serializers[1],
        SessionAttributesData.serializers[2],
        SessionAttributesData.serializers[3],
        SessionAttributesData.serializers[4],
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): SessionAttributesData {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var loop = true
        // Bit i is set once element i is read. For example, reading source, texts and
        // discriminator yields 0b100011, which is 35.
        var bitMask = 0
        var source = 0
        var texts: List<TextData>? = null
        var attributes: List<TextData>? = null
        var removes: List<TextData>? = null
        var adds: List<TextData>? = null
        var discriminator: String? = null
        while (loop) {
            // Dispatches on whatever index the decoder reports rather than reading elements in
            // sequence; an index outside 0 to 5 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> {
                    source = composite.decodeIntElement(desc, 0)
                    bitMask = bitMask or 0b1
                }
                
                1 -> {
                    // The current value is passed as the previous value, so a repeated texts
                    // element is decoded with the earlier result available.
                    texts = composite.decodeSerializableElement(
                        desc,
                        1,
                        SessionAttributesData.serializers[1] as KSerializer<List<TextData>?>,
                        texts
                    )
                    bitMask = bitMask or 0b10
                }
                
                2 -> {
                    attributes = composite.decodeSerializableElement(
                        desc,
                        2,
                        SessionAttributesData.serializers[2] as KSerializer<List<TextData>?>,
                        attributes
                    )
                    bitMask = bitMask or 0b100
                }
                
                3 -> {
                    removes = composite.decodeSerializableElement(
                        desc,
                        3,
                        SessionAttributesData.serializers[3] as KSerializer<List<TextData>?>,
                        removes
                    )
                    bitMask = bitMask or 0b1000
                }
                
                4 -> {
                    adds = composite.decodeSerializableElement(
                        desc,
                        4,
                        SessionAttributesData.serializers[4] as KSerializer<List<TextData>?>,
                        adds
                    )
                    bitMask = bitMask or 0b10000
                }
                
                5 -> {
                    discriminator = composite.decodeStringElement(desc, 5)
                    bitMask = bitMask or 0b100000
                }
                
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Elements never seen keep their initial 0 or null; seen1 tells the constructor which ones
        // were actually present.
        return SessionAttributesData(
            seen1 = bitMask,
            source = source,
            texts = texts,
            attributes = attributes,
            removes = removes,
            adds = adds,
            discriminator = discriminator
        )
    }

    /**
     * Writes elements 0 to 4 unconditionally in index order, then decides whether to write the
     * discriminator.
     */
    override fun serialize(
      encoder: Encoder,
      value: SessionAttributesData
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeIntElement(desc, 0, value.source)
        composite.encodeSerializableElement(
            desc,
            1,
            SessionAttributesData.serializers[1] as KSerializer<List<TextData>>,
            value.texts
        )
        composite.encodeSerializableElement(
            desc,
            2,
            SessionAttributesData.serializers[2] as KSerializer<List<TextData>>,
            value.attributes
        )
        composite.encodeSerializableElement(
            desc,
            3,
            SessionAttributesData.serializers[3] as KSerializer<List<TextData>>,
            value.removes
        )
        composite.encodeSerializableElement(
            desc,
            4,
            SessionAttributesData.serializers[4] as KSerializer<List<TextData>>,
            value.adds
        )
        // The discriminator is skipped only when it equals "attributes" and the encoder does not
        // ask for defaults. For example, "attributes" with defaults off writes five elements,
        // while any other string is always written.
        if (
            composite.shouldEncodeElementDefault(
                desc,
                5
            ) ||
            value.discriminator != "attributes"
        ) {
            composite.encodeStringElement(
                desc,
                5,
                value.discriminator
            )
        }
        composite.endStructure(desc)
    }

    /**
     * The type has no type parameters, so an empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.array
}
