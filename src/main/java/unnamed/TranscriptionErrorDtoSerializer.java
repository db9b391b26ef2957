/*
 * Encodes and decodes TranscriptionErrorDto as a structure of three nullable elements: type,
 * msg_index and transaction_unique_id. The static block builds one shared descriptor in which type
 * is required and the other two are optional. deserialize accepts elements in whatever order the
 * decoder reports them, records each one seen as a bit in a mask, and passes the mask and values
 * to the DTO constructor. serialize always writes type, and writes the other two only when they
 * are non-null or the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Generated kotlinx.serialization serializer for [TranscriptionErrorDto]. */
public final class TranscriptionErrorDtoSerializer implements GeneratedSerializer {
  /**
   * INSTANCE is passed to the descriptor constructor below, so the static block assigns it first.
   */
  public static final TranscriptionErrorDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    @Override
    public SerialDescriptor getDescriptor() { return descriptor; }

    static {
        INSTANCE = new TranscriptionErrorDtoSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor =
            new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.TranscriptionErrorDto", INSTANCE, 3);
        // The boolean is the optional flag: type must be present in input, while msg_index and
        // transaction_unique_id may be left out.
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("msg_index", true);
        serialDescriptor.addElement("transaction_unique_id", true);

        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entries follow element indices 0, 1, 2, and each is wrapped as nullable, so explicit
        // null values are accepted for every element.
        StringSerializer ss = StringSerializer.INSTANCE;
        return new KSerializer[] {
                BuiltinSerializersKt.getNullable(ss),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(ss)
        };
    }

    /**
     * Deserialization function for [TranscriptionErrorDto]. Returns an instance of [TranscriptionErrorDto].
     *
     * @param decoder used for decoding this type using a format
     */
    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = this.getDescriptor();
        ElementDecoder decoder2 = decoder.beginStructure(descriptor2);
        // Mask of elements read: bit 0 type, bit 1 msg_index, bit 2 transaction_unique_id; input
        // with only type and transaction_unique_id gives 0x1 | 0x4 = 0x5.
        int fields =0;
        boolean hasElement = true;

        Integer messageIndex = null;
        String transactionUniqueId = null;
        String type = null;
        while (hasElement) {
            // decodeElementIndex returns -1 once the structure has no more elements.
            int index = decoder2.decodeElementIndex(descriptor2);
            switch (index) {
                case 0:
                    // The current value is passed as the previous value; a key that repeats
                    // overwrites what was read before.
                    type = (String) decoder2.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, type);
                    fields |= 0x1;
                    break;
                case 1:
                    messageIndex = (Integer) decoder2.decodeNullableSerializableElement(descriptor2, 1, IntSerializer.INSTANCE, messageIndex);
                    fields |= 0x2;
                    break;
                case 2:
                    transactionUniqueId = (String) decoder2.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, transactionUniqueId);
                    fields |= 0x4;
                    break;
                case -1:
                    hasElement = false;
                    break;
                default:
                    // Any index other than 0 to 2 or -1 goes to throwUnknownIndex; the return
                    // after it is reached only if that call returns.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
            }
        }
        decoder2.endStructure(descriptor2);
        // Elements never seen stay null, and the mask lets the constructor tell them apart from
        // elements that were read.
        TranscriptionErrorDto instance = new TranscriptionErrorDto(fields, type, messageIndex, transactionUniqueId);
        return instance;

    }

    /**
     * Serialization function for [TranscriptionErrorDto].
     *
     * @param encoder used for encoding this type to a format
     * @param value object to be encoded
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        TranscriptionErrorDto self = (TranscriptionErrorDto) value;
        SerialDescriptor descriptor2 = this.getDescriptor();
        CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);
        CompositeEncoder compositeEncoder = encoder2;
        SerialDescriptor serialDescriptor = descriptor2;
        // type is written even when null, because it is not an optional element.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, self.type);
        // An optional element is written only if it is non-null or shouldEncodeElementDefault is
        // true, so by default a null msg_index is left out of the output.
        if (encoder2.shouldEncodeElementDefault(descriptor2) || self.messageIndex != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, self.messageIndex);
        }
        if (encoder2.shouldEncodeElementDefault(descriptor2) || self.transactionUniqueId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, self.transactionUniqueId);
        }
        // endStructure must follow the last element to close the structure opened by
        // beginStructure.
        encoder2.endStructure(descriptor2);
    }
}
