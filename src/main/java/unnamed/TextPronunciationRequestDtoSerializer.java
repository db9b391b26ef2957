/*
 * kotlinx.serialization serializer for TextPronunciationRequestDto, a structure with one required
 * String element named text. deserialize reads element indices until the decoder signals the end,
 * and records which fields were seen in a bitmask that it passes to the DTO constructor. serialize
 * writes text at index 0.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TextPronunciationRequestDtoSerializer implements GeneratedSerializer {
    public static final TextPronunciationRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TextPronunciationRequestDtoSerializer textPronunciationRequestDtoSerializer = new TextPronunciationRequestDtoSerializer();
        INSTANCE = textPronunciationRequestDtoSerializer;
        // The element count of 1 must match the single addElement call below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.TextPronunciationRequestDto", textPronunciationRequestDtoSerializer, 1);
        // false marks text as not optional.
        pluginGeneratedSerialDescriptor.addElement("text", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String text = null;
        // Bit 0 is set once text has been read, and stays 0 if the input has no text.
        int seen = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 is unknown here and is reported through
                // CoroutineErrors.unknownField.
                if (index != 0) {
                    CoroutineErrors.unknownField(index);
                    return null;
                }
                text = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            }
        }
        // The structure opened above must be closed before the result is built.
        compositeDecoder.endStructure(serialDescriptor);
        return new TextPronunciationRequestDto(seen, text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TextPronunciationRequestDto value = (TextPronunciationRequestDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.text);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
