/*
 * Converts AllowedLocalizationsDto to and from a structure with one optional element,
 * localizations, using the serializer held at index 0 of the DTO's lazyChildSerializers. Both
 * serialize and deserialize do their work between beginStructure and endStructure on the same
 * descriptor.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AllowedLocalizationsDtoSerializer : GeneratedSerializer<AllowedLocalizationsDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.rentavo.data.network.entities.response.user_config.AllowedLocalizationsDto", this, 1
    ).apply {
        // This element is marked optional, so input that lacks this key still decodes, and the
        // local list then stays null.
        addElement("localizations", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf((AllowedLocalizationsDto.lazyChildSerializers[0].value as KSerializer<*>))
    }

    override fun serialize(encoder: Encoder, value: AllowedLocalizationsDto) {
        val localizations = value.localizations
        val serialDesc = descriptor
        val compositeOut = encoder.beginStructure(serialDesc)
        val kSerializers = AllowedLocalizationsDto.lazyChildSerializers
        // The list is skipped when it equals an empty list, unless the format asks for defaults.
        // For example, emptyList() writes nothing by default, while listOf("en") is written.
        if (compositeOut.shouldEncodeElementDefault(serialDesc, 0) || localizations != emptyList<String>()) {
            compositeOut.encodeSerializableElement(serialDesc, 0, (kSerializers[0].value as KSerializer<Any?>), localizations)
        }
        compositeOut.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): AllowedLocalizationsDto {
        var localizations: List<String>? = null
        val serialDesc = descriptor
        var bitMask = 0
        val compositeIn = decoder.beginStructure(serialDesc)
        val kSerializers = AllowedLocalizationsDto.lazyChildSerializers
        var running = true
        while (running) {
            // Keys are read until the decoder reports -1. Index 0 may repeat, and each decode is
            // given the previous value.
            val index = compositeIn.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> running = false
                0 -> {
                    localizations = compositeIn.decodeSerializableElement(serialDesc, 0, (kSerializers[0].value as DeserializationStrategy<List<String>?>), localizations)
                    bitMask = 1
                }
                else -> CoroutineErrors.unknownIndex(index)
            }
        }
        var theLocalizations = localizations
        compositeIn.endStructure(serialDesc)
        // bitMask is 1 only if element 0 appeared in the input.
        return AllowedLocalizationsDto(bitMask, theLocalizations)
    }
}
