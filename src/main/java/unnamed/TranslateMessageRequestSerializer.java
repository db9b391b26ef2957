/*
 * kotlinx.serialization serializer for a translate-message request with two string fields: text at
 * index 0 and target_language at index 1. The static block builds the descriptor once. deserialize
 * reads element indexes until it gets -1 and records each field it sees in a bit mask, which it
 * passes to the DTO constructor. serialize writes both strings in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TranslateMessageRequestSerializer implements GeneratedSerializer {
    public static final TranslateMessageRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TranslateMessageRequestSerializer instance = new TranslateMessageRequestSerializer();
        INSTANCE = instance;
        // The final argument, 2, is the element count; it must equal the number of names added
        // below.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.TranslateMessageRequestDto", instance, 2);
        desc.k("text", false);
        desc.k("target_language", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer =
                StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.c(serialDescriptor);
        boolean decoding = true;
        String targetLanguage = null;
        String text = null;
        // Bit 1 marks text and bit 2 marks targetLanguage, so the mask is 3 when both were read
        // and 2 when only the language was.
        int mask = 0;
        while (decoding) {
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            // -1 ends the loop, 0 reads text and 1 reads the target language, in whatever order
            // the input supplies them.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than -1, 0 or 1 is passed to throwUnknownField.
                        CoroutineErrors.throwUnknownField(index);
                        return null;
                    }
                    targetLanguage = elementDecoder.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    continue;
                }
                text = elementDecoder.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
                continue;
            }
            decoding = false;
        }
        elementDecoder.endStructure(serialDescriptor);
        // Both values go to the DTO constructor along with the mask; a value stays null if its
        // index never appeared.
        return new TranslateMessageRequestDto(mask, text, targetLanguage);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TranslateMessageRequestDto translateMessageRequestDto = (TranslateMessageRequestDto) obj;
        encoder.getClass();
        translateMessageRequestDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        // Both fields are written unconditionally, in descriptor order.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, translateMessageRequestDto.text);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, translateMessageRequestDto.targetLanguage);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
