/*
 * Converts a two-string request object to and from kotlinx serialization formats: element 0 holds
 * text and element 1 holds audioBlob, both through StringSerializer. deserialize reads elements in
 * whatever order the decoder reports them and records in a bitmask which ones arrived. serialize
 * always writes both, in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PronunciationPracticeRequestDtoSerializer implements GeneratedSerializer {
    public static final PronunciationPracticeRequestDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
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
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String text = null;
        String audioBlob = null;
        // Bit 1 marks text and bit 2 marks audioBlob, so reading both gives 3 and reading only
        // text gives 1; the mask is handed to the PronunciationPracticeRequest constructor.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's end-of-structure signal; a repeated index overwrites the earlier
            // value and leaves the mask as it was.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 goes to CoroutineErrors.throwUnknownField,
                        // and the return after it ends the method without calling endStructure.
                        CoroutineErrors.throwUnknownField(index);
                        return null;
                    }
                    audioBlob = composite.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    text = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new PronunciationPracticeRequest(seenMask, text, audioBlob);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PronunciationPracticeRequest pronunciationPracticeRequest = (PronunciationPracticeRequest) value;
        encoder.getClass();
        pronunciationPracticeRequest.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 0, pronunciationPracticeRequest.text);
        composite.encodeStringElement(serialDescriptor, 1, pronunciationPracticeRequest.audioBlob);
        composite.endStructure(serialDescriptor);
    }

    static {
        // The descriptor is created with this same instance and an element count of 2, matching
        // the two indexes used by serialize and deserialize.
        PronunciationPracticeRequestDtoSerializer pronunciationPracticeRequestDtoSerializer = new PronunciationPracticeRequestDtoSerializer();
        INSTANCE = pronunciationPracticeRequestDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.PronunciationPracticeRequestDto", pronunciationPracticeRequestDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.k("text", false);
        pluginGeneratedSerialDescriptor.k("audio_blob", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
