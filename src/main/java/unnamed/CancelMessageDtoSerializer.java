/*
 * Reads and writes CancelMessageDto objects through kotlinx.serialization as a structure of three
 * elements named type, msg_index and transaction_unique_id. The static descriptor fixes element
 * indices 0, 1 and 2, and childSerializers, deserialize and serialize all use the same order:
 * String, Int, String. Decoding records which elements arrived in a bit mask that goes to the
 * CancelMessageDto constructor along with the values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CancelMessageDtoSerializer implements GeneratedSerializer {
    public static final CancelMessageDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CancelMessageDtoSerializer serializer = new CancelMessageDtoSerializer();
        INSTANCE = serializer;
        // The final 3 is the element count; passing false to addElement marks each element as not
        // optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.CancelMessageDto", serializer, 3);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("msg_index", false);
        serialDescriptor.addElement("transaction_unique_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.B(stringSerializer), BuiltinSerializersKt.B(IntSerializer.INSTANCE), BuiltinSerializersKt.B(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.c(desc);
        String type = null;
        Integer messageIndex = null;
        String transactionId = null;
        // Bit mask of elements seen: 1 for type, 2 for msg_index, 4 for transaction_unique_id;
        // input holding only type and transaction_unique_id yields 5.
        int i = 0;
        int continueDecoding = 1;
        while (continueDecoding != 0) {
            // Elements may arrive in any order and the loop ends when the decoder returns -1; a
            // repeated element overwrites the earlier value, which is also passed in as the
            // previous value.
            int decodeElementIndex = composite.decodeElementIndex(desc);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    type = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, type);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    messageIndex = (Integer) composite.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, messageIndex);
                    i |= 2;
                } else if (decodeElementIndex != 2) {
                    // Any index outside 0 to 2 goes to CoroutineErrors.unknownField, and no object
                    // is built.
                    CoroutineErrors.unknownField(decodeElementIndex);
                    return null;
                } else {
                    transactionId = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, transactionId);
                    i |= 4;
                }
            } else {
                continueDecoding = 0;
            }
        }
        // Closes the structure opened before the loop and must follow the last element read.
        composite.endStructure(desc);
        return new CancelMessageDto(i, type, messageIndex, transactionId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CancelMessageDto obj = (CancelMessageDto) value;
        encoder.getClass();
        obj.getClass();
        SerialDescriptor desc = CancelMessageDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.c(desc);
        // All three fields are written on every call, null ones included, in descriptor order.
        composite.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, obj.type);
        composite.encodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, obj.messageIndex);
        composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, obj.transactionIdentifier);
        composite.endStructure(desc);
    }
}
