/*
 * Serializer for CountryEntry, which has one optional "languages" list element. Decoding reads
 * element indices until the decoder reports the end and records in a bit mask which elements
 * appeared. It then hands the mask and the list, which may be null, to the CountryEntry
 * constructor. Encoding writes the list only when it is non-empty or the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CountryEntrySerializer : GeneratedSerializer<CountryEntry> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(CountryEntry._childSerializers[0].value)

    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.rentavo.data.gateway.CountryEntry", this, 1)
        // The true argument marks the element optional, so input without "languages" still
        // decodes.
        serialDesc.addElement("languages", true)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): CountryEntry {
        val desc = descriptor
        val beginStructure = decoder.beginStructure(desc)
        var presentMask = 0
        val serializers = CountryEntry._childSerializers
        var languages: List<String>? = null
        var loopFlag = true
        while (loopFlag) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(desc)) {
                -1 -> loopFlag = false
                0 -> {
                    val listSerializer = serializers[0]
                    // Passes the value read so far as the previous value for the element.
                    languages = beginStructure.decodeSerializableElement(desc, 0, listSerializer.value, languages)
                    // Setting bit 0 records that languages came from the input.
                    presentMask = presentMask or 0b1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(desc)
        return CountryEntry(presentMask, languages)
    }

    override fun serialize(encoder: Encoder, value: CountryEntry) {
        val d = descriptor
        val cout = encoder.beginStructure(d)
        val childSers = CountryEntry._childSerializers
        // An empty list is left out unless the encoder is set to write default values.
        if (cout.shouldEncodeElementDefault(d, 0) || value.languages != emptyList<Any?>()) {
            cout.encodeSerializableElement(d, 0, childSers[0].value, value.languages)
        }
        cout.endStructure(d)
    }
}
