/*
 * Serializes and deserializes the keep-alive signal DTO as a structure of two string elements,
 * type and chat_state, using a descriptor built once in the static initializer. Encoding writes
 * both fields in index order. Decoding reads elements in whatever order the decoder reports them
 * and records each one it sees in a bitmask that goes to the DTO constructor along with the
 * values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChatSendKeepAliveSignalDtoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ChatSendKeepAliveSignalDtoSerializer INSTANCE = new ChatSendKeepAliveSignalDtoSerializer();

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.transport.websocket.dto.ChatSendKeepAliveSignalDto", INSTANCE, 2);
        // The false flag marks the element as not optional, so both keys are expected in the
        // input.
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("chat_state", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot positions must match the descriptor: slot 0 is type and slot 1 is chat_state, both
        // plain non-null strings.
        KSerializer[] serializers = new KSerializer[2];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String type = null;
        boolean decoding = true;
        // Bit 0 is set once type is read and bit 1 once chat_state is read; for example, input
        // holding only type yields mask 1.
        int seenMask = 0;
        String chatState = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index != 1) {
                // Any index other than -1, 0 or 1 is rejected here, and deserialization stops
                // without building a DTO.
                CoroutineErrors.throwUnknownIndex(index);
                return null;
            } else {
                chatState = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChatSendKeepAliveSignalDto(seenMask, type, chatState);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ChatSendKeepAliveSignalDto chatSendKeepAliveSignalDto = (ChatSendKeepAliveSignalDto) value;
        // These getClass() calls act as null checks, throwing NullPointerException on a null
        // encoder or value.
        encoder.getClass();
        chatSendKeepAliveSignalDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, chatSendKeepAliveSignalDto.type);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, chatSendKeepAliveSignalDto.chatState);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
