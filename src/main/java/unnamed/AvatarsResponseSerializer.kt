/*
 * Reads and writes AvatarsResponse as a structure with a single optional element, "avatars",
 * through kotlinx.serialization's composite decoder and encoder. The descriptor, childSerializers
 * and both directions take that element's serializer from AvatarsResponse.fieldSerializers[0].
 * Decoding loops over element indices until DECODE_DONE and hands the constructor a presence flag
 * along with the value. Encoding drops the element when it equals an empty list and the format
 * does not ask for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AvatarsResponseSerializer : GeneratedSerializer<AvatarsResponse> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.rentavo.data.network.entities.response.AvatarsResponse",
        this,
        1
    ).apply {
        // The true flag marks the element optional, so input without "avatars" decodes without
        // error.
        addElement("avatars", true)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AvatarsResponse.fieldSerializers[0].value
    )

    public override fun deserialize(decoder: Decoder): AvatarsResponse {
        val descriptor: SerialDescriptor = descriptor
        var avatars: List<AvatarType>? = null
        // Set once the "avatars" element was read, so the default applies otherwise.
        var seen = 0
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading: Boolean = true
        while (reading) {
            when (val index: Int = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }
                0 -> {
                    avatars = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        AvatarsResponse.fieldSerializers[0].value,
                        avatars
                    )
                    seen = 1
                }
                else -> {
                    // Any index besides 0 and DECODE_DONE aborts decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // seen is passed first: it is 0 with avatars null when the key was absent, and 1 once the
        // key was read.
        return AvatarsResponse(seen, avatars)
    }

    public override fun serialize(encoder: Encoder, `value`: AvatarsResponse) {
        val descriptor: SerialDescriptor = descriptor
        val avatars = `value`.component1()
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: an empty avatars list is left out unless the format encodes defaults, while a
        // non-empty list is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) ||
            avatars != emptyList<AvatarType>()
        ) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                AvatarsResponse.fieldSerializers[0].value,
                avatars
            )
        }
        composite.endStructure(descriptor)
    }
}
