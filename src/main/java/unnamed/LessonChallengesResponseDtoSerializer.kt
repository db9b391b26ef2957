/*
 * Reads and writes a lesson-challenges response object that has one optional list element,
 * challenges, using a descriptor built once in the initializer. Both directions take the element
 * serializer from entry 0 of the companion childSerializers table, so descriptor element 0 and
 * that entry must stay in step. Decoding loops over element indices until the decoder signals the
 * end, then builds the object from the collected list and a presence mask.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LessonChallengesResponseDtoSerializer : StructSerializer<Any?> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor1 = PluginGeneratedSerialDescriptor(
            "com.rentavo.data.network.entities.dto.LessonChallengesResponseDto",
            this, 1
        )
        // The true flag marks the element optional, so input without a challenges key still
        // decodes, with seen left at 0 and list left null.
        descriptor1.addElement("challenges", true)
        descriptor = descriptor1
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LessonChallengesResponseDto.childSerializers[0].value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): Any? {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        val serializers = LessonChallengesResponseDto.childSerializers
        var reading = true
        var seen = 0
        var list: List<*>? = null
        while (reading) {
            val index = composite.nextElementIndex(serialDescriptor)
            if (index != -1) {
                if (index == 0) {
                    // The list read so far is passed as the previous value, which matters only
                    // when the key appears more than once; seen becomes 1 to record that element 0
                    // was present.
                    list = composite.readSerializableElement(
                        serialDescriptor, 0, serializers[0].value as ElementDeserializer<*>, list
                    ) as List<*>?
                    seen = 1
                    continue
                }
                // Any index other than 0 is outside the descriptor: the error helper is called and
                // null is returned without endReading.
                SerializationErrors.unknownField(index)
                return null
            }
            reading = false
        }
        composite.endReading(serialDescriptor)
        return LessonChallengesResponseDto(seen, list)
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val dto = value as LessonChallengesResponseDto
        val challenges = dto.challenges
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        val serializers = LessonChallengesResponseDto.childSerializers
        // The list is written unless it is the empty default and defaults are skipped.
        if (composite.encodesAllDefaults(serialDescriptor) || challenges != emptyList<Any?>()) {
            composite.writeSerializableElement(serialDescriptor, 0, serializers[0].value as KSerializer<*>, challenges)
        }
        composite.endWriting(serialDescriptor)
    }
}
