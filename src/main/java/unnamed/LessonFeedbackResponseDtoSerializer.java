/*
 * Serializes and deserializes a lesson feedback response with three nullable, optional elements:
 * grammar, pronunciation and comments_for_display. The descriptor is built once in the static
 * initializer and shared by every call. Decoding reads element indexes until the end marker, fills
 * the matching local and records a presence bit. It then passes the bit mask with the values to
 * the response constructor. Encoding writes each element only when it is non-null or composite.E
 * returns true.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LessonFeedbackResponseDtoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * INSTANCE is created before the static block runs, because the descriptor built there takes
     * it as its serializer.
     */
    public static final LessonFeedbackResponseDtoSerializer INSTANCE = new LessonFeedbackResponseDtoSerializer();

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.LessonFeedbackResponseDto", INSTANCE, 3);
        // Marking each element optional lets input that lacks the key still decode, leaving that
        // value null.
        pluginGeneratedSerialDescriptor.addElement("grammar", true);
        pluginGeneratedSerialDescriptor.addElement("pronunciation", true);
        pluginGeneratedSerialDescriptor.addElement("comments_for_display", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(GrammarDtoSerializer.INSTANCE), BuiltinSerializersKt.getNullable(PronunciationDtoSerializer.INSTANCE), BuiltinSerializersKt.getNullable(RealTimeFeedbackDtoSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int index;
        // Calling getClass throws a NullPointerException when decoder is null, so it acts as a
        // null check.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // Presence mask: bit 0 is grammar, bit 1 is pronunciation and bit 2 is comments; input
        // with only grammar and comments gives 1 | 4 = 5.
        int i = 0;
        GrammarDto grammarDto = null;
        PronunciationDto pronunciationDto = null;
        RealTimeFeedbackDto realTimeFeedbackDto = null;
        while (decoding) {
            index = composite.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An index outside 0 to 2 is passed to throwUnknownField; the null
                            // return is reached only if that call returns.
                            CoroutineErrors.throwUnknownField(index);
                            return null;
                        }
                        // The previous value is passed in, so a key that repeats is decoded with
                        // the earlier value available.
                        realTimeFeedbackDto = (RealTimeFeedbackDto) composite.decodeNullableSerializableElement(serialDescriptor, 2, RealTimeFeedbackDtoSerializer.INSTANCE, realTimeFeedbackDto);
                        i |= 4;
                    } else {
                        pronunciationDto = (PronunciationDto) composite.decodeNullableSerializableElement(serialDescriptor, 1, PronunciationDtoSerializer.INSTANCE, pronunciationDto);
                        i |= 2;
                    }
                } else {
                    grammarDto = (GrammarDto) composite.decodeNullableSerializableElement(serialDescriptor, 0, GrammarDtoSerializer.INSTANCE, grammarDto);
                    i |= 1;
                }
            } else {
                decoding = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new FeedbackResponse(i, grammarDto, pronunciationDto, realTimeFeedbackDto);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FeedbackResponse self = (FeedbackResponse) obj;
        encoder.getClass();
        self.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        if (composite.E(serialDescriptor) || self.grammar != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, GrammarDtoSerializer.INSTANCE, self.grammar);
        }
        if (composite.E(serialDescriptor) || self.pronunciation != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, PronunciationDtoSerializer.INSTANCE, self.pronunciation);
        }
        if (composite.E(serialDescriptor) || self.commentsForDisplay != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, RealTimeFeedbackDtoSerializer.INSTANCE, self.commentsForDisplay);
        }
        composite.endStructure(serialDescriptor);
    }
}
