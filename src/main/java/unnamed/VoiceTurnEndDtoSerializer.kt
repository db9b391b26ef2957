/*
 * Converts VoiceTurnEndDto to and from a structured format under seven wire names. Decoding reads
 * elements in whatever order the decoder supplies, records each one it sees as a bit in a mask,
 * and passes the mask and the values to the VoiceTurnEndDto constructor. Encoding always writes
 * transaction_unique_id and msg_index. It leaves out type, msg_type, text and was_edited when they
 * hold the values tested below, unless the format encodes defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object VoiceTurnEndDtoSerializer : GeneratedSerializer<VoiceTurnEndDto> {
    /**
     * Element indices follow the order of the addElement calls, and the true flag marks an element
     * optional, so transaction_unique_id and msg_index are the only required elements.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.rentavo.chat.transport.livekit.LiveKitFrameCodecImpl.VoiceTurnEndDto",
            this,
            7,
        )
            .apply {
                addElement("type", true)
                addElement("transaction_unique_id", false)
                addElement("msg_index", false)
                addElement("msg_type", true)
                addElement("text", true)
                addElement("was_edited", true)
                addElement("chat_state", true)
            }

    /**
     * Serializers are listed by element index, and text and chat_state are the only nullable ones.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): VoiceTurnEndDto {
        val charVal = decoder.beginStructure(descriptor)
        var shouldDecode = true
        // Bit n is set when element n is read; input holding only transaction_unique_id and
        // msg_index gives 2 or 4 = 6.
        var decodingMask = 0
        var arg0: String? = null
        var arg1: String? = null
        var arg2 = 0
        var arg3: String? = null
        var arg4: String? = null
        var arg5 = false
        var arg6: String? = null
        var i = 0
        while (shouldDecode) {
            i = charVal.decodeElementIndex(descriptor)
            // -1 is the end marker from decodeElementIndex, and any index outside 0..6 throws
            // through throwUnknownField.
            when (i) {
                -1 -> shouldDecode = false
                0 -> {
                    arg0 = charVal.decodeStringElement(descriptor, 0)
                    decodingMask = decodingMask or 1
                }
                1 -> {
                    arg1 = charVal.decodeStringElement(descriptor, 1)
                    decodingMask = decodingMask or 2
                }
                2 -> {
                    arg2 = charVal.decodeIntElement(descriptor, 2)
                    decodingMask = decodingMask or 4
                }
                3 -> {
                    arg3 = charVal.decodeStringElement(descriptor, 3)
                    decodingMask = decodingMask or 8
                }
                4 -> {
                    arg4 = charVal.decodeNullableSerializableElement(descriptor, 4, StringSerializer, arg4) as String?
                    decodingMask = decodingMask or 16
                }
                5 -> {
                    arg5 = charVal.decodeBooleanElement(descriptor, 5)
                    decodingMask = decodingMask or 32
                }
                6 -> {
                    arg6 = charVal.decodeNullableSerializableElement(descriptor, 6, StringSerializer, arg6) as String?
                    decodingMask = decodingMask or 64
                }
                else -> throwUnknownField(i)
            }
        }
        charVal.endStructure(descriptor)
        return VoiceTurnEndDto(
            decodingMask,
            arg0,
            arg1,
            arg2,
            arg3,
            arg4,
            arg5,
            arg6,
        )
    }

    override fun serialize(encoder: Encoder, value: VoiceTurnEndDto) {
        val thisObj = value
        val localType = thisObj.type
        val localOutput = encoder.beginStructure(descriptor)
        // When default encoding is off, a type of "message" is left out entirely.
        if (localOutput.shouldEncodeElementDefault(descriptor) || localType != "message") {
            localOutput.encodeStringElement(
                descriptor,
                0,
                localType,
            )
        }
        val localTransactionUniqueId = thisObj.transactionUniqueId
        val localWasEdited = thisObj.wasEdited
        val localText = thisObj.text
        val localMsgType = thisObj.msgType
        localOutput.encodeStringElement(
            descriptor,
            1,
            localTransactionUniqueId,
        )
        localOutput.encodeIntElement(
            2,
            thisObj.msgIndex,
            descriptor,
        )
        // When default encoding is off, a msg_type of "VOICE" is left out.
        if (localOutput.shouldEncodeElementDefault(descriptor) || localMsgType != "VOICE") {
            localOutput.encodeStringElement(
                descriptor,
                3,
                localMsgType,
            )
        }
        // A null text is left out unless defaults are encoded, and a non-null text is always
        // written.
        if (localOutput.shouldEncodeElementDefault(descriptor) || localText != null) {
            localOutput.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                localText,
            )
        }
        // was_edited is written only when it is true or when defaults are encoded.
        if (localOutput.shouldEncodeElementDefault(descriptor) || localWasEdited) {
            localOutput.encodeBooleanElement(
                descriptor,
                5,
                localWasEdited,
            )
        }
        val localChatState = thisObj.chatState
        // Unlike the other optional fields, chat_state does not consult shouldEncodeElementDefault
        // and is written only when it is non-null.
        if (localChatState != null) {
            localOutput.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                localChatState,
            )
        }
        // Take type "message", msgType "VOICE", a null text, wasEdited false and a null chatState
        // with default encoding off: only elements 1 and 2 reach the output.
        localOutput.endStructure(descriptor)
    }
}
