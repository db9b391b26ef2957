/*
 * kotlinx.serialization serializer for Message2, registered under the serial name of a
 * LessonPersonalizationConversationSnapshotDto Message with five elements: id, text, audioUrl,
 * visemes and role. Encoding always writes id and text, and writes the last three only when they
 * differ from their defaults or the format asks for defaults. Decoding reads elements in whatever
 * order the format gives, records each index it sees in a bit mask, and passes that mask with the
 * raw values to a Message2 constructor. Serializers for visemes and role in every direction come
 * from Message2.childSerializers.
 */
package unnamed

import com.rentavo.data.manager.LessonPersonalizationConversationSnapshotDto.MessageRole
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MessageSerializer : GeneratedSerializer<Message2> {
    override val descriptor: SerialDescriptor
    
    init {
        // Elements are added in index order 0 to 4, and every index used in serialize, deserialize
        // and childSerializers depends on this order; id and text are marked required, and the
        // other three are marked optional, matching the defaults the encoder skips.
        descriptor = PluginGeneratedSerialDescriptor("com.rentavo.data.manager.LessonPersonalizationConversationSnapshotDto.Message", this, 5).apply {
            addElement("id", false)
            addElement("text", false)
            addElement("audioUrl", true)
            addElement("visemes", true)
            addElement("role", true)
        }
    }
    
    /**
     * Elements are written in index order between beginStructure and endStructure; nothing may be
     * written after endStructure.
     */
    override fun serialize(encoder: Encoder, value: Message2) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The visemes and role serializers sit at indices 3 and 4 of Message2.childSerializers;
        // each is read through .value and cast so it accepts Any? values.
        val fArray = Message2.childSerializers
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.text)
        // Default values are skipped unless the format asks for them: null audioUrl, empty
        // visemes, role Rentavo.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.audioUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.audioUrl)
        }
        // Lists are compared by equality, so visemes [1, 2] is written while an empty list is
        // skipped unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.visemes != emptyList<Int>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 3,
                fArray[3].value as KSerializer<Any?>,
                value.visemes
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor, 4
            ) || value.role != MessageRole.Rentavo
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                4,
                fArray[4].value as KSerializer<Any?>,
                value.role
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
    
    /**
     * Array positions must match descriptor indices; audioUrl uses the nullable String serializer
     * because its value may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val fArray = Message2.childSerializers
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(),
            String.serializer().nullable, fArray[3].value as KSerializer<Any?>, fArray[4].value as KSerializer<Any?>)
    }
    
    /**
     * Collects elements into nullable locals until the decoder reports the end, then builds
     * Message2 once.
     */
    override fun deserialize(decoder: Decoder): Message2 {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val fArray = Message2.childSerializers
        // Bit i set means element i was read: id 1, text 2, audioUrl 4, visemes 8, role 16; input
        // holding only id and text gives 3.
        var bitField = 0
        var messageId: String? = null
        var text: String? = null
        var audioUrl: String? = null
        var visemes: List<Int>? = null
        var role: MessageRole? = null
        // Loop flag: stays true while elements remain and turns false at the end marker.
        var decodeDone = true
        while (decodeDone) {
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop; any index above 4 is
            // rejected with UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when {
                index != -1 -> when (index) {
                    0 -> {
                        messageId = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitField = bitField or 1
                    }
                    1 -> {
                        text = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitField = bitField or 2
                    }
                    2 -> {
                        // A duplicate key sets the same bit again, so the mask records presence,
                        // not how many times a key appeared.
                        audioUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), audioUrl)
                        bitField = bitField or 4
                    }
                    3 -> {
                        visemes = compositeDecoder.decodeSerializableElement(descriptor, 3, fArray[3].value as DeserializationStrategy<Any?>, visemes) as List<Int>?
                        bitField = bitField or 8
                    }
                    4 -> {
                        role = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            4,
                            fArray[4].value as DeserializationStrategy<Any?>,
                            role
                        ) as MessageRole?
                        bitField = bitField or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
                else -> decodeDone = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Values are passed as read, so only the mask separates absent from null: an explicit null
        // audioUrl sets bit 4, while a missing one leaves it clear.
        return Message2(bitField, messageId, text, audioUrl, visemes, role)
    }
}
