/*
 * Converts a PronunciationPracticeBody to and from three elements: text, audio_blob and
 * in_active_lesson, at indexes 0, 1 and 2. serialize writes all three in that order on every call.
 * deserialize reads whatever indexes the decoder returns until -1 and records the ones that
 * arrived in a bit mask, which it hands to the constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LessonPronunciationPracticeRequestSerializer implements GeneratedSerializer {
    public static final LessonPronunciationPracticeRequestSerializer INSTANCE = new LessonPronunciationPracticeRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.LessonPronunciationPracticeRequestDto", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.k("text", false);
        pluginGeneratedSerialDescriptor.k("audio_blob", false);
        pluginGeneratedSerialDescriptor.k("in_active_lesson", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Position order matches the element indexes: two strings, then a boolean.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.c(serialDescriptor);
        // Bit 1 is for text, 2 for audio_blob and 4 for in_active_lesson. Input carrying text and
        // in_active_lesson but no audio_blob ends with 1 | 4 = 5, and audioBlob stays null.
        int seenMask = 0;
        String text = null;
        String audioBlob = null;
        // Stays false if element 2 never arrives.
        boolean inActiveLesson = false;
        boolean reading = true;
        while (reading) {
            int elementIndex = beginStructure.x(serialDescriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            // Any index other than -1, 0, 1 or 2 lands here; null is returned only
                            // if the call comes back.
                            CoroutineErrors.throwUnknownIndexException(elementIndex);
                            return null;
                        }
                        inActiveLesson = beginStructure.decodeBooleanElement(serialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        audioBlob = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    text = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new PronunciationPracticeBody(seenMask, text, audioBlob, inActiveLesson);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PronunciationPracticeBody value = (PronunciationPracticeBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.c(serialDescriptor);
        // There are no null checks here: text and audioBlob go to encodeStringElement as they are.
        beginStructure.encodeStringElement(serialDescriptor, 0, value.text);
        beginStructure.encodeStringElement(serialDescriptor, 1, value.audioBlob);
        beginStructure.encodeBooleanElement(serialDescriptor, 2, value.inActiveLesson);
        beginStructure.endStructure(serialDescriptor);
    }
}
