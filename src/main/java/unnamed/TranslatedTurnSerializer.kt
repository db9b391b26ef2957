/*
 * Converts TranslatedTurnDto to and from any kotlinx.serialization format as a seven-field
 * structure. The descriptor fixes field names, their indices and which fields may be absent, and
 * childSerializers gives the type at each same index. The deserializer reads fields in whatever
 * order the decoder reports and sets one bit per field seen. It hands that mask, together with the
 * values, to the DTO constructor. When serializing, it always writes the three required fields,
 * skips type, msg_type and was_edited when they hold "message", "TRANSLATED" and false unless
 * defaults are requested, and skips a null chat_state.
 */
package unnamed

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
object TranslatedTurnSerializer : GeneratedSerializer<LiveKitFrameCodecImpl.TranslatedTurnDto> {
    /**
     * The second addElement argument marks a field optional, so only transaction_unique_id,
     * msg_index and text are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.rentavo.chat.transport.livekit.LiveKitFrameCodecImpl.TranslatedTurnDto", this, 7).apply {
            addElement("type", true)
            addElement("transaction_unique_id", false)
            addElement("msg_index", false)
            addElement("msg_type", true)
            addElement("text", false)
            addElement("was_edited", true)
            addElement("chat_state", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): LiveKitFrameCodecImpl.TranslatedTurnDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each bit of seen1 stands for one field index, from bit 0 for type up to bit 6 for
        // chat_state.
        var seen1 = 0
        var local0: String? = null
        var local1: String? = null
        // Fields never read keep these placeholders and leave their bit clear.
        var local2 = 0
        var local3: String? = null
        var local4: String? = null
        var local5 = false
        var local6: String? = null
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldDecode = false
                0 -> {
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x00000001
                }
                1 -> {
                    local1 = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0x00000002
                }
                2 -> {
                    local2 = compositeDecoder.decodeIntElement(descriptor, 2)
                    seen1 = seen1 or 0x00000004
                }
                3 -> {
                    local3 = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen1 = seen1 or 0x00000008
                }
                4 -> {
                    local4 = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen1 = seen1 or 0x00000010
                }
                5 -> {
                    local5 = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    seen1 = seen1 or 0x00000020
                }
                6 -> {
                    local6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
                    seen1 = seen1 or 0x00000040
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input with only transaction_unique_id, msg_index and text sets bits 1, 2
        // and 4, so seen1 is 0x16.
        return LiveKitFrameCodecImpl.TranslatedTurnDto(seen1, local0, local1, local2, local3, local4, local5, local6)
    }

    override fun serialize(
        encoder: Encoder,
        value: LiveKitFrameCodecImpl.TranslatedTurnDto,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The type field is written only when it differs from "message" or the encoder wants
        // defaults; the same rule covers msg_type with "TRANSLATED" below.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.type != "message") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.type)
        }
        compositeEncoder.encodeStringElement(descriptor, 1, value.transactionUniqueId)
        compositeEncoder.encodeIntElement(descriptor, 2, value.msgIndex)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.msgType != "TRANSLATED") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.msgType)
        }
        compositeEncoder.encodeStringElement(descriptor, 4, value.text)
        // A false wasEdited is left out unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.wasEdited) {
            compositeEncoder.encodeBooleanElement(descriptor, 5, value.wasEdited)
        }
        // A null chatState is never written, even when the encoder requests defaults.
        value.chatState?.let { compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), it) }
        compositeEncoder.endStructure(descriptor)
    }
}
