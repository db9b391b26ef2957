/*
 * Serializes and deserializes a pronunciation-feedback response that holds one optional, nullable
 * feedback element. Decoding loops over the element indices the decoder reports and records in a
 * bit mask which elements appeared. It then builds the response from that mask and the value.
 * Encoding writes the feedback only when it is needed.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LessonPronunciationFeedbackResponseDtoSerializer implements PluginSerializer {
    public static final LessonPronunciationFeedbackResponseDtoSerializer INSTANCE = new LessonPronunciationFeedbackResponseDtoSerializer();
    private static final SerialDescriptor descriptor;
    
    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.LessonPronunciationFeedbackResponseDto", INSTANCE, 1);
        // The true flag marks the element as optional, so the input may leave it out.
        generatedDescriptor.addElement("feedback", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] { SerializerUtils.nullable(PronunciationDtoSerializer.INSTANCE) };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = LessonPronunciationFeedbackResponseDtoSerializer.descriptor;
        StructureDecoder structure = decoder.beginStructure(serialDescriptor);
        PronunciationDto feedback = null;
        int reading = 1;
        // Bit 0 of seenMask records whether feedback was read. It stays 0 when the input omits the
        // field.
        int seenMask = 0;
        while(reading != 0) {
            int index = structure.decodeElementIndex(serialDescriptor);
            // An index of -1 is the decoder's signal that no elements remain, and it ends the
            // loop.
            if(index == -1) {
                reading = 0;
            }
            else if(index != 0) {
                // Any index other than 0 is unknown for this one-element descriptor and is
                // reported through throwUnknownIndex.
                CoroutineErrors.throwUnknownIndex(index);
                return null;
            }
            else {
                // The previous value is passed in so that a repeated element can be merged with it
                // or replace it.
                feedback = (PronunciationDto) structure.decodeNullableSerializableElement(serialDescriptor, 0, PronunciationDtoSerializer.INSTANCE, feedback);
                seenMask |= 1;
            }
        }

        structure.endStructure(serialDescriptor);
        // For example, input with a feedback field gives mask 1, while empty input gives mask 0
        // and a null feedback.
        return new PronunciationPracticeResponse(seenMask, feedback);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return LessonPronunciationFeedbackResponseDtoSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PronunciationDto feedback = ((PronunciationPracticeResponse) value).feedback;
        SerialDescriptor serialDescriptor = LessonPronunciationFeedbackResponseDtoSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(serialDescriptor);
        // A null feedback is skipped unless the format asks for defaults to be written, so the
        // field is normally absent from the output.
        if(structure.shouldEncodeElementDefault(serialDescriptor) || feedback != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 0, PronunciationDtoSerializer.INSTANCE, feedback);
        }

        structure.endStructure(serialDescriptor);
    }
}
