/*
 * Converts a lesson chat message between its MessageDto object and a kotlinx.serialization
 * structure of eleven named elements. The static descriptor fixes element names and indexes, and
 * childSerializers, deserialize and serialize all walk the same indexes 0 to 10 in one order, so
 * changing one list means changing all of them. Decoding records each element it meets as a bit in
 * a mask handed to the MessageDto constructor; encoding writes every element except stars, which
 * is skipped when null unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LessonMessageDtoSerializer implements GeneratedSerializer {

    /**
     * Shared stateless instance; the static block below passes it to the descriptor, so it must be
     * declared first, as Java runs static initializers in textual order.
     */
    public static final LessonMessageDtoSerializer INSTANCE = new LessonMessageDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The strings given to addElement are the wire keys, added in index order; the count 11
        // matches the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor2 = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.LessonResponseDto.MessageDto", INSTANCE, 11);
        pluginGeneratedSerialDescriptor2.addElement("msg_index", false);
        pluginGeneratedSerialDescriptor2.addElement("text", false);
        pluginGeneratedSerialDescriptor2.addElement("speaker", false);
        pluginGeneratedSerialDescriptor2.addElement("transaction_unique_id", false);
        pluginGeneratedSerialDescriptor2.addElement("html_text", false);
        pluginGeneratedSerialDescriptor2.addElement("input_type", false);
        pluginGeneratedSerialDescriptor2.addElement("audio_url", false);
        pluginGeneratedSerialDescriptor2.addElement("words", false);
        pluginGeneratedSerialDescriptor2.addElement("real_time_feedback", false);
        pluginGeneratedSerialDescriptor2.addElement("lesson_feedback_info", false);
        // Only stars is marked optional (true); the other ten are marked required in the
        // descriptor.
        pluginGeneratedSerialDescriptor2.addElement("stars", true);
        descriptor = pluginGeneratedSerialDescriptor2;
    }

    /**
     * Returns one serializer per element in index order, each wrapped as nullable so null values
     * are accepted; index 7 takes the list serializer from MessageDto's lazily created
     * childSerializers array.
     */
    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] childSerializers = MessageDto.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        KSerializer nullableInt = BuiltinSerializersKt.nullable(intSerializer);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{nullableInt, BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable((KSerializer) childSerializers[7].getValue()), BuiltinSerializersKt.nullable(RealTimeFeedbackDtoSerializer.INSTANCE), BuiltinSerializersKt.nullable(LessonFeedbackInfoDtoSerializer.INSTANCE), BuiltinSerializersKt.nullable(intSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Calling getClass throws NullPointerException for a null decoder before any decoding
        // starts.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder composite = decoder.beginStructure(serialDescriptor);
        LazyValue[] childSerializers = MessageDto.childSerializers;
        Integer stars = null;
        LessonFeedbackInfoDto lessonFeedbackInfo = null;
        RealTimeFeedbackDto realTimeFeedback = null;
        // Loop flag: set to 0 when decodeElementIndex reports -1, the end of the structure.
        int decoding = 1;
        List words = null;
        // Bit i is set once element i has been read; e.g. input with only text and stars gives 2 |
        // 1024 = 1026, and unread elements stay null.
        int mask = 0;
        Integer messageIndex = null;
        String text = null;
        String speaker = null;
        String transactionUniqueId = null;
        String htmlText = null;
        String inputType = null;
        String audioUrl = null;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    // Passes the value read so far, null at first, as the previous value for this
                    // element.
                    messageIndex = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, messageIndex);
                    mask |= 1;
                    break;
                case 1:
                    text = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, text);
                    mask |= 2;
                    break;
                case 2:
                    speaker = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, speaker);
                    mask |= 4;
                    break;
                case 3:
                    transactionUniqueId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, transactionUniqueId);
                    mask |= 8;
                    break;
                case 4:
                    htmlText = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, htmlText);
                    mask |= 16;
                    break;
                case 5:
                    inputType = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, inputType);
                    mask |= 32;
                    break;
                case 6:
                    audioUrl = (String) composite.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, audioUrl);
                    mask |= 64;
                    break;
                case 7:
                    words = (List) composite.decodeNullableSerializableElement(serialDescriptor, 7, (DeserializationStrategy) childSerializers[7].getValue(), words);
                    mask |= 128;
                    break;
                case 8:
                    realTimeFeedback = (RealTimeFeedbackDto) composite.decodeNullableSerializableElement(serialDescriptor, 8, RealTimeFeedbackDtoSerializer.INSTANCE, realTimeFeedback);
                    mask |= 256;
                    break;
                case 9:
                    lessonFeedbackInfo = (LessonFeedbackInfoDto) composite.decodeNullableSerializableElement(serialDescriptor, 9, LessonFeedbackInfoDtoSerializer.INSTANCE, lessonFeedbackInfo);
                    mask |= 512;
                    break;
                case 10:
                    stars = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, stars);
                    mask |= 1024;
                    break;
                // An index outside 0 to 10 is not in the descriptor; it goes to
                // CoroutineErrors.unknownField and the method returns null without reaching
                // endStructure.
                default:
                    CoroutineErrors.unknownField(index);
                    return null;
            }
        }
        // Reached only on the normal path, after -1 was seen.
        composite.endStructure(serialDescriptor);
        // The mask goes in first, ahead of the eleven values in index order.
        return new MessageDto(mask, messageIndex, text, speaker, transactionUniqueId, htmlText, inputType, audioUrl, words, realTimeFeedback, lessonFeedbackInfo, stars);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MessageDto messageDto = (MessageDto) obj;
        encoder.getClass();
        // These getClass calls throw NullPointerException on a null encoder or message before
        // anything is written; a non-MessageDto obj has already failed the cast above.
        messageDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        LazyValue[] childSerializers = MessageDto.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        Integer messageIndex = messageDto.messageIndex;
        Integer num = messageDto.stars;
        // Elements 0 to 9 are written unconditionally, null or not, in index order.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, intSerializer, messageIndex);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, messageDto.text);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, messageDto.speaker);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, messageDto.transactionUniqueId);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, messageDto.htmlText);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, messageDto.inputType);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, messageDto.audioUrl);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, (KSerializer) childSerializers[7].getValue(), messageDto.words);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, RealTimeFeedbackDtoSerializer.INSTANCE, messageDto.realTimeFeedback);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, LessonFeedbackInfoDtoSerializer.INSTANCE, messageDto.lessonFeedbackInfo);
        // Stars is written when non-null or when the encoder asks for defaults; otherwise a null
        // stars is left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || num != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, intSerializer, num);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
