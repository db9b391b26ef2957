/*
 * Converts a two-field acknowledgement DTO to and from kotlinx.serialization encoders. One shared
 * descriptor lists the fields, and deserialize reads them in any order while recording which ones
 * arrived. Serialize writes the message index every time and the transaction id only when needed.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DeleteAcknowledgedDtoSerializer implements GeneratedDtoSerializer {

    public static final DeleteAcknowledgedDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeleteAcknowledgedDtoSerializer ser = new DeleteAcknowledgedDtoSerializer();
        INSTANCE = ser;
        // Element order here fixes the indices 0 and 1 that childSerializers, deserialize and
        // serialize use; msg_index is marked required and transaction_unique_id optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.DeleteAcknowledgedDto", INSTANCE, 2);
        desc.addElement("msg_index", false);
        desc.addElement("transaction_unique_id", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both serializers are wrapped as nullable, so a present element may still carry null.
        serializers[0] = SerializerExtensions.nullable(IntElementSerializer.INSTANCE);
        serializers[1] = SerializerExtensions.nullable(StringElementSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor desc = descriptor;
        ElementDecoder input = decoder.c(desc);
        int index = 0;
        Integer messageIndex = null;
        String transactionUniqueId = null;
        boolean decoding = true;
        // Reads until decodeElementIndex returns -1, so elements may arrive in any order; a
        // repeated element is decoded again with the earlier value passed in.
        while (decoding) {
            int elementIndex = input.decodeElementIndex(desc);
            switch (elementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    messageIndex = (Integer) input.decodeNullableSerializableElement(desc, 0, IntElementSerializer.INSTANCE, messageIndex);
                    // Bit 1 marks msg_index as read and bit 2 marks transaction_unique_id; with
                    // both present the mask passed to the constructor is 3, and with only
                    // msg_index it is 1.
                    index |= 1;
                    break;
                case 1:
                    transactionUniqueId = (String) input.decodeNullableSerializableElement(desc, 1, StringElementSerializer.INSTANCE, transactionUniqueId);
                    index |= 2;
                    break;
                default:
                    // An index beyond 1 goes to CoroutineErrors.throwUnknownField; null is
                    // returned only if that call comes back.
                    CoroutineErrors.throwUnknownField(elementIndex);
                    return null;
            }
        }
        input.endStructure(desc);
        return new DeleteAcknowledgedDto(transactionUniqueId, index, messageIndex);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeleteAcknowledgedDto value = (DeleteAcknowledgedDto) obj;
        encoder.getClass();
        value.getClass();
        SerialDescriptor desc = descriptor;
        ElementEncoder output = encoder.c(desc);
        output.encodeNullableSerializableElement(desc, 0, IntElementSerializer.INSTANCE, value.messageIndex);
        // A null transaction id is left out unless the encoder asks for defaults; a non-null one
        // is always written.
        if (output.shouldEncodeElementDefault(desc) || value.transactionUniqueId != null) {
            output.encodeNullableSerializableElement(desc, 1, StringElementSerializer.INSTANCE, value.transactionUniqueId);
        }
        output.endStructure(desc);
    }
}
