/*
 * Converts ChatRealTimeFeedbackDbo to and from any kotlinx.serialization format as a structure of
 * three elements: a text string, grammarRanges and pronunciationRanges. The two list serializers
 * come from the model's shared $childSerializers array at indexes 1 and 2, and are obtained
 * through getValue each time they are needed. One INSTANCE and its descriptor are created in the
 * static block. deserialize records which elements arrived in a bit mask and passes that mask to
 * the model's constructor together with the values.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChatRealTimeFeedbackDboSerializer implements GeneratedSerializer {
    public static final ChatRealTimeFeedbackDboSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Only entries 1 and 2 of the shared array are read. Element 0 uses StringSerializer
        // directly.
        KSerializer2[] serializerArr = ChatRealTimeFeedbackDbo.$childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializerArr[1].getValue(), (KSerializer) serializerArr[2].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        ElementDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer2[] serializerArr = ChatRealTimeFeedbackDbo.$childSerializers;
        String text = null;
        boolean reading = true;
        // Bit 0 marks text, bit 1 grammarRanges and bit 2 pronunciationRanges. Input holding only
        // text and pronunciationRanges gives 1 | 4 = 5.
        int seen = 0;
        List grammarRanges = null;
        List pronunciationRanges = null;
        while (reading) {
            // Indexes arrive in the order the input holds them, not in index order. -1 means the
            // structure has no more elements.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                text = composite.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // The value read so far is passed in as the previous value, so a field that
                // appears twice is decoded against the earlier result.
                grammarRanges = (List) composite.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) serializerArr[1].getValue(), grammarRanges);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any index outside 0 to 2 is handed to throwUnknownField, and decoding goes
                    // no further.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
                }
                pronunciationRanges = (List) composite.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) serializerArr[2].getValue(), pronunciationRanges);
                seen |= 4;
            }
        }
        // endStructure closes the structure opened by beginStructure, and it runs only after the
        // loop has seen -1.
        composite.endStructure(serialDescriptor);
        // The constructor takes the two lists first, then the mask, then text. This differs from
        // the element order.
        return new ChatRealTimeFeedbackDbo(grammarRanges, pronunciationRanges, seen, text);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ChatRealTimeFeedbackDbo chatRealTimeFeedbackDbo = (ChatRealTimeFeedbackDbo) obj;
        encoder.getClass();
        chatRealTimeFeedbackDbo.getClass();
        SerialDescriptor serialDescriptor = getDescriptor();
        StructureEncoder composite = encoder.beginStructure(serialDescriptor);
        KSerializer2[] serializerArr = ChatRealTimeFeedbackDbo.$childSerializers;
        // All three elements are always written, in index order 0, 1, 2, because the descriptor
        // marks none of them optional.
        composite.encodeStringElement(serialDescriptor, 0, chatRealTimeFeedbackDbo.text);
        composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializerArr[1].getValue(), chatRealTimeFeedbackDbo.grammarRanges);
        composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializerArr[2].getValue(), chatRealTimeFeedbackDbo.pronunciationRanges);
        composite.endStructure(serialDescriptor);
    }

    static {
        ChatRealTimeFeedbackDboSerializer chatRealTimeFeedbackDboSerializer = new ChatRealTimeFeedbackDboSerializer();
        INSTANCE = chatRealTimeFeedbackDboSerializer;
        // The serial name and element count of 3 identify the structure. The order of the
        // addElement calls below fixes indexes 0, 1 and 2, and false marks each element as
        // required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.core.data.database.dbos.ChatRealTimeFeedbackDbo", chatRealTimeFeedbackDboSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("grammarRanges", false);
        pluginGeneratedSerialDescriptor.addElement("pronunciationRanges", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
