/*
 * Converts AvatarsEntity to and from a one-element structure whose only field, "avatars", is
 * optional. Both directions use the list serializer held at AvatarsEntity.childSerializers[0].
 * Decoding starts from an empty list and keeps it when the key is absent. Encoding leaves the
 * field out when it equals the empty list, unless the format asks for defaults.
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
object AvatarsEntitySerializer : GeneratedSerializer<AvatarsEntity> {
    /**
     * The element count of 1 and the single index 0 must stay in step with the index checks in
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.AvatarsEntity", this, 1).apply {
            addElement("avatars", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AvatarsEntity.childSerializers[0].value)

    override fun deserialize(decoder: Decoder): AvatarsEntity {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val typeParameterSerializers = AvatarsEntity.childSerializers
        // This empty list is the result when the input has no "avatars" key, because DECODE_DONE
        // then ends the loop without touching it.
        var avatars: List<Avatar> = emptyList()
        var localVarsKeepFetching = true
        while (localVarsKeepFetching) {
            // Index 0 is the only known element; any other index reaches throwUnknownField.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> localVarsKeepFetching = false
                0 -> {
                    // The cast is unchecked. The serializer at AvatarsEntity.childSerializers[0]
                    // must produce a List<Avatar>.
                    avatars = composite.decodeSerializableElement(descriptor, 0, typeParameterSerializers[0].value, avatars) as List<Avatar>
                }

                else -> throwUnknownField(index)
            }
        }
        // endStructure closes the structure opened by beginStructure and runs only after the
        // decoder reports DECODE_DONE.
        composite.endStructure(descriptor)
        return AvatarsEntity(avatars)
    }

    override fun serialize(
        encoder: Encoder,
        value: AvatarsEntity,
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val shouldEncode = composite.shouldEncodeElementDefault(descriptor, 0)
        // For example, an entity with no avatars under a format that skips defaults gives false on
        // both sides, so nothing is written, and decoding then restores the empty list.
        if (shouldEncode || value.avatars != emptyList<Avatar>()) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                AvatarsEntity.childSerializers[0].value as KSerializer<List<Avatar>>,
                value.avatars,
            )
        }
        composite.endStructure(descriptor)
    }
}
