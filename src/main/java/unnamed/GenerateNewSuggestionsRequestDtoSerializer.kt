/*
 * Converts GenerateNewSuggestionsRequestDto to and from the keys type, msg_index and
 * transaction_unique_id for kotlinx.serialization. The descriptor fixes their indices as 0, 1 and
 * 2, and childSerializers, deserialize and serialize all address elements by those indices, so the
 * four must keep the same order. Decoding gathers the values plus a bit mask of which keys arrived
 * and hands both to the DTO's mask-taking constructor. Encoding always passes the two nullable
 * elements to the encoder and writes type only when it differs from "newSuggestion" or defaults
 * are forced.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GenerateNewSuggestionsRequestDtoSerializer : GeneratedSerializer<GenerateNewSuggestionsRequestDto> {

    /**
     * Only type is marked optional; msg_index and transaction_unique_id are nullable but not
     * optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.rentavo.chat.protocol.dto.GenerateNewSuggestionsRequestDto") {
            element("type", String.serializer().descriptor, isOptional = true)
            element("msg_index", Int.serializer().nullable.descriptor)
            element("transaction_unique_id", String.serializer().nullable.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, Int.serializer().nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): GenerateNewSuggestionsRequestDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var reading = true
        // bit set of the elements that were present
        var mask = 0
        var type: String? = null
        var msgIndex: Int? = null
        var transactionUniqueId: String? = null
        while (reading) {
            // -1 means the input has no more elements; any index other than 0, 1 or 2 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    type = input.decodeStringElement(desc, 0)
                    // Bits are 1 for type, 2 for msg_index and 4 for transaction_unique_id; input
                    // holding only msg_index ends with mask 2 and type null.
                    mask = mask or 1
                }
                1 -> {
                    // The earlier value is passed in, so a repeated key replaces it and the bit
                    // simply stays set.
                    msgIndex = input.decodeNullableSerializableElement(desc, 1, Int.serializer(), msgIndex)
                    mask = mask or 2
                }
                2 -> {
                    transactionUniqueId = input.decodeNullableSerializableElement(desc, 2, String.serializer(), transactionUniqueId)
                    mask = mask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return GenerateNewSuggestionsRequestDto(mask, type, msgIndex, transactionUniqueId)
    }

    override fun serialize(encoder: Encoder, value: GenerateNewSuggestionsRequestDto) {
        val type = value.type
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // "type" is skipped when it holds its default, unless defaults are to be encoded
        if (output.shouldEncodeElementDefault(desc, 0) || type != "newSuggestion") {
            output.encodeStringElement(desc, 0, type)
        }
        // The two nullable elements are passed to the encoder every time, even when they hold
        // null.
        output.encodeNullableSerializableElement(desc, 1, Int.serializer(), value.msgIndex)
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.transactionUniqueId)
        output.endStructure(desc)
    }
}
