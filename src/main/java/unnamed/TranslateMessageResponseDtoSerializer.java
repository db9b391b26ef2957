/*
 * Converts TranslateMessageResponseDto to and from kotlinx.serialization form, as a structure with
 * one element, data, handled by TranslationDataSerializer. The static block builds the singleton
 * and its descriptor once. serialize writes element 0, and deserialize reads elements until the
 * decoder reports the end.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TranslateMessageResponseDtoSerializer implements ir3 {
    public static final TranslateMessageResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TranslateMessageResponseDtoSerializer translateMessageResponseDtoSerializer = new TranslateMessageResponseDtoSerializer();
        INSTANCE = translateMessageResponseDtoSerializer;
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.TranslateMessageResponseDto", translateMessageResponseDtoSerializer, 1);
        // The false argument marks data as not optional in the descriptor.
        generatedSerialDescriptor.addElement("data", false);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor: index 0 is data.
        return new KSerializer[]{TranslationDataSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TranslateMessageResponseDto translateMessageResponseDto = (TranslateMessageResponseDto) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        vu1 compositeEncoder = encoder.c(serialDescriptor);
        compositeEncoder.h(serialDescriptor, 0, TranslationDataSerializer.INSTANCE, translateMessageResponseDto.data);
        compositeEncoder.a(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        ElementDecoder elementDecoder = decoder.c(serialDescriptor);
        TranslationData translationData = null;
        boolean reading = true;
        int seenFields = 0;
        while (reading) {
            // Index -1 ends the loop, and 0 reads data, passing in any earlier value. Every other
            // index calls Errors.unknownElementIndex and returns null without ending the
            // structure.
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    translationData = (TranslationData) elementDecoder.decodeSerializableElement(serialDescriptor, 0, TranslationDataSerializer.INSTANCE, translationData);
                    // Bit 0 records that data was read. Input {"data":{...}} gives mask 1; an
                    // empty object gives mask 0 with translationData still null. Both go to the
                    // constructor.
                    seenFields = 1;
                    continue;
                }
                Errors.unknownElementIndex(index);
                return null;
            }
            reading = false;
        }
        elementDecoder.endStructure(serialDescriptor);
        return new TranslateMessageResponseDto(seenFields, translationData);
    }
}
