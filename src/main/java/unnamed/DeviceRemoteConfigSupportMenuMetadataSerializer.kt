/*
 * Serializes SupportMenuMetadata as a structure with one optional element, links. Decoding reads
 * element indices until DECODE_DONE, rejects any unknown index and turns a missing links into an
 * empty list. Encoding omits links when it equals that empty default, unless the format asks for
 * defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DeviceRemoteConfigSupportMenuMetadataSerializer : GeneratedSerializer<DeviceRemoteConfig.SupportMenuMetadata> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.DeviceRemoteConfig.SupportMenuMetadata", this, 1).apply {
        // The true flag marks links optional, so input without it still decodes.
        addElement("links", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DeviceRemoteConfig.SupportMenuMetadata.childSerializers[0].value)

    override fun deserialize(decoder: Decoder): DeviceRemoteConfig.SupportMenuMetadata {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var links: List<String>? = null
        while (true) {
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                // The earlier value is passed in, so a repeated links key is decoded with what was
                // already read.
                0 -> links = input.decodeSerializableElement(desc, 0, DeviceRemoteConfig.SupportMenuMetadata.childSerializers[0].value, links)
                else -> ErrorUtils.throwUnknownField(index)
            }
        }
        input.endStructure(desc)
        return DeviceRemoteConfig.SupportMenuMetadata(links ?: emptyList())
    }

    override fun serialize(encoder: Encoder, value: DeviceRemoteConfig.SupportMenuMetadata) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // An empty list is skipped because decoding restores it; a format that encodes defaults
        // writes it anyway.
        if (output.shouldEncodeElementDefault(desc) || value.links != emptyList<String>()) {
            output.encodeSerializableElement(desc, 0, DeviceRemoteConfig.SupportMenuMetadata.childSerializers[0].value, value.links)
        }
        output.endStructure(desc)
    }
}
